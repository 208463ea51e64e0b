/*
 * Holds the signed-in staff member's IDs, display details, session token and current shop name as
 * a plain mutable bean; every field is a String that stays null until set. Through BaseDO it is
 * Serializable and toString yields its JSON, so the whole object round-trips as text. Its fields
 * parallel QueueUserVO's, but several names differ (userTitle against roleName, avatarUrl against
 * picFullPath), so copying between the two has to map those by hand.
 */
package com.elnolin.firequeue.entity;

/**
 * 登录账号及当前店铺信息，以JSON保存在本地（AppSetting.Account）
 */
public class AccountInfo extends BaseDO {

    /**
     * 实体ID（店铺）
     */
    private String entityId;

    /**
     * 员工ID
     */
    private String userId;

    /**
     * 会员ID
     */
    private String memberId;

    /**
     * 姓名
     */
    private String name;

    /**
     * 角色名称
     */
    private String userTitle;

    /**
     * 头像地址
     */
    private String avatarUrl;

    /**
     * 会话token
     */
    private String token;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 性别文字，如 男 / 女
     */
    private String sex;

    /**
     * 店铺名称
     */
    private String shopName;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stored as given, with no null or empty check, so callers decide whether a session is usable.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
