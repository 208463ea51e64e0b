/*
 * Sets up the UMeng SDK at startup: its log output is on only in debug builds, and the build
 * flavor is passed as the channel during pre-initialization.
 */
package com.elnolin.firequeue;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计。preInit 只登记 appKey 和渠道，不采集也不上报数据；页面统计由 BaseMvpFragment 调用
 * MobclickAgent。
 */
public class UMengUtils {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    private UMengUtils() {
    }

    public static void initUMeng(Context context) {
        UMConfigure.setLogEnabled(BuildConfig.DEBUG);
        UMConfigure.preInit(context, UMENG_APP_KEY, BuildConfig.FLAVOR);
    }
}
