package com.alnotra.common;

/**
 * Key and path constants of the service API. The paths hold a {version} placeholder.
 */
public class ApiServiceConstants {
	/**
	 * 进销存模块 采购价管理 保存采购价货品 save_purchase_price_goods
	 */
	protected static String SUPPLY_PURCHASEPRICE_SAVE_PURCHASE_PRICE_GOODS_VALUE = "/purchase_price/{version}/save_purchase_price_goods";
	/**
	 * The key text reads get_purchase_price_goods_list while the path beside it ends in
	 * save_purchase_price_goods. Pair the two by constant name and keep the key text exactly as
	 * written, since it is matched as a plain string.
	 */
	public static final String SUPPLY_PURCHASEPRICE_SAVE_PURCHASE_PRICE_GOODS_KEY = "supply_purchase_get_purchase_price_goods_list";

	/**
	 * 查询采购价 get_purchase_price_list
	 */
	protected static String SUPPLY_PURCHASEPRICE_GET_PURCHASE_PRICE_VALUE = "/purchase_price/{version}/get_purchase_price_list";
	/**
	 * This key belongs by name to SUPPLY_PURCHASE_GET_PURCHASE_DETAILS_VALUE further down, not to
	 * the purchase price list path just above it. Keys and paths are paired by constant name, not
	 * by position in the file.
	 */
	public static final String SUPPLY_PURCHASE_GET_PURCHASE_DETAILS_KEY = "get_purchase_detail";

	/**
	 * 保存采购价 save_purchase_price
	 */
	protected static String SUPPLY_PURCHASEPRICE_SAVE_PURCHASE_PRICE_VALUE = "/purchase_price/{version}/save_purchase_price";
	public static final String SUPPLY_PURCHASEPRICE_SAVE_PURCHASE_PRICE_KEY = "supply_purchase_save_purchase_price";

	// 采购单模块 保存采购信息 save_purchase_info
	protected static String SUPPLY_PURCHASE_SAVE_PURCHASE_INFO_VALUE = "/purchase/{version}/save_purchase_info";
	public static final String SUPPLY_PURCHASE_SAVE_PURCHASE_INFO_KEY = "supply_purchase_save_purchase_info";

	/**
	 * 新增采购单 save_purchase_info
	 */
	public static final String SUPPLY_PURCHASE_ADD_PURCHASE_BILL_KEY = "supply_purchase_add_purchase_bill";
	/**
	 * This path is the same string as SUPPLY_PURCHASE_SAVE_PURCHASE_INFO_VALUE, so two keys lead
	 * to one endpoint. Each field holds its own copy of the text, so editing one path leaves the
	 * other unchanged.
	 */
	protected static String SUPPLY_PURCHASE_ADD_PURCHASE_BILL_VALUE = "/purchase/{version}/save_purchase_info";

	/**
	 * 保存采购货品列表 save_purchase_goods_list
	 */
	protected static String SUPPLY_PURCHASE_SUPPLY_SAVE_PURCHASE_GOODS_VALUE = "/purchase/{version}/save_purchase_goods_list";
	public static final String SUPPLY_PURCHASE_SUPPLY_SAVE_PURCHASE_GOODS_KEY = "supply_purchase_save_purchase_goods_list";

	/**
	 * 保存采购货品 save_purchase_goods
	 */
	protected static String SUPPLY_PURCHASE_SUPPLY_SAVE_PURCHASE_GOOD_VALUE = "/purchase/{version}/save_purchase_goods";
	public static final String SUPPLY_PURCHASE_SUPPLY_SAVE_PURCHASE_GOOD_KEY = "supply_purchase_save_purchase_goods";

	/**
	 * 查询采购单列表 get_purchase_info_list
	 */
	protected static String SUPPLY_PURCHASE_GET_PURCHASE_LIST_VALUE = "/purchase/{version}/get_purchase_info_list";
	/**
	 * The key text names a warehouse list while the path is get_purchase_info_list. Pair by
	 * constant name; changing the key text changes which lookup finds this entry.
	 */
	public static final String SUPPLY_PURCHASE_GET_PURCHASE_LIST_KEY = "supply_purchase_get_warehouse_list";

