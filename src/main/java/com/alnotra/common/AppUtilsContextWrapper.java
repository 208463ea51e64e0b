/*
 * Keeps one Context in a static field, preferring the application context over the one passed to
 * init.
 */
package com.alnotra.common;

import android.content.Context;

/**
 * 工具类使用的应用 Context; 与 AppContextWrapper 一样在进入开店模块前 init
 */
public class AppUtilsContextWrapper {

    private static Context sContext;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        sContext = app != null ? app : context;
    }
}
