package com.elnolin.firequeue.entity;

/**
 * Request naming a seat type and the batch it belongs to; the existing notes mark both fields as
 * required.
 */
public class RequestSeatTypeBean {

    /**
     * //桌位类型编码 （*）String
     */
    public String seatType;
    /**
     * //当前批次号 （*）String
     */
    public String currentBatchNo;
}