	/**
	 * 查询采购仓库列表 get_purchase_warehouse_list
	 */
	public static final String SUPPLY_PURCHASE_GET_PURCHASE_WAREHOUSE_LIST_KEY = "supply_purchase_get_purchase_warehouse_list";
	protected static String SUPPLY_PURCHASE_GET_PURCHASE_WAREHOUSE_LIST_VALUE = "/purchase/{version}/get_purchase_warehouse_list";

	/**
	 * 查询采购单详情 get_purchase_detail；采购货品供货方式 purchase_supply_goods
	 */
	protected static String SUPPLY_PURCHASE_GET_PURCHASE_DETAILS_VALUE = "/purchase/{version}/get_purchase_detail";
	/**
	 * This key and the path below it belong to purchase_supply_goods, the second operation in the
	 * doc comment above. The get_purchase_detail path on the preceding line belongs to
	 * SUPPLY_PURCHASE_GET_PURCHASE_DETAILS_KEY.
	 */
	public static final String SUPPLY_PURCHASE_SUPPLY_WAY_GOOD_LIST_KEY = "supply_purchase_get_purchase_supply_good_list";
	/**
	 * The suffix is spelled _Value in mixed case, unlike the other path fields. Any reference to
	 * this constant must use that exact spelling.
	 */
	protected static String SUPPLY_PURCHASE_SUPPLY_WAY_GOOD_LIST_Value = "/purchase/{version}/purchase_supply_goods";

	// 采购单明细列表与采购记录
	public static final String SUPPLY_PURCHASE_GET_PURCHASE_DETAILS_LIST_KEY = "supply_purchase_get_purchase_details_list";
	/**
	 * The details list, record list and info records paths all sit under /purchase/. The record
	 * list key leads to get_purchase_info_record_list, which is a different endpoint from
	 * purchase_info_records.
	 */
	protected static String SUPPLY_PURCHASE_GET_PURCHASE_DETAILS_LIST_VALUE = "/purchase/{version}/get_purchase_details_list";
	public static final String SUPPLY_PURCHASE_GET_RECORD_LIST_KEY = "supply_purchase_get_record_list";
	protected static String SUPPLY_PURCHASE_GET_RECORD_LIST_VALUE = "/purchase/{version}/get_purchase_info_record_list";
	public static final String SUPPLY_PURCHASE_PURCHASE_INFO_RECORDS_KEY = "supply_purchase_purchase_info_records";
	protected static String SUPPLY_PURCHASE_PURCHASE_INFO_RECORDS_VALUE = "/purchase/{version}/purchase_info_records";
	/**
	 * 重新审核查询 purchase_reconfirm_check
	 */
	public static final String SUPPLY_PURCHASE_RECONFIRM_CHECK_KEY = "supply_purchase_reconfirm_check_info";
	protected static String SUPPLY_PURCHASE_RECONFIRM_CHECK_VALUE = "/purchase/{version}/purchase_reconfirm_check";

	/**
	 * 刷新采购单据货品列表 refresh_purchase_details_list
	 */
	public static final String SUPPLY_PURCHASE_REFRESH_PURCHASE_DETAILS_LIST_KEY = "refresh_purchase_details_list";
	/**
	 * This key text has no supply_purchase_ prefix, unlike the keys around it. Keep it as written,
	 * because it is matched as a plain string.
	 */
	protected static String SUPPLY_PURCHASE_REFRESH_PURCHASE_DETAILS_LIST_VALUE = "/purchase/{version}/refresh_purchase_details_list";
	/**
	 * 删除采购单 delete_purchase_info
	 */
	public static final String SUPPLY_PURCHASE_DELETE_PURCHASE_INFO_KEY = "supply_purchase_delete_purchase_info";
	protected static String SUPPLY_PURCHASE_DELETE_PURCHASE_INFO_VALUE = "/purchase/{version}/delete_purchase_info";

