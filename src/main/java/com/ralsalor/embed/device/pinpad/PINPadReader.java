/*
 * Base for PIN pad devices: subclasses implement execute(Context) to issue a command, while open
 * and close do nothing.
 */
package com.ralsalor.embed.device.pinpad;

import android.content.Context;

import com.ralsalor.embed.device.Device;

/**
 * 密码键盘操作
 */

public abstract class PINPadReader extends Device {
    /**
     * 发出执行命令
     *
     * @param context
     */
    public abstract void execute(Context context);

    @Override
    public void open() {

    }

    @Override
    public void close() {

    }
}
