/*
 * Holds the host application's parameters as a mutable bean. The host fills it through setters and
 * hands it to JumpUtil.initOpenShopParams, and open-shop screens read it back through
 * OpenShop.getExternalParams. Nothing is validated, so every field keeps its Java default (null, 0
 * or false) until the host sets it. brandEntityId and mobileLanguage have getters only, and
 * currentViewID has a setter only.
 */
package com.alnotra.common.expose;

/**
 * 宿主应用交给开店模块的参数: 登录会员、门店实体、营业状态和环境
 */
public class ExternalParams {

    /**
     * Login token of the host session, passed on as given.
     */
    private String token;
    private String memberId;
    private String entityId;
    private String userId;
    private String shopName;
    /**
     * Debug URL supplied by the host, stored unchanged.
     */
    private String bossApiDebugUrl;
    /**
     * 店的营业状态: 1 未开店, 0 已开店
     */
    private int workStatus;
    /**
     * Defaults to false when the host never sets it.
     */
    private boolean hideChainShop;
    /**
     * 环境名: dev / daily / pre / publish
     */
    private String buildConfig;
    /**
     * An int that stays 0 unless the host sets it.
     */
    private int entityType;
    private String brandEntityId;
    private String mobileLanguage;
    private String currentViewID;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBossApiDebugUrl() {
        return bossApiDebugUrl;
    }

    public void setBossApiDebugUrl(String bossApiDebugUrl) {
        this.bossApiDebugUrl = bossApiDebugUrl;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    /**
     * The int default 0 reads as "already opened" under the meaning above, so a host that skips
     * this setter gets the opened state.
     */
    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public boolean isHideChainShop() {
        return hideChainShop;
    }

    public void setHideChainShop(boolean hideChainShop) {
        this.hideChainShop = hideChainShop;
    }

    public String getBuildConfig() {
        return buildConfig;
    }

    public void setBuildConfig(String buildConfig) {
        this.buildConfig = buildConfig;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public String getBrandEntityId() {
        return brandEntityId;
    }

    public String getMobileLanguage() {
        return mobileLanguage;
    }

    public void setCurrentViewID(String currentViewID) {
        this.currentViewID = currentViewID;
    }
}
