/*
 * Stores the chosen background as a resource id string under THEME_NAME and applies it to a
 * ViewGroup. The value is read from platform's in-memory map first and from the "platform" shared
 * preferences file second.
 */
package com.alnotra.common;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 主界面背景: 主题(背景图资源 id)记在 platform 配置 "THEME_NAME" 中
 */
public class BackGroundUtils {

    private static final String THEME_KEY = "THEME_NAME";

    /**
     * 先取内存配置, 再取已保存的配置; 都没有时为 ""
     */
    public static String getCacheTheme(Context context, Platform platform, String key) {
        String theme = platform.preferences.get(key);
        if (theme == null) {
            theme = context.getSharedPreferences("platform", Context.MODE_PRIVATE).getString(key, "");
        }
        return theme;
    }

    /**
     * 把缓存的主题设为界面背景; 没有主题时保持原背景
     */
    public static void setBackground(Platform platform, Context context, ViewGroup view) {
        String theme = getCacheTheme(context, platform, THEME_KEY);
        try {
            // An unset theme comes back as "", which fails to parse and leaves the background
            // unchanged. A stored "0" is skipped as well.
            int resId = Integer.parseInt(theme);
            if (resId != 0) {
                view.setBackgroundResource(resId);
            }
        } catch (NumberFormatException e) {
            // 未设置主题
        }
    }

    /**
     * 保存新主题, 并立即应用到当前界面
     */
    public static void setBackgroundChange(Context context, Platform platform, ChangeBackGroundEvent event) {
        // Written before applying, because setBackground takes no theme and looks it up again
        // through getCacheTheme.
        platform.writePreferences(THEME_KEY, String.valueOf(event.getTheme()));
        if (context instanceof BaseActivityNew) {
            ViewGroup main = ((BaseActivityNew) context).getMaincontent();
            if (main != null) {
                setBackground(platform, context, main);
            }
        }
    }
}
