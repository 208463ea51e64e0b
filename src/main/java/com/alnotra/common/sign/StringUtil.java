/*
 * Holds the blank-string check that SignGenerator uses for the secret and the keys.
 */
package com.alnotra.common.sign;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null 或去掉首尾空白后为空串时为 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
