/*
 * Immutable broadcast voice: title and file path are set once in the constructor with no setters,
 * so changing either needs a new object.
 */
package com.elnolin.firequeue.entity;

/**
 * 一条广播语音：标题及音频文件
 */
public class VoiceDO extends BaseDO {

    /**
     * 标题
     */
    private String title;

    /**
     * 音频文件（assets 内路径或本地路径）
     */
    private String fileName;

    public VoiceDO(String title, String fileName) {
        this.title = title;
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }
}