	/**
	 * 采购查询货品供货方式列表 purchase_supply_list
	 */
	public static final String SUPPLY_PURCHASE_SUPPLY_WAY_LIST_KEY = "supply_purchase_get_purchase_supply_list";
	/**
	 * 采购查询货品供货方式列表 purchase_supply_list
	 */
	protected static String SUPPLY_PURCHASE_SUPPLY_WAY_LIST_VALUE = "/purchase/{version}/purchase_supply_list";

	/**
	 * 采购更换货品供货方式 save_purchase_supply
	 */
	public static final String SUPPLY_PURCHASE_SUPPLY_WAY_SAVE_KEY = "supply_purchase_supply_way_save";

	/**
	 * 采购更换货品供货方式 save_purchase_supply
	 */
	protected static String SUPPLY_PURCHASE_SUPPLY_WAY_SAVE_VALUE = "/purchase/{version}/save_purchase_supply";

	/**
	 * 从采购单导入入库 import_from_purchase
	 */
	public static final String SUPPLY_STORAGE_IMPORT_FOR_PURCHASE_KEY = "supply_storage_import_for_purchase";
	/**
	 * This path sits under /storage/, not /purchase/, even though it is grouped with the purchase
	 * entries. The module prefix comes from the path itself, not from the constant name.
	 */
	protected static String SUPPLY_STORAGE_IMPORT_FOR_PURCHASE_VALUE = "/storage/{version}/import_from_purchase";
	/**
	 * 导出采购单 export_purchase
	 */
	public static final String SUPPLY_PURCHASE_EXPORT_PURCHASE_KEY = "supply_purchase_export_purchase";
	protected static String SUPPLY_PURCHASE_EXPORT_PURCHASE_VALUE = "/purchase/{version}/export_purchase";

	/**
	 * 导出采购单信息 export_purchase_info
	 */
	public static final String SUPPLY_PURCHASE_EXPORT_PURCHASE_WARWHOUSE_KEY = "supply_purchase_export_purchase_warehouse";
	/**
	 * The constant name spells WARWHOUSE while the key text spells warehouse, and the path ends in
	 * export_purchase_info. References must use the constant's spelling.
	 */
	protected static String SUPPLY_PURCHASE_EXPORT_PURCHASE_WARWHOUSE_VALUE = "/purchase/{version}/export_purchase_info";
	/**
	 * 查询仓库列表 get_warehouse_list
	 */
	public static final String SUPPLY_WAREHOUSE_GET_WAREHOUSE_LIST_KEY = "supply_warehouse_get_warehouse_list";
	protected static String SUPPLY_WAREHOUSE_GET_WAREHOUSE_LIST_VALUE = "/warehouse/{version}/get_warehouse_list";
	/**
	 * 查询仓库详细 get_warehouse_detail
	 */
	public static final String SUPPLY_WAREHOUSE_GET_WAREHOUSE_DETAIL_KEY = "supply_warehouse_get_warehouse_detail";
	protected static String SUPPLY_WAREHOUSE_GET_WAREHOUSE_DETAIL_VALUE = "/warehouse/{version}/get_warehouse_detail";

	/**
	 * 删除仓库 delete_warehouse
	 */
	public static final String SUPPLY_WAREHOUSE_DELETE_WAREHOUSE_KEY = "supply_warehouse_delete_warehouse";
	protected static String SUPPLY_WAREHOUSE_DELETE_WAREHOUSE_VALUE = "/warehouse/{version}/delete_warehouse";

	/**
	 * 新增仓库 add_warehouse
	 */
	public static final String SUPPLY_WAREHOUSE_ADD_WAREHOUSE_KEY = "supply_warehouse_add_warehouse";
	protected static String SUPPLY_WAREHOUSE_ADD_WAREHOUSE_VALUE = "/warehouse/{version}/add_warehouse";

