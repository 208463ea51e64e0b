package com.alnotra.common;

/**
 * API key and URL path constants used to identify service endpoints.
 */
public class ApiServiceConstants {

	/* -----------------------coupon 相关--------------------------*/
	
	/*** 列出优惠券模板 */
	public static final String LIST_COUPON_PROMOTION_KEY = "list_coupon_promotion";
	
	/*** 列出优惠券模板 */
	protected static String LIST_COUPON_PROMOTION_VALUE = "/promotion/{version}/list_coupon_promotion";
	
	/**
	 * （新版本营销模板）列出优惠券
	 */
	public static final String LIST_PRIVILEGE_COUPON_PROMOTION_KEY = "list_privilege_coupon_promotion";

	/**
	 * （新版本营销模板）列出优惠券
	 */
	public static final String LIST_PRIVILEGE_COUPON_PROMOTION_VALUE = "/promotion/{version}/list_privilege_coupon_promotion";

	/** 列出促销活动 */
	public static final String LIST_SALES_PROMOTION_KEY = "list_sales_promotion";
	/** 列出促销活动 */
	protected static String LIST_SALES_PROMOTION_VALUE = "/boss-api/promotion/{version}/list_sales_promotion";

	/**
	 * 支付宝 口碑 券
	 */
	public static final String KOUBEI_AUTH_URL_KEY= "koubei_auth_url";

	/**
	 * There is no {version} placeholder here; the version segment is fixed at v1 in the literal
	 * itself. The same holds for the next two promotion paths.
	 */
	public static final String KOUBEI_AUTH_URL_VALUE = "/promotion/v1/get_koubei_coupon_qrcode_url";

	/**
	 * 判断口碑券是否可用
	 */
	public static final String JUDGE_KOUBEI_COUPON_KEY = "JUDGE_KOUBEI_COUPON";
	/**
	 * 列出可选菜品
	 */
	public static final String LIST_COUPON_MENU_KEY = "list_coupon_menu";
	public static final String LIST_COUPON_MENU_VALUE = "/promotion/v1/list_optional_menu";

	/** 获取优惠券背景图 */
	public static final String LIST_COUPON_BACKGROUND_KEY = "list_coupon_background";
	public static final String LIST_COUPON_BACKGROUND_VALUE = "/promotion/v1/list_coupon_default_bg_img";

	
	/** 列出折扣模板 */
	public static final String LIST_DISCOUNT_TEMPLATE_KEY = "list_discount_template";
	/**
	 * Like the other protected static fields declared without final, this can be reassigned at
	 * runtime by subclasses or by classes in com.alnotra.common. Code reading it cannot rely on
	 * the literal shown here.
	 */
	protected static String LIST_DISCOUNT_TEMPLATE_VALUE = "/promotion/{version}/list_discount_template";
	/* -----------------------coupon相关-------------------------*/
	
	
	/* -----------------------Invoice 相关--------------------------*/
	/*** 查询集团下面商家购买记录 */
	public static final String INVOICE_QUERY_PURCHASE_HISTORY_KEY = "query_purchase_history";
	/**
	 * The invoice paths are fixed at v1 rather than taking {version}. Being protected, they reach
	 * other code only through this package or a subclass.
	 */
	protected static final String INVOICE_QUERY_PURCHASE_HISTORY_VALUE = "/invoice/v1/query_purchase_history";
	
	/*** 商家店铺是否已分类 */
	public static final String INVOICE_HAS_SELECTED_SHOPS_KEY = "has_selected_shops";
	protected static final String INVOICE_HAS_SELECTED_SHOPS_VALUE = "/invoice/v1/has_selected_shops";
	
	/*** 集团购买发票的支付状态 */
	public static final String INVOICE_QUERY_PAY_STATUS_KEY = "query_pay_status";
	protected static final String INVOICE_QUERY_PAY_STATUS_VALUE = "/invoice/v1/query_pay_status";
	
