package com.alnotra.common;

/**
 * All interface constants.
 *
 */
public class ApiServiceConstants {
    
    //接口字段：明细
    public static final String MY_ORDER_DETAIL_KEY  ="order_list_by_id";
    /**
     * Each entry pairs a public KEY with a VALUE path. Most values are protected, so only this
     * package and subclasses can see the path. The {version} text is a placeholder inside the
     * string, not a literal segment.
     */
    protected static final String MY_ORDER_DETAIL_VALUE  = "/boss_order/video/{version}/order_list_by_id";

    //接口字段：退订模块
    public static final String MODULE_CHARGE_UNSUBSCRIBE_KEY = "module_charge_unsubscribe_key";
    protected static final String MODULE_CHARGE_UNSUBSCRIBE_VALUE = "/module_charge/{version}/unsubscribe";
    
    
    //二维码扫描登录验证
    public static final String QR_VERIFY_KEY = "qr_verify_key";
    /**
     * Pinned to v1 with no {version} placeholder, as is the sign-in path below, so these stay on
     * v1 whatever version the other paths use.
     */
    protected static final String QR_VERIFY_VALUE = "/scan/v1/scan_code";

    //二维码扫描登录
    public static final String QR_SIGNIN_KEY = "qr__signin_key";
    /**
     * The key above has two underscores after "qr" and must be matched exactly as written. This
     * value is public, unlike most paths here, so code outside the package and outside subclasses
     * can read it directly.
     */
    public static final String QR_SIGNIN_VALUE = "/scan/v1/login";

    //获取定时开台方案
    public static final String OPEN_TIME_PLAN_FIND_OPEN_TIME_PLAN_KEY = "open_time_plan_find_open_time_plan_key";
    /**
     * This path and the other values declared "static String" without final can be reassigned by
     * same-package code or by subclasses. Any such change is shared by every reader of the
     * constant.
     */
    protected static String OPEN_TIME_PLAN_FIND_OPEN_TIME_PLAN_VALUE = "/open_time_plan/{version}/find_open_time_plan";

    //保存定时开台方案
    public static final String OPEN_TIME_PLAN_SAVE_OPEN_TIME_PLAN_KEY = "open_time_plan_save_open_time_plan_key";
    protected static String OPEN_TIME_PLAN_SAVE_OPEN_TIME_PLAN_VALUE = "/open_time_plan/{version}/save_open_time_plan";

    //经营模式
    public static final String OPERATION_MODE_KEY = "operation_mode";
    /**
     * This value is a dotted service-method name rather than a URL path, and it has no {version}
     * placeholder. The _BOSS constant below holds the path form for the same OPERATION_MODE_KEY,
     * so code choosing between the two must know which kind of string it is getting.
     */
    protected static final String OPERATION_MODE_VALUE = "com.ralsalor.soa.boss.center.shop.service.IActiveShopService.getOperationMode";
    /**
     * This is the path form of the operation-mode entry. It shares OPERATION_MODE_KEY with the
     * method-name value above, so one key maps to two differently shaped values.
     */
    protected static final String OPERATION_MODE_VALUE_BOSS = "/activation/{version}/operation_mode";

    //获取品名列表
    public static final String PANTRY_LIST_KEY = "pantry_list_key";
    protected static final String PANTRY_LIST_VALUE = "/pantry/{version}/list";
    
    
    /**
     * 获取当前用户功能码列表
     */
    public static final String PANTRY_FUNCTION_CODE_KEY = "pantry_function_code_key";
    protected static final String PANTRY_FUNCTION_CODE_VALUE = "/pantry/{version}/query_paper_module";

    /**
     * 品名详情
     */
    public static final String PANTRY_LIST_DETAIL_KEY = "pantry_list_detail_key";
    protected static final String PANTRY_LIST_DETAIL_VALUE = "/pantry/{version}/list_detail";

    /**
     * 品名分类列表
     */
    public static final String PANTRY_LIST_END_KIND_KEY = "pantry_list_end_kind_key";
    protected static final String PANTRY_LIST_END_KIND_VALUE = "/pantry/{version}/list_end_kind";

