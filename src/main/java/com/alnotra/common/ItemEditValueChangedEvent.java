/*
 * Event naming which bound object and key an edit field changed; key and object are fixed, while
 * the changed flag, set by the constructor, can later be flipped with setChanged.
 */
package com.alnotra.common;

/**
 * 描述： 实体绑定的编辑框文本
 */

public class ItemEditValueChangedEvent {
    private final IBind bindObject;
    private final String key;
    private boolean isChanged = false;

    public ItemEditValueChangedEvent(String key, IBind bindObject, boolean isChanged) {
        this.key = key;
        this.bindObject = bindObject;
        this.isChanged = isChanged;

    }

    public String getKey() {
        return key;
    }

    public IBind getBindObject() {
        return bindObject;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }
}