	/**
	 * 更新仓库 update_warehouse
	 */
	public static final String SUPPLY_WAREHOUSE_UPDATE_WAREHOUSE_KEY = "supply_warehouse_update_warehouse";
	protected static String SUPPLY_WAREHOUSE_UPDATE_WAREHOUSE_VALUE = "/warehouse/{version}/update_warehouse";
	/**
	 * 查询仓库大类 get_kindmenu_list
	 */
	public static final String SUPPLY_WAREHOUSE_GET_KIND_MENU_LIST_KEY = "supply_warehouse_get_kind_menu_list";
	protected static String SUPPLY_WAREHOUSE_GET_KIND_MENU_LIST_VALUE = "/warehouse/{version}/get_kindmenu_list";
	/**
	 * 查询菜单列表 get_menu_list
	 */
	public static final String SUPPLY_WAREHOUSE_GET_MENU_LIST_KEY = "supply_warehouse_get_menu_list";
	protected static String SUPPLY_WAREHOUSE_GET_MENU_LIST_VALUE = "/warehouse/{version}/get_menu_list";
	/**
	 * 查询门店列表 query_shop_list
	 */
	public static final String SUPPLY_SHOP_QUERY_SHOP_LIST_KEY = "supply_shop_query_shop_list";
	protected static String SUPPLY_SHOP_QUERY_SHOP_LIST_VALUE = "/shop/{version}/query_shop_list";
	/**
	 * 查询板块列表 query_plate_list
	 */
	public static final String SUPPLY_SHOP_QUERY_PLATE_LIST_KEY = "supply_shop_query_plate_list";
	protected static String SUPPLY_SHOP_QUERY_PLATE_LIST_VALUE = "/shop/{version}/query_plate_list";
	/**
	 * 查询供货商列表 get_supplier_list
	 */
	public static final String SUPPLY_SUPPLIER_GET_SUPPLIER_LIST_KEY = "supplier_get_supplier_list";
	/**
	 * From here the supplier paths are public and final, unlike the protected ones above. Code in
	 * any package can read them directly.
	 */
	public static final String SUPPLY_SUPPLIER_GET_SUPPLIER_LIST_VALUE = "/supplier/{version}/get_supplier_list";
	/**
	 * 导出供货商列表 export_supplier
	 */
	public static final String SUPPLY_SUPPLIER_EXPORT_SUPPLIER_LIST_KEY = "export_supplier";
	public static final String SUPPLY_SUPPLIER_EXPORT_SUPPLIER_LIST_VALUE = "/supplier/{version}/export_supplier";
	/**
	 * 导出供货商货品列表 export_supplier_goods
	 */
	public static final String SUPPLY_SUPPLIER_EXPORT_SUPPLIER_GOODS_KEY = "export_supplier_goods";
	public static final String SUPPLY_SUPPLIER_EXPORT_SUPPLIER_GOODS_VALUE = "/supplier/{version}/export_supplier_goods";
	/**
	 * 查询库存信息列表 get_stock_info_list
	 */
	public static final String SUPPLY_STOCK_GET_STOCK_INFO_LIST_KEY = "supply_stock_get_stock_info_list";
	protected static String SUPPLY_STOCK_GET_STOCK_INFO_LIST_VALUE = "/stock/{version}/get_stock_info_list";
	/**
	 * 查询变数流水单 get_change_log_list
	 */
	public static final String SUPPLY_STOCK_GET_CHANGE_LOG_LIST_KEY = "supply_stock_get_change_log_list";
	protected static String SUPPLY_STOCK_GET_CHANGE_LOG_LIST_VALUE = "/stock/{version}/get_change_log_list";
	/**
	 * 查询商品变数流水明细 get_stock_change_log_detail
	 */
	public static final String SUPPLY_STOCK_GET_CHANGE_LOG_DETAIL_KEY = "get_stock_change_log_detail";
	/**
	 * These stock change log paths use the /stock_change/ prefix, while
	 * SUPPLY_STOCK_GET_CHANGE_LOG_LIST_VALUE uses /stock/. Keep each prefix as written.
	 */
	protected static String SUPPLY_STOCK_GET_CHANGE_LOG_DETAIL_VALUE = "/stock_change/{version}/get_stock_change_log_detail";