	/*** 确认支付（重新支付） */
	public static final String INVOICE_CONFIRM_PAYMENT_KEY = "confirm_payment";
	protected static final String INVOICE_CONFIRM_PAYMENT_VALUE = "/invoice/v1/confirm_payment";
	
	/*** 套餐信息列表 */
	public static final String INVOICE_PACK_INFO_LIST_KEY = "pack_info_list";
	protected static final String INVOICE_PACK_INFO_LIST_VALUE = "/invoice/v1/pack_info_list";
	
	public static final String INVOICE_QUERY_SHOP_NFO_KEY = "query_shop_info";
	protected static final String INVOICE_QUERY_SHOP_NFO_VALUE = "/invoice/v1/query_shop_info";
	
	public static final String INVOICE_QUERY_USE_DETAILS_KEY = "query_use_details";
	protected static final String INVOICE_QUERY_USE_DETAILS_VALUE = "/invoice/v1/query_use_details";
	
	public static final String INVOICE_QUERY_USE_DETAILS_BY_SHOP_KEY = "query_use_details_by_shop";
	protected static final String INVOICE_QUERY_USE_DETAILS_BY_SHOP_VALUE = "/invoice/v1/query_use_details_by_shop";
	/* -----------------------Invoice相关--------------------------*/
	
	
	/* -----------------------rich_message相关--------------------------*/
	/** 最新更新列表接口 */
	public static final String LIST_MESSAGE_KEY = "list_message";
	protected static final String LIST_MESSAGE_VALUE = "/mg/message/{version}/list_message";
	/** 最新版本接口 */
	public static final String LIST_VERSION_KEY = "list_version";
	protected static final String LIST_VERSION_VALUE = "/mg/version/{version}/list_version";
	/* -----------------------rich_message相关--------------------------*/
	
	
	/* -----------------------sync_coupon 相关--------------------------*/
	
	/** 列出同步微信卡券 */
	public static final String LIST_SYNC_COUPON_KEY = "list_sync_coupon";
	/**
	 * This value is public and final, so unlike the protected values it can be read from any
	 * package and cannot be reassigned.
	 */
	public static final String LIST_SYNC_COUPON_VALUE = "/wx_official_account/{version}/list_sync_coupon";
	
	/** 列出同步微信会员卡 */
	public static final String LIST_SYNC_KIND_CARD_KEY = "list_sync_kind_card";
	public static final String LIST_SYNC_KIND_CARD_VALUE = "/wx_official_account/{version}/list_sync_kind_card";
	
	/* ----------------------sync_coupon 相关-------------------------*/

    /** 邀请店铺 */
    public static final String INVITE_SHOP_KEY = "invite_shop";
    public static final String INVITE_SHOP_VALUE = "/shop/organization/{version}/invite_shop";
	/**
	 * 贷款相关接口
	 */
	// 获取店铺贷款列表
	public static final String LOAN_GET_SHOP_LOAN_KEY = "get_shop_Loan_list";
	// 获取贷款申请的状态
	public static final String LOAN_GET_SHOP_LOAN_STATUS_KEY = "get_shop_Loan_status";
	/**
	 * HTTP paths are case sensitive, so the mixed-case Loan segment must be sent exactly as
	 * written. The key strings carry the same casing.
	 */
	protected static String LOAN_GET_SHOP_LOAN_STATUS_VALUE = "/loan/{version}/get_shop_Loan_status";
	protected static String LOAN_GET_SHOP_LOAN_VALUE = "/loan/{version}/get_shop_Loan_list";

	public static final String LOAN_GET_LOANCOMPANY_LIST_KEY = "get_loan_company_list";
	protected static String LOAN_GET_LOANCOMPANY_LIST_VALUE = "/loan/{version}/get_loan_company_list";
	// 保存借贷协议提交信息
	public static final String LOAN_SAVE_LOAN_AGREEMENT_KEY = "save_loan_agreement";
	protected static String LOAN_SAVE_LOAN_AGREEMENT_VALUE = "/loan/{version}/save_loan_agreement";

