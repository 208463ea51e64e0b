/*
 * Adapts an RxJava Subscriber of ApiResponse values to an ApiCallback. A successful response goes
 * to onSuccess, and a server-reported failure goes to onFailure with a null throwable. A transport
 * or parsing error goes to onFailure with a code string chosen by exception type. The callback's
 * onCompleted runs after an error as well as after normal completion, so callers can use it for
 * cleanup on both paths.
 */
package com.elnolin.firequeue.network;

import com.google.gson.stream.MalformedJsonException;
import com.mapleslong.utils.log.MPLog;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class SubscriberCallback<T extends ApiResponse> extends Subscriber<T> {
    private ApiCallback<T> apiCallback;

    public SubscriberCallback(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        //按异常类型转换为错误码和提示信息
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String err = httpException.getMessage();
            // Only 404 and 504 replace the HTTP message with localized text; 503 keeps
            // HttpException's message, and any other status, e.g. 500, is reported as
            // "HTTP_ERROR".
            switch (code) {
                case 404:
                    err = ContextUtils.getContext().getString(R.string.request_failed_code_404);
                    apiCallback.onFailure("404", err, e);
                    break;
                case 503:
                    apiCallback.onFailure("503", err, e);
                    break;
                case 504:
                    err = ContextUtils.getContext().getString(R.string.network_is_not_to_force);
                    apiCallback.onFailure("504", err, e);
                    break;
                default:
                    apiCallback.onFailure("HTTP_ERROR", err, e);
                    break;
            }
        } else if (e instanceof MalformedJsonException) {
            String err = ContextUtils.getContext().getString(R.string.request_server_is_abnormal);
            apiCallback.onFailure("HTTP_ERROR", err, e);
        } else if (e instanceof SocketTimeoutException) {
            String err = ContextUtils.getContext().getString(R.string.server_connect_timeout);
            // Timeout and unknown-host details are the localized text, then a CRLF, then
            // e.getMessage().
            apiCallback.onFailure("TIMEOUT", err + "\r\n" + e.getMessage(), e);
        } else if (e instanceof UnknownHostException) {
            String err = ContextUtils.getContext().getString(R.string.unknown_host_address_error);
            apiCallback.onFailure("UNKNOWHOST", err + "\r\n" + e.getMessage(), e);
        } else if (e instanceof ConnectException) {
            String err = ContextUtils.getContext().getString(R.string.please_check_your_network);
            apiCallback.onFailure("CONNECT_FAIL", err, e);
        } else {
            String err = e.getMessage();
            apiCallback.onFailure("LOCAL_ERROR", err, e);
        }
        // Rx delivers no onCompleted after onError, so it is forwarded here to give the callback
        // the same final signal as on success.
        apiCallback.onCompleted();
        e.printStackTrace();
    }

    @Override
    public void onNext(T response) {
        // A null item is dropped without any callback.
        if (response == null) {
            return;
        }
        MPLog.json(response.toString());
        if (response.isSuccess()) {
            apiCallback.onSuccess(response);
        } else {
            // The server's error code is passed through as is; ConvertUtils.toString receives the
            // server message together with a localized default text.
            apiCallback.onFailure(response.getErrorCode(), ConvertUtils.toString(response.getMessage(), ContextUtils.getContext().getString(R.string.data_is_abnormal_please_try_again_later)), null);
        }
    }
}
