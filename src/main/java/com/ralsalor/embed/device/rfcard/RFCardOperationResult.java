/*
 * Carries the RFCard from a reader operation to RFCardOperationListener.onOperationResult; it is
 * set once in the constructor and only read afterwards.
 */
package com.ralsalor.embed.device.rfcard;

/**
 * 射頻卡操作，刷卡，讀卡等結果
 */
public class RFCardOperationResult {
    private RFCard rfCard;

    public RFCardOperationResult(RFCard rfCard) {
        this.rfCard = rfCard;
    }

    public RFCard getRfCard() {
        return rfCard;
    }
}