    /**
     * 品名保存
     */
    public static final String PANTRY_SAVE_KEY = "pantry_save_key";
    protected static final String PANTRY_SAVE_VALUE = "/pantry/{version}/save";

    /**
     * 品名保存出品区域信息
     */
    public static final String PANTRY_SAVE_AREA_KEY = "pantry_save_area_key";
    protected static final String PANTRY_SAVE_AREA_VALUE = "/pantry/{version}/save_area";

    /**
     * 品名保存品名分类
     */
    public static final String PANTRY_SAVE_KIND_KEY = "pantry_save_kind_key";
    protected static final String PANTRY_SAVE_KIND_VALUE = "/pantry/{version}/save_kind";

    /**
     * 品名保存菜品
     */
    public static final String PANTRY_SAVE_MENU_KEY = "pantry_save_menu_key";
    protected static final String PANTRY_SAVE_MENU_VALUE = "/pantry/{version}/save_menu";

    /**
     * 品名修改
     */
    public static final String PANTRY_UPDATE_KEY = "pantry_update_key";
    protected static final String PANTRY_UPDATE_VALUE = "/pantry/{version}/update";

    /**
     * 品名删除
     */
    public static final String PANTRY_REMOVE_KEY = "pantry_remove_key";
    protected static final String PANTRY_REMOVE_VALUE = "/pantry/{version}/remove";

    /**
     * 品名区域删除
     */
    public static final String PANTRY_REMOVE_AREA_KEY = "pantry_remove_area_key";
    protected static final String PANTRY_REMOVE_AREA_VALUE = "/pantry/{version}/remove_area";

    /**
     * 品名删除菜品或分类
     */
    public static final String PANTRY_REMOVE_MENU_OR_KIND_KEY = "pantry_remove_menu_or_kind_key";
    protected static final String PANTRY_REMOVE_MENU_OR_KIND_VALUE = "/pantry/{version}/remove_menu_or_kind";
    
    /**
     * 获取菜品列表(未打印)
     */
    public static final String PANTRY_MENU_LIST_NO_PRINT_KEY = "pantry_menu_list_no_print_key";
    /**
     * The pantry-menu entries sit under /pantry_menu/, not /pantry/, so moving the pantry prefix
     * does not move them.
     */
    protected static final String PANTRY_MENU_LIST_NO_PRINT_VALUE = "/pantry_menu/{version}/list_no_print";


    /**
     * 获取品名分单列表
     */
    public static final String PANTRY_MENU_ITEM_LIST_KEY = "pantry_menu_item_list";
    protected static final String PANTRY_MENU_ITEM_LIST_VALUE = "/pantry_menu/{version}/item_list";
    
    /**
     * 更新菜品打印状态
     */
    public static final String PANTRY_MENU_UPDATE_IS_PRINT_KEY = "pantry_menu_update_no_print_key";
    /**
     * The key text and the path both read update_no_print, so search by that text rather than by
     * the constant name.
     */
    protected static final String PANTRY_MENU_UPDATE_IS_PRINT_VALUE = "/pantry_menu/{version}/update_no_print";

    /**
     * 查询全部出品区域列表
     */
    public static final String QUERY_ALL_PLATE_LIST_KEY = "query_all_plate_list";
    protected static final String QUERY_ALL_PLATE_LIST_VALUE = "/pantry/{version}/query_all_plate_list";

    /**
     * 带业务数量的品牌列表
     */
    public static final String PLATE_LIST_WITH_BIZ_COUNT_KEY = "plate_list_with_biz_count";
    /**
     * Pinned to v1 and placed under /brand/, not under the /pantry/ or /plate_menu/ prefixes used
     * by the neighbouring plate entries.
     */
    protected static final String PLATE_LIST_WITH_BIZ_COUNT_VALUE = "/brand/v1/plate_biz_type_count_list";

    /**
     * 品牌菜品：获取品牌
     */
    public static final String PLATE_MENU_GET_PLATES_KEY = "plate_menu_get_plates_key";
    protected static String PLATE_MENU_GET_PLATES_VALUE = "/plate_menu/{version}/get_plates";

