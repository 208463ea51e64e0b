/*
 * Login result carrying staff, member, role, session and shop details. Only userId and memberId
 * have setters; every other field keeps the value it was filled with, or null when absent. Unlike
 * AccountInfo it keeps the staff name and member name apart and adds a shop picture URL, so some
 * fields have no place there.
 */
package com.elnolin.firequeue.entity;

/**
 * 登录接口返回的用户及店铺信息
 */
public class QueueUserVO extends BaseDO {

    /**
     * 实体ID（店铺）
     */
    private String entityId;

    /**
     * 员工ID
     */
    private String userId;

    /**
     * 员工名称
     */
    private String userName;

    /**
     * 会员ID
     */
    private String memberId;

    /**
     * 会员名称
     */
    private String memberName;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 头像完整地址
     */
    private String picFullPath;

    /**
     * 会话token
     */
    private String token;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 性别文字
     */
    private String sex;

    /**
     * 店铺名称
     */
    private String shopName;

    /**
     * 店铺图片地址
     */
    private String shopPicture;

    public String getEntityId() {
        return entityId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * One of the two writable fields, so the user ID can be replaced after the record is filled.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getPicFullPath() {
        return picFullPath;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPicture() {
        return shopPicture;
    }
}
