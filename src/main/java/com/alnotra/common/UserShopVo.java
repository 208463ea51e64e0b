/*
 * Serializable snapshot of the login context: the entity type string, one slot each for the brand,
 * branch, shop, user and entity, the brand's entity id, a post attachment address and a flag for
 * hiding chain shops. Nothing here ties the slots to the entity type, so any of them may be set or
 * null. Serialization writes every non-null referenced object too, so Brand, BranchVo, Shop, User
 * and Entity instances must be serializable when present.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 登录门店的信息: 实体类型为 1 时是品牌, 3 时是分公司, 其他为门店
 */
public class UserShopVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String entityType;
    private Brand brand;
    private BranchVo branch;
    private Shop shop;
    private User user;
    private Entity entity;
    private String brandEntityId;
    private String postAttachmentUrl;
    /**
     * Primitive, so false until set, unlike the boxed flags on the user types.
     */
    private boolean hideChainShop;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public BranchVo getBranch() {
        return branch;
    }

    public void setBranch(BranchVo branch) {
        this.branch = branch;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Entity getEntity() {
        return entity;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public String getBrandEntityId() {
        return brandEntityId;
    }

    public void setBrandEntityId(String brandEntityId) {
        this.brandEntityId = brandEntityId;
    }

    public String getPostAttachmentUrl() {
        return postAttachmentUrl;
    }

    public void setPostAttachmentUrl(String postAttachmentUrl) {
        this.postAttachmentUrl = postAttachmentUrl;
    }

    public boolean isHideChainShop() {
        return hideChainShop;
    }

    public void setHideChainShop(boolean hideChainShop) {
        this.hideChainShop = hideChainShop;
    }
}
