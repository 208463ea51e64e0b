package com.alnotra.common;

/**
 * Right title button callback, given the current items and extra text.
 */
public interface IWidgetTitleBtnClickListener {
    /**
     * 使用当前的界面元素，并提供flag参数进行扩展使用<br>
     * @param precondition 当前的界面元素
     * @param text 扩展使用
     * */
    void onRightClickCallBack(INameItem[] precondition, String text);
}
