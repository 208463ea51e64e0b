package com.ralsalor.embed.device.scanner;

import com.ralsalor.embed.device.Device;

/**
 * 扫码验证接口
 */

public abstract class Scanner extends Device {

    /**
     * 开始扫码流程
     */
    public abstract void startScan( ScanCallback scanCallback);

    /**
     * 停止扫码流程
     */
    public abstract void stopScan();
}
