/*
 * Holds an employee record's fields and offers two ways to reach them: typed getters and setters,
 * and key-based get, set, getString and setString. The key-based methods match a camelCase
 * property name and pass any other key to the superclass. The string pair converts the Short and
 * Date fields through ConvertUtils, so callers that deal only in text can read and write every
 * field declared here. doClone and doTrimBind each run the superclass step first and then handle
 * this class's fields, so subclasses that override them should keep that order.
 */
package com.alnotra.common;

import java.util.Date;

/**
 * 员工基础类
 */
public abstract class BaseEmployee extends BaseDiff {
	private static final long serialVersionUID = 1L;
	/**
	 * Table and column names in upper case. These are not the keys that get and set accept; those
	 * are camelCase property names such as "idCard", so get("IDCARD") matches nothing here and
	 * falls through to the superclass.
	 */
	public final static String TABLE_NAME = "EMPLOYEE";
	public final static String NAME = "NAME";
	public final static String SEX = "SEX";
	public final static String MOBILE = "MOBILE";
	public final static String IDCARD = "IDCARD";
	public final static String BIRTHDAY = "BIRTHDAY";
	public final static String INDATE = "INDATE";
	public final static String SPELL = "SPELL";
	public final static String DEPARTMENTID = "DEPARTMENTID";
	public final static String ATTACHMENTID = "ATTACHMENTID";
	public final static String FRONTCERTID = "FRONTCERTID";
	public final static String BACKCERTID = "BACKCERTID";
	private String name;
	/**
	 * Nullable Short; setString fills it by parsing text with ConvertUtils.toShort, and getString
	 * turns it back into text with ConvertUtils.toString.
	 */
	private Short sex;
	private String mobile;
	private String idCard;
	/**
	 * java.util.Date is mutable, and the setters, set and doClone all store the given instance
	 * itself, so a later setTime on that Date changes this record too.
	 */
	private Date birthday;
	private Date inDate;
	private String spell;
	private String departmentId;
	private String attachmentId;
	private String frontcertId;
	private String backcertId;
	/**
	 * Reachable by the key "countryCode", though no column-name constant above is declared for it.
	 */
	private String countryCode;

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	/**
	 * @return 员工姓名
	 */
	public String getName() {
		return name;
	}

	/**
	 * 员工姓名
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return 性别
	 */
	public Short getSex() {
		return sex;
	}

	/**
	 * 性别
	 */
	public void setSex(Short sex) {
		this.sex = sex;
	}

	/**
	 * @return 身份证
	 */
	public String getIdCard() {
		return idCard;
	}

	/**
	 * 身份证
	 */
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	/**
	 * @return 生日
	 */
	public Date getBirthday() {
		return birthday;
	}

	/**
	 * 生日
	 */
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	/**
	 * @return 入职时间
	 */
	public Date getInDate() {
		return inDate;
	}

	/**
	 * 入职时间
	 */
	public void setInDate(Date inDate) {
		this.inDate = inDate;
	}

	/**
	 * @return 助记词
	 */
	public String getSpell() {
		return spell;
	}

	/**
	 * 助记词
	 */
	public void setSpell(String spell) {
		this.spell = spell;
	}

	/**
	 * @return 附件ID
	 */
	public String getAttachmentId() {
		return attachmentId;
	}

	/**
	 * 附件ID
	 */
	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	/**
	 * @return 身份证正面照片ID
	 */
	public String getFrontcertId() {
		return frontcertId;
	}

	/**
	 * 身份证正面照片ID
	 */
	public void setFrontcertId(String frontcertId) {
		this.frontcertId = frontcertId;
	}

	/**
	 * @return 身份证背面照片ID
	 */
	public String getBackcertId() {
		return backcertId;
	}

	/**
	 * 身份证背面照片ID
	 */
	public void setBackcertId(String backcertId) {
		this.backcertId = backcertId;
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
		// Each key is compared case-sensitively against a literal, so "Name" or a null key matches
		// no branch here. A matching branch returns the raw field, null included.
		if ("name".equals(key)) {
			return name;
		}
		if ("sex".equals(key)) {
			return sex;
		}
		if ("mobile".equals(key)) {
			return mobile;
		}
		if ("idCard".equals(key)) {
			return idCard;
		}
		if ("birthday".equals(key)) {
			return birthday;
		}
		if ("inDate".equals(key)) {
			return inDate;
		}
		if ("spell".equals(key)) {
			return spell;
		}
		if ("departmentId".equals(key)) {
			return departmentId;
		}
		if ("attachmentId".equals(key)) {
			return attachmentId;
		}
		if ("frontcertId".equals(key)) {
			return frontcertId;
		}
		if ("backcertId".equals(key)) {
			return backcertId;
		}
		if ("countryCode".equals(key)) {
			return countryCode;
		}
		// Keys not listed above, such as properties held by the superclass, are resolved there.
		return super.get(key);
	}

