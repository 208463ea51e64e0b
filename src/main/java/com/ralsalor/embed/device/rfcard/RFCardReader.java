/*
 * Base for contactless card readers: open and close do nothing here, and subclasses report
 * card-present and card-absent events through RFCardOperationListener callbacks.
 */
package com.ralsalor.embed.device.rfcard;

import com.ralsalor.embed.device.Device;

/**
 * 射频（一般指非接触式电子资料的读写装置）
 */
public abstract class RFCardReader extends Device {
    @Override
    public void open() {

    }

    @Override
    public void close() {

    }

    /**
     * 侦听卡捕获事件
     *
     * @param listener 回调监听
     */
    public abstract void listenerCardPresent(RFCardOperationListener listener);

    /**
     * 侦听卡移除事件
     *
     * @param listener 回调监听
     */
    public abstract void listenerCardAbsent(RFCardOperationListener listener);
}
