package com.elnolin.log;

import android.util.Log;

/**
 * 日志输出的公共部分：分隔线
 */
public class BaseLog implements LogConstant {

    /**
     * 打印框线，isTop 为 true 时是上边框，否则是下边框
     */
    public static void printLine(String tag, boolean isTop) {
        if (isTop) {
            Log.d(tag, "╔═══════════════════════════════════════════════════════════════════════════════════════");
        } else {
            Log.d(tag, "╚═══════════════════════════════════════════════════════════════════════════════════════");
        }
    }
}
