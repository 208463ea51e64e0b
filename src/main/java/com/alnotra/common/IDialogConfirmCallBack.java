/*
 * Callback for a confirmation dialog, given a key and optional arguments.
 */
package com.alnotra.common;

/**
 * 封装确认框的回调
 */
public interface IDialogConfirmCallBack {
    void dialogCallBack(String key, Object... args);
}
