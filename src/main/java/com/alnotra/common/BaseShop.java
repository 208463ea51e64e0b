/*
 * Holds a shop record's fields with typed getters and setters, plus key-based get, set, getString
 * and setString. The key-based methods resolve only "name" and "code" locally and send every other
 * key to the superclass. doClone copies superclass state first, then every field declared here
 * into another instance. The upper-case string constants name the table and its columns, and the
 * two short constants give the join-mode values 1 and 2.
 */
package com.alnotra.common;

/**
 * 门店基础类
 */
public abstract class BaseShop extends BaseDiff {
	private static final long serialVersionUID = 1L;
	public static final String HZ_CITY_ID="78";
	/**
	 * Column and table names are upper-case strings, separate from the camelCase keys that get and
	 * set compare against.
	 */
	public static final String TABLE_NAME = "SHOP";
	public static final String NAME = "NAME";
	public static final String CODE = "CODE";
	public static final String REGSTATUS = "REGSTATUS";
	public static final String EXPIRE = "EXPIRE";
	public static final String SPID = "SPID";
	public static final String ISINIT = "ISINIT";
	public static final String PRODUCTID = "PRODUCTID";
	public static final String JOINMODE = "JOINMODE";
	public static final String BRANDID = "BRANDID";
	public static final String SPELL = "SPELL";
	public static final String STATUS = "STATUS";
	public static final String CUSTOMERKIND = "CUSTOMERKIND";
	public static final String BRANDENTITYID = "BRANDENTITYID";
	public static final String FILESERVERID = "FILESERVERID";
	public static final String FILESERVER = "FILESERVER";
	public static final String ISTAOBAO = "ISTAOBAO";
	public static final String CITYID = "CITYID";
	public static final String PROVINCEID = "PROVINCEID";
	public static final String CONTRYID = "CONTRYID";
	public static final String TOWNID = "TOWNID";
	public static final String ADDRESS = "ADDRESS";
	public static final String SUBTYPE = "SUBTYPE";
	public static final String MOBILE = "MOBILE";
	/**
	 * Values stored in joinMode; nothing in this class checks that joinMode holds one of them.
	 */
	public static final short JOIN_MODE_DERECT = 1;
	public static final short JOIN_MODE_JOIN = 2;
	private String name;
	private String code;
	/**
	 * Status-like values are nullable Shorts, so a reader must handle null as well as each code.
	 */
	private Short regStatus;
	/**
	 * Held as a String rather than a Date, so no parsing or conversion happens anywhere in this
	 * class.
	 */
	private String expire;
	private String spId;
	private Short isInit;
	private String productId;
	private Short joinMode;
	private String brandId;
	private String spell;
	private Short status;
	private Short customerKind;
	private String brandEntityId;
	/**
	 * fileServerId and fileServer are separate strings, and this class does not keep them
	 * consistent with each other.
	 */
	private String fileServerId;
	private String fileServer;
	private Short isTaobao;
	
	/**
	 * Region identifiers are kept as strings and never converted here.
	 */
	private String cityId;
	private String provinceId;
	private String contryId;
	private String townId;
	private String address;
	
	/**
	 * Stored as a String, unlike the Short status fields above.
	 */
	private String subType;
	private String mobile;
	
	/**
	 * @return 商户名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 商户名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return 商户编号
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 商户编号
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 注册状态
	 */
	public Short getRegStatus() {
		return regStatus;
	}

	/**
	 * 注册状态
	 */
	public void setRegStatus(Short regStatus) {
		this.regStatus = regStatus;
	}

	/**
	 * @return 过期时间
	 */
	public String getExpire() {
		return expire;
	}

	/**
	 * 过期时间
	 */
	public void setExpire(String expire) {
		this.expire = expire;
	}

	public String getSpId() {
		return spId;
	}

	public void setSpId(String spId) {
		this.spId = spId;
	}

	/**
	 * @return 初始化状态
	 */
	public Short getIsInit() {
		return isInit;
	}

	/**
	 * 初始化状态
	 */
	public void setIsInit(Short isInit) {
		this.isInit = isInit;
	}

	/**
	 * @return 产品ID
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * 产品ID
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * @return 加盟方式：1直连 2加盟
	 */
	public Short getJoinMode() {
		return joinMode;
	}

	/**
	 * 加盟方式：1直连 2加盟
	 */
	public void setJoinMode(Short joinMode) {
		this.joinMode = joinMode;
	}

	/**
	 * @return 品牌商
	 */
	public String getBrandId() {
		return brandId;
	}

	/**
	 * 品牌商
	 */
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	/**
	 * @return 拼音
	 */
	public String getSpell() {
		return spell;
	}

	/**
	 * 拼音
	 */
	public void setSpell(String spell) {
		this.spell = spell;
	}

	/**
	 * @return 状态
	 */
	public Short getStatus() {
		return status;
	}

	/**
	 * 状态
	 */
	public void setStatus(Short status) {
		this.status = status;
	}

	/**
	 * @return 客户类型
	 */
	public Short getCustomerKind() {
		return customerKind;
	}

