/*
 * Name-value item that also reports a type string for the entry.
 */
package com.alnotra.common;

public interface INameValueTypeItem extends INameValueItem {
    String getType();
}
