/*
 * Holds the state of one seat or table as plain fields: how many diners sit there, when the meal
 * began, its order number, its display number and name, its status code, and advice,
 * operation-time and sort values, with the rest inherited from BaseDO.
 */
package com.elnolin.firequeue.entity;

/**
 * 座位状態 实体类
 *
 */
public class SeatStatusDO extends BaseDO{
	private String seatId;

	 /** 就餐人数 **/
	private int customerNum;
	 /** 当前用餐时间，用餐开始将更新此字段，状态为空闲时此字段为零 **/
	private long mealBeginTime;
	 /** 订单编号 **/
	private int orderNo;
	 /** 当前座位编号，如桌位编号 1001 **/
	private String seatNo;
	 /** 当前座位名称，如桌位名称 9号位  **/
	private String seatName;
	 /** 当前座位状态，1：待用餐，2：就餐中 3:空闲 **/
	private int seatStatus;
	private int adviseNum;
	private String adviseQueueNo;
	private long opTime;
	private int sortCode;

	public String getSeatId() {
		return seatId;
	}

	public void setSeatId(String seatId) {
		this.seatId = seatId;
	}

	public int getCustomerNum() {
		return customerNum;
	}

	public void setCustomerNum(int customerNum) {
		this.customerNum = customerNum;
	}

	public long getMealBeginTime() {
		return mealBeginTime;
	}

	/**
	 * Nothing here ties this value to seatStatus, so code that marks a seat idle must also set
	 * this to zero to keep the rule in the field comment.
	 */
	public void setMealBeginTime(long mealBeginTime) {
		this.mealBeginTime = mealBeginTime;
	}

	public int getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}

	public String getSeatNo() {
		return seatNo;
	}

	public void setSeatNo(String seatNo) {
		this.seatNo = seatNo;
	}

	public String getSeatName() {
		return seatName;
	}

	public void setSeatName(String seatName) {
		this.seatName = seatName;
	}

	public int getSeatStatus() {
		return seatStatus;
	}

	/**
	 * Any int is accepted, and the status codes listed on the field are not checked here.
	 */
	public void setSeatStatus(int seatStatus) {
		this.seatStatus = seatStatus;
	}

	public int getAdviseNum() {
		return adviseNum;
	}

	public void setAdviseNum(int adviseNum) {
		this.adviseNum = adviseNum;
	}

	public String getAdviseQueueNo() {
		return adviseQueueNo;
	}

	public void setAdviseQueueNo(String adviseQueueNo) {
		this.adviseQueueNo = adviseQueueNo;
	}

	public long getOpTime() {
		return opTime;
	}

	public void setOpTime(long opTime) {
		this.opTime = opTime;
	}

	public int getSortCode() {
		return sortCode;
	}

	public void setSortCode(int sortCode) {
		this.sortCode = sortCode;
	}
}
