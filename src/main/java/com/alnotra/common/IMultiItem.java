/*
 * Named item, also an IBind, with a settable and nullable Boolean checked value.
 */
package com.alnotra.common;

/**
 * 多条目或称多选条目<br>
 */
public interface IMultiItem extends INameItem,IBind {

	void setCheckVal(Boolean checkVal);

	Boolean getCheckVal();


}
