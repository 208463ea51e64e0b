/*
 * Read-only shop name; with no setter or constructor it stays null unless deserialized.
 */
package com.elnolin.firequeue.entity;

/**
 * 门店
 */
public class BSShop extends BaseDO {

    /**
     * 门店名称
     */
    private String name;

    public String getName() {
        return name;
    }
}