	/**
	 * 根据属性存取值
	 */
	@Override
	public void set(String key, Object value) {
		if ("name".equals(key)) {
			// Each cast throws ClassCastException when value has another type. A null value passes
			// the cast and clears the field.
			this.name = (String) value;
			return;
		}
		if ("sex".equals(key)) {
			// Needs a Short exactly: an Integer 1 fails the cast even though it fits, while
			// setString("sex", "1") goes through ConvertUtils.toShort instead.
			this.sex = (Short) value;
			return;
		}
		if ("mobile".equals(key)) {
			this.mobile = (String) value;
			return;
		}
		if ("idCard".equals(key)) {
			this.idCard = (String) value;
			return;
		}
		if ("birthday".equals(key)) {
			this.birthday = (Date) value;
			return;
		}
		if ("inDate".equals(key)) {
			this.inDate = (Date) value;
			return;
		}
		if ("spell".equals(key)) {
			this.spell = (String) value;
			return;
		}
		if ("departmentId".equals(key)) {
			this.departmentId = (String) value;
			return;
		}
		if ("attachmentId".equals(key)) {
			this.attachmentId = (String) value;
			return;
		}
		if ("frontcertId".equals(key)) {
			this.frontcertId = (String) value;
			return;
		}
		if ("backcertId".equals(key)) {
			this.backcertId = (String) value;
			return;
		}
		if ("countryCode".equals(key)) {
			this.countryCode = (String) value;
			return;
		}
		// Unmatched keys go to the superclass, so one call can set a field at any level of the
		// hierarchy.
		super.set(key, value);
	}

	/**
	 * 根据属性存取值
	 */
	@Override
	public String getString(String key) {
		if ("name".equals(key)) {
			return name;
		}
		if ("sex".equals(key)) {
			// Only sex, birthday and inDate need conversion. The text fields come back unchanged,
			// and a null field returns null without reaching ConvertUtils.
			return ConvertUtils.toString(sex);
		}
		if ("mobile".equals(key)) {
			return mobile;
		}
		if ("idCard".equals(key)) {
			return idCard;
		}
		if ("birthday".equals(key)) {
			return ConvertUtils.toString(birthday);
		}
		if ("inDate".equals(key)) {
			return ConvertUtils.toString(inDate);
		}
		if ("spell".equals(key)) {
			return spell;
		}
		if ("departmentId".equals(key)) {
			return departmentId;
		}
		if ("attachmentId".equals(key)) {
			return attachmentId;
		}
		if ("frontcertId".equals(key)) {
			return frontcertId;
		}
		if ("backcertId".equals(key)) {
			return backcertId;
		}
		if ("countryCode".equals(key)) {
			return countryCode;
		}
		// Keys that match no branch above are converted by the superclass.
		return super.getString(key);
	}

	/**
	 * 根据属性存取值
	 */
	@Override
	public void setString(String key, String value) {
		if ("name".equals(key)) {
			this.name = value;
			return;
		}
		if ("sex".equals(key)) {
			// Mirrors getString: sex and the two dates are parsed from text, and every other field
			// keeps the string exactly as given, with no trimming until doTrimBind runs.
			this.sex = ConvertUtils.toShort(value);
			return;
		}
		if ("mobile".equals(key)) {
			this.mobile = value;
			return;
		}
		if ("idCard".equals(key)) {
			this.idCard = value;
			return;
		}
		if ("birthday".equals(key)) {
			this.birthday = ConvertUtils.toDate(value);
			return;
		}
		if ("inDate".equals(key)) {
			this.inDate = ConvertUtils.toDate(value);
			return;
		}
		if ("spell".equals(key)) {
			this.spell = value;
			return;
		}
		if ("departmentId".equals(key)) {
			this.departmentId = value;
			return;
		}
		if ("attachmentId".equals(key)) {
			this.attachmentId = value;
			return;
		}
		if ("frontcertId".equals(key)) {
			this.frontcertId = value;
			return;
		}
		if ("backcertId".equals(key)) {
			this.backcertId = value;
			return;
		}
		if ("countryCode".equals(key)) {
			this.countryCode = value;
			return;
		}
		// Unmatched keys are handled by the superclass's setString.
		super.setString(key, value);
	}

	/**
	 * Copies superclass state first, then every field declared here by plain assignment. Strings
	 * and Shorts are immutable, but the copy and the original share the same birthday and inDate
	 * Date objects.
	 */
	protected void doClone(BaseEmployee ret) {
		super.doClone(ret);
		ret.name = this.name;
		ret.sex = this.sex;
		ret.mobile = this.mobile;
		ret.idCard = this.idCard;
		ret.birthday = this.birthday;
		ret.inDate = this.inDate;
		ret.spell = this.spell;
		ret.departmentId = this.departmentId;
		ret.attachmentId = this.attachmentId;
		ret.frontcertId = this.frontcertId;
		ret.backcertId = this.backcertId;
		ret.countryCode = this.countryCode;
	}

	@Override
	public void doTrimBind() {
		// Runs the superclass's trimming before this class trims its own fields.
		super.doTrimBind();
		// v holds each field's value for the null check, so a null stays null and " Ann " becomes
		// "Ann". Only name, mobile and idCard are trimmed; spell, departmentId and the id fields
		// keep any whitespace.
		String v = null;
		this.name = ((v = this.name) == null ? v : v.trim());
		this.mobile = ((v = this.mobile) == null ? v : v.trim());
		this.idCard = ((v = this.idCard) == null ? v : v.trim());
	}
}
