/*
 * Names the layout resource ids of the bottom button bars; each constant points to an R.layout
 * entry, so a screen selects its bar by constant instead of by resource name. Interface fields are
 * implicitly public static final, so implementing or importing the interface exposes them all.
 */
package com.alnotra.common;

import phone.rest.zmsoft.common.R;

/**
 * 底部操作layout资源id
 * 
 *
 */
public interface BtnBar {
	/**
	 * -1 is not a valid resource id, so it marks "no bar"; code that inflates a layout from these
	 * values must check for it first.
	 */
	int BAR_EMPTY = -1;
	// main
	int BAR_ADD = R.layout.btnbar_main_add;
	int BAR_SORT = R.layout.btnbar_main_sort;
	int BAR_ADD_SORT = R.layout.btnbar_main_add_sort;
	int BAR_BATCH_ADD_SORT = R.layout.btnbar_main_batch_add_sort;
	int BAR_BATCH_SORT_MENU_SUIT = R.layout.btnbar_main_batch_sort_menu_suit;
	int BAR_BATCH = R.layout.btnbar_main_batch;
	int BAR_SELECT_UNSELECT = R.layout.btnbar_main_all_select;
	int BAR_SELECT_UNSELECT_MANAGE = R.layout.btnbar_main_all_select_manage;
	int BAR_SELECT_UNSELECT_RETURN = R.layout.btnbar_main_all_select_return;
	int BAR_SELECT_UNSELECT_OPERATE = R.layout.btnbar_main_all_select_open;
	int BAR_BATCH_EXPORT_ADD = R.layout.btnbar_main_batch_export_add;
	/**
	 * BAR_BATCH_EXPORT_ADD and this constant point to different layouts whose names differ only in
	 * word order, so they are not interchangeable.
	 */
	int BAR_EXPORT_BATCH_ADD = R.layout.btnbar_main_export_batch_add;
	int BAR_EXPORT_BATCH = R.layout.btnbar_main_export_batch;
	int BAR_BATCH_ADD = R.layout.btnbar_main_batch_add;
	int BAR_EXPORT = R.layout.btnbar_main_export;
	int BAR_EXPORT_ADD = R.layout.btnbar_main_export_add;
	int BAR_MESSAGE = R.layout.btnbar_main_message;
	// setting
	int BAR_PUBLISH = R.layout.btnbar_main_publish;
	// 折扣
	int BAR_DISCOUNT = R.layout.btnbar_setting_discount;
	int BAR_RECOVER_DEFAULT = R.layout.btnbar_main_recover_default;
	int BAR_SCAN = R.layout.btnbar_scan;
	int BAR_ADD_UPLOAD = R.layout.btnbar_main_add_upload;
	// 采购导出
	int BAR_EXPORT_PURCHASE = R.layout.btnbar_main_export_purchase;
	int BAR_BATCH_INPUT = R.layout.btnbar_main_batch_input;
	/** 打印 */
	int BAR_BILL_PRINT = R.layout.btnbar_bill_print;
	/** 查询 */
	int BAR_SEARCH = R.layout.btnbar_search;
	/** 打印和导出 */
	int BAR_EXPORT_PRINT = R.layout.btnbar_print;
	/** 条形码的布局样式 */
	int BAR_SCAN_BATCH_ADD = R.layout.btnbar_scan_batch_add;
	// 底部搜索加购物车
	int BTN_NAVIGATION_ADD_CAT = R.layout.btn_navigation_add_cart;
	// 底部搜索加购物车去购买
	int BTN_NAVIGATION_BUY_PAY = R.layout.btn_navigation_buy_pay;
	// 底部搜索取消确定
	int BTN_NAVIGATION = R.layout.btn_navigation;
	// 底部重置确定
	int BTN_RESET = R.layout.btn_reset;
	// 右下角的
	int BTN_RIGHT_BATCH_SORT_ADD = R.layout.btnbar_right_batch_sort_add;

	/**
	 * Different layout from BTN_NAVIGATION_ADD_CAT, which uses btn_navigation_add_cart.
	 */
	int BTN_NAVIGATION_CART = R.layout.btn_navigation_cart;

	int BTN_PULL_SORT_ADD = R.layout.btnbar_pull_sort_add;
	// 修改和新增
	int BAR_CARD_OPERATION_UPDATE_ADD = R.layout.btnbar_card_operation_update_add;

	int BTN_RIGHT_BATCH = R.layout.btn_right_batch;

	int BAR_BAR_SET_MEAL_GOODS = R.layout.btnbar_main_set_meal_goods;

	int BAR_ADDFRONT_BATCH = R.layout.btnbar_main_addfront_batch;

	int BAR_ADD_AND_UPDATE_SHOP = R.layout.btnbar_add_and_update;

	int BAR_BATCH_PULL = R.layout.btnbar_batch_pull;

	int BAR_RIGHT_ADD = R.layout.btnbar_right_add;

	/**
	 * Uses select_all_unselect_all_manage, a different layout from BAR_SELECT_UNSELECT_MANAGE
	 * (btnbar_main_all_select_manage).
	 */
	int BAR_SELECTALL_UNSELECTALL_MANAGE = R.layout.select_all_unselect_all_manage;

	int BAR_RAFFLE_PREVIEW = R.layout.btnbar_raffle_preview;

	int BAR_PREVIEW = R.layout.btnbar_preview;
}
