/*
 * One background choice: an image resource ID fixed at construction and a selected flag that can
 * be toggled; resId has no setter, so another image needs a new object.
 */
package com.elnolin.firequeue.entity;

/**
 * 背景设置的一项
 */
public class BgSettingDO extends BaseDO {

    /**
     * 图片资源ID
     */
    private int resId;

    /**
     * 是否选中
     */
    private boolean selected;

    public BgSettingDO(int resId, boolean selected) {
        this.resId = resId;
        this.selected = selected;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
