/*
 * Multi-select item that also exposes an Integer key used for sorting.
 */
package com.alnotra.common;

/**
 * 排序接口<br/>
 */
public interface ISort extends IMultiItem {

    Integer getSortKey();
}
