/*
 * Null-safe emptiness checks on any CharSequence; isBlank also counts whitespace-only text, so "
 * " is blank but not empty.
 */
package com.elnolin.firequeue.utils;

/**
 * 字符串判空
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * null、空串或只有空白字符
     */
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        // Returns false at the first character that is not whitespace.
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }
}
