/*
 * Read-only marketing activity with its poster images. arrayImage is null when absent rather than
 * empty, so check it before iterating. Each ArrayImageBean holds one image's full-size URL and its
 * thumbnail URL.
 */
package com.elnolin.firequeue.entity;

import java.util.List;

/**
 * 会员营销活动及其海报图片
 */
public class MemberMarketingVo extends BaseDO {

    /**
     * 活动ID
     */
    private String id;

    /**
     * 活动名称
     */
    private String title;

    /**
     * 海报图片，原图与缩略图一一对应
     */
    private List<ArrayImageBean> arrayImage;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ArrayImageBean> getArrayImage() {
        return arrayImage;
    }

    public static class ArrayImageBean extends BaseDO {
        /**
         * 原图地址
         */
        private String imageUrl;

        /**
         * 缩略图地址
         */
        private String thumbnailImageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getThumbnailImageUrl() {
            return thumbnailImageUrl;
        }
    }
}
