/*
 * One audio file of a voice pack, mutable in every field: code, type, text and version describe
 * the file, while localPath, soundId and duration are filled as it is stored and loaded. soundId
 * and duration start at 0, so a 0 cannot be told apart from a value never set.
 */
package com.elnolin.firequeue.entity;

/**
 * 语音包中的一个音频文件
 */
public class VoiceFileDO extends BaseDO {

    /**
     * 文件编码，如 A、1、SUFFIX、BLANK、pre
     */
    private String code;

    /**
     * 文件类型，6 为叫号后缀
     */
    private int type;

    /**
     * 播报文案
     */
    private String text;

    /**
     * 文件版本
     */
    private int lastVer;

    /**
     * 本地文件路径
     */
    private String localPath;

    /**
     * SoundPool 装载后的声音ID
     */
    private int soundId;

    /**
     * 时长（毫秒）
     */
    private int duration;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getLastVer() {
        return lastVer;
    }

    public void setLastVer(int lastVer) {
        this.lastVer = lastVer;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getSoundId() {
        return soundId;
    }

    /**
     * A SoundPool sound ID is valid only for the pool that loaded it; loading into another pool
     * gives a different ID that must be stored again.
     */
    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
