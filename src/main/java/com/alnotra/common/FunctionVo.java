/*
 * Describes one function entry: its identifiers, display name and image, version and action-code
 * requirements, and int flags for lock, hide, suggestion and open state. childFunction holds
 * nested entries of the same type, so a list of FunctionVo forms a tree, and checked carries a
 * selection flag. Apart from what Base provides, the class only stores and returns values.
 */
package com.alnotra.common;

import java.io.Serializable;
import java.util.List;

public class FunctionVo extends Base implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String id;
	private String functionKindId;//功能种类ID, 对应FunctionKindVo.id
	private String actionId;//动作ID
	private String actionName;//动作名称
	private String imageUrl;//图片url
	private IconUrlVo iconImageUrl;
	private String detail;//详细描述
	private String lowestVer;//最低版本
	private int sortCode;//排序号
	private String actionCode;
	/**
	 * These are int flags rather than booleans; nothing here limits them to 0 and 1, so callers
	 * decide which values mean set.
	 */
	private int isLock;//是否显示锁
	private int isHide;//是否隐藏
	/**
	 * The setter keeps the caller's array itself, so later edits to that array show up here.
	 */
	private String[] lowestActionCode;
	private int isSuggestShow;

	private int isOpen;//展开和收起状态
	/**
	 * Children use the same class, so each may have its own childFunction; this is null when none
	 * were set, so walk it with a null check.
	 */
	private List<FunctionVo> childFunction;// 子功能集合


	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * Declared after its accessors; as a non-transient field it is included when the object is
	 * serialized.
	 */
	private boolean checked;//是否选中
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getFunctionKindId() {
		return functionKindId;
	}
	public void setFunctionKindId(String functionKindId) {
		this.functionKindId = functionKindId;
	}
	public String getActionId() {
		return actionId;
	}
	public void setActionId(String actionId) {
		this.actionId = actionId;
	}
	public String getActionName() {
		return actionName;
	}
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public IconUrlVo getIconImageUrl() {
		return iconImageUrl;
	}

	public void setIconImageUrl(IconUrlVo iconImageUrl) {
		this.iconImageUrl = iconImageUrl;
	}

	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getLowestVer() {
		return lowestVer;
	}
	public void setLowestVer(String lowestVer) {
		this.lowestVer = lowestVer;
	}
	public int getSortCode() {
		return sortCode;
	}
	public void setSortCode(int sortCode) {
		this.sortCode = sortCode;
	}
	public String getActionCode() {
		return actionCode;
	}
	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}
	public int getIsLock() {
		return isLock;
	}
	public void setIsLock(int isLock) {
		this.isLock = isLock;
	}

	public int getIsHide() {
		return isHide;
	}

	public void setIsHide(int isHide) {
		this.isHide = isHide;
	}

	public String[] getLowestActionCode() {
		return lowestActionCode;
	}

	public void setLowestActionCode(String[] lowestActionCode) {
		this.lowestActionCode = lowestActionCode;
	}

	public int getIsSuggestShow() {
		return isSuggestShow;
	}

	public void setIsSuggestShow(int isSuggestShow) {
		this.isSuggestShow = isSuggestShow;
	}

	public int getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(int isOpen) {
		this.isOpen = isOpen;
	}

	public List<FunctionVo> getChildFunction() {
		return childFunction;
	}

	public void setChildFunction(List<FunctionVo> childFunction) {
		this.childFunction = childFunction;
	}

	@Override
	public Object cloneBind() {
		return null;
	}
}
