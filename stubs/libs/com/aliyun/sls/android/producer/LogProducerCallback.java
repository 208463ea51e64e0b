// Stand-in for the Aliyun SLS Android producer SDK (not served): LogProducerCallback, called once
// per sent batch with a LogProducerResult ordinal as resultCode.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