	/**
	 * 查询时间段库存变更记录 get_time_stock_change_log
	 */
	public static final String SUPPLY_TIME_STOCK_GET_CHANGE_LOG_LIST_KEY = "get_time_stock_change_log";
	protected static String SUPPLY_TIME_STOCK_GET_CHANGE_LOG_LIST_VALUE = "/stock_change/{version}/get_time_stock_change_log";
	/**
	 * 获取供货价方案详细 get_supply_price_detail
	 */
	protected static String SUPPLY_SUPPLYPRICE_GET_SUPPLY_PRICE_DETAIL_VALUE = "/supply_price/{version}/get_supply_price_detail";
	/**
	 * The supply price keys all begin with supply_purchase_, not supply_supplyprice_, even though
	 * the paths sit under /supply_price/.
	 */
	public static final String SUPPLY_SUPPLYPRICE_GET_SUPPLY_PRICE_DETAIL_KEY = "supply_purchase_get_supply_price_detail";
	/**
	 * 获取旧供货价列表 get_old_supply_price_list
	 */
	protected static String SUPPLY_SUPPLYPRICE_GET_OLD_SUPPLY_PRICE_VALUE = "/supply_price/{version}/get_old_supply_price_list";
	public static final String SUPPLY_SUPPLYPRICE_GET_OLD_SUPPLY_PRICE_KEY = "supply_purchase_get_old_supply_price_list";
	/**
	 * 删除供货价方案 delete_supply_price
	 */
	protected static String SUPPLY_SUPPLYPRICE_DELETE_SUPPLY_PRICE_VALUE = "/supply_price/{version}/delete_supply_price";
	public static final String SUPPLY_SUPPLYPRICE_DELETE_SUPPLY_PRICE_KEY = "supply_purchase_delete_supply_price";
	/**
	 * 导出供货价列表 export_supply_price_list
	 */
	public static final String SUPPLY_SUPPLYPRICE_EXPORT_SUPPLY_PRICE_KEY = "supply_purchase_export_supply_price_list";
	protected static String SUPPLY_SUPPLYPRICE_EXPORT_SUPPLY_PRICE_VALUE = "/supply_price/{version}/export_supply_price_list";
	/**
	 * 检查供货价是否可导出 check_can_export
	 */
	public static final String SUPPLY_SUPPLYPRICE_EXPORT_CHECK_KEY = "supply_purchase_export_supply_price_check";
	protected static String SUPPLY_SUPPLYPRICE_EXPORT_CHECK_VALUE = "/supply_price/{version}/check_can_export";
	/**
	 * 获取供货价列表 get_supply_price_list
	 */
	protected static String SUPPLY_SUPPLYPRICE_GET_SUPPLY_PRICE_VALUE = "/supply_price/{version}/get_supply_price_list";
	public static final String SUPPLY_SUPPLYPRICE_GET_SUPPLY_PRICE_KEY = "supply_purchase_get_supply_price_list";

	/**
	 * 保存供货价方案 save_supply_price
	 */
	protected static String SUPPLY_SUPPLYPRICE_SAVE_SUPPLY_PRICE_VALUE = "/supply_price/{version}/save_supply_price";
	public static final String SUPPLY_SUPPLYPRICE_SAVE_SUPPLY_PRICE_KEY = "supply_purchase_save_supply_price";

	/**
	 * 保存供货价货品 save_supply_price_goods
	 */
	protected static String SUPPLY_SUPPLYPRICE_SAVE_SUPPLY_PRICE_GOODS_VALUE = "/supply_price/{version}/save_supply_price_goods";
	/**
	 * This key text ends in _list, but the path it pairs with ends in save_supply_price_goods.
	 */
	public static final String SUPPLY_SUPPLYPRICE_SAVE_SUPPLY_PRICE_GOODS_KEY = "supply_purchase_save_supply_price_goods_list";

	/**
	 * 根据单号查询退款信息 get_refund_info_by_no
	 */
	public static final String SUPPLY_REFUND_GET_REFUND_INFO_KEY = "supply_refund_get_refund_info_key";
	protected static String SUPPLY_REFUND_GET_REFUND_INFO_VALUE = "/refund/{version}/get_refund_info_by_no";

