/*
 * Local record of one operation on a queue ticket: the entity, the ticket ID, a type code and the
 * time. id is a boxed Long so it can stay null until the record has its key, and the no-argument
 * constructor leaves every field at its default.
 */
package com.elnolin.firequeue.entity.local;

import com.elnolin.firequeue.entity.BaseDO;

/**
 * 排队单操作记录DO（本地库），如叫号记录
 *
 */
public class OprationRecord extends BaseDO {

    /**
     * 主键，自增
     */
    private Long id;

    /**
     * 实体ID
     */
    private String entityId;

    /**
     * 排队单ID
     */
    private String queueId;

    /**
     * 操作类型，10 叫号
     */
    private int type;

    /**
     * 操作时间
     */
    private long opTime;

    public OprationRecord(Long id, String entityId, String queueId, int type, long opTime) {
        this.id = id;
        this.entityId = entityId;
        this.queueId = queueId;
        this.type = type;
        this.opTime = opTime;
    }

    /**
     * Leaves id and both strings null and type and opTime at 0; the setters fill them afterwards.
     */
    public OprationRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }
}
