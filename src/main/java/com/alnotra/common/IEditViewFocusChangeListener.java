/*
 * Callback that receives an edit field's current value when the field loses focus.
 */
package com.alnotra.common;

/**
 * 编辑框失去焦点时的回调函数
 */
public interface IEditViewFocusChangeListener {
    void onFocusChangeCallBack(String value);
}
