/*
 * Holds a login QR code's id and creation time; createTime is a boxed Long, so it stays null until
 * set.
 */
package com.elnolin.firequeue.entity;

/**
 * 描述：登录二维码
 */

public class LoginQRCodeVO extends BaseDO {

	private static final String TAG = "LoginQRCodeVo";

	//二维码id
	String codeId;

	Long createTime;

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

}