	public static final String LIST_IMG_KEY = "list_img";
	protected static final String LIST_IMG_VALUE = "/kind_card/{version}/list_img";
	/** 国家列表 */
	public static final String LIST_COUNTRY_KEY = "list_country";

	/**
	 * This value is a fully qualified interface method name, not a URL path, so it has no
	 * {version} segment to fill in. The _BOSS constant two lines below holds the HTTP path for the
	 * same key.
	 */
	protected static final String LIST_COUNTRY_VALUE = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.listCountry";

	/**
	 * This is the HTTP form of the country list endpoint. {version} stays a placeholder in the
	 * literal.
	 */
	protected static final String LIST_COUNTRY_VALUE_BOSS = "/compositeauth/{version}/list_country";
	/** 手机注册 */
	public static final String LOGIN_MOBILE_REGISTER_KEY = "login_mobile_register";
	/**
	 * Same split as the country list: this holds a method name, and the HTTP path for the same key
	 * is in the _BOSS constant on the next line.
	 */
	protected static final String LOGIN_MOBILE_REGISTER_VALUE = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.register";
	protected static final String LOGIN_MOBILE_REGISTER_VALUE_BOSS = "/compositeauth/{version}/register";

	/* 登录店铺 */
	protected static String LOGIN_SHOP_VALUE_BOSS = "/compositeauth/{version}/login_shop";
	/**
	 * Method-name form of the shop login endpoint. The HTTP path form is LOGIN_SHOP_VALUE_BOSS
	 * just above.
	 */
	protected static String LOGIN_SHOP_VALUE = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.loginShop";
	/**
	 * This key is camelCase, unlike the snake_case keys around it, so lookups must use loginShop
	 * exactly as written.
	 */
	public static final String LOGIN_SHOP_KEY = "loginShop";

	// 列出配置
	public static final String LIST_KEY = "list";
	/**
	 * The key is the bare word list. The path is the config_set list, which shares its prefix with
	 * LIST_DEFAULT_4_SYMS_VALUE.
	 */
	protected static String LIST_VALUE = "/config_set/{version}/list";

	// 处理发送的消息退回
	public static final String MANAGER_BACK_KEY = "manager_back";
	protected static String MANAGER_BACK_VALUE = "/feed/{version}/manager_back";

	/*** 保存会员卡 */
	public static final String KIND_CARE_SAVE_KEY = "kind_card_save";
	protected static String KIND_CARD_SAVE_VALUE = "/member/{version}/kind_card_save";
	/*** 更新会员卡 */
	public static final String KIND_CARD_UPDATE_KEY = "king_card_update";
	protected static String KIND_CARD_UPDATE_VALUE = "/member/{version}/kind_card_update";
	/**
	 * The trailing comment on this line describes this key and the path on the next line, which
	 * together list all cards.
	 */
	public static final String KIND_CARD_LIST_KEY = "king_card_list";/*** 获取全部会员卡 */
	protected static String KIND_CARD_LIST_VALUE = "/member/{version}/kind_card_list";
	/**
	 * Key strings from here on end in _key, so a key cannot be built from its path's last segment.
	 * For example, member_degree_gift_key pairs with degree_gift.
	 */
	public static final String MEMBER_DEGREE_GIFT_KEY = "member_degree_gift_key";
	protected static String MEMBER_DEGREE_GIFT_VALUE = "/member/{version}/degree_gift";
	/*** 提升会员等级赠送礼品 */
	public static final String MEMBER_GET_DEGREE_GIFT_KEY = "member_get_degree_gift_key";
	protected static String MEMBER_GET_DEGREE_GIFT_VALUE = "/member/{version}/get_degree_gift";
	public static final String MEMBER_GET_KIND_CARD_KEY = "member_get_kind_card_key";/*** 获取指定会员卡信息 */
	protected static String MEMBER_GET_KIND_CARD_VALUE = "/member/{version}/get_kind_card";

