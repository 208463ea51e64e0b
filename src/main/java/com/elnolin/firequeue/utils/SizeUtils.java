/*
 * Converts dp to pixels with the display density, rounding to nearest: 3 dp at density 1.5 gives
 * 4.5 + 0.5, which is 5 px.
 */
package com.elnolin.firequeue.utils;

/**
 * 尺寸换算
 */
public class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        float scale = ContextUtils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