    /**
     * 品牌菜品：获取品牌菜品
     */
    public static final String PLATE_MENU_GET_PLATE_MENUS_KEY = "plate_menu_get_plate_menus_key";
    protected static String PLATE_MENU_GET_PLATE_MENUS_VALUE = "/plate_menu/{version}/get_plate_menus";

    /**
     * 品牌菜品：保存品牌菜品
     */
    public static final String PLATE_MENU_SAVE_PLATE_MENUS_KEY = "plate_menu_save_plate_menus_key";
    protected static String PLATE_MENU_SAVE_PLATE_MENUS_VALUE = "/plate_menu/{version}/save_plate_menus";
    
    /**
     * 获取打印参数
     */
    public static final String PRINT_LIST_KEY = "print_list";
    protected static final String PRINT_LIST_VALUE = "/print_paras/{version}/list";
    
    
    /**
     * 打印服务保存
     */
    public static final String PRINT_SERVER_SAVE_KEY = "print_server_save";
    /**
     * The print paths from here on are not final and can be reassigned by same-package code or
     * subclasses.
     */
    protected static String PRINT_SERVER_SAVE_VALUE = "/print/{version}/printbox/save";

    
    /**
     *全局：  打印入库
     */
    public static final String PRINT_STORAGE_KEY = "print_storage";
    protected static String PRINT_STORAGE_VALUE = "/print/{version}/print_storage";

    /**
     * 全局：  打印 采购
     */
    public static final String PRINT_PURCHASE_KEY = "print_purchase";
    protected static String PRINT_PURCHASE_VALUE = "/print/{version}/print_purchase";

    /**
     * 全局：  打印 门店采购
     */
    public static final String PRINT_SHOP_PURCHASE_KEY = "print_shop_purchase";
    protected static String PRINT_SHOP_PURCHASE_VALUE = "/print/{version}/print_shop_purchase";

    /**
     * 全局：  打印 集团调拨
     */
    public static final String PRINT_GROUP_TRANSFER_KEY = "print_group_transfer";
    protected static String PRINT_GROUP_TRANSFER_VALUE = "/print/{version}/print_group_transfer";

    /**
     * 全局：  打印 调拨
     */
    public static final String PRINT_TRANSFER_KEY = "print_transfer";
    protected static String PRINT_TRANSFER_VALUE = "/print/{version}/print_transfer";

    /**
     * 全局：  打印 集团采购
     */
    public static final String PRINT_GROUP_PURCHASE_KEY = "print_group_purchase";
    protected static String PRINT_GROUP_PURCHASE_VALUE = "/print/{version}/print_group_purchase";

    /**
     * 全局：  打印 加工
     */
    public static final String PRINT_PROCESS_KEY = "print_process";
    protected static String PRINT_PROCESS_VALUE = "/print/{version}/print_process";

    /**
     * 全局：  打印 退货
     */
    public static final String PRINT_REFUND_KEY = "print_refund";
    protected static String PRINT_REFUND_VALUE = "/print/{version}/print_refund";

    /**
     *全局：  打印 分货
     */
    public static final String PRINT_ALLOCATION_KEY = "print_allocation";
    protected static String PRINT_ALLOCATION_VALUE = "/print/{version}/print_allocation";
    /**
     * 测试打印功能
     */
    public static final String PRINTER_TEST_KEY = "printer_test";
    protected static String PRINTER_TEST_VALUE = "/print/{version}/printer/printer_test";

    /**
     * 采购单分享信息
     */
    public static final String PURCHASE_DETAIL_SHARE_PURCHASE_INFO_KEY = "share_purchase_info";
    protected static String PURCHASE_DETAIL_SHARE_PURCHASE_INFO_VALUE = "/purchase/{version}/share_purchase_info";

    /**
     * 查询VIP权限信息
     */
    public static final String QUERY_MEMBER_PRIVILEGE_LEVEL_KEY = "query_member_privilege_level";
    protected static final String QUERY_MEMBER_PRIVILEGE_LEVEL_VALUE = "/member_privilege/{version}/query_member_level";