	public static final String MEMBER_SEND_CARD_NOTIFY_SMS_KEY = "member_send_card_notify_sms_key";
	protected static String MEMBER_SEND_CARD_NOTIFY_SMS_VALUE = "/member/{version}/send_card_notify_sms";

	// 会员卡详情
	public static final String KIND_CARD_DETAIL_KEY = "kind_card_detail";
	/**
	 * This path is fixed at v1, unlike the other member paths, which take {version}.
	 */
	protected static String KIND_CARD_DETAIL_VALUE = "/member/v1/kind_card_detail";

	/**
	 * 订单流水API
	 */
	/*** 获取单日明细 */
	public static String LIST_DAYS_DETAIL_KEY = "list_days_detail";
	protected static String LIST_DAYS_DETAIL_VALUE = "/shop/statistics/{version}/list_days_detail";
	/*** 获取当月整月日期 */
	public static final String LIST_MONTH_DAYS_KEY = "list_month_days";
	protected static String LIST_MONTH_DAYS_VALUE = "/shop/statistics/{version}/list_month_days";

	/*** 查询当前月各个月份 */
	public static String LIST_MONTHS_DETAIL_KEY = "list_months_detail";
	/**
	 * This is paired with LIST_MONTHS_DETAIL_KEY above, even though this constant's name drops the
	 * S.
	 */
	protected static String LIST_MONTH_DETAIL_VALUE = "/shop/statistics/{version}/list_months_detail";

	/*** 获取历史信息 */
	public static final String LIST_PAY_HISTORY_KEY = "list_pay_history";
	protected static String LIST_PAY_HISTORY_VALUE = "/shop/statistics/{version}/list_pay_history";

	/*** 查询当前日期流水结算 */
	public static final String LIST_PAY_STATISTICS_KEY = "list_pay_statistics";
	protected static String LIST_PAY_STATISTICS_VALUE = "/shop/statistics/{version}/list_pay_statistics";

    /** 聚合扫码 查询商户支持的收单机构 */
    public static final String LICENCE_CODE_QUERY_LICENCE_CODE_KEY = "query_licence_code";

    /**
     * The licence_code key strings drop the prefix their constant names carry. For example, the
     * key is confirm_order rather than licence_code_confirm_order.
     */
    protected static final String LICENCE_CODE_QUERY_LICENCE_CODE_VALUE = "/licence_code/{version}/query_licence_code";

    /** 聚合扫码 查询交易单支付状态 */
    public static final String LICENCE_CODE_QUERY_ALIPAY_SITUATION_KEY = "query_alipay_situation";

    protected static final String LICENCE_CODE_QUERY_ALIPAY_SITUATION_VALUE = "/licence_code/{version}/query_alipay_situation";

    /** 聚合扫码 获取订单信息 */
    public static final String LICENCE_CODE_CONFIRM_ORDER_KEY = "confirm_order";

    protected static final String LICENCE_CODE_CONFIRM_ORDER_VALUE = "/licence_code/{version}/confirm_order";

    /** 聚合扫码 生成二维码交易单号 */
    public static final String LICENCE_CODE_ALIPAY_PAY_KEY = "alipay_pay";

    protected static final String LICENCE_CODE_ALIPAY_PAY_VALUE = "/licence_code/{version}/alipay_pay";

    /** 聚合扫码 商户入驻情况记录 */
    public static final String LICENCE_CODE_RECORD_LIST_KEY = "record_list";

    protected static final String LICENCE_CODE_RECORD_LIST_VALUE = "/licence_code/{version}/record_list";