	/**
	 * 试用说明 tryout_explain
	 */
	public static final String SUPPLY_TRYOUT_EXPLAIN_KEY = "coupon_tryout_explain";
	/**
	 * The coupon paths are public and final like the supplier ones. Their keys carry a coupon_
	 * prefix instead of supply_, although the constant names start with SUPPLY_.
	 */
	public static final String SUPPLY_TRYOUT_EXPLAIN_VALUE = "/coupon/{version}/tryout_explain";
	/**
	 * 试用 tryout
	 */
	public static final String SUPPLY_TRYOUT_KEY = "coupon_tryout";
	public static final String SUPPLY_TRYOUT_VALUE = "/coupon/{version}/tryout";
	
	/**
	 * 根据动作代码查看方案 get_scheme_by_action_code
	 */
	public static final String SUPPLY_SCHEME_BY_ACTION_CODE_KEY = "coupon_get_scheme_by_action_code";
	public static final String SUPPLY_SCHEME_BY_ACTION_CODE_VALUE = "/coupon/{version}/get_scheme_by_action_code";
	/**
	 * 获取库存调整列表 get_stock_adjust_list
	 */
	public static final String SUPPLY_STOCK_GET_ADJUST_LIST_KEY = "supply_stock_get_adjust_list";
	protected static String SUPPLY_STOCK_GET_ADJUST_LIST_VALUE = "/stock_adjust/{version}/get_stock_adjust_list";
	/**
	 * 获取库存调整明细列表 get_stock_adjust_info
	 */
	public static final String SUPPLY_STOCK_GET_ADJUST_DETAIL_LIST_KEY = "supply_stock_get_adjust_detail_list";
	protected static String SUPPLY_STOCK_GET_ADJUST_DETAIL_LIST_VALUE = "/stock_adjust/{version}/get_stock_adjust_info";
	/**
	 * 删除库存调整 delete_stock_adjust
	 */
	public static final String SUPPLY_STOCK_DELETE_STOCK_ADJUST_KEY = "supply_stock_delete_stock_adjust";
	protected static String SUPPLY_STOCK_DELETE_STOCK_ADJUST_VALUE = "/stock_adjust/{version}/delete_stock_adjust";
	/**
	 * 保存库存调整 save_stock_adjust
	 */
	public static final String SUPPLY_STOCK_SAVE_STOCK_ADJUST_KEY = "supply_stock_save_stock_adjust";
	protected static String SUPPLY_STOCK_SAVE_STOCK_ADJUST_VALUE = "/stock_adjust/{version}/save_stock_adjust";
	/**
	 * 保存库存调整明细 save_stock_adjust_detail_list
	 */
	public static final String SUPPLY_STOCK_SAVE_STOCK_ADJUST_DETAIL_KEY = "supply_stock_save_stock_adjust_detail_key";
	protected static String SUPPLY_STOCK_SAVE_STOCK_ADJUST_DETAIL_VALUE = "/stock_adjust/{version}/save_stock_adjust_detail_list";
	
	/**
	 * 查询库存调整详细信息 get_stock_adjust_detail_info
	 */
	public static final String SUPPLY_STOCK_ADJUST_DETAIL_INFO_KEY = "SUPPLY_STOCK_ADJUST_DETAIL_INFO_KEY";
	protected static String SUPPLY_STOCK_ADJUST_DETAIL_INFO_VALUE = "/stock_adjust/{version}/get_stock_adjust_detail_info";
	
	/**
	 * 导出库存调整 export_stock_adjust
	 */
	public static final String SUPPLY_STOCK_ADJUST_EXPORT_KEY = "SUPPLY_STOCK_ADJUST_EXPORT_KEY";
	protected static String SUPPLY_STOCK_ADJUST_EXPORT_VALUE = "/stock_adjust/{version}/export_stock_adjust";
	/**
	 * 获取盘点记录列表 get_stock_check_list
	 */
	public static final String SUPPLY_STOCK_GET_STOCK_CHECK_KEY = "SUPPLY_STOCK_GET_STOCK_CHECK_KEY";
	protected static String SUPPLY_STOCK_GET_STOCK_CHECK_VALUE = "/stock_check/{version}/get_stock_check_list";
	
