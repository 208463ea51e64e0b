/*
 * A serializable member profile record. Besides its getters and setters, it exposes every field
 * through the string keys of IBind, and each key equals its field name. get and set handle raw
 * objects, while getString and setString handle strings; isBind, the only int field, is converted
 * through ConvertUtils in the string pair. An unknown or null key reads as null and is ignored on
 * write. cloneBind returns a new instance with all fields copied by doClone.
 */
package com.alnotra.common;

import java.io.Serializable;

public class MemberExtendVo implements Serializable, IBind 
{
	// 性别：男
	public static int SEX_MAN = 1;
	
	// 性别：女
	public static int SEX_WOMAN = 2;
	
    /**
     * phoneInfo has no doc comment, but it is handled like the other fields under the key
     * "phoneInfo" in all four key methods and in doClone.
     */
    private String phoneInfo;
	/**
	 * 主键Id
	 */
	private String id;
	
	/**
	 * 用户昵称
	 */
	private String userName;
	
	/**
	 * 联系电话
	 */
	private String phone;
	
	/**
	 * 会员Id
	 */
	private String memberId;
	
	/**
	 * 用户Id
	 */
	private String userId;
	
	/**
	 * 实体Id
	 */
	private String entityId;
	
	/**
	 * 性别
	 */
	private String sex;
	
	/**
	 * 国家码
	 */
	private String countryCode;
	
	/**
	 * 图片url
	 */
	private String url;
	
	/**
	 * 是否绑定
	 */
	private int isBind;
	
	/**
	 * 性别描述
	 */
	private String sexStr;
	
	/**
	 * 角色
	 */
	private String roleName;
	
	/**
	 * 所在店铺
	 */
	private String shopName;

	/**
	 * @return the phoneInfo
	 */
	public String getPhoneInfo() {
		return phoneInfo;
	}