    public static final String QUERY_LOGIN_SWITCH_KEY = "query_login_switch";
    protected static final String QUERY_LOGIN_SWITCH_VALUE = "/compositeauth/{version}/query_login_switch";

    /**
     * Unlike every other key in this class, this key text begins with a slash. A lookup written as
     * the bare name without the slash would be a different key, so refer to the constant instead
     * of retyping the text.
     */
    public static final String QUERY_OFFICIAL_ACCOUNTS_QRCODE_KEY = "/query_official_accounts_qrcode";
    protected static final String QUERY_OFFICIAL_ACCOUNTS_QRCODE_VALUE = "/wx_official_account/{version}/query_official_accounts_qrcode";

    public static final String QUERY_MEMBER_CHARGE_LIMIT_KEY="query_member_charge_limit";
    /**
     * Public and readable outside the package, unlike the protected values around it.
     */
    public static final String QUERY_MEMBER_CHARGE_LIMIT_VALUE="/shop/{version}/get_member_charge_config";

    public static final String QUERY_ORDER_STATUS_KEY = "query_order_status";
    protected static final String QUERY_ORDER_STATUS_VALUE = "/boss_order/video/{version}/query_order_status";
    /**
     * 优惠模版
     */
    public static final String QUERY_DISCOUNT_TEMPLATE_KEY = "query_discount_template";
    protected static final String QUERY_DISCOUNT_TEMPLATE_VALUE = "/promotion/{version}/query_discount_template";

    /**
     * 推广：分享点击统计
     */
    public static final String PROMOTION_SHARE_CLICK_COUNT_REPORT_KEY = "promotion_share_click";
    /**
     * The click-count and success-count keys point at the same path. Editing one path leaves the
     * other on the old endpoint, so change both together if they are meant to stay in step.
     */
    protected static final String PROMOTION_SHARE_CLICK_COUNT_REPORT_VALUE = "/privilege/v1/get_share_entity_info";

    /**
     * 推广：分享成功统计
     */
    public static final String PROMOTION_SHARE_SUCC_COUNT_REPORT_KEY = "promotion_share_succ";
    /**
     * This is the same path as the click-count entry above; the two differ only by key.
     */
    protected static final String PROMOTION_SHARE_SUCC_COUNT_REPORT_VALUE = "/privilege/v1/get_share_entity_info";

    /**
     * 推广：获取分享链接
     */
    public static final String PROMOTION_SHARE_URL_KEY = "get_share_url";
    protected static final String PROMOTION_SHARE_URL_VALUE = "/promotion/v1/get_share_url";

    /**
     * 发布红包
     */
    public static final String PUBLISH_HONGBAO_KEY = "publish_hongbao";
    protected static String PUBLISH_HONGBAO_VALUE = "/hongbao/{version}/publish_hongbao";

    /**
     * 保存连锁发布任务
     */
    public static final String PUBLISH_TASK_KEY = "publish_task";
    protected static final String PUBLISH_TASK_VALUE = "/chain/{version}/save_chain_publish_task";

    /**
     * 查询活动
     */
    public static final String QUERY_ACTIVITY_KEY = "query_activity";
    protected static final String QUERY_ACTIVITY_VALUE = "/plat/{version}/query_activity";

    /**
     * 查询全部配置
     */
    public static final String QUERY_ALL_CONFIGS_KEY = "query_all_configs";
    protected static final String QUERY_ALL_CONFIGS_VALUE = "/intelligence/{version}/query_all_configs";

    // 根据菜品id批量查询菜品名称
    public static final String QUERY_MENUS_BY_ID_KEY = "query_menus_by_id";
    /**
     * Public and pinned to v1, as is the kind-name lookup below.
     */
    public static final String QUERY_MENUS_BY_ID_VALUE = "/menu/v1/batch_query_menu_name";