	/**
	 * 获取盘点记录详情 get_stock_check_info
	 */
	public static final String SUPPLY_STOCK_GET_STOCK_CHECK_DETAIL_KEY = "SUPPLY_STOCK_GET_STOCK_CHECK_DETAIL_KEY";
	protected static String SUPPLY_STOCK_GET_STOCK_CHECK_DETAIL_VALUE = "/stock_check/{version}/get_stock_check_info";
	
	/**
	 * 获取盘点详细信息列表 get_stock_check_detail_list
	 */
	public static final String SUPPLY_STOCK_GET_STOCK_CHECK_DETAIL_LIST_KEY = "get_stock_check_detail_list";
	/**
	 * This key is in lower case and has no module prefix, unlike the capitalised stock check keys
	 * around it.
	 */
	protected static String SUPPLY_STOCK_GET_STOCK_CHECK_DETAIL_LIST_VALUE = "/stock_check/{version}/get_stock_check_detail_list";

	/**
	 * 查询盘点详细信息 get_stock_check_detail_info
	 */
	public static final String SUPPLY_STOCK_CHECK_DETAIL_INFO_KEY = "SUPPLY_STOCK_CHECK_DETAIL_INFO_KEY";
	protected static String SUPPLY_STOCK_CHECK_DETAIL_INFO_VALUE = "/stock_check/{version}/get_stock_check_detail_info";
	
	/**
	 * 保存盘点信息 save_stock_check
	 */
	public static final String SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_KEY = "SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_KEY";
	protected static String SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_VALUE = "/stock_check/{version}/save_stock_check";
	
	/**
	 * 保存盘点明细信息 save_stock_check_detail_list
	 */
	public static final String SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_UPDATE_KEY = "SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_UPDATE_KEY";
	protected static String SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_UPDATE_VALUE = "/stock_check/{version}/save_stock_check_detail_list";
	
	/**
	 * 盘点从历史记录导入 import_from_history
	 */
	public static final String SUPPLY_STOCK_CHECK_IMPORT_KEY = "SUPPLY_STOCK_CHECK_IMPORT_KEY";
	protected static String SUPPLY_STOCK_CHECK_IMPORT_VALUE = "/stock_check/{version}/import_from_history";
	
	/**
	 * 查询仓库是否正在盘点 is_warehouse_do_check
	 */
	public static final String SUPPLY_STOCK_CHECK_DO_CHECK_KEY = "SUPPLY_STOCK_CHECK_DO_CHECK_KEY";
	protected static String SUPPLY_STOCK_CHECK_DO_CHECK_VALUE = "/stock_check/{version}/is_warehouse_do_check";
	
	/**
	 * 盘点导出 export_stock_check
	 */
	public static final String SUPPLY_STOCK_CHECK_EXPORT_KEY = "SUPPLY_STOCK_CHECK_EXPORT_KEY";
	protected static String SUPPLY_STOCK_CHECK_EXPORT_VALUE = "/stock_check/{version}/export_stock_check";
	
