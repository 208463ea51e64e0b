/*
 * Static holder of one Context, so classes without a Context can resolve string resources.
 */
package com.alnotra.common;

import android.content.Context;

/**
 * 公共模块持有的 Context, 供无 Context 的类取字符串资源; 使用前须先 init
 */
public class AppContextWrapper {

    private static Context sContext;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        // Prefers the application context, so an Activity passed in is not kept alive by the
        // static field.
        sContext = app != null ? app : context;
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }
}
