/*
 * Defines the abstract parent of entity classes. It holds the columns every entity shares (key,
 * creation and operation times as Long values, version counter, validity flag, operating user),
 * each with an uppercase column-name constant. Subclasses get value semantics from
 * reflection-based equals, hashCode and toString. From IBind they get a string-keyed accessor
 * layer: callers read and write some of these properties by camelCase name, either as objects or
 * as strings converted through ConvertUtils. doClone lets a subclass copy the shared fields into
 * another instance.
 */
package com.alnotra.common;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * 【模块】基础包<br/>
 * 【功能】定义所有实体类默认的信息,如ID,创建时间,状态等<br/>
 */
public abstract class Base implements Serializable, Cloneable , IBind {
	private static final long serialVersionUID = 1L;

	/**
	 * Flag values 1 and 0, typed as Short to match fields such as isValid so they can be assigned
	 * directly or compared with equals.
	 */
	public static final Short TRUE = 1;
	public static final Short FALSE = 0;	
		
	//所有实体类中都具有的字段
	public static final String ID = "ID";//编码，主键
	/**
	 * These are uppercase column names, while the keyed accessors below expect camelCase property
	 * names such as "createTime".
	 */
	public static final String CREATETIME = "CREATETIME";//创建时间
	public static final String OPTIME = "OPTIME";//操作时间
	public static final String LASTVER = "LASTVER";//版本号
	public static final String ISVALID = "ISVALID";//是否有效
	public static final String OPUSERID = "OPUSERID";//当前操作用户编码
	
	//所有实体类中都具有的字段
	private String id;//编码，主键
    private Long createTime;//创建时间
    private Long opTime;//操作时间
	private Integer lastVer;//版本号
	private Short isValid;//是否有效
	private String opUserId;//当前操作用户编码
	
	public Long getOpTime() {
		return opTime;
	}

	public void setOpTime(Long opTime) {
		this.opTime = opTime;
	}


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

    public Integer getLastVer() {
        return lastVer;
    }

    public void setLastVer(Integer lastVer) {
        this.lastVer = lastVer;
    }

    public Short getIsValid() {
        return isValid;
    }
    public void setIsValid(Short isValid) {
        this.isValid = isValid;
    }

    /**
     * lastVer must be set first, because with a null lastVer the unboxing in lastVer + 1 throws
     * NullPointerException; a version of 3 becomes 4.
     */
    public void increaseVersion(){
        lastVer = lastVer + 1;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

	public String getOpUserId() {
		return opUserId;
	}

	public void setOpUserId(String opUserId) {
		this.opUserId = opUserId;
	}

    /**
     * Compares every non-static, non-transient field by reflection, including fields declared in
     * subclasses, so two instances are equal only when all stored values match.
     */
    @Override public boolean equals(Object obj) {
		return EqualsBuilder.reflectionEquals(this, obj);
    }
    
    @Override public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
   
    /**
     * Walks the same fields reflectively, so it stays consistent with equals; because those fields
     * are mutable, changing one after the object is placed in a hash-based collection leaves it in
     * the wrong bucket.
     */
    @Override public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    } 

    /**
     * Object.clone makes a shallow field-by-field copy; since the class implements Cloneable, no
     * CloneNotSupportedException arises here.
     */
    @Override public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

	//按属性名读取字段值
	@Override
	public Object get(String key){
		// A key that matches none of the names below falls through and returns null.
		Object ob = null;
		if("id".equals(key))ob = this.id;
		else if("createTime".equals(key))ob = this.createTime;
		else if("isValid".equals(key))ob = this.isValid;
		else if("lastVer".equals(key))ob = this.lastVer;
		else if("opTime".equals(key))ob = this.opTime;
		return ob;}

    @Override
    public void set(String key, Object value) {
        // Values are cast directly, so a wrong boxed type (for example an Integer for
        // "createTime") throws ClassCastException; an unmatched key changes nothing.
        if("id".equals(key))this.id = (String) value;
        else if("createTime".equals(key))this.createTime = (Long) value;
        else if("isValid".equals(key))this.isValid = (Short) value;
        else if("lastVer".equals(key))this.lastVer = (Integer) value;
        else if("opTime".equals(key))this.opTime = (Long) value;
    }

	@Override
	public String getString(String key) {
		// Numeric fields are turned into text through ConvertUtils while id is returned as is; an
		// unmatched key yields null.
		String str = null;
		if("id".equals(key))str = this.id;
		else if("createTime".equals(key))str = ConvertUtils.toString(this.createTime);
		else if("isValid".equals(key))str = ConvertUtils.toString(this.isValid);
		else if("lastVer".equals(key))str = ConvertUtils.toString(this.lastVer);
		else if("opTime".equals(key))str = ConvertUtils.toString(this.opTime);
		return str;}

	@Override
	public void setString(String key, String str) {
		// Mirrors getString: str is parsed into each field's type through ConvertUtils, and an
		// unmatched key leaves the object untouched.
		if("id".equals(key))this.id = str;
		else if("createTime".equals(key))this.createTime = ConvertUtils.toLong(str);
		else if("isValid".equals(key))this.isValid = ConvertUtils.toShort(str);
		else if("lastVer".equals(key))this.lastVer = ConvertUtils.toInteger(str);
		else if("opTime".equals(key))this.opTime = ConvertUtils.toLong(str);
	}

	/**
	 * Assigns id, createTime, isValid, lastVer and opTime from this object onto b; b must not be
	 * null.
	 */
	protected void doClone(Base b){
        b.id = this.id;
        b.createTime = this.createTime;
        b.isValid = this.isValid;
        b.lastVer = this.lastVer;
        b.opTime = this.opTime;
    }

	@Override
	public void doTrimBind() {
		// Strips leading and trailing whitespace from id; a null id stays null.
		this.id = id != null ? id.trim() : id;
	}
}
