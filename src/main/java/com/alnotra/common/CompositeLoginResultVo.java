/*
 * Serializable bundle of two nested value objects and three strings: session id, server root and
 * entity token. Each has a plain getter and setter.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 登录门店(loginShop)的结果
 */
public class CompositeLoginResultVo implements Serializable {

    /**
     * Set explicitly so the serialized form does not depend on the compiler-computed default. The
     * nested objects serialize only if their own classes are serializable.
     */
    private static final long serialVersionUID = 1L;

    private UserShopVo userShopVo;
    private MemberUserStartWorkVo memberInfoVo;
    private String jSessionId;
    private String serverRoot;
    private String entityToken;

    public UserShopVo getUserShopVo() {
        return userShopVo;
    }

    public void setUserShopVo(UserShopVo userShopVo) {
        this.userShopVo = userShopVo;
    }

    public MemberUserStartWorkVo getMemberInfoVo() {
        return memberInfoVo;
    }

    public void setMemberInfoVo(MemberUserStartWorkVo memberInfoVo) {
        this.memberInfoVo = memberInfoVo;
    }

    public String getjSessionId() {
        return jSessionId;
    }

    public void setjSessionId(String jSessionId) {
        this.jSessionId = jSessionId;
    }

    public String getServerRoot() {
        return serverRoot;
    }

    public void setServerRoot(String serverRoot) {
        this.serverRoot = serverRoot;
    }

    public String getEntityToken() {
        return entityToken;
    }

    public void setEntityToken(String entityToken) {
        this.entityToken = entityToken;
    }
}
