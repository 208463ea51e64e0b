package com.ralsalor.embed.device.scanner;

/**
 * 扫码结果回调
 */

public interface ScanCallback {

    /**
     * 扫码结果返回
     *
     * @param resultStr 包含二维码信息的字符串，可能为空
     */
    void onScanResult(String resultStr);
}