    public static final String QUERY_CORPORATE_TAX_INFORMATION_KEY = "query_corporate_tax_information";
    protected static final String QUERY_CORPORATE_TAX_INFORMATION_VALUE = "/invoice/v1/query_corporate_tax_information";

    // 根据分类id批量查询分类名称
    public static final String QUERY_MENU_KINDS_BY_ID_KEY = "query_menu_kinds_by_id";
    public static final String QUERY_MENU_KINDS_BY_ID_VALUE = "/menu/v1/batch_query_kind_menu_name";

    /**
     * 查询app升级版本
     */
    public static final String QUERY_APP_UPGRADE_VERSION_KEY = "query_app_upgrade_version";
    /**
     * Not final; uses {version} in the path even though the endpoint itself names an upgrade
     * version.
     */
    protected static String QUERY_APP_UPGRADE_VERSION_VALUE = "/app/{version}/query_app_upgrade_version";

    // 查询申请门店
    public static final String QUERY_APPLY_SHOP_KEY = "query_apply_shop";
    protected static String QUERY_APPLY_SHOP_VALUE = "/member/{version}/query_apply_shop";

    // 组织架构获取授权详情
    public static final String QUERY_BIND_ENTITY_LIST_KEY = "query_bind_entity_list_key";
    /**
     * The two organization paths here pin v1, while the two below use {version}. A version change
     * therefore reaches only the latter pair.
     */
    protected static String QUERY_BIND_ENTITY_LIST_VALUE = "/shop/organization/v1/query_bind_entity_list";

    // 组织架构查询集团管理实体列表
    public static final String QUERY_GLOBAL_MANAGE_ENTIRY_LIST_KEY = "query_global_manage_entiry_list_key";
    protected static String QUERY_GLOBAL_MANAGE_ENTIRY_LIST_VALUE = "/shop/organization/v1/query_global_manage_entity_list";

    // 组织架构查询集团管理实体和品牌管理列表
    public static final String QUERY_DETAIL_MANAGE_ENTIRY_LIST_KEY = "query_detail_manage_entiry_list";
    protected static String QUERY_DETAIL_MANAGE_ENTIRY_LIST_VALUE = "/shop/organization/{version}/query_detail_manage_entity_list";

    // 组织架构查询空授权列表
    public static final String QUERY_EMPTY_MANAGE_ENTITY_KEY = "query_empty_manage_entity_list";
    protected static String QUERY_EMPTY_MANAGE_ENTITY_VALUE = "/shop/organization/{version}/query_empty_manage_entity_list";

    /**
     * 查询分店列表
     */
    public final static String QUERY_BRANCH_SHOP_LIST_KEY = "query_branch_shop_list";
    protected final static String QUERY_BRANCH_SHOP_LIST_VALUE = "/member/{version}/query_branch_shop_list";
    /**
     * 查询黑名单
     */
    public static final String QUERY_BLACK_LIST_KEY = "query_black_list";
    /**
     * Pinned to v1, while the organization list paths under the same /shop/ prefix mostly use
     * {version}.
     */
    protected static String QUERY_BLACK_LIST_VALUE = "/shop/black_list/v1/query_black_list";

    
    /*##############################################################################*/
    /*--------------------------------------------start.按天进行数据统计----------------------------------------------*/
    /*##############################################################################*/
    /**
     * 按天进行数据统计
     * 查询某天的经营收入
     */
    public static final String QUERY_BUSINESS_STATISTICS_BY_DAY_KEY = "query_business_statistics_by_day";
    /**
     * The three statistics paths share the /shop/statistics/{version}/ prefix, so a change to that
     * prefix must be made in all three.
     */
    protected static String QUERY_BUSINESS_STATISTICS_BY_DAY_VALUE = "/shop/statistics/{version}/query_business_statistics_by_day";
    /**
     * 按天进行数据统计
     * 查询某月的按日经营收入
     */
    public static final String QUERY_BUSINESS_STATISTICS_BY_MONTHLY_EVERYDAY_KEY = "query_business_statistics_by_monthly_everyday";
    protected static String QUERY_BUSINESS_STATISTICS_BY_MONTHLY_EVERYDAY_VALUE = "/shop/statistics/{version}/query_business_statistics_by_monthly_everyday";

