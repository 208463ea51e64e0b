package com.elnolin.firequeue.entity.socketmessage;

import com.elnolin.firequeue.entity.BaseDO;

/**
 * Socket message payload carrying this app's version code.
 */
public class UDPFireQueueDo extends BaseDO {

    private int versionCode;

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
