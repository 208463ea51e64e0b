/*
 * Holds one queue ticket as a plain mutable record, filled either by the all-arguments constructor
 * or by the empty constructor followed by setters, and read back through getters. No method
 * checks, derives or links values. The waiting counts, prediction minutes, upload flag and every
 * other field hold whatever the caller last stored. Yes/no properties such as validity, prediction
 * support, offline taking and upload state are kept as ints rather than booleans, and times are
 * kept as longs.
 */
package com.elnolin.firequeue.entity.local;

import com.elnolin.firequeue.entity.BaseDO;

/**
 * 排号DO
 */
public class QueueTicket extends BaseDO {

    /**
     * 主键
     */
    private String id;

    /**
     * 实体ID
     */
    private String entityId;

    /**
     * 是否有效
     */
    private int isValid;

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 修改时间
     */
    private long opTime;

    /**
     * 版本号
     */
    private int lastVer;

    /**
     * 批次
     */
    private String batchNo;

    /**
     * 排号类型
     */
    private String seatTypeCode;

    /**
     * 排号号码
     */
    private String code;

    /**
     * 排队状态
     */
    private int status;

    /**
     * 排号顺序号
     */
    private int typeSequenceNo;

    /**
     * 批次内序号
     */
    private int batchSequenceNo;

    /**
     * 取号手机
     */
    private String mobile;

    /**
     * 人数
     */
    private int customerNum;

    /**
     * 排号用户ID
     */
    private String userId;

    /**
     * 取号时间
     */
    private long takeTime;

    /**
     * 操作时间
     */
    private long lastOpTime;

    /**
     * 排队类型，由谁进行的排队
     */
    private int takeType;

    /**
     * 微信二维码
     */
    private String wxQrcodeUrl;

    /**
     * 微信取号short二维码
     */
    private String wxQrcodeShortUrl;

    /**
     * 微信唯一标记id
     */
    private String wxSceneId;

    /**
     * 微信对应的排号凭证
     */
    private String wxTicket;

    /**
     * 前面等待人数
     */
    private int waitingNum;

    /**
     * 前类型几位
     */
    private int aheadTypeWaitingNum;

    /**
     * 前批次几位
     */
    private int aheadBatchWaitingNum;

    /**
     * 是否支持预计开位时间
     */
    private int isPredictionOpen;

    /**
     * 预计开位分钟数
     */
    private int predictMinutes;

    /**
     * 预计开位文案
     */
    private String predictString;

    /**
     * 是否离线取号
     */
    private int isOfflineTake;

    /**
     * 是否上传
     */
    private int isUploaded;

    /**
     * 执行呼号操作的次数，开始为0
     */
    private int callOprationCount;

    /**
     * Assigns all 31 arguments to the field of the same name, in declaration order, with no
     * checks. Many neighbouring parameters share a type: createTime and opTime are both long, and
     * the ticket counters are all int. Two swapped arguments therefore still compile and silently
     * land in the wrong fields, so pass values by position with care.
     */
    public QueueTicket(String id, String entityId, int isValid, long createTime, long opTime, int lastVer, String batchNo, String seatTypeCode, String code, int status, int typeSequenceNo, int batchSequenceNo, String mobile, int customerNum, String userId, long takeTime, long lastOpTime, int takeType, String wxQrcodeUrl, String wxQrcodeShortUrl, String wxSceneId, String wxTicket, int waitingNum, int aheadTypeWaitingNum, int aheadBatchWaitingNum, int isPredictionOpen, int predictMinutes, String predictString, int isOfflineTake, int isUploaded, int callOprationCount) {
        this.id = id;
        this.entityId = entityId;
        this.isValid = isValid;
        this.createTime = createTime;
        this.opTime = opTime;
        this.lastVer = lastVer;
        this.batchNo = batchNo;
        this.seatTypeCode = seatTypeCode;
        this.code = code;
        this.status = status;
        this.typeSequenceNo = typeSequenceNo;
        this.batchSequenceNo = batchSequenceNo;
        this.mobile = mobile;
        this.customerNum = customerNum;
        this.userId = userId;
        this.takeTime = takeTime;
        this.lastOpTime = lastOpTime;
        this.takeType = takeType;
        this.wxQrcodeUrl = wxQrcodeUrl;
        this.wxQrcodeShortUrl = wxQrcodeShortUrl;
        this.wxSceneId = wxSceneId;
        this.wxTicket = wxTicket;
        this.waitingNum = waitingNum;
        this.aheadTypeWaitingNum = aheadTypeWaitingNum;
        this.aheadBatchWaitingNum = aheadBatchWaitingNum;
        this.isPredictionOpen = isPredictionOpen;
        this.predictMinutes = predictMinutes;
        this.predictString = predictString;
        this.isOfflineTake = isOfflineTake;
        this.isUploaded = isUploaded;
        this.callOprationCount = callOprationCount;
    }

    /**
     * Leaves every String field null and every int or long field 0, so a ticket built this way
     * reports isValid, status, takeType and all counters as 0 until setters run.
     */
    public QueueTicket() {
    }

    public String getId() {
        return id;
    }