    /**
     * 按月进行数据统计
     * 查询时间段按月经营收入
     */
    public static final String QUERY_BUSINESS_STATISTICS_BY_PERIOD_MONTH_KEY = "query_business_statistics_by_period_month";
    protected static String QUERY_BUSINESS_STATISTICS_BY_PERIOD_MONTH_VALUE = "/shop/statistics/{version}/query_business_statistics_by_period_month";

    /*##############################################################################*/
    /*---------------------------------------------end.按天进行数据统计---------------------------------------------*/
    /*##############################################################################*/

    /**
     * 查询卡类充值优惠规则
     */
    public static String QUERY_KIND_CARD_MONEY_RULE_KEY = "query_kind_card_money_rule";
    /**
     * Both the key and the value are public and not final, so any class can replace either string,
     * and every later read sees the replacement.
     */
    public static String QUERY_KIND_CARD_MONEY_RULE_VALUE = "/member/{version}/query_kind_card_money_rule";


    /**
     * 查询发送手机号详情
     */
    public static final String QUERY_SEND_MOBILES_DETAIL_KEY = "query_send_mobiles_detail";



    /**
     * 查询客户详情
     */
    public final static String QUERY_CUSTOMERINFO_KEY = "queryCustomerInfo";
    /**
     * Pinned to v1; QUERY_CUSTOMER_INFO_VALUE uses {version} for the same endpoint name under a
     * separate key.
     */
    protected static String QUERY_CUSTOMERINFO_VALUE = "/member/v1/query_customer_info";

    /**
     * 查询客户会员卡
     */
    public final static String QUERY_CUSTOMERCARD_KEY = "queryCustomerCard";
    /**
     * This path is identical to QUERY_CUSTOMER_CARD_VALUE below. The camelCase key and the
     * snake_case key resolve to one endpoint.
     */
    protected static String QUERY_CUSTOMERCARD_VALUE = "/member/{version}/query_customer_card";


    /**
     * 根据cardId查询  'registerId'
     */
    public final static String QUERY_CUSTOMER_REGISTERID_BY_CARDID_KEY = "queryCustomerRegisterIdByCardId";
    /**
     * This path pins v1, while the snake_case key below uses {version} for the same endpoint name,
     * so a version change reaches only the other entry.
     */
    protected static String QUERY_CUSTOMER_REGISTERID_BY_CARDID_VALUE = "/member/v1/query_customer_register_id_by_card_id";

    /**
     * 根据cardId查询  'registerId'
     */
    public final static String QUERY_CUSTOMER_REGISTER_ID_BY_CARD_ID_KEY = "query_customer_register_id_by_card_id";
    protected static String QUERY_CUSTOMER_REGISTER_ID_BY_CARD_ID_VALUE = "/member/{version}/query_customer_register_id_by_card_id";
    

    /**
     * 查询客户会员卡
     */
    public final static String QUERY_CUSTOMER_CARD_KEY = "query_customer_card";
    protected static String QUERY_CUSTOMER_CARD_VALUE = "/member/{version}/query_customer_card";


    /**
     * boss 按卡id查询客户信息
     */
    public final static String QUERY_CUSTOMER_BY_CARD_ID_KEY = "query_customer_by_card_id";
    protected final static String QUERY_CUSTOMER_BY_CARD_ID_VALUE = "/member/{version}/query_customer_by_card_id";


    /**
     * 查询客户详情
     */
    public final static String QUERY_CUSTOMER_INFO_KEY = "query_customer_info";
    protected static String QUERY_CUSTOMER_INFO_VALUE = "/member/{version}/query_customer_info";

    /**
     * 根据关键字查询客户详情
     */
    public final static String QUERY_CUSTOMER_INFO_BY_KEYWORD_KEY = "query_customer_info_by_keyword";
    protected final static String QUERY_CUSTOMER_INFO_BY_KEYWORD_VALUE = "/member/{version}/query_customer_info_by_keyword";


