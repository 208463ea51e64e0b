/*
 * Read-only access token and openid; the getter name keeps the underscore of its field.
 */
package com.elnolin.firequeue.entity;

/**
 * 微信 oauth2/access_token 接口返回
 */
public class WXAccessTokenDO extends BaseDO {

    private String access_token;

    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
