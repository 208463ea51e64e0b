/*
 * Serializable bean for a logged-in member: id, country code, mobile number, an integer status and
 * a nested shop record, each reached through a plain getter and setter with no checks. Nothing is
 * validated or derived; values come back exactly as set.
 */
package com.alnotra.common;

import java.io.Serializable;

/**
 * 登录会员信息; status 为营业状态
 */
public class MemberUserStartWorkVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String memberId;
    private String countryCode;
    private String mobile;
    /**
     * Boxed, so an absent status stays null instead of defaulting to 0; callers unboxing it must
     * handle null.
     */
    private Integer status;
    /**
     * Nested shop record; it stays null until setWorkShopVo is called, and the getter returns the
     * same object, not a copy.
     */
    private WorkShopVo workShopVo;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public WorkShopVo getWorkShopVo() {
        return workShopVo;
    }

    public void setWorkShopVo(WorkShopVo workShopVo) {
        this.workShopVo = workShopVo;
    }

    /**
     * 会员当前工作的门店
     */
    public static class WorkShopVo implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * The shop record carries only a member id, read and written through the pair below.
         */
        private String memberId;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