	/** 尾单统计 */
	public static final String LIST_TAIL_DEAL_KEY = "list_tail_deal";
	protected static final String LIST_TAIL_DEAL_VALUE = "/tail_deal/{version}/list_tail_deal";
	/** 0元购统计 */
	public static final String LIST_ZERO_DEAL_KEY = "list_zero_deal";
	protected static final String LIST_ZERO_DEAL_VALUE = "/zero_deal/{version}/list_zero_deal";
	/** 设置列表请求 */
	public static final String LIST_DEFAULT_4_SYMS_KEY = "list_default_4_syms";
	protected static final String LIST_DEFAULT_4_SYMS_VALUE = "/config_set/{version}/list_default_4_syms";

    /** 特殊原因列表 */
    public static final String LIST_SPECIAL_REASON_KEY = "list_special_reason";
    protected static final String LIST_SPECIAL_REASON_VALUE = "/special_reason/{version}/list_special_reason";
    /*** 获取字典项列表 */
    public static final String LIST_DIC_ITEM_KEY = "list_dic_item";
    protected static final String LIST_DIC_ITEM_VALUE = "/dic_item/{version}/list_dic_item";

	/** 列出时间安排 */
	public static final String LIST_TIME_ARRANGE_KEY = "list_time_arrange";
	protected static String LIST_TIME_ARRANGE_VALUE = "/time_arrange/{version}/list_time_arrange";

	/* --- 唯客api —— */
	/*** 列出金额规则 */
	public static final String KABAW_MONEY_RULE_LIST_KEY = "kabaw_money_rule_list_key";
	/**
	 * This path ends in a bare list, the same last segment as LIST_VALUE. Only the /money_rule
	 * prefix tells them apart.
	 */
	protected static String KABAW_MONEY_RULE_LIST_VALUE = "/money_rule/{version}/list";

	/*** 保存会员权益 */

	public static final String KABAW_GIFT_SAVE_KEY = "kabaw_gift_save_key";
	/**
	 * This path sits under /integral/gift. The update, list and remove gift paths below sit
	 * directly under /gift, and INTEGRAL_GIFT_SAVE_VALUE uses /gift/{version}/save.
	 */
	protected static String KABAW_GIFT_SAVE_VALUE = "/integral/gift/{version}/save";
	/*** 更新会员权益 */
	public static final String KABAW_GIFT_UPDATE_KEY = "kabaw_gift_update_key";
	protected static String KABAW_GIFT_UPDATE_VALUE = "/gift/{version}/update";

	/*** 获取会员权益列表 */
	public static final String KABAW_GIFT_LIST_KEY = "kabaw_gift_list_key";
	protected static String KABAW_GIFT_LIST_VALUE = "/gift/{version}/list";

	/*** 删除所列表权益 */
	public static final String KABAW_GIFT_REMOVE_KEY = "kabaw_gift_remove_key";
	protected static String KABAW_GIFT_REMOVE_VALUE = "/gift/{version}/remove";

	/*** 编辑会员卡 */
	public static final String KIND_CARD_EDIT_KEY = "kind_card_edit_key";
	protected static String KIND_CARD_EDIT_VALUE = "/kind_card/{version}/edit";
	/*** 新增储值套餐 */
	public static final String KIND_PAY_DETAIL_OPTION_CREDIT_SAVE_KEY = "kind_pay_detail_option_credit_save_key";
	protected static String KIND_PAY_DETAIL_OPTION_CREDIT_SAVE_VALUE = "/kind_pay_detail_option/{version}/credit_save";
	/*** 更新储值套餐 */
	public static final String KIND_PAY_DETAIL_OPTION_CREDIT_UPDATE_KEY = "kind_pay_detail_option_credit_update_key";
	protected static String KIND_PAY_DETAIL_OPTION_CREDIT_UPDATE_VALUE = "/kind_pay_detail_option/{version}/credit_update";

