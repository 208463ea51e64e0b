package com.elnolin.firequeue.entity.socketmessage;

import com.elnolin.firequeue.entity.BaseDO;

/**
 * Envelope of a message sent to the call pad: the message type (IQueueMessage.MSG_TYPE_*) and its
 * payload, which is itself a JSON string.
 */
public class UDPSocketMessageDO extends BaseDO {

    /**
     * 消息类型，如 201 联网模式、202 广播、203 叫号
     */
    private int type;

    /**
     * 消息内容（JSON）
     */
    private String content;

    public UDPSocketMessageDO(int type, String content) {
        this.type = type;
        this.content = content;
    }

    /**
     * 把消息内容和类型组装成发给火叫号的JSON字符串
     */
    public static String socketMessage2JsonStr(String content, int type) {
        return new UDPSocketMessageDO(type, content).toString();
    }
}
