/*
 * Immutable event pairing a key with the raw notification text; both are set in the constructor
 * and only read afterwards.
 */
package com.alnotra.common;

/**
 * 解绑/下线通知事件; message 为通知 JSON, 含 time、MsgType、EntityId
 */
public class UnBindNotificationEvent {

    private final String key;
    private final String message;

    public UnBindNotificationEvent(String key, String message) {
        this.key = key;
        this.message = message;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }
}