	/**
	 * 删除盘点 delete_stock_check
	 */
	public static final String SUPPLY_STOCK_DELETE_STOCK_CHECK_DETAIL_KEY = "SUPPLY_STOCK_DELETE_STOCK_CHECK_DETAIL_KEY";
	protected static String SUPPLY_STOCK_DELETE_STOCK_CHECK_DETAIL_VALUE = "/stock_check/{version}/delete_stock_check";
	
	
	/**
	 * 切换门店 switch_shop
	 */
	public static final String SWITCH_SHOP_KEY = "switch_shop";
	/**
	 * Shop switching goes through /auth/, not /shop/.
	 */
	protected static String SWITCH_SHOP_VALUE = "/auth/{version}/switch_shop";
	/**
	 * 获取用户邮箱 get_user_mail
	 */
	public static final String SUPPLY_USER_MAIL_GET_USER_MAIL_KEY = "supply_user_mail_get_user_mail";
	protected static String SUPPLY_USER_MAIL_GET_USER_MAIL_VALUE = "/user_mail/{version}/get_user_mail";
	/**
	 * 同步到门店或从门店移除 sync_shops
	 */
	public static final String SYNC_OR_REMOVE_FORM_SHOP_KEY = "sync_or_remove_from_shop";
	/**
	 * Unlike the other protected path fields, this one is final, so no code can reassign it at run
	 * time.
	 */
	protected static final String SYNC_OR_REMOVE_FORM_SHOP_VALUE = "/chain/{version}/sync_shops";

	/**
	 * 同步到单个门店 sync_to_shop
	 */
	public static final String SYNC_SINGLE_PAY_TO_SHOP_KEY = "sync__single_pay_to_shop";
	/**
	 * The suffix is lower case _value here and in SYNC_BATCH_PAY_TO_SHOP_value. The key text just
	 * above has a double underscore after sync; both spellings are part of the names and values.
	 */
	public static final String SYNC_SINGLE_PAY_TO_SHOP_value = "/chain/{version}/sync_to_shop";

	/**
	 * 多个模块同步到单个门店 shop_view_sync_to_shop
	 */
	public static final String SYNC_MULTY_MODULE_TO_SINGLE_SHOP_KEY = "sync_multy_module_to_single_shop";
	public static final String SYNC_MULTY_MODULE_TO_SINGLE_SHOP_VALUE = "/chain/{version}/shop_view_sync_to_shop";
	/**
	 * 批量同步到门店 batch_sync_to_shop
	 */
	public static final String SYNC_BATCH_PAY_TO_SHOP_KEY = "sync_batch_pay_to_shop";
	public static final String SYNC_BATCH_PAY_TO_SHOP_value = "/chain/{version}/batch_sync_to_shop";
	/**
	 * 同步微信卡券
	 */
	public static final String SYNCHRONIZE_COUPON_KEY = "synchronize_coupon";
	/**
	 * These two paths sit under /wx_official_account/, separate from the /coupon/ module.
	 */
	public static final String SYNCHRONIZE_COUPON_VALUE = "/wx_official_account/{version}/synchronize_coupon";
	/**
	 * 同步微信会员卡
	 */
	public static final String SYNCHRONIZE_CARD_KEY = "synchronize_card";
	public static final String SYNCHRONIZE_CARD_VALUE = "/wx_official_account/{version}/synchronize_card";
	/**
	 * From here the keys and paths have no doc comments. Pair them by the shared stem of their
	 * constant names, for example SYSTEM_CONFIG_GET_BASE_PAGE_COUNT with _KEY and _VALUE.
	 */
	public static final String SYS_MOBILE_LIST_DIC_SYS_ITEMS_KEY = "sys_mobile_list_dic_sys_items_key";
	public static final String SYSTEM_CONFIG_GET_BASE_PAGE_COUNT_KEY = "system_config_get_base_page_count";
	/**
	 * If a caller puts v2 in the {version} placeholder, this path becomes
	 * /system_config/v2/get_base_page_count. In every path the placeholder is the second segment,
	 * right after the module prefix.
	 */
	public static final String SYSTEM_CONFIG_GET_BASE_PAGE_COUNT_VALUE = "/system_config/{version}/get_base_page_count";
	public static final String SYSTEM_CONFIG_GET_CONFIG_LIST_KEY = "system_config_get_system_config_list";
	public static final String SYSTEM_CONFIG_GET_CONFIG_LIST_VALUE = "/system_config/{version}/get_system_config_list";
	public static final String SYSTEM_CONFIG_UPDATE_SYSTEM_CONFIG_KEY = "system_config_update_system_config";
	public static final String SYSTEM_CONFIG_UPDATE_SYSTEM_CONFIG_VALUE = "/system_config/{version}/update_system_config";

}
