package com.alnotra.common;

/**
 * 进度框事件: "PROCESS_SHOW" 显示, 其他 key 关闭
 */
public class ProcessDialogEvent {

    private final String key;

    public ProcessDialogEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
