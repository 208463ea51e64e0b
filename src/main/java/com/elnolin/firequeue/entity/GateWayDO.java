/*
 * Generic wrapper holding only a data payload; no status or message is kept.
 */
package com.elnolin.firequeue.entity;

/**
 * 网关（BossGateWayServer）返回结果中的业务数据
 */
public class GateWayDO<T> extends BaseDO {

    private T data;

    public T getData() {
        return data;
    }
}
