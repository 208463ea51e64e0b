/*
 * Holds one shop's queue status as plain fields: validity, creation and operation times, version,
 * running and lock flags, the current day and batch number, a prediction switch, a remark, a
 * configuration string, an activity tip and a module flag. The accessors only store and return
 * values, and the rest is inherited from BaseDO.
 */
package com.elnolin.firequeue.entity;

/**
 * 店铺状态 实体类
 *
 */
public class ShopStatusDO  extends BaseDO{
	private String id;
	private String entityId ;
    /**
     * The flag fields here are ints with no check in their setters, so any value set is kept as it
     * is.
     */
    private int isValid;
    private long createTime;
    private long opTime;
    private int lastVer;
    private int isRunning;
    private long lastTestTime;
    private long currentDay;//当前时间
    private String currentBatchNo;
    private int isLock;
    private int isPredictionOpen;
    private String queueRemark;
	/**
	 * Kept as a raw string; nothing here parses it.
	 */
	private String conf;

	 public String getActivityTip() {
	        return activityTip;
	 }

	 //活动宣言设置
	 public void setActivityTip(String activityTip) {
	        this.activityTip = activityTip;
	 }

	/**
	 * Declared after its accessors, which Java allows, so this is the field that getActivityTip
	 * and setActivityTip read and write.
	 */
	private String activityTip;

	/**
	 * Read and written only through getModuleFlag and setModuleFlag below; this class gives its
	 * value no meaning.
	 */
	private int moduleFlag;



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

	public void setOpTime(long opTime) {
		this.opTime = opTime;
	}

	public int getLastVer() {
		return lastVer;
	}

	public void setLastVer(int lastVer) {
		this.lastVer = lastVer;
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

	public int getIsLock() {
		return isLock;
	}

	public void setIsLock(int isLock) {
		this.isLock = isLock;
	}

	public int getIsPredictionOpen() {
		return isPredictionOpen;
	}

	public void setIsPredictionOpen(int isPredictionOpen) {
		this.isPredictionOpen = isPredictionOpen;
	}

	public String getQueueRemark() {
		return queueRemark;
	}

	public void setQueueRemark(String queueRemark) {
		this.queueRemark = queueRemark;
	}

	public String getConf() {
		return conf;
	}

	public void setConf(String conf) {
		this.conf = conf;
	}

	public long getLastTestTime() {
		return lastTestTime;
	}

	public void setLastTestTime(long lastTestTime) {
		this.lastTestTime = lastTestTime;
	}

	public int getModuleFlag() {
		return moduleFlag;
	}

	public void setModuleFlag(int moduleFlag) {
		this.moduleFlag = moduleFlag;
	}
}
