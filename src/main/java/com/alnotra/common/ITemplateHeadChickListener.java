/*
 * Listener for a click on the right side of the home page header.
 */
package com.alnotra.common;

/**
 * 主页顶部标题的 监听
 */
public interface ITemplateHeadChickListener {


    void onRightClick();


}
