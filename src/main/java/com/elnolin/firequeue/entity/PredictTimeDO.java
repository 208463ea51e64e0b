/*
 * Holds one queue's predicted wait as both an int and display text, plus a code, on top of BaseDO.
 */
package com.elnolin.firequeue.entity;

public class PredictTimeDO extends BaseDO{
	private String queueId;
	private int predictTime;
	/**
	 * Stored apart from predictTime, and neither setter updates the other, so a caller that
	 * changes one must set both.
	 */
	private String predictTimeString;
	private String code;

	public String getQueueId() {
		return queueId;
	}

	public void setQueueId(String queueId) {
		this.queueId = queueId;
	}

	public int getPredictTime() {
		return predictTime;
	}

	public void setPredictTime(int predictTime) {
		this.predictTime = predictTime;
	}

	public String getPredictTimeString() {
		return predictTimeString;
	}

	public void setPredictTimeString(String predictTimeString) {
		this.predictTimeString = predictTimeString;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
