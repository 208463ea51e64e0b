// Stand-in for the Aliyun SLS Android producer SDK (not served): LogProducerException, thrown when
// a producer cannot be configured.
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {

    public LogProducerException(String message) {
        super(message);
    }
}
