/*
 * Immutable carrier: the constructor stores the key and the list reference as passed, and the
 * getters return those same references.
 */
package com.alnotra.common;

import java.util.List;

/**
 * 下级界面返回的结果: 返回 key 和绑定对象列表
 */
public class ActivityResutEvent {

    private final String key;
    private final List<IBind> objects;

    public ActivityResutEvent(String key, List<IBind> objects) {
        this.key = key;
        this.objects = objects;
    }

    public String getKey() {
        return key;
    }

    public List<IBind> getObjects() {
        return objects;
    }
}
