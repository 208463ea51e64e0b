/*
 * One row of the call or broadcast voice settings page: code is read-only, while text, path, the
 * voice label and the selected and customizable flags can all be changed. Both flags start false,
 * so a row is neither selected nor customizable until set.
 */
package com.elnolin.firequeue.entity;

/**
 * 叫号/广播设置页的一条语音
 */
public class VoiceVo extends BaseDO {

    /**
     * 语音编码
     */
    private String code;

    /**
     * 文案
     */
    private String text;

    /**
     * 本地文件路径
     */
    private String path;

    /**
     * 音色文字
     */
    private String sexStr;

    /**
     * 是否选中
     */
    private boolean selected;

    /**
     * 是否可自定义
     */
    private boolean setable;

    /**
     * No setter exists for code, so it stays as filled, or null.
     */
    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSexStr() {
        return sexStr;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSetable() {
        return setable;
    }

    public void setSetable(boolean setable) {
        this.setable = setable;
    }
}
