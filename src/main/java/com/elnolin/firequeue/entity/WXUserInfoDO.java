/*
 * Read-only unionid holder; null if the response did not supply it.
 */
package com.elnolin.firequeue.entity;

/**
 * 微信 userinfo 接口返回
 */
public class WXUserInfoDO extends BaseDO {

    private String unionid;

    public String getUnionid() {
        return unionid;
    }
}
