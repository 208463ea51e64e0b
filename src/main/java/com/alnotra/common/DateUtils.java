/*
 * Formats a Date to the second, using a fresh formatter on each call and the default time zone.
 */
package com.alnotra.common;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * 格式为 yyyy-MM-dd HH:mm:ss
     */
    public static String date2StringTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
