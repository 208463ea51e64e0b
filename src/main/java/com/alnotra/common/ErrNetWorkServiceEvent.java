/*
 * Immutable record of a failed network call: the throwable, response code and failing URL are
 * fixed in the constructor and only read back through getters.
 */
package com.alnotra.common;

@Deprecated
public class ErrNetWorkServiceEvent {
    private final Throwable throwable;
    private final int responseCode;
    private final String errUrl;

    public Throwable getThrowable() {
        return throwable;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getErrUrl() {
        return errUrl;
    }

    public ErrNetWorkServiceEvent(Throwable throwable, int responseCode, String errUrl) {
        this.throwable = throwable;
        this.responseCode = responseCode;
        this.errUrl = errUrl;
    }
}