	/*** 获取储值套餐列表 */
	public static final String KIND_PAY_DETAIL_OPTION_LIST_KIND_PAY_DETAIL_OPTION_KEY = "kind_pay_detail_option_list_kind_pay_detail_option_key";
	protected static String KIND_PAY_DETAIL_OPTION_LIST_KIND_PAY_DETAIL_OPTION_VALUE = "/kind_pay_detail_option/{version}/list_kind_pay_detail_option";
	/*** 删除储值套餐 */
	public static final String KIND_PAY_DETAIL_OPTION_REMOVE_KIND_PAY_DETAIL_OPTION_KEY = "kind_pay_detail_option_remove_kind_pay_detail_option_key";
	protected static String KIND_PAY_DETAIL_OPTION_REMOVE_KIND_PAY_DETAIL_OPTION_VALUE = "/kind_pay_detail_option/{version}/remove_kind_pay_detail_option";
	/*** 新增储值套餐 */
	public static final String KIND_PAY_DETAIL_OPTION_SAVE_KIND_PAY_DETAIL_OPTION_KEY = "kind_pay_detail_option_save_kind_pay_detail_option_key";
	protected static String KIND_PAY_DETAIL_OPTION_SAVE_KIND_PAY_DETAIL_OPTION_VALUE = "/kind_pay_detail_option/{version}/save_kind_pay_detail_option";
	/*** 更新储值套餐 */
	public static final String KIND_PAY_DETAIL_OPTION_UPDATE_KIND_PAY_DETAIL_OPTION_KEY = "kind_pay_detail_option_update_kind_pay_detail_option_key";
	protected static String KIND_PAY_DETAIL_OPTION_UPDATE_KIND_PAY_DETAIL_OPTION_VALUE = "/kind_pay_detail_option/{version}/update_kind_pay_detail_option";

	/*** 获取储值列表 */
	public static final String KIND_PAY_LIST_KIND_PAY_KEY = "kind_pay_list_kind_pay_key";
	protected static String KIND_PAY_LIST_KIND_PAY_VALUE = "/kind_pay/{version}/list_kind_pay";
	/*** 批量删除储值 */
	public static final String KIND_PAY_REMOVE_BATCH_KEY = "kind_pay_remove_batch_key";
	protected static String KIND_PAY_REMOVE_BATCH_VALUE = "/kind_pay/{version}/remove_batch";
	/*** 删除储值 */
	public static final String KIND_PAY_REMOVE_VOUCHER_KEY = "kind_pay_remove_voucher_key";
	protected static String KIND_PAY_REMOVE_VOUCHER_VALUE = "/kind_pay/{version}/remove_voucher";
	/*** 新增单个套餐 */
	public static final String KIND_PAY_SAVE_KIND_PAY_KEY = "kind_pay_save_kind_pay_key";
	protected static String KIND_PAY_SAVE_KIND_PAY_VALUE = "/kind_pay/{version}/save_kind_pay";
	/*** 保存充值凭单 */
	public static final String KIND_PAY_SAVE_VOUCHER_KEY = "kind_pay_save_voucher_key";
	protected static String KIND_PAY_SAVE_VOUCHER_VALUE = "/kind_pay/{version}/save_voucher";
	/*** 套餐排序 */
	public static final String KIND_PAY_SORT_KIND_PAY_KEY = "kind_pay_sort_kind_pay_key";
	protected static String KIND_PAY_SORT_KIND_PAY_VALUE = "/kind_pay/{version}/sort_kind_pay";
	/*** 更新储值套餐 */
	public static final String KIND_PAY_UPDATE_KIND_PAY_KEY = "kind_pay_update_kind_pay_key";
	protected static String KIND_PAY_UPDATE_KIND_PAY_VALUE = "/kind_pay/{version}/update_kind_pay";

	/** 【预定】列出指定时段的座位 */
	public static final String LIST_AREA_SEAT_KEY = "list_area_seat";
	public static final String LIST_AREA_SEAT_VALUE = "/seat/{version}/list_area_seat";

	/**
	 * 权限节点相关接口
	 */
	/*** 列出顶层权限组 */
	public static final String LIST_TOP_ACTION_GROUP_KEY = "list_top_action_group";
	public static final String LIST_TOP_ACTION_GROUP_VALUE = "/action/{version}/list_top_action_group";