    /**
     * 查询客户列表
     */
    public final static String QUERY_CUSTOMER_LIST_KEY = "query_customer_list";
    protected static String QUERY_CUSTOMER_LIST_VALUE = "/member/{version}/query_customer_list";

    /**
     * 分页查询赠送流水
     */
    public final static String QUERY_GIVE_DEGREE_FLOWLIST_KEY = "query_give_degree_flowlist_for_page";
    protected static String QUERY_GIVE_DEGREE_FLOWLIST_VALUE = "/member/{version}/query_give_degree_flowlist_for_page";

    /**
     * 查询客户基本信息详情
     */
    public final static String QUERY_CUSTOMER_BASE_INFO_BOSS_KEY = "query_customer_base_info";
    protected static String QUERY_CUSTOMER_BASE_INFO_BOSS_VALUE = "/member/{version}/query_customer_base_info";

    /**
     * 查询客户基本信息详情
     */
    public final static String QUERY_CUSTOMER_BASE_INFO_KEY = "queryCustomerBaseInfo";
    /**
     * Pinned to v1; the boss entry above uses {version} for the same endpoint name under a
     * separate key.
     */
    protected static String QUERY_CUSTOMER_BASE_INFO_VALUE = "/member/v1/query_customer_base_info";


    /**
     * 查看员工权限列表
     */
    public final static String QUERY_POWER_LIST_KEY = "query_power_list";
    protected static String QUERY_POWER_LIST_VALUE = "/shop/employee/{version}/query_power_list";

    /**
     * 查询管理门店列表
     */
    public static final String QUERY_MANAGE_SHOP_LIST_KEY = "query_manage_shop_list";
    /**
     * This value and the seat and queue-remark paths below are public, so code outside the package
     * can read the raw path.
     */
    public static final String QUERY_MANAGE_SHOP_LIST_VALUE = "/shop/organization/{version}/query_manage_shop_list";

    /**
     * 查询映射座位
     */
    public static final String QUERY_MAPPED_SEAT_KEY = "query_mapped_seat";
    public static final String QUERY_MAPPED_SEAT_VALUE = "/seat/{version}/query_mapped_seat";

    /**
     * 查询排队备注
     */
    public static final String QUERY_QUEUE_REMARK_KEY = "query_queue_remark";
    public static final String QUERY_QUEUE_REMARK_VALUE = "/shop/{version}/query_queue_remark";

    /**
     * 查询通知
     */
    public static final String QUERY_NOTIFICATION_KEY = "query_notifications";



    /**
     * 查询充值优惠规则列表
     */
    public static final String QUERY_MONEY_RULES_KEY = "query_money_rules";
    protected static final String QUERY_MONEY_RULES_VALUE = "/member/{version}/query_money_rules";

    /**
     * 查询充值优惠规则
     */
    public static final String QUERY_MONEY_RULE_BY_ID_KEY = "query_money_rule_by_id";
    protected static final String QUERY_MONEY_RULE_BY_ID_VALUE = "/member/{version}/query_money_rule_by_id";


    /**
     * 图片列表
     */
    public final static String PICTURE_LIST_KEY = "picture_list";
    /**
     * Pinned to v1 under /advertisement/.
     */
    protected static final String PICTURE_LIST_VALUE = "/advertisement/v1/picture_list";


    /**
     * 升级实体等级
     */
    public final static String PAY_UPRADE_ENTITY_GRADE_KEY = "pay_uprade_entity_grade";
    protected static final String PAY_UPRADE_ENTITY_GRADE_VALUE = "/grade/{version}/pay_uprade_entity_grade";

    /**
     * 查询关注自动回复详情
     */
    public static final String QUERY_AUTO_FOCUS_DETAIL_KEY  = "query_auto_focus_detail";
    /**
     * This path is package-private, so only classes in com.alnotra.common can read it; a subclass
     * in another package cannot, unlike with the protected values.
     */
    final static String QUERY_AUTO_FOCUS_DETAIL_VALUE = "/wx_official_account/{version}/query_auto_focus_detail";

