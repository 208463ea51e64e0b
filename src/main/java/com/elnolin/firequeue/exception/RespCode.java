/*
 * Immutable pair of an error code and its message text, set once in the constructor with no
 * setters.
 */
package com.elnolin.firequeue.exception;

/**
 * 错误码及其本地化提示信息
 */
public class RespCode {

    private String code;

    private String errormsg;

    public RespCode(String code, String errormsg) {
        this.code = code;
        this.errormsg = errormsg;
    }

    public String getCode() {
        return code;
    }

    public String getErrormsg() {
        return errormsg;
    }
}
