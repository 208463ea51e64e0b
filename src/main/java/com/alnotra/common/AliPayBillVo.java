/*
 * Serializable pair of strings, payUrl and outTradeNo, with plain accessors and no validation.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 支付宝账单: 交给支付宝 SDK 的订单串和商户订单号
 */
public class AliPayBillVo implements Serializable {

    /**
     * The explicit id keeps serialized copies readable as long as the fields stay unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String payUrl;
    private String outTradeNo;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
