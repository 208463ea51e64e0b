/*
 * Holds a shop's queue status and profile as a mutable record, and builds a fresh one from a
 * ShopStatusDO through convert. convert copies only some of the incoming fields and takes the shop
 * name from the saved account info instead. Setting tips also overwrites queueRemark, but setting
 * queueRemark leaves tips alone, so the two strings are linked in one direction only.
 */
package com.elnolin.firequeue.entity.local;

import com.elnolin.firequeue.entity.BaseDO;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.utils.ContextUtils;

/**
 * 商户状态DO
 *
 */
public class ShopStatus extends BaseDO {

    /**
     * 提示文案，设置时同时作为排队说明
     */
    private String tips;

    /**
     * 主键
     */
    private String id;

    /**
     * 实体ID
     */
    private String entityId;

    /**
     * 开放状态
     */
    private int isRunning;

    /**
     * 设置了排队的日期
     */
    private long currentDay;

    /**
     * 最新批次号
     */
    private String currentBatchNo;

    /**
     * 当前批次排号序号
     */
    private int currentBatchSequenceNo;

    /**
     * 商户名称
     */
    private String shopName;

    /**
     * 商户地址
     */
    private String address;

    /**
     * 商户电话
     */
    private String phone;

    /**
     * 图片地址
     */
    private String picUrl;

    /**
     * 排队说明或公告
     */
    private String queueRemark;

    /**
     * 配置
     */
    private String conf;

    /**
     * 当前活动文案
     */
    private String activityTip;

    /**
     * Plain long with no unit conversion; convert copies it straight from the incoming object.
     */
    private long createTime;

    /**
     * Changed only by the constructor, convert or its own setter; no other setter in this class
     * touches it.
     */
    private long opTime;

    /**
     * Assigns fields positionally. tips is not a parameter and stays null, so getTips returns null
     * for an object made this way even when queueRemark is set.
     */
    public ShopStatus(String id, String entityId, int isRunning, long currentDay, String currentBatchNo, int currentBatchSequenceNo, String shopName, String address, String phone, String picUrl, String queueRemark, String conf, String activityTip, long createTime, long opTime) {
        this.id = id;
        this.entityId = entityId;
        this.isRunning = isRunning;
        this.currentDay = currentDay;
        this.currentBatchNo = currentBatchNo;
        this.currentBatchSequenceNo = currentBatchSequenceNo;
        this.shopName = shopName;
        this.address = address;
        this.phone = phone;
        this.picUrl = picUrl;
        this.queueRemark = queueRemark;
        this.conf = conf;
        this.activityTip = activityTip;
        this.createTime = createTime;
        this.opTime = opTime;
    }

    /**
     * Leaves every String null and isRunning, currentDay, currentBatchSequenceNo and both times at
     * 0.
     */
    public ShopStatus() {
    }

    /**
     * Always creates a new object rather than reusing a stored one. currentBatchSequenceNo,
     * address, phone, picUrl and tips are not copied and stay 0 or null. queueRemark is set
     * directly rather than through setTips. ssdo and the account info must be non-null.
     */
    public static ShopStatus convert(ShopStatusDO ssdo) {
        ShopStatus shopStatus = new ShopStatus();
        shopStatus.setId(ssdo.getId());
        shopStatus.setEntityId(ssdo.getEntityId());
        shopStatus.setCurrentDay(ssdo.getCurrentDay());
        shopStatus.setCurrentBatchNo(ssdo.getCurrentBatchNo());
        shopStatus.setIsRunning(ssdo.getIsRunning());
        // The name comes from the saved account info, not from ssdo.
        shopStatus.setShopName(AppSetting.Account.getAccountInfo(ContextUtils.getContext()).getShopName());
        shopStatus.setCreateTime(ssdo.getCreateTime());
        shopStatus.setOpTime(ssdo.getOpTime());
        shopStatus.setConf(ssdo.getConf());
        shopStatus.setQueueRemark(ssdo.getQueueRemark());
        shopStatus.setActivityTip(ssdo.getActivityTip());
        return shopStatus;
    }
    public String getActivityTip() {
        return activityTip;
    }

    public void setActivityTip(String activityTip) {
        this.activityTip = activityTip;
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

    public int getIsRunning() {
        return isRunning;
    }

    public void setIsRunning(int isRunning) {
        this.isRunning = isRunning;
    }

    public long getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(long currentDay) {
        this.currentDay = currentDay;
    }

    public String getCurrentBatchNo() {
        return currentBatchNo;
    }

    public void setCurrentBatchNo(String currentBatchNo) {
        this.currentBatchNo = currentBatchNo;
    }

    public int getCurrentBatchSequenceNo() {
        return currentBatchSequenceNo;
    }

    public void setCurrentBatchSequenceNo(int currentBatchSequenceNo) {
        this.currentBatchSequenceNo = currentBatchSequenceNo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getQueueRemark() {
        return queueRemark;
    }

    /**
     * Changes only queueRemark; tips keeps its old value, so the two can differ after this call.
     */
    public void setQueueRemark(String queueRemark) {
        this.queueRemark = queueRemark;
    }

    public String getConf() {
        return conf;
    }

    public void setConf(String conf) {
        this.conf = conf;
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

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Setting tips to "Please wait" also sets queueRemark to "Please wait"; a later setQueueRemark
     * call can change the remark again without affecting tips.
     */
    public void setTips(String tips) {
        this.tips = tips;
        queueRemark = tips;
    }
}
