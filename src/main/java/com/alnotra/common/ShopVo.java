/*
 * Shop view object that adds organisation, platform, branch, contact, online-state and
 * list-selection fields on top of Shop. The keyed get and set cover eleven of these names.
 * getString and setString cover those eleven plus hasUp, branchName, count and joinModelStr, and
 * convert numbers to and from text through ConvertUtils. Any name that is not matched falls
 * through to Shop and then to the base class. The join-mode label is derived from getJoinMode and
 * looked up in string resources. cloneBind creates a ShopVo and fills it with doClone(ShopVo),
 * which runs Shop's copy first and then copies this class's fields.
 */
package com.alnotra.common;

import phone.rest.zmsoft.common.R;

public class ShopVo extends Shop implements IMultiItem {
	
	private static final long serialVersionUID = 5167358782896643930L;
	/**
	 * Online states are 0 for offline and 1 for online; onlineStatus starts at 0 until it is set.
	 */
	public static final  Short OFFLINE_STATUS = 0;
    public static final  Short ONLINE_STATUS = 1;
    /**
     * Public, so it can be read and written directly as well as through the accessors and the
     * keyed methods.
     */
    public String onlineIp; // 门店IP

    private ShopVideoFieldVo shopVideoFieldVo;//门店设置中摄像头授权vo;
	

	/**
	 * Reachable only through its getter and setter; the keyed methods do not match this name.
	 */
	private String shopEntityId;

	private String orgId; // 所属组织Id
	private String orgName; // 所属组织名称
	private String plateId;// 所属组织的平台ID
	private String plateName; // 平台名称

	private String linkman; // 联系人
	/**
	 * This field is separate from the private phone1 declared in Shop. The overridden accessors
	 * and the keyed methods here all use this one, while Shop.doClone copies Shop's own.
	 */
	private String phone1; // 营业电话
	private String phone2;// 批发热线
	/**
	 * Holds the address for a ShopVo; the base getAddress and setAddress are overridden below to
	 * use this field.
	 */
	private String address; // 地址

	private String branchId;// 公司Id

	private String zipCode; // 邮编

	// 在线状态标识. (0:离线|1:在线)
	public Short onlineStatus = OFFLINE_STATUS;

	/**
	 * Exposed to the keyed string methods only, as text converted by ConvertUtils.
	 */
	private Short hasUp; // 是否有门店更新

	private String branchName;

	private String shopPicture;

	private Short isBranchEnabled;// 是否启用公司Id字段

	private String branchShopId;// 关联总公司Id

	private String branchEntityId;// 关联总公司entityId

	private String curBranchEntityId;// 当前分公司Id

	private int branchShopLastVer;// 分公司中的门店最后更新时间戳

	/**
	 * Exposed to getString and setString as text.
	 */
	private int count;

	// 记录老的状态
	private int oldStatus;
	
	public String getJoinModelStr() {
		// Maps the current join mode to a resource label: 1 gives zg_zhiying, 0 gives zg_jiameng,
		// 2 gives zg_hezuo and 3 gives zg_heying. Any other value, including null, gives
		// zg_weizhi, because each constant's equals returns false for null.
		if (JOINMODE_CHAIN.equals(getJoinMode()))
			return AppContextWrapper.getString(R.string.zg_zhiying);

		else if (JOINMODE_JOIN.equals(getJoinMode()))
			return AppContextWrapper.getString(R.string.zg_jiameng);

		else if (JOINMODE_COOPERATE.equals(getJoinMode()))
			return AppContextWrapper.getString(R.string.zg_hezuo);

		else if (JOINMODE_VENTURE.equals(getJoinMode()))
			return AppContextWrapper.getString(R.string.zg_heying);

		else
			return AppContextWrapper.getString(R.string.zg_weizhi);
	}
	// 门店加盟模式【1===直营店;0===加盟店;2===合作经营;3===合营】
	private String joinModelStr;

	
	public void setJoinModelStr(String joinModelStr) {
		this.joinModelStr = joinModelStr;
	}
	private Short isAllowUseChainCard;

