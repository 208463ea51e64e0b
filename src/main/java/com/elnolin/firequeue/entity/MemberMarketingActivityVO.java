/*
 * Mutable pair of an activity ID and its poster URL; both have setters, so a selection can be
 * built locally and then turned into JSON.
 */
package com.elnolin.firequeue.entity;

/**
 * 已选择的会员营销活动及其海报
 */
public class MemberMarketingActivityVO extends BaseDO {

    /**
     * 活动ID
     */
    private String id;

    /**
     * 海报地址
     */
    private String picUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
