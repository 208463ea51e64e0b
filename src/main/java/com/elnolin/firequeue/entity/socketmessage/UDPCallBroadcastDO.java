/*
 * Data object that adds one broadcast code string to the fields inherited from BaseDO, read and
 * written through plain accessors.
 */
package com.elnolin.firequeue.entity.socketmessage;

import com.elnolin.firequeue.entity.BaseDO;

public class UDPCallBroadcastDO extends BaseDO {
    /**
     * 播报码
     * */
    private String broadcastCode;

    public String getBroadcastCode() {
        return broadcastCode;
    }

    public void setBroadcastCode(String broadcastCode) {
        this.broadcastCode = broadcastCode;
    }
}
