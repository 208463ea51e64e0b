/*
 * Reads the screen width in pixels and whether the orientation is landscape from the app context's
 * resources and configuration.
 */
package com.elnolin.firequeue.utils;

import android.content.res.Configuration;

/**
 * 屏幕信息
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return ContextUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isLandscape() {
        return ContextUtils.getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }
}
