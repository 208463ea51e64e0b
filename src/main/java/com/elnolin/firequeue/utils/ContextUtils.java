/*
 * Keeps one Context for the whole process; getContext returns null until init runs.
 */
package com.elnolin.firequeue.utils;

import android.content.Context;

/**
 * 持有Application的Context，FireQueueApplication.onCreate中初始化
 */
public class ContextUtils {

    private static Context context;

    private ContextUtils() {
    }

    public static void init(Context context) {
        // The application context is stored so that an Activity passed in is not kept alive. The
        // given context is used only when getApplicationContext returns null.
        ContextUtils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
