package com.ralsalor.embed.device.magcard;

import com.ralsalor.embed.device.Device;

/**
 * 读卡器
 */

public abstract class MagCardReader extends Device {
    /**
     * 注册磁条卡监听
     *
     * @param listener
     */
    public abstract void register(MagCardListener listener);

    /**
     * 取消注册磁条卡监听
     *
     * @param listener
     */
    public abstract void unRegister(MagCardListener listener);
}
