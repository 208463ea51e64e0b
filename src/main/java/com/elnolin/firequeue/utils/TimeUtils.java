/*
 * Formats Dates and epoch milliseconds with SimpleDateFormat in the device's default locale, and
 * measures time elapsed since a timestamp in a given unit.
 */
package com.elnolin.firequeue.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static String date2String(Date date, String pattern) {
        // Each call builds its own SimpleDateFormat, so callers on different threads share no
        // formatter state.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 格式化
     */
    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return date2String(new Date(millis), pattern);
    }

    /**
     * 从 millis 到现在经过的时间，以 unit 为单位（向下取整）
     */
    public static long getTimeSpanByNow(long millis, ConstUtils.TimeUnit unit) {
        // Integer division truncates: 90 s with a unit of 60000 ms gives 1, and a millis in the
        // future gives a negative span.
        return (System.currentTimeMillis() - millis) / unit.getMillis();
    }
}
