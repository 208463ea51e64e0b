/*
 * Serializable result of activating a shop with a code. It holds a ShopBean with the shop and its
 * login fields, and a ChainBean for the brand. Both nested beans are static, so each can be
 * serialized without an outer instance. Every field is a plain String with a getter and setter and
 * no checks.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 激活码开店结果: 门店账号, 新建品牌时另有品牌账号
 */
public class ActivationCodeVo implements Serializable {

    /**
     * Set explicitly so the serialization id does not follow the compiler-computed default, which
     * shifts when members change; the nested beans do the same.
     */
    private static final long serialVersionUID = 1L;

    private ShopBean shop;
    /**
     * Null until setChain is called, so callers check it before reading brand fields.
     */
    private ChainBean chain;

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public ChainBean getChain() {
        return chain;
    }

    public void setChain(ChainBean chain) {
        this.chain = chain;
    }

    /**
     * 开通的门店及其管理员账号; isOccupy 为 "0" 表示激活失败
     */
    public static class ShopBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * shopName and shopCode describe the shop; mobile, name, password and otherPassword are
         * the account strings returned with it. None of them is validated or trimmed here.
         */
        private String shopName;
        private String shopCode;
        private String mobile;
        private String name;
        private String password;
        private String otherPassword;
        /**
         * Held as a String, so checking for the failure value is a string comparison such as
         * "0".equals(getIsOccupy()), which also copes with null.
         */
        private String isOccupy;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getOtherPassword() {
            return otherPassword;
        }

        public void setOtherPassword(String otherPassword) {
            this.otherPassword = otherPassword;
        }

        public String getIsOccupy() {
            return isOccupy;
        }

        public void setIsOccupy(String isOccupy) {
            this.isOccupy = isOccupy;
        }
    }

    /**
     * 同时创建的品牌(连锁)及其管理员账号
     */
    public static class ChainBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String chainName;
        private String chainCode;
        private String name;
        private String password;

        public String getChainName() {
            return chainName;
        }

        public void setChainName(String chainName) {
            this.chainName = chainName;
        }

        public String getChainCode() {
            return chainCode;
        }

        public void setChainCode(String chainCode) {
            this.chainCode = chainCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