    /**
     * 查询已授权公众号列表
     */
    public static final String QUERY_AUTHORIZED_OFFICIAL_ACCOUNTS_KEY  = "query_authorized_official_accounts";
    protected static final String QUERY_AUTHORIZED_OFFICIAL_ACCOUNTS_VALUE = "/wx_official_account/{version}/query_authorized_official_account";


    /**
     * 查询已授权公众号
     */
    public static final String QUERY_AUTHORIZED_OFFICIAL_ACCOUNT_KEY  = "query_authorized_official_account";
    /**
     * This is the same path as the authorized-accounts list entry above, reached through a
     * different key. It is package-private here, while the list value is protected.
     */
    static final String QUERY_AUTHORIZED_OFFICIAL_ACCOUNT_VALUE = "/wx_official_account/{version}/query_authorized_official_account";

    /**
     * 查询全部桌贴模板
     */
    public static final String QUERY_ALL_TABLE_STICKERS_TEMPLATE_KEY = "query_all_table_stickers_template";
    protected static final String QUERY_ALL_TABLE_STICKERS_TEMPLATE_VALUE = "/wx_official_account/{version}/query_all_table_stickers_template";

    /**
     * 查询关键字回复规则列表
     */
    public static final String QUERY_KEYWORDS_RULE_LIST_KEY = "query_keywords_rule_list";
    protected static final String QUERY_KEYWORDS_RULE_LIST_VALUE = "/wx_official_account/{version}/query_keywords_rule_list";

    /**
     * 查询消息推送设置
     */
    public static final String QUERY_MSG_PUSH_SETTING_KEY = "query_msg_push_setting";
    protected static final String QUERY_MSG_PUSH_SETTING_VALUE = "/wx_official_account/{version}/query_msg_push_setting";

    /**
     * 查询粉丝分析数据
     */
    public static final String QUERY_FANS_ANALYZE_INFO_KEY  = "query_fans_analyze_info";
    /**
     * Public, while most neighbouring wx_official_account paths are protected or package-private.
     */
    public static final String QUERY_FANS_ANALYZE_INFO_VALUE = "/wx_official_account/{version}/query_fans_analyze_info";

    /**
     * 发布到门店
     */
    public static final String PUBLISH_TO_SHOP_KEY  = "publish_to_shop";
    protected static final String PUBLISH_TO_SHOP_VALUE = "/menu_publish/{version}/publish_to_shop";

    /**
     * 查询菜单url地址详情
     */
    public static final String QUERY_MENU_URL_DETAIL_KEY  = "query_menu_url_detail";
    public static final String QUERY_MENU_URL_DETAIL_VALUE = "/wx_official_account/{version}/query_menu_url_detail";

    /**
     * 拉取菜单
     */
    public static final String QUERY_FORCE_MENU_LIST_KEY  = "query_force_menu_list";
    protected static final String QUERY_FORCE_MENU_LIST_VALUE = "/menu/{version}/query_force_menu_list";

    /**
     * 拉取菜单(全部)
     */
    public static final String QUERY_FORCE_MENU_ALL_LIST_KEY  = "query_force_menu_all_list";
    protected static final String QUERY_FORCE_MENU_ALL_LIST_VALUE = "/menu/{version}/query_force_menu_all_list";


    /**
     * 查询退款资讯
     */
    public static final String QUERY_REFUND_DETAIL_KEY = "query_refund_detail";
    /**
     * Package-private, like the other wx_official_account values that lack an access modifier.
     */
    static final String QUERY_REFUND_DETAIL_VALUE = "/wx_official_account/{version}/query_refund_detail";

    /**
     * 查询卡券
     */

    public static final String QUERY_CARDS_KEY = "query_cards";
    /**
     * Public, as is the coupons path below.
     */
    public static final String QUERY_CARDS_VALUE = "/wx_official_account/{version}/query_cards";
    /**
     * 查询优惠券
     */

    public static final String QUERY_COUPONS_KEY = "query_coupons";
    public static final String QUERY_COUPONS_VALUE = "/wx_official_account/{version}/query_coupons";




}
