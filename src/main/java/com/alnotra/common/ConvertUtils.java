/*
 * Converts between strings and Short, Integer, Long or Date values. Input is trimmed first, and
 * null, blank or unparsable text maps to null instead of throwing.
 */
package com.alnotra.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 实体属性与字符串之间的转换; 空串或无法转换时返回 null
 */
public class ConvertUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public static String toString(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Date) {
            // A new SimpleDateFormat on each call, so no formatter instance is shared across
            // threads. The time of day is dropped from the output.
            return new SimpleDateFormat(DATE_FORMAT).format((Date) value);
        }
        return String.valueOf(value);
    }

    public static Short toShort(String value) {
        if (isBlank(value)) {
            return null;
        }
        try {
            // Out-of-range text also yields null: " 42 " gives 42, while "70000" exceeds the short
            // range and returns null.
            return Short.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Integer toInteger(String value) {
        if (isBlank(value)) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long toLong(String value) {
        if (isBlank(value)) {
            return null;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Date toDate(String value) {
        if (isBlank(value)) {
            return null;
        }
        try {
            // parse reads from the start and may ignore trailing characters, so text after a valid
            // date prefix can still produce a Date.
            return new SimpleDateFormat(DATE_FORMAT).parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }
}