	/*** 列出角色权限组 */
	public static final String LOAD_USER_ACTION_LIST_KEY = "load_user_action_list";
	/**
	 * The key says load_user_action_list, but the path ends in list_role_action_group, so neither
	 * can be derived from the other by name.
	 */
	protected static final String LOAD_USER_ACTION_LIST_VALUE = "/action/{version}/list_role_action_group";

	/*** 列出授权权限组 */
	public static final String LIST_GRANT_ACTION_GROUP_KEY = "list_grant_action_group";
	protected static final String LIST_GRANT_ACTION_GROUP_VALUE = "/action/{version}/list_grant_action_group";

	/*** 是否关闭发布入口 */
	public static final String MARKETING_ENTRANCE_HIDE_KEY = "marketing_entrance_hide";
	/**
	 * Both plat paths here fix the version at v1 instead of using the placeholder.
	 */
	protected static final String MARKETING_ENTRANCE_HIDE_VALUE = "/plat/v1/entrance_hide";

	/*** 列出平台活动（会销） */
	public static final String MEMBER_ACTIVITY_LIST_KEY = "member_activities";
	protected static final String MEMBER_ACTIVITY_LIST_VALUE = "/plat/v1/activities";

	/*** 点击加速 */
	public static final String MARK_URGENT_KEY = "mark_urgent";
	/**
	 * With no access modifier, this value is visible only within com.alnotra.common. That is
	 * narrower than the protected values, which subclasses in other packages can also read.
	 */
	static final String MARK_URGENT_VALUE = "/wx_official_account/{version}/mark_urgent";

	/*** 删除加料加料分类 */
	public static final String MENU_ADDITION_REMOVE_KIND_ADDITION_KEY = "menu_addition_remove_kind_addition_key";
	protected static String MENU_ADDITION_REMOVE_KIND_ADDITION_VALUE = "/addition/{version}/remove_kind_addition";
	/*** 删除加料 */
	public static final String MENU_ADDITION_REMOVE_ADDITION_KEY = "menu_addition_remove_addition_key";
	protected static String MENU_ADDITION_REMOVE_ADDITION_VALUE = "/addition/{version}/remove_addition";
	/*** 获取加料加料分类 */
	public static final String MENU_ADDITION_LIST_KIND_AND_ADDITION_KEY = "menu_addition_list_kind_and_addition_key";
	protected static String MENU_ADDITION_LIST_KIND_AND_ADDITION_VALUE = "/addition/{version}/list_kind_and_addition";

	/*** 删除时间段号 */
	public static final String MENUTIME_DELETE_MENU_TIME_KEY = "menutime_delete_menu_time_key";
	protected static String MENUTIME_DELETE_MENU_TIME_VALUE = "/menu_time/{version}/delete_menu_time";
	/*** 删除时间段价格 */
	public static final String MENUTIME_DELETE_MENU_TIME_PRICE_KEY = "menutime_delete_menu_time_price_key";
	protected static String MENUTIME_DELETE_MENU_TIME_PRICE_VALUE = "/menu_time/{version}/delete_menu_time_price";
	/*** 查询所有时间段 */
	public static final String MENUTIME_GET_ALL_MENU_TIME_KEY = "menutime_get_all_menu_time_key";
	protected static String MENUTIME_GET_ALL_MENU_TIME_VALUE = "/menu_time/{version}/get_all_menu_time";
	/*** 新增时间段 */
	public static final String MENUTIME_SAVE_MENU_TIME_KEY = "menutime_create_menu_time_key";
	/**
	 * The constant name says SAVE, but both the key string and the path use create_menu_time.
	 */
	protected static String MENUTIME_SAVE_MENU_TIME_VALUE = "/menu_time/{version}/create_menu_time";
	/*** 保存时间段价格 */
	public static final String MENUTIME_SAVE_MENU_TIME_PRICE_KEY = "menutime_save_menu_time_price_key";
	protected static String MENUTIME_SAVE_MENU_TIME_PRICE_VALUE = "/menu_time/{version}/save_menu_time_price";
	/*** 批量保存时间段价格 */
	public static final String MENUTIME_SAVE_MENU_TIME_PRICE_LIST_KEY = "menutime_save_menu_time_price_list_key";
	protected static String MENUTIME_SAVE_MENU_TIME_PRICE_LIST_VALUE = "/menu_time/{version}/save_menu_time_price_list";
	/*** 更新时间段 */
	public static final String MENUTIME_UPDATE_MENU_TIME_KEY = "menutime_update_menu_time_key";
	protected static String MENUTIME_UPDATE_MENU_TIME_VALUE = "/menu_time/{version}/update_menu_time";

