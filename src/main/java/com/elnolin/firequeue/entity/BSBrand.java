/*
 * Read-only brand name; with no setter or constructor it stays null unless deserialized.
 */
package com.elnolin.firequeue.entity;

/**
 * 品牌
 */
public class BSBrand extends BaseDO {

    /**
     * 品牌名称
     */
    private String name;

    public String getName() {
        return name;
    }
}
