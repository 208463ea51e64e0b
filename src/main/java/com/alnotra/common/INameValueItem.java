package com.alnotra.common;

/**
 * 名称键值条目<br>
 */
public interface INameValueItem extends INameItem {

	// 当前条目的值
	String getItemValue();
	
}
