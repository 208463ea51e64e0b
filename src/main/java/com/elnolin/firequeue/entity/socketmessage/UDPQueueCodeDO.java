/*
 * Data object holding a queue code, a seat type code and two int settings, openPreAudio and
 * voiceSpeed, with plain getters and setters and no checks on any value.
 */
package com.elnolin.firequeue.entity.socketmessage;

import com.elnolin.firequeue.entity.BaseDO;

public class UDPQueueCodeDO extends BaseDO {

    /**
     * Stored as an int rather than a boolean; the setter accepts any value, and an unset instance
     * reads 0.
     */
    private int openPreAudio;

    public int getOpenPreAudio() {
        return openPreAudio;
    }

    public void setOpenPreAudio(int openPreAudio) {
        this.openPreAudio = openPreAudio;
    }

    public int getVoiceSpeed() {
        return voiceSpeed;
    }

    public void setVoiceSpeed(int voiceSpeed) {
        this.voiceSpeed = voiceSpeed;
    }

    private String queueCode;

    /**
     * 座位类型编码
     * */
    private String seatTypeCode;

    /**
     * 语速
     * */
    private int voiceSpeed;


    public String getQueueCode() {
        return queueCode;
    }

    public void setQueueCode(String queueCode) {
        this.queueCode = queueCode;
    }

    public String getSeatTypeCode() {
        return seatTypeCode;
    }

    public void setSeatTypeCode(String seatTypeCode) {
        this.seatTypeCode = seatTypeCode;
    }
}