	/**
	 * 客户类型
	 */
	public void setCustomerKind(Short customerKind) {
		this.customerKind = customerKind;
	}

	/**
	 * @return 品牌商实体ID
	 */
	public String getBrandEntityId() {
		return brandEntityId;
	}

	/**
	 * 品牌商实体ID
	 */
	public void setBrandEntityId(String brandEntityId) {
		this.brandEntityId = brandEntityId;
	}

	/**
	 * @return 文件服务器ID
	 */
	public String getFileServerId() {
		return fileServerId;
	}

	/**
	 * 文件服务器ID
	 */
	public void setFileServerId(String fileServerId) {
		this.fileServerId = fileServerId;
	}

	/**
	 * @return 文件服务器地址
	 */
	public String getFileServer() {
		return fileServer;
	}

	/**
	 * 文件服务器地址
	 */
	public void setFileServer(String fileServer) {
		this.fileServer = fileServer;
	}

	/**
	 * @return 是否淘宝
	 */
	public Short getIsTaobao() {
		return isTaobao;
	}

	/**
	 * 是否淘宝
	 */
	public void setIsTaobao(Short isTaobao) {
		this.isTaobao = isTaobao;
	}

	/**
	 * @return 城市
	 */
	public String getCityId() {
		return cityId;
	}

	/**
	 * 城市
	 */
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	/**
	 * @return 省
	 */
	public String getProvinceId() {
		return provinceId;
	}

	/**
	 * 省
	 */
	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	/**
	 * @return 国家
	 */
	public String getContryId() {
		return contryId;
	}

	/**
	 * 国家
	 */
	public void setContryId(String contryId) {
		this.contryId = contryId;
	}

	/**
	 * @return 区县
	 */
	public String getTownId() {
		return townId;
	}

	/**
	 * 区县
	 */
	public void setTownId(String townId) {
		this.townId = townId;
	}

	/**
	 * @return 地址
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * 地址
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return 门店类型
	 */
	public String getSubType() {
		return subType;
	}

	/**
	 * 门店类型
	 */
	public void setSubType(String subType) {
		this.subType = subType;
	}
	/**
	 * @return 手机
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * 手机
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	/**
	 * 根据属性存取值
	 */
	@Override
	public Object get(String key) {
		// Only name and code are resolved here. Keys for the other fields, such as "mobile" or
		// "cityId", go to super.get, so this class does not read those fields by key.
		if ("name".equals(key)) {
			return name;
		}
		if ("code".equals(key)) {
			return code;
		}
		// Every key other than "name" and "code", null included, is passed on.
		return super.get(key);
	}

	/**
	 * 根据属性存取值
	 */
	@Override
	public void set(String key, Object value) {
		if ("name".equals(key)) {
			// A value of the wrong type throws ClassCastException; null passes the cast and clears
			// the field.
			this.name = (String) value;
			return;
		}
		if ("code".equals(key)) {
			this.code = (String) value;
			return;
		}
		// Keys such as "address" are not written to this class's fields here; they go to
		// super.set.
		super.set(key, value);
	}

	/**
	 * 根据属性存取值
	 */
	@Override
	public String getString(String key) {
		// Both local fields are already strings, so they come back unchanged, null included.
		if ("name".equals(key)) {
			return name;
		}
		if ("code".equals(key)) {
			return code;
		}
		// All other keys are turned into text by the superclass.
		return super.getString(key);
	}

	/**
	 * 根据属性存取值
	 */
	@Override
	public void setString(String key, String value) {
		// Stores the string exactly as given, with no trimming or conversion.
		if ("name".equals(key)) {
			this.name = value;
			return;
		}
		if ("code".equals(key)) {
			this.code = value;
			return;
		}
		// Keys other than "name" and "code" are handled by the superclass.
		super.setString(key, value);
	}


	public void doClone(BaseShop ret) {
		// Superclass state is copied first; then each field declared here is assigned in turn, in
		// an order that differs from the declarations but covers all of them.
		super.doClone(ret);
		ret.code = this.code;
		ret.name = this.name;
		// All fields here are Strings or Shorts, which are immutable, so the copy shares no
		// mutable object declared in this class.
		ret.joinMode = this.joinMode;
		ret.regStatus = this.regStatus;
		ret.expire = this.expire;
		ret.spId = this.spId;
		ret.isInit = this.isInit;
		ret.productId = this.productId;
		ret.brandId = this.brandId;
		ret.spell = this.spell;
		ret.status = this.status;
		ret.customerKind = this.customerKind;
		ret.brandEntityId = this.brandEntityId;
		ret.fileServerId = this.fileServerId;
		ret.fileServer = this.fileServer;
		ret.isTaobao = this.isTaobao;
		ret.cityId = this.cityId;
		ret.provinceId = this.provinceId;
		ret.contryId = this.contryId;
		ret.townId = this.townId;
		ret.address = this.address;
		ret.subType = this.subType;
		ret.mobile = this.mobile;
	}
}
