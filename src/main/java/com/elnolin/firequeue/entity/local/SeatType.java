/*
 * Holds one seat type as a mutable record and builds it from a SeatTypeDO through convert. convert
 * first asks DBManager for the stored seat type with the same code under the application's entity
 * ID. If one exists, convert updates that object in place; otherwise it starts a new one carrying
 * the incoming id. Most fields are overwritten from the incoming object, but the two counters only
 * change when the incoming value is positive, so a zero never resets a local count.
 */
package com.elnolin.firequeue.entity.local;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.BaseDO;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.utils.ContextUtils;

/**
 * 座位类型DO
 *
 */
public class SeatType extends BaseDO {
    /**
     * 主键
     */
    private String id;

    /**
     * 实体ID
     */
    private String entityId;

    /**
     * 类型编号
     */
    private String code;

    /**
     * 类型名称
     */
    private String name;

    /**
     * 当前序列号
     */
    private int currentSequenceNum;

    /**
     * 最新排号
     */
    private String currentQueueNo;

    /**
     * 展示的排队号码
     */
    private int currentQueueNum;

    /**
     * 该类型最小人数
     */
    private int minCustomerNum;

    /**
     * 最大人数
     */
    private int maxCustomerNum;

    /**
     * 排序码
     */
    private int sortCode;

    /**
     * 是否限定类型
     */
    private int isLimit;

    /**
     * Assigns all eleven arguments positionally; several neighbouring parameters are ints, so
     * swapped counters still compile.
     */
    public SeatType(String id, String entityId, String code, String name, int currentSequenceNum, String currentQueueNo, int currentQueueNum, int minCustomerNum, int maxCustomerNum, int sortCode, int isLimit) {
        this.id = id;
        this.entityId = entityId;
        this.code = code;
        this.name = name;
        this.currentSequenceNum = currentSequenceNum;
        this.currentQueueNo = currentQueueNo;
        this.currentQueueNum = currentQueueNum;
        this.minCustomerNum = minCustomerNum;
        this.maxCustomerNum = maxCustomerNum;
        this.sortCode = sortCode;
        this.isLimit = isLimit;
    }

    public SeatType() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCurrentSequenceNum() {
        return currentSequenceNum;
    }

    public void setCurrentSequenceNum(int currentSequenceNum) {
        this.currentSequenceNum = currentSequenceNum;
    }

    public String getCurrentQueueNo() {
        return currentQueueNo;
    }

    public void setCurrentQueueNo(String currentQueueNo) {
        this.currentQueueNo = currentQueueNo;
    }

    public int getCurrentQueueNum() {
        return currentQueueNum;
    }

    public void setCurrentQueueNum(int currentQueueNum) {
        this.currentQueueNum = currentQueueNum;
    }

    public int getMinCustomerNum() {
        return minCustomerNum;
    }

    public void setMinCustomerNum(int minCustomerNum) {
        this.minCustomerNum = minCustomerNum;
    }

    public int getMaxCustomerNum() {
        return maxCustomerNum;
    }

    public void setMaxCustomerNum(int maxCustomerNum) {
        this.maxCustomerNum = maxCustomerNum;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    /**
     * Requires stdo and the saved account info to be non-null, since both are dereferenced without
     * checks. A found record keeps its own id; stdo.getId() is used only for a new one.
     */
    public static SeatType convert(SeatTypeDO stdo) {
        SeatType seatType = DBManager.getInstance().getSeatTypeByCode(FireQueueApplication.getInstance().getEntityId(), stdo.getSeatTypeCode());
        if (seatType == null) {
            seatType = new SeatType();
            seatType.setId(stdo.getId());
        }
        // The entity ID written here comes from the saved account info, while the lookup above
        // used FireQueueApplication's entity ID; the two sources are read independently.
        seatType.setEntityId(AppSetting.Account.getAccountInfo(ContextUtils.getContext()).getEntityId());
        seatType.setCode(stdo.getSeatTypeCode());
        seatType.setName(stdo.getSeatTypeName());

        // Example: a stored type with currentSequenceNum 12 and an incoming 0 keeps 12, while an
        // incoming 15 gives 15. A new type with an incoming 0 stays at 0.
        if (stdo.getCurrentSequenceNum() > 0)
            seatType.setCurrentSequenceNum(stdo.getCurrentSequenceNum());
        if (stdo.getCurrentQueueNum() > 0)
            seatType.setCurrentQueueNum(stdo.getCurrentQueueNum());
        // Unlike the counters, currentQueueNo is copied unconditionally, so a null incoming value
        // clears the stored one.
        seatType.setCurrentQueueNo(stdo.getCurrentQueueNo());
        seatType.setMinCustomerNum(stdo.getMinCustomerNum());
        seatType.setMaxCustomerNum(stdo.getMaxCustomerNum());
        seatType.setSortCode(stdo.getSortCode());
        seatType.setIsLimit(stdo.getIsLimit());
        return seatType;
    }
}