    /** 保存兑换商品 */
    public static final String INTEGRAL_GIFT_SAVE_KEY = "integral_gift_save";
    /**
     * This shares the /gift/{version} prefix with the KABAW update, list and remove paths.
     * KABAW_GIFT_SAVE_VALUE is the only gift path under /integral.
     */
    public static final String INTEGRAL_GIFT_SAVE_VALUE = "/gift/{version}/save";

    /** 获取兑换商品信息 */
    public static final String INTEGRAL_GIFT_DETAIL_KEY = "integral_gift_get_detail";
    public static final String INTEGRAL_GIFT_DETAIL_VALUE = "/gift/{version}/get_gift";

    /** 列出兑换可选的优惠券 */
    public static final String INTEGRAL_GIFT_PROMOTION_KEY = "integral_gift_promotion";
    /**
     * This is the same path string as LIST_COUPON_PROMOTION_VALUE, but under its own key. Changing
     * one literal leaves the other untouched.
     */
    public static final String INTEGRAL_GIFT_PROMOTION_VALUE = "/promotion/{version}/list_coupon_promotion";

	/** 是否可取消店铺绑定 */
	public static final String IS_CANCEL_SHOP_BIND_KEY = "is_cancel_shop_bind";
	protected static final String IS_CANCEL_SHOP_BIND_VALUE = "/shop_bind/v1/is_cancel_shop_bind";

	/** 是否有按字段排序的订单 */
	public static final String IS_HAVE_ORDER_BY_FIELD_KEY = "is_have_order_by_field";
	/**
	 * The version placeholder here comes third, after /boss_order/video, rather than second as in
	 * most paths.
	 */
	protected static final String IS_HAVE_ORDER_BY_FIELD_VALUE = "/boss_order/video/{version}/is_have_order_by_field";

	/** 菜单点击项列表 */
	public static final String ITEM_LIST_KEY = "item_list";
	protected static final String ITEM_LIST_VALUE = "/menu_hit/{version}/item_list";

	/** 列出全部店铺模板 */
	public static final String LIST_ALL_SHOP_TEMPLATE_KEY = "list_all_shop_template";
	protected static final String LIST_ALL_SHOP_TEMPLATE_VALUE = "/shop_template/{version}/list_all_shop_template";

	/** 列出店铺的连锁权限开关 */
	public static final String LIST_CHAIN_PERMISSION_SWITCH_4_SHOP_KEY = "list_chain_permission_switch_4_shop";
	protected static final String LIST_CHAIN_PERMISSION_SWITCH_4_SHOP_VALUE = "/chain/{version}/list_chain_permission_switch_4_shop";

	/** 菜单发布历史 */
	public static final String LIST_PUBLISH_HISTORY_KEY = "lish_publish_history";
	protected static final String LIST_PUBLISH_HISTORY_VALUE = "/menu_publish/{version}/list_publish_history";

	/** 视频库列表 */
	public static final String LIST_VIDEO_LIBRARY_KEY = "list_video_library";
	protected static final String LIST_VIDEO_LIBRARY_VALUE = "/video/{version}/list_video_library";
}
