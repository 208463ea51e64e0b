/*
 * Extends BaseBranch with a parent name, a user name, a start password and a hasParent flag, and
 * presents the branch as an IMultiItem through its branch id and name. The string accessors handle
 * the four added fields and hand any other name to BaseBranch. get returns null and set ignores
 * its input for every name, so by name only the string accessors reach any field. cloneBind builds
 * a new instance and fills it through doClone.
 */
package com.alnotra.common;

import java.io.Serializable;

public class BranchVo extends BaseBranch implements Serializable, IMultiItem {
	private static final long serialVersionUID = 1L;

	/** 上级名称 */
	private String parentName;

	private String userName;

	private String startPwd;

	private Short hasParent;

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getStartPwd() {
		return startPwd;
	}

	public void setStartPwd(String startPwd) {
		this.startPwd = startPwd;
	}

	public Short getHasParent() {
		return hasParent;
	}

	public void setHasParent(Short hasParent) {
		this.hasParent = hasParent;
	}

	@Override
	public String getItemId() {
		return this.getBranchId();
	}

	@Override
	public String getItemName() {
		return this.getBranchName();
	}

	/**
	 * The value is ignored and getCheckVal always returns true, so callers always see this item as
	 * checked.
	 */
	@Override
	public void setCheckVal(Boolean checkVal) {

	}

	@Override
	public String getOrginName() {
		return getBranchName();
	}

	@Override
	public Boolean getCheckVal() {
		return true;
	}

	@Override
	public Object get(String name) {
		return null;
	}

	@Override
	public void set(String name, Object value) {

	}

	@Override
	public String getString(String name) {
		if ("parentName".equals(name)) {
			return parentName;
		}
		if ("userName".equals(name)) {
			return userName;
		}
		if ("startPwd".equals(name)) {
			return startPwd;
		}
		// The Short flag is turned into text by ConvertUtils.toString, and setString parses it
		// back with ConvertUtils.toShort.
		if ("hasParent".equals(name)) {
			return ConvertUtils.toString(hasParent);
		}
		return super.getString(name);
	}

	@Override
	public void setString(String name, String value) {
		if ("parentName".equals(name)) {
			this.parentName = value;
			return;
		}
		if ("userName".equals(name)) {
			this.userName = value;
			return;
		}
		if ("startPwd".equals(name)) {
			this.startPwd = value;
			return;
		}
		if ("hasParent".equals(name)) {
			this.hasParent = ConvertUtils.toShort(value);
			return;
		}
		super.setString(name, value);
	}


	/**
	 * The return type narrows to BranchVo. The superclass doClone copies the inherited branch
	 * fields first, then the four added fields are copied.
	 */
	@Override
	public BranchVo cloneBind() {
		BranchVo resu = new BranchVo();
		doClone(resu);
		return resu;
	}

	public void doClone(BranchVo resu) {
		super.doClone(resu);
		resu.parentName = parentName;
		resu.userName = userName;
		resu.startPwd = startPwd;
		resu.hasParent = hasParent;
	}

	/**
	 * Left empty without calling super, so neither these fields nor the inherited ones are trimmed
	 * through this method.
	 */
	@Override
	public void doTrimBind() {
	}

}
