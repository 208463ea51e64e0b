/*
 * Describes one print template option as public fields with no accessors: its ids, preview and
 * local file paths, its images and remarks, whether it is in use, and a server value.
 */
package com.elnolin.firequeue.entity;

import java.util.List;

public class MultiApplyTmplBean {
    /**
     * 模板ID
     */
    public String tmplId;
    /**
     * 模板预览路径
     */
    public String previewPath;
    /**
     * 模板本地文件路径
     */
    public String tmplFilePath;
    /**
     * 模板名字
     */
    public String name;
    /**
     * 模板对应的附件id
     */
    public String attachmentId;
    /**
     * 图片列表
     */
    public List<QueueImageBean> applyImageList;
    /**
     * 是否使用
     */
    public boolean used;
    public List<String> multiRemarkList;
    public String server;


}
