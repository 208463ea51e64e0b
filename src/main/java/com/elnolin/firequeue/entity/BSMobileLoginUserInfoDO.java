package com.elnolin.firequeue.entity;

/**
 * Holder for the login result: member info, shop info, entity and member tokens, session id and
 * server root. The setters store values without any check, so any field may be null.
 */
public class BSMobileLoginUserInfoDO extends BaseDO {
	private BSMemberInfoVO memberInfoVo;

	private String entityToken;

	private String jSessionId;

	private BSUserShopVO userShopVo;

	private String memberToken;

	private String serverRoot;

	/**
	 * @return the serverRoot
	 */
	public String getServerRoot() {
		return serverRoot;
	}

	/**
	 * @param serverRoot
	 *            the serverRoot to set
	 */
	public void setServerRoot(String serverRoot) {
		this.serverRoot = serverRoot;
	}
	/**
	 * @return the jSessionId
	 */
	public String getjSessionId() {
		return jSessionId;
	}

	/**
	 * @param jSessionId
	 *            the jSessionId to set
	 */
	public void setjSessionId(String jSessionId) {
		this.jSessionId = jSessionId;
	}

	/**
	 * @return the entityToken
	 */
	public String getEntityToken() {
		return entityToken;
	}

	/**
	 * @param entityToken
	 *            the entityToken to set
	 */
	public void setEntityToken(String entityToken) {
		this.entityToken = entityToken;
	}

	/**
	 * @return the memberInfoVo
	 */
	public BSMemberInfoVO getMemberInfoVo() {
		return memberInfoVo;
	}

	/**
	 * @param memberInfoVo
	 *            the memberInfoVo to set
	 */
	public void setMemberInfoVo(BSMemberInfoVO memberInfoVo) {
		this.memberInfoVo = memberInfoVo;
	}

	/**
	 * @return the memberToken
	 */
	public String getMemberToken() {
		return memberToken;
	}

	/**
	 * @param memberToken
	 *            the memberToken to set
	 */
	public void setMemberToken(String memberToken) {
		this.memberToken = memberToken;
	}

	/**
	 * @return the userShopVo
	 */
	public BSUserShopVO getUserShopVo() {
		return userShopVo;
	}

	/**
	 * @param userShopVo
	 *            the userShopVo to set
	 */
	public void setUserShopVo(BSUserShopVO userShopVo) {
		this.userShopVo = userShopVo;
	}

}
