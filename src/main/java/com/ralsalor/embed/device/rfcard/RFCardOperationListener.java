package com.ralsalor.embed.device.rfcard;

/**
 * 射頻卡操作（如刷卡）等回調的監聽器
 */
public interface RFCardOperationListener {
    /**
     * 射頻卡操作結果回調
     *
     * @param result 操作結果附帶RFCard信息
     */
    void onOperationResult(RFCardOperationResult result);
}
