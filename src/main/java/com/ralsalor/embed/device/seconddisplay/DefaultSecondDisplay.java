/*
 * Second display whose status comes from DisplayManager: 1 while its presentation is showing, 0
 * otherwise. Open and close do nothing.
 */
package com.ralsalor.embed.device.seconddisplay;

import android.content.Context;

/**
 * 通过android系统API获取的第二显示器
 */

public class DefaultSecondDisplay extends SecondDisplay {
    public DefaultSecondDisplay(Context context) {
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
        return displayManager.isShowing() ? 1 : 0;
    }

}
