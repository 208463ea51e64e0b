/*
 * Wraps a map from string keys to boolean flags.
 */
package com.elnolin.firequeue.entity;

import java.util.HashMap;
import java.util.Map;

public class ShopInitMapDO extends BaseDO {
    Map<String, Boolean> shopInitMap;

    public ShopInitMapDO() {
    }

    public ShopInitMapDO(Map<String, Boolean> shopInitMap) {
        this.shopInitMap = shopInitMap;
    }

    public Map<String, Boolean> getShopInitMap() {
        // Creates an empty HashMap on first read when none is set, so this never returns null,
        // even after setShopInitMap(null).
        if (shopInitMap == null) {
            shopInitMap = new HashMap<>();
        }
        return shopInitMap;
    }

    public void setShopInitMap(Map<String, Boolean> shopInitMap) {
        this.shopInitMap = shopInitMap;
    }
}
