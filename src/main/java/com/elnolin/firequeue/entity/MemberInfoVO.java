/*
 * Pairs a member id with the list of queue users under it; a plain BaseDO bean whose accessors
 * store and return the values exactly as given.
 */
package com.elnolin.firequeue.entity;

import java.util.List;

public class MemberInfoVO extends BaseDO {
    private String memberId;

    private List<QueueUserVO> memberUserVOList;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public List<QueueUserVO> getMemberUserVOList() {
        return memberUserVOList;
    }

    public void setMemberUserVOList(List<QueueUserVO> memberUserVOList) {
        this.memberUserVOList = memberUserVOList;
    }
}
