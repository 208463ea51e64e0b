/*
 * Write-only login status: it has setters but no getters, so its values leave the object only
 * through BaseDO's JSON toString. The session token is carried under the name sessionId rather
 * than token.
 */
package com.elnolin.firequeue.entity;

/**
 * 发给火叫号的登录状态
 */
public class LoginStatusVo extends BaseDO {

    /**
     * 实体ID
     */
    private String entityId;

    /**
     * 店铺名称
     */
    private String shopName;

    /**
     * 会话token
     */
    private String sessionId;

    /**
     * 会员ID
     */
    private String memberId;

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
