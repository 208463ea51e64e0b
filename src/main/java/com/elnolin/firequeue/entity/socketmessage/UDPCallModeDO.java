package com.elnolin.firequeue.entity.socketmessage;

import com.elnolin.firequeue.entity.BaseDO;

/**
 * Socket message payload for the network mode.
 */
public class UDPCallModeDO extends BaseDO {

    /**
     * 1 离线，0 联网
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }
}
