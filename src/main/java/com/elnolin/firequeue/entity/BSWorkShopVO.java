/*
 * Read-only record of where a member works: a status, the entity ID, the member's user ID there,
 * and an entity type held as a String, so compare it with "0", "2" and so on as text, not as
 * numbers.
 */
package com.elnolin.firequeue.entity;

/**
 * 会员当前工作的店铺
 */
public class BSWorkShopVO extends BaseDO {

    /**
     * 1 已开店
     */
    private int workStatus;

    /**
     * 实体ID
     */
    private String entityId;

    /**
     * 会员在店铺中的用户ID
     */
    private String memberUserId;

    /**
     * 实体类型：0、2 门店，1 品牌，3 分支机构
     */
    private String entityType;

    public int getWorkStatus() {
        return workStatus;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getMemberUserId() {
        return memberUserId;
    }

    public String getEntityType() {
        return entityType;
    }
}