    /**
     * Replaces the key without any check; null or an empty string is stored as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Any int is accepted and returned unchanged; comparing against a particular value is left to
     * callers.
     */
    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getOpTime() {
        return opTime;
    }

    /**
     * opTime and lastOpTime are separate fields with separate setters, so updating one leaves the
     * other at its old value.
     */
    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public int getLastVer() {
        return lastVer;
    }

    /**
     * The version number is stored as given; nothing in this class increments it when other fields
     * change.
     */
    public void setLastVer(int lastVer) {
        this.lastVer = lastVer;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getSeatTypeCode() {
        return seatTypeCode;
    }

    public void setSeatTypeCode(String seatTypeCode) {
        this.seatTypeCode = seatTypeCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Status is a raw int with no range enforced here; any value passed is kept as is.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getTypeSequenceNo() {
        return typeSequenceNo;
    }

    /**
     * typeSequenceNo and batchSequenceNo are independent; setting one never adjusts the other or
     * the code string.
     */
    public void setTypeSequenceNo(int typeSequenceNo) {
        this.typeSequenceNo = typeSequenceNo;
    }

    public int getBatchSequenceNo() {
        return batchSequenceNo;
    }

    public void setBatchSequenceNo(int batchSequenceNo) {
        this.batchSequenceNo = batchSequenceNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCustomerNum() {
        return customerNum;
    }

    /**
     * Accepts zero or negative party sizes unchanged.
     */
    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getTakeTime() {
        return takeTime;
    }

    /**
     * takeTime, createTime and lastOpTime are plain longs with no unit conversion in this class;
     * whatever unit the caller uses comes back as is.
     */
    public void setTakeTime(long takeTime) {
        this.takeTime = takeTime;
    }

    public long getLastOpTime() {
        return lastOpTime;
    }

    public void setLastOpTime(long lastOpTime) {
        this.lastOpTime = lastOpTime;
    }

    public int getTakeType() {
        return takeType;
    }

    public void setTakeType(int takeType) {
        this.takeType = takeType;
    }

    public String getWxQrcodeUrl() {
        return wxQrcodeUrl;
    }

    public void setWxQrcodeUrl(String wxQrcodeUrl) {
        this.wxQrcodeUrl = wxQrcodeUrl;
    }

    public String getWxQrcodeShortUrl() {
        return wxQrcodeShortUrl;
    }

    public void setWxQrcodeShortUrl(String wxQrcodeShortUrl) {
        this.wxQrcodeShortUrl = wxQrcodeShortUrl;
    }

    public String getWxSceneId() {
        return wxSceneId;
    }

    public void setWxSceneId(String wxSceneId) {
        this.wxSceneId = wxSceneId;
    }

    public String getWxTicket() {
        return wxTicket;
    }

    public void setWxTicket(String wxTicket) {
        this.wxTicket = wxTicket;
    }

    public int getWaitingNum() {
        return waitingNum;
    }

    /**
     * waitingNum, aheadTypeWaitingNum and aheadBatchWaitingNum are stored separately and never
     * recomputed from each other here. A caller updating the queue position sets each one it
     * needs.
     */
    public void setWaitingNum(int waitingNum) {
        this.waitingNum = waitingNum;
    }

    public int getAheadTypeWaitingNum() {
        return aheadTypeWaitingNum;
    }

    public void setAheadTypeWaitingNum(int aheadTypeWaitingNum) {
        this.aheadTypeWaitingNum = aheadTypeWaitingNum;
    }

    public int getAheadBatchWaitingNum() {
        return aheadBatchWaitingNum;
    }

    public void setAheadBatchWaitingNum(int aheadBatchWaitingNum) {
        this.aheadBatchWaitingNum = aheadBatchWaitingNum;
    }

    public int getIsPredictionOpen() {
        return isPredictionOpen;
    }

    public void setIsPredictionOpen(int isPredictionOpen) {
        this.isPredictionOpen = isPredictionOpen;
    }

    public int getPredictMinutes() {
        return predictMinutes;
    }

    /**
     * predictMinutes and predictString are not kept in step: changing one leaves the other as it
     * was. Neither is checked against isPredictionOpen.
     */
    public void setPredictMinutes(int predictMinutes) {
        this.predictMinutes = predictMinutes;
    }

    public String getPredictString() {
        return predictString;
    }

    public void setPredictString(String predictString) {
        this.predictString = predictString;
    }

    public int getIsOfflineTake() {
        return isOfflineTake;
    }

    public void setIsOfflineTake(int isOfflineTake) {
        this.isOfflineTake = isOfflineTake;
    }

    public int getIsUploaded() {
        return isUploaded;
    }

    /**
     * Stores the upload flag exactly as passed; changing it does not touch isOfflineTake or any
     * other field.
     */
    public void setIsUploaded(int isUploaded) {
        this.isUploaded = isUploaded;
    }

    public int getCallOprationCount() {
        return callOprationCount;
    }

    /**
     * Overwrites the call count rather than adding to it. A caller recording one more call passes
     * getCallOprationCount() + 1, so 2 becomes 3.
     */
    public void setCallOprationCount(int callOprationCount) {
        this.callOprationCount = callOprationCount;
    }
}
