/*
 * Plain serializable holder with one getter and setter per field and no logic. Nothing here
 * encrypts userPass or relates it to time, so both are stored exactly as the caller sets them.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 绑定门店用的账号: 门店编码、用户名、按服务器时间加密的密码
 */
public class MemberUserVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String memberId;
    private String shopCode;
    private String userName;
    private String userPass;
    /**
     * Boxed Long, so it is null until set rather than 0; unboxing an unset value throws.
     */
    private Long time;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPass() {
        return userPass;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
