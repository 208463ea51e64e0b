/*
 * Bundles a shop status, a seat type list and a queue ticket list into one BaseDO. All three local
 * entities are stored and returned as given, with no checks.
 */
package com.elnolin.firequeue.entity;

import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.entity.local.ShopStatus;

import java.util.List;

public class QueueTakeTicketOfflineDO extends BaseDO{
    /**
     * Named lineShopVO but typed as the local ShopStatus entity.
     */
    private ShopStatus lineShopVO;
    private List<SeatType> seatTypeList;
    private List<QueueTicket> queueVOList;

    public ShopStatus getLineShopVO() {
        return lineShopVO;
    }

    public void setLineShopVO(ShopStatus lineShopVO) {
        this.lineShopVO = lineShopVO;
    }

    public List<SeatType> getSeatTypeList() {
        return seatTypeList;
    }

    public void setSeatTypeList(List<SeatType> seatTypeList) {
        this.seatTypeList = seatTypeList;
    }

    public List<QueueTicket> getQueueVOList() {
        return queueVOList;
    }

    public void setQueueVOList(List<QueueTicket> queueVOList) {
        this.queueVOList = queueVOList;
    }
}
