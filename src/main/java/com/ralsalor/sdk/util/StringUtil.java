/*
 * Null-safe emptiness check: null and zero-length strings both count as empty.
 */
package com.ralsalor.sdk.util;

/**
 * 字符串工具
 */
public class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
