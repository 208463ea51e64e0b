/*
 * Result of sending a verification code; status is 0 when absent, which is not the success value
 * 1.
 */
package com.elnolin.firequeue.entity;

/**
 * 发送验证码结果
 */
public class VerCodeReturnDO extends BaseDO {

    /**
     * 1 发送成功
     */
    private int status;

    /**
     * 提示信息
     */
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
