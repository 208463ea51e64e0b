/*
 * Immutable event carrying one integer key, fixed when it is constructed.
 */
package com.alnotra.common;

public class UnReadMessageEvent {
    private final int key;

    public UnReadMessageEvent(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
