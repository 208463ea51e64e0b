/*
 * Read-only member record pairing a member ID with the shop the member works in; workShopVo is
 * null until filled.
 */
package com.elnolin.firequeue.entity;

/**
 * 会员信息
 */
public class BSMemberInfoVO extends BaseDO {

    /**
     * 会员ID
     */
    private String memberId;

    /**
     * 当前工作的店铺
     */
    private BSWorkShopVO workShopVo;

    public String getMemberId() {
        return memberId;
    }

    public BSWorkShopVO getWorkShopVo() {
        return workShopVo;
    }
}
