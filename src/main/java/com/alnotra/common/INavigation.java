/*
 * Supplies the common and current scheme strings used for navigating between modules.
 */
package com.alnotra.common;

/**
 * Description：封装模块间跳转的规则
 */
public interface INavigation {
    String getCommonScheme();

    String getCurrentScheme();
}
