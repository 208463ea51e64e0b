/*
 * Unchecked exception for a session timeout; it needs no throws clause and carries only an
 * optional message and cause.
 */
package com.alnotra.common;

public class SessionTimeoutException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SessionTimeoutException() {
    }

    public SessionTimeoutException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public SessionTimeoutException(String detailMessage) {
        super(detailMessage);
    }

    public SessionTimeoutException(Throwable throwable) {
        super(throwable);
    }
}
