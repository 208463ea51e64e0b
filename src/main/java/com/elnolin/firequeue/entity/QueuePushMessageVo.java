package com.elnolin.firequeue.entity;

/**
 * 推送（MQTT / 消息通道）消息
 */
public class QueuePushMessageVo extends BaseDO {

    /**
     * 消息类型：1 语音更新，7 小二过号，101 数据变化，102 桌位状态，103 桌位类型，104 设置变化
     */
    private int type;

    /**
     * 消息ID，用于去重
     */
    private String uuid;

    /**
     * 消息内容（JSON）
     */
    private String content;

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getContent() {
        return content;
    }
}
