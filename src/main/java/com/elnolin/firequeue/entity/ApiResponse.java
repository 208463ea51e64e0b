package com.elnolin.firequeue.entity;

/**
 * 接口返回的统一结构：code 为 1 表示成功，data 为业务数据；失败时 errorCode 和 message 说明原因
 */
public class ApiResponse<T> extends BaseDO {

    /**
     * 1 成功，其它失败
     */
    private int code;

    /**
     * 错误码，如 ERR_LE0046
     */
    private String errorCode;

    /**
     * 提示信息
     */
    private String message;

    /**
     * 业务数据
     */
    private T data;

    public boolean isSuccess() {
        return code == 1;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
