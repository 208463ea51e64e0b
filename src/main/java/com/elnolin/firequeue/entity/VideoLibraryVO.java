/*
 * One video from a library: name, cover and download URLs are read-only, while checked is local
 * selection state only and starts false.
 */
package com.elnolin.firequeue.entity;

/**
 * 视频库中的一个视频
 */
public class VideoLibraryVO extends BaseDO {

    /**
     * 视频名称
     */
    private String name;

    /**
     * 封面地址
     */
    private String coverUrl;

    /**
     * 视频地址
     */
    private String downloadUrl;

    /**
     * 是否选中（本地）
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
