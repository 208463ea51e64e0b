/*
 * Shop record built on BaseShop that adds contact fields, a shop kind and a selection flag. The
 * keyed get, set, getString and setString answer only for email and pass every other name to the
 * base class. cloneBind makes a new Shop and fills it through doClone. The IMultiItem methods let
 * a shop sit in a checkable list: they map the Short selection flag to a Boolean and reuse the
 * base id and name.
 */
package com.alnotra.common;

public class Shop extends BaseShop implements IShop,
		IMultiItem {
	
	private static final long serialVersionUID = 1L;
	public static final String HZ_CITY_ID = "78";

	public static final String CASHTYPE_PAD = "ANDROID";
	public static final String CASHTYPE_PC = "PC";
	

	/**
	 * Status codes 0, 1 and 2; the join-mode and customer constants below reuse these same boxed
	 * values.
	 */
	public static final Short STATUS_INIT = 0;
	public static final Short STATUS_RUN = 1;
	public static final Short STATUS_STOP = 2;
	
	// 加盟模式：1===直营店;0===加盟店;2===合作经营;3===合营
	public static final Short JOINMODE_CHAIN = STATUS_RUN;
	/**
	 * In numbers the join modes are chain 1, join 0, cooperate 2 and venture 3, and JOIN2 is a
	 * second name for 2.
	 */
	public static final Short JOINMODE_JOIN = STATUS_INIT;
	public static final Short JOINMODE_COOPERATE = STATUS_STOP;
	public static final Short JOINMODE_VENTURE = 3;
	public static final Short JOINMODE_JOIN2= JOINMODE_COOPERATE;
	
	//普通客户和云客户标识
	public static final Short COMMON_CUSTOMER = JOINMODE_CHAIN;
	/**
	 * So common customers carry code 1 and cloud customers carry code 2.
	 */
	public static final Short CLOUD_CUSTOMER = JOINMODE_JOIN2;

	private String phone1;// 营业电话
	private String email;//邮箱
	private String keyword;//关键字
	private String lang;//语言符标示

	//业态类型
	private Integer shopKind;
	
	//是否被选中
	private Short isSelected;
	

	public String getPhone1() {
		return phone1;
	}
	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getLang() {
		return lang;
	}
	public void setLang(String lang) {
		this.lang = lang;
	}
	public Integer getShopKind() {
		return shopKind;
	}
	public void setShopKind(Integer shopKind) {
		this.shopKind = shopKind;
	}
	public Short getIsSelected() {
		return isSelected;
	}
	public void setIsSelected(Short isSelected) {
		this.isSelected = isSelected;
	}
	@Override
	public Object cloneBind() {
		Shop shop = new Shop();
		doClone(shop);
		return shop;
	}

	@Override
	public Object get(String attrName) {
		// Only email is answered here; any other name goes to the base class lookup.
		if("email".equals(attrName)){
			return email;
		}
		return super.get(attrName);
	}

	@Override
	public void set(String attrName, Object value) {
		if("email".equals(attrName)){
			// A value that is not a String throws ClassCastException; null is stored as is.
			this.email = (String)value;
			return;
		}
		super.set(attrName, value);
	}

	@Override
	public String getString(String attrName) {
		if("email".equals(attrName)){
			return email;
		}
		return super.getString(attrName);
	}

	@Override
	public void setString(String attrName, String value) {
		if("email".equals(attrName)){
			this.email = value;
			return;
		}
		super.setString(attrName, value);
	}
	
	/**
	 * The base fields are copied first, then this class's own fields.
	 */
	public void doClone(Shop shop){
		super.doClone(shop);
		shop.email = this.email;
		shop.phone1 = this.phone1;
		shop.keyword = this.keyword;
		shop.lang = this.lang;
		shop.shopKind = this.shopKind;
		shop.isSelected = this.isSelected;
	}
	
	/**
	 * 获得是否已选状态
	 */
	@Override
	public Boolean getCheckVal() {
		// A null flag reads as unchecked, because TRUE.equals(null) is false.
		return TRUE.equals(this.isSelected);
	}
	
	/**
	 * 设置是否已选状态
	 */
	@Override
	public void setCheckVal(Boolean val) {
		// val must not be null, since the conditional unboxes it.
		this.isSelected = val ? TRUE : FALSE;
	}
	
	/**
	 * 获得Item的ID
	 */
	@Override
	public String getItemId() {
		return this.getId();
	}
	/**
	 * 获得Item的文字
	 */
	@Override
	public String getItemName() {
		return this.getName();
	}
	/**
	 * 获得Item的初始文字，显示使用
	 */
	@Override
	public String getOrginName() {
		return this.getName();
	}
	
}
