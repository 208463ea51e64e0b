/*
 * Callback contract for one API request: success data, failure code and detail, and completion.
 */
package com.elnolin.firequeue.network;

public interface ApiCallback<T> {
    void onSuccess(T data);

    void onCompleted();

    void onFailure(String errorCode, String errorDetail, Throwable throwable);
}
