/*
 * Holds an entity type string and a flag for hiding chain shops, with plain getters and setters;
 * the fields start as null and false.
 */
package elnolin.rest.phone.openshopmodule;

/**
 * 描述:状态
 */

public class ActiveStatusVo {
    private String entityType;
    private boolean hideChainShop;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public boolean isHideChainShop() {
        return hideChainShop;
    }

    public void setHideChainShop(boolean hideChainShop) {
        this.hideChainShop = hideChainShop;
    }
}
