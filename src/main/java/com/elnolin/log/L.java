package com.elnolin.log;

import android.util.Log;

/**
 * 日志。init(false) 后不输出；不传 tag 时用调用者的类名作 tag。
 */
public class L extends BaseLog {

    private static boolean sEnabled = true;

    private L() {
    }

    public static void init(boolean enabled) {
        sEnabled = enabled;
    }

    public static void d(String msg) {
        d(callerTag(), msg);
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, msg == null ? NULL_TIPS : msg);
        }
    }

    public static void i(String msg) {
        if (sEnabled) {
            Log.i(callerTag(), msg == null ? NULL_TIPS : msg);
        }
    }

    public static void e(String msg) {
        e(callerTag(), msg);
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            Log.e(tag, msg == null ? NULL_TIPS : msg);
        }
    }

    /**
     * 调用 L 的类的简单类名
     */
    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            if (!element.getClassName().equals(L.class.getName())) {
                String className = element.getClassName();
                className = className.substring(className.lastIndexOf('.') + 1);
                int inner = className.indexOf('$');
                return inner > 0 ? className.substring(0, inner) : className;
            }
        }
        return "L";
    }
}
