/*
 * An unchecked exception that carries only a message. SignGenerator.client throws it when the
 * secret is blank.
 */
package com.alnotra.common.sign;

/**
 * 签名失败(如缺少密钥)
 */
public class SignException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SignException(String message) {
        super(message);
    }
}
