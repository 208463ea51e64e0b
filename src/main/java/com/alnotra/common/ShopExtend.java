/*
 * Serializable bean with getters and setters for an id, an entity type string and the isBrand
 * flag, a boxed Short that stays null until set.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 会员绑定的门店用户; isBrand 为 Base.TRUE 时是品牌总部
 */
public class ShopExtend implements Serializable {

    /**
     * Fixed so serialized copies stay readable while the fields remain compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String entityType;
    private Short isBrand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public Short getIsBrand() {
        return isBrand;
    }

    public void setIsBrand(Short isBrand) {
        this.isBrand = isBrand;
    }
}
