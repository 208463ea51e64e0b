package com.alnotra.common;

/**
 * 描述：封装自定义界面事件的回调
 */

public interface IWidgetCallBack {
    /**
     * 条目点击后的回调函数
     */
    void onItemCallBack(INameItem item, String flag);
}
