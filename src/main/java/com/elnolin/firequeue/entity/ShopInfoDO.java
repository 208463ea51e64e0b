/*
 * Read-only shop address and phone; either stays null when not supplied.
 */
package com.elnolin.firequeue.entity;

/**
 * 门店信息
 */
public class ShopInfoDO extends BaseDO {

    /**
     * 地址
     */
    private String address;

    /**
     * 电话
     */
    private String phone;

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }
}
