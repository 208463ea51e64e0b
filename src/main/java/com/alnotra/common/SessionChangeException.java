/*
 * Unchecked exception for a session change; it needs no throws clause and carries only an optional
 * message and cause.
 */
package com.alnotra.common;

public class SessionChangeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public SessionChangeException() {
    }

    public SessionChangeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public SessionChangeException(String detailMessage) {
        super(detailMessage);
    }

    public SessionChangeException(Throwable throwable) {
        super(throwable);
    }
}
