/*
 * Second display whose status reads the system setting "dual_screen_icon_used", returning -1 when
 * that setting is absent. Open and close do nothing.
 */
package com.ralsalor.embed.device.seconddisplay;

import android.content.Context;
import android.provider.Settings;

/**
 * 通过访问系统设置项设置的第二显示器
 */

public class RalsalorSecondDisplay extends SecondDisplay {

    public RalsalorSecondDisplay(Context context) {
        super(context);
    }

    @Override
    protected void open() {

    }

    @Override
    protected void close() {

    }

    @Override
    public int status() {
        return Settings.System.getInt(context.getContentResolver(), "dual_screen_icon_used", -1);
    }

}
