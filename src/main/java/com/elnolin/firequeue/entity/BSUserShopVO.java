/*
 * Holds the shop, brand and branch objects together as one value, with plain getters and setters;
 * none is set by default, so each getter may return null.
 */
package com.elnolin.firequeue.entity;

public class BSUserShopVO extends BaseDO {

	private BSShop shop;
	private BSBrand brand;
	private BSBranch branch;

	public BSShop getShop() {
		return shop;
	}

	public void setShop(BSShop shop) {
		this.shop = shop;
	}

	public BSBrand getBrand() {
		return brand;
	}

	public void setBrand(BSBrand brand) {
		this.brand = brand;
	}

	public BSBranch getBranch() {
		return branch;
	}

	public void setBranch(BSBranch branch) {
		this.branch = branch;
	}

}
