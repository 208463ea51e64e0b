/*
 * Each converter returns the default instead of throwing when the value is null or cannot be
 * converted.
 */
package com.elnolin.firequeue.utils;

/**
 * 类型转换，转换失败或为空时返回默认值
 */
public class ConvertUtils {

    private ConvertUtils() {
    }

    /**
     * null 或空串返回默认值
     */
    public static String toString(Object value, String defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        // String.valueOf is used, so toString(5, "x") gives "5".
        String str = String.valueOf(value);
        return str.length() == 0 ? defaultValue : str;
    }

    public static int toInteger(Object value, int defaultValue) {
        // Numbers are narrowed without parsing, so 3.9 gives 3, and a Long outside int range wraps
        // around.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return defaultValue;
        }
        try {
            // The text is trimmed first, so " 42 " gives 42, while "4.2" or "abc" gives the
            // default.
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long toLong(Object value, long defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
