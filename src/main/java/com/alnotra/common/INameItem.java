/*
 * Serializable item exposing a display name, an id and an original name.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 名称条目<br>
 */
public interface INameItem extends Serializable {

	long serialVersionUID = 1L;
	// 名称
	String getItemName();
	// id
	String getItemId();
	//原名称
	String getOrginName();
	
}
