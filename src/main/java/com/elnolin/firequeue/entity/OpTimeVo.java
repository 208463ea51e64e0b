/*
 * Wraps a single long holding the queue's last operation time.
 */
package com.elnolin.firequeue.entity;

public class OpTimeVo {
    private long queueLastOpTime;

    public long getQueueLastOpTime() {
        return queueLastOpTime;
    }

    public void setQueueLastOpTime(long queueLastOpTime) {
        this.queueLastOpTime = queueLastOpTime;
    }

}