	/**
	 * @param phoneInfo the phoneInfo to set
	 */
	public void setPhoneInfo(String phoneInfo) {
		this.phoneInfo = phoneInfo;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getIsBind() {
		return isBind;
	}

	public void setIsBind(int isBind) {
		this.isBind = isBind;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}


	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSexStr() {
		return sexStr;
	}

	public void setSexStr(String sexStr) {
		this.sexStr = sexStr;
	}
	
	/**
	 * @return the roleName
	 */
	public String getRoleName() {
		return roleName;
	}

	/**
	 * @param roleName the roleName to set
	 */
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	
	/**
	 * @return the shopName
	 */
	public String getShopName() {
		return shopName;
	}

	/**
	 * @param shopName the shopName to set
	 */
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	/**
	 * The key is compared with "literal".equals(key), so a null key matches no branch and returns
	 * null instead of throwing. isBind comes back autoboxed as an Integer.
	 */
	@Override
	public Object get(String key) 
	{
		if ("id".equals(key))
		{
			return id;
		}
		else if ("userName".equals(key))
		{
			return userName;
		}
		else if ("phone".equals(key))
		{
			return phone;
		}
		else if ("memberId".equals(key))
		{
			return memberId;
		}
		else if ("userId".equals(key))
		{
			return userId;
		}
		else if ("entityId".equals(key))
		{
			return entityId;
		}
		else if ("sex".equals(key))
		{
			return sex;
		}
		else if ("url".equals(key))
		{
			return url;
		}
		else if ("isBind".equals(key))
		{
			return isBind;
		}
		else if ("sexStr".equals(key))
		{
			return sexStr;
		}
		else if ("roleName".equals(key))
		{ 
			return roleName;
		}
		else if ("shopName".equals(key))
		{
			return shopName;
		}
		else if ("countryCode".equals(key))
		{
			return countryCode;
		}
        else if ("phoneInfo".equals(key))
        {
            return phoneInfo;
        }
		
		return null;
	}

	/**
	 * Each value is cast to the field's type, so passing the wrong type throws ClassCastException.
	 * Keys that match no field are silently dropped.
	 */
	@Override
	public void set(String key, Object value) 
	{
		if ("id".equals(key))
		{
			this.id = (String) value;
		}
		else if ("userName".equals(key))
		{
			this.userName = (String) value;
		}
		else if ("phone".equals(key))
		{
			this.phone = (String) value;
		}
		else if ("memberId".equals(key))
		{
			this.memberId = (String) value;
		}
		else if ("userId".equals(key))
		{
			this.userId = (String) value;
		}
		else if ("entityId".equals(key))
		{
			this.entityId = (String) value;
		}
		else if ("sex".equals(key))
		{
			this.sex = (String) value;
		}
		else if ("url".equals(key))
		{
			this.url = (String) value;
		}
		else if ("isBind".equals(key))
		{
			// The cast value is unboxed into an int, so a null value for "isBind" throws
			// NullPointerException.
			this.isBind = (Integer) value;
		}
		else if ("sexStr".equals(key))
		{
			this.sexStr = (String) value;
		}
		else if ("roleName".equals(key))
		{
			this.roleName = (String) value;
		}
		else if ("shopName".equals(key))
		{
			this.shopName = (String) value;
		}
		else if ("countryCode".equals(key))
		{
			this.countryCode = (String) value;
		}
        else if ("phoneInfo".equals(key))
        {
            this.phoneInfo = (String) value;
        }
		
	}

	/**
	 * Every key except "isBind" returns the stored String as is. Unknown keys return null.
	 */
	@Override
	public String getString(String key) 
	{
		if ("id".equals(key))
		{
			return id;
		}
		else if ("userName".equals(key))
		{
			return userName;
		}
		else if ("phone".equals(key))
		{
			return phone;
		}
		else if ("memberId".equals(key))
		{
			return memberId;
		}
		else if ("userId".equals(key))
		{
			return userId;
		}
		else if ("entityId".equals(key))
		{
			return entityId;
		}
		else if ("sex".equals(key))
		{
			return sex;
		}
		else if ("url".equals(key))
		{
			return url;
		}
		else if ("isBind".equals(key))
		{
			// isBind is boxed and passed to ConvertUtils.toString to get its string form.
			return ConvertUtils.toString(Integer.valueOf(isBind));
		}
		else if ("sexStr".equals(key))
		{
			return sexStr;
		}
		else if ("roleName".equals(key))
		{
			return roleName;
		}
		else if ("shopName".equals(key))
		{
			return shopName;
		}
		else if ("countryCode".equals(key))
		{
			return countryCode;
		}
        else if ("phoneInfo".equals(key))
        {
            return phoneInfo;
        }
		
		return null;
	}

	@Override
	public void setString(String key, String value) 
	{
		if ("id".equals(key))
		{
			this.id = value;
		}
		else if ("userName".equals(key))
		{
			this.userName = value;
		}
		else if ("phone".equals(key))
		{
			this.phone = value;
		}
		else if ("memberId".equals(key))
		{
			this.memberId =  value;
		}
		else if ("userId".equals(key))
		{
			this.userId = value;
		}
		else if ("entityId".equals(key))
		{
			this.entityId = value;
		}
		else if ("sex".equals(key))
		{
			this.sex =  value;
		}
		else if ("url".equals(key))
		{
			this.url = value;
		}
		else if ("isBind".equals(key))
		{
			// The string is converted by ConvertUtils.toInteger, and the result is stored in the
			// int field.
			this.isBind = ConvertUtils.toInteger(value);
		}
		else if ("sexStr".equals(key))
		{
			this.sexStr = value;
		}
		else if ("roleName".equals(key))
		{
			this.roleName = value;
		}
		else if ("shopName".equals(key))
		{
			this.shopName = value;
		}
		else if ("countryCode".equals(key))
		{
			this.countryCode = value;
		}
        else if ("phoneInfo".equals(key))
        {
            this.phoneInfo = value;
        }
	}

	/**
	 * The copy is made with the no-arg constructor, and doClone then fills it field by field.
	 */
	@Override
	public Object cloneBind() 
	{
		MemberExtendVo vo = new MemberExtendVo();
		doClone(vo);
		return vo;
	}

	/**
	 * All 14 instance fields are assigned, and String fields share references with the source. A
	 * new field must be added here and in all four key methods to stay reachable through IBind and
	 * survive cloning.
	 */
	public void doClone(MemberExtendVo vo)
	{
		vo.id = this.id;
		vo.userName = this.userName;
		vo.phone = this.phone;
		vo.memberId = this.memberId;
		vo.userId = this.userId;
		vo.entityId = this.entityId;
		vo.sex = this.sex;
		vo.url = this.url;
		vo.isBind = this.isBind;
		vo.sexStr = this.sexStr;
		vo.roleName = this.roleName;
		vo.shopName = this.shopName;
		vo.countryCode = this.countryCode;
		vo.phoneInfo = this.phoneInfo;
	}

	/**
	 * The body is empty, so no field is trimmed or changed.
	 */
	@Override
	public void doTrimBind() 
	{
		
	}
}