	public Short getIsAllowUseChainCard() {
		return isAllowUseChainCard;
	}

	public void setIsAllowUseChainCard(Short isAllowUseChainCard) {
		this.isAllowUseChainCard = isAllowUseChainCard;
	}

	public ShopVideoFieldVo getShopVideoFieldVo() {
		return shopVideoFieldVo;
	}

	public void setShopVideoFieldVo(ShopVideoFieldVo shopVideoFieldVo) {
		this.shopVideoFieldVo = shopVideoFieldVo;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getOldStatus()
	{
		return oldStatus;
	}

	public void setOldStatus(int oldStatus)
	{
		this.oldStatus = oldStatus;
	}


	public String getShopEntityId() {
		return shopEntityId;
	}

	public void setShopEntityId(String shopEntityId) {
		this.shopEntityId = shopEntityId;
	}

	private String shopName;

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
	/**
	 * Separate from the Short isSelected flag in Shop that getCheckVal and setCheckVal use;
	 * setting one leaves the other unchanged.
	 */
	private boolean selected = false;//是否选中
	public boolean isSelected() {
		return this.selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	
	@Override
	public String getPhone1() {
		return phone1;
	}

	@Override
	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	
	
	
	public String getPlateName() {
		return plateName;
	}

	public String getPlateId() {
		return plateId;
	}
	public void setPlateId(String plateId) {
		this.plateId = plateId;
	}

	public void setPlateName(String plateName) {
		this.plateName = plateName;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getPhone2() {
		return phone2;
	}

	public void setPhone2(String phone2) {
		this.phone2 = phone2;
	}

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public void setAddress(String address) {
		this.address = address;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public Short getOnlineStatus() {
		return onlineStatus;
	}

	public void setOnlineStatus(Short onlineStatus) {
		this.onlineStatus = onlineStatus;
	}

	public String getOnlineIp() {
		return onlineIp;
	}

	public void setOnlineIp(String onlineIp) {
		this.onlineIp = onlineIp;
	}

	public Short getHasUp() {
		return hasUp;
	}

	public void setHasUp(Short hasUp) {
		this.hasUp = hasUp;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getShopPicture() {
		return shopPicture;
	}

	public void setShopPicture(String shopPicture) {
		this.shopPicture = shopPicture;
	}

	public Short getIsBranchEnabled() {
		return isBranchEnabled;
	}

	public void setIsBranchEnabled(Short isBranchEnabled) {
		this.isBranchEnabled = isBranchEnabled;
	}

	public String getBranchShopId() {
		return branchShopId;
	}

	public void setBranchShopId(String branchShopId) {
		this.branchShopId = branchShopId;
	}

	public String getBranchEntityId() {
		return branchEntityId;
	}

	public void setBranchEntityId(String branchEntityId) {
		this.branchEntityId = branchEntityId;
	}

	public String getCurBranchEntityId() {
		return curBranchEntityId;
	}

	public void setCurBranchEntityId(String curBranchEntityId) {
		this.curBranchEntityId = curBranchEntityId;
	}

	public int getBranchShopLastVer()
	{
		return branchShopLastVer;
	}

	public void setBranchShopLastVer(int branchShopLastVer)
	{
		this.branchShopLastVer = branchShopLastVer;
	}

	@Override
	public Object get(String attrName) {
		// Names matched here return the field value. hasUp, branchName and count are not matched,
		// so get passes them on to Shop and the base class.
		if("orgId".equals(attrName)){
			return orgId;
		}
		if("orgName".equals(attrName)){
			return orgName;
		}
		if("plateId".equals(attrName)){
			return plateId;
		}
		if("plateName".equals(attrName)){
			return plateName;
		}
		if("linkman".equals(attrName)){
			return linkman;
		}
		if("phone1".equals(attrName)){
			return phone1;
		}
		if("phone2".equals(attrName)){
			return phone2;
		}
		if("address".equals(attrName)){
			return address;
		}
		if("zipCode".equals(attrName)){
			return zipCode;
		}
		if("onlineStatus".equals(attrName)){
			return onlineStatus;
		}
		if("onlineIp".equals(attrName)){
			return onlineIp;
		}
		return super.get(attrName);
	}

	@Override
	public void set(String attrName, Object value) {
		if("orgId".equals(attrName)){
			// Each cast throws ClassCastException when the value has another runtime type; null
			// passes every cast and clears the field.
			this.orgId = (String)value;
			return;
		}
		if("orgName".equals(attrName)){
			this.orgName = (String)value;
			return;
		}
		if("plateId".equals(attrName)){
			this.plateId = (String)value;
			return;
		}
		if("plateName".equals(attrName)){
			this.plateName = (String)value;
			return;
		}
		if("linkman".equals(attrName)){
			this.linkman = (String)value;
			return;
		}
		if("phone1".equals(attrName)){
			this.phone1 = (String)value;
			return;
		}
		if("phone2".equals(attrName)){
			this.phone2 = (String)value;
			return;
		}
		if("address".equals(attrName)){
			this.address = (String)value;
			return;
		}
		if("zipCode".equals(attrName)){
			this.zipCode = (String)value;
			return;
		}
		if("onlineStatus".equals(attrName)){
			// Needs a Short; an Integer such as 1 would fail the cast.
			this.onlineStatus = (Short)value;
			return;
		}
		if("onlineIp".equals(attrName)){
			this.onlineIp = (String)value;
			return;
		}
		super.set(attrName, value);
	}

	@Override
	public String getString(String attrName) {
		if("orgId".equals(attrName)){
			return orgId;
		}
		if("orgName".equals(attrName)){
			return orgName;
		}
		if("plateId".equals(attrName)){
			return plateId;
		}
		if("plateName".equals(attrName)){
			return plateName;
		}
		if("linkman".equals(attrName)){
			return linkman;
		}
		if("phone1".equals(attrName)){
			return phone1;
		}
		if("phone2".equals(attrName)){
			return phone2;
		}
		if("address".equals(attrName)){
			return address;
		}
		if("zipCode".equals(attrName)){
			return zipCode;
		}
		if("onlineStatus".equals(attrName)){
			// Short fields are turned into text through ConvertUtils, and the String fields are
			// returned as they are.
			return ConvertUtils.toString(onlineStatus);
		}
		if("onlineIp".equals(attrName)){
			return onlineIp;
		}
		
		if("hasUp".equals(attrName)){
			return ConvertUtils.toString(hasUp);
		}
		
		if("branchName".equals(attrName)){
			return branchName;
		}
		
		// Computed from getJoinMode with the same mapping as getJoinModelStr, so the label follows
		// the join mode.
		if("joinModelStr".equals(attrName)){
			if (JOINMODE_CHAIN.equals(getJoinMode()))
				return AppContextWrapper.getString(R.string.zg_zhiying);

			else if (JOINMODE_JOIN.equals(getJoinMode()))
				return AppContextWrapper.getString(R.string.zg_jiameng);

			else if (JOINMODE_COOPERATE.equals(getJoinMode()))
				return AppContextWrapper.getString(R.string.zg_hezuo);

			else if (JOINMODE_VENTURE.equals(getJoinMode()))
				return AppContextWrapper.getString(R.string.zg_heying);

			else
				return AppContextWrapper.getString(R.string.zg_weizhi);
		}
		if("count".equals(attrName)){
			// The int is boxed so that ConvertUtils can format it.
			return ConvertUtils.toString(Integer.valueOf(count));
		}
		return super.getString(attrName);
	}

	@Override
	public void setString(String attrName, String value) {
		if("orgId".equals(attrName)){
			this.orgId = value;
			return;
		}
		if("orgName".equals(attrName)){
			this.orgName = value;
			return;
		}
		if("plateId".equals(attrName)){
			this.plateId = value;
			return;
		}
		if("plateName".equals(attrName)){
			this.plateName = value;
			return;
		}
		if("linkman".equals(attrName)){
			this.linkman = value;
			return;
		}
		if("phone1".equals(attrName)){
			this.phone1 = value;
			return;
		}
		if("phone2".equals(attrName)){
			this.phone2 = value;
			return;
		}
		if("address".equals(attrName)){
			this.address = value;
			return;
		}
		if("zipCode".equals(attrName)){
			this.zipCode = value;
			return;
		}
		if("onlineStatus".equals(attrName)){
			// The text is parsed to a Short through ConvertUtils, as is done for hasUp below.
			this.onlineStatus = ConvertUtils.toShort(value);
			return;
		}
		if("onlineIp".equals(attrName)){
			this.onlineIp = value;
			return;
		}
		
		if("hasUp".equals(attrName)){
			this.hasUp = ConvertUtils.toShort(value);
			return;
		}
		
		if("branchName".equals(attrName)){
			this.branchName = value;
			return;
		}
		
		if("count".equals(attrName)){
			// The Integer from ConvertUtils is unboxed into the int field.
			this.count = ConvertUtils.toInteger(value);
			return;
		}
		if("joinModelStr".equals(attrName)){
			this.joinModelStr = value;
			return;
		}
		super.setString(attrName, value);
	}

	@Override
	public Object cloneBind() {
		// shopVo has the static type ShopVo, so this call picks the doClone(ShopVo) overload and
		// copies fields at both levels.
		ShopVo shopVo = new ShopVo();
		this.doClone(shopVo);
		return shopVo;
	}

	/**
	 * Overloads Shop.doClone(Shop) rather than overriding it, so a call through a Shop-typed
	 * reference runs only Shop's copy. The super call fills the Shop and base fields before the
	 * fields of this class.
	 */
	public void doClone(ShopVo shopVo) {
		super.doClone(shopVo);
		// References are copied, and Strings and boxed numbers are immutable, so the copy cannot
		// change through them. Fields not listed here keep their defaults in the copy; these
		// include shopEntityId, shopName, selected, oldStatus, isAllowUseChainCard and
		// shopVideoFieldVo, so selected is false.
		shopVo.orgId = this.orgId;
		shopVo.orgName = this.orgName;
		shopVo.plateId = this.plateId;
		shopVo.plateName = this.plateName;
		shopVo.linkman = this.linkman;
		shopVo.phone1 = this.phone1;
		shopVo.phone2 = this.phone2;
		shopVo.address = this.address;
		shopVo.zipCode = this.zipCode;
		shopVo.onlineStatus = this.onlineStatus;
		shopVo.onlineIp = this.onlineIp;	
		shopVo.hasUp = this.hasUp;
		shopVo.branchName = this.branchName;
		shopVo.shopPicture = this.shopPicture;
		shopVo.isBranchEnabled = this.isBranchEnabled;
		shopVo.branchShopId = this.branchShopId;
		shopVo.branchId = this.branchId;
		shopVo.branchEntityId = this.branchEntityId;
		shopVo.curBranchEntityId = this.curBranchEntityId;
		shopVo.branchShopLastVer = this.branchShopLastVer;
		shopVo.count = this.count;
		shopVo.joinModelStr = this.joinModelStr;
	}

	@Override
	public String getItemId() {
		// The item id and names come from the base id and name, as in Shop.
		return this.getId();
	}

	@Override
	public String getItemName() {
		return this.getName();
	}

	@Override
	public String getOrginName() {
		return this.getName();
	}

	@Override
	public void doTrimBind() {
	}
}
