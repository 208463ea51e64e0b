package com.ralsalor.embed.device.rfcard;

/**
 * 射频卡信息，由射频卡操作结果 {@link RFCardOperationResult} 携带
 */
public class RFCard {
}
