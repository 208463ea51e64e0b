/*
 * Collects the string constants used to move between screens: a host, three scheme strings and,
 * for most screens, a public _KEY name paired with a path that starts with a slash. The class has
 * no methods, no instance fields and no static code, so it holds no state beyond these literal
 * values and needs no call order. Because the class is not final and keeps its implicit public
 * constructor, it can be subclassed, which is how code outside com.alnotra.common reaches the
 * protected paths. Only shared field-name prefixes tie a key to its path; nothing here links them.
 */
package com.alnotra.common;

/**
 * 各个模块界面界面跳转统一数据
 *
 */
public class NavigationControlConstants {

    /**
     * Like every _URI path below, this is protected, so only subclasses and classes in
     * com.alnotra.common can read it; the _KEY values and schemes are public. Every field here is
     * a compile-time constant string, so Java copies its text into each class that reads it. After
     * changing a value, recompile all users or they keep the old text.
     */
    protected static final String HOST = "page.manager";
    /**
     * Holds the same text as SCHEME_REST; both are string literals, so Java interns them to one
     * object and both == and equals report them as equal, meaning code cannot tell these two
     * schemes apart by value.
     */
    public static final String SCHEME_COMMON = "2dfire-manager";// scheme 公用部分
    /**
     * Neither scheme field refers to the other, so editing one value leaves the other unchanged;
     * they stay equal only while both literals read the same.
     */
    public static final String SCHEME_REST = "2dfire-manager";// scheme 自定义部分
    /**
     * The only scheme whose text differs from the other two; all three share the text before the
     * hyphen and differ only after it.
     */
    public static final String SCHEME_SUPPLYCHAIN = "2dfire-supplychain";// scheme供应链

    /**
     * main
     */
    public static final String MAIN_ACTIVITY_KEY = "MainActivity";
    /**
     * Same text as MAIN_ACTIVITY_CHAIN_URI, so the path alone does not tell these two screens
     * apart; only their keys differ.
     */
    protected static final String MAIN_ACTIVITY_URI = "/main";
    /**
     * This key starts with the whole of MAIN_ACTIVITY_KEY, so a startsWith test on "MainActivity"
     * matches both keys, while equals keeps them apart.
     */
    public static final String MAIN_ACTIVITY_CHAIN_KEY = "MainActivityChain";
    protected static final String MAIN_ACTIVITY_CHAIN_URI = "/main";
    public static final String SUNNY_KITCHEN_ACTIVITY_KEY = "SunnyKitchenActivity";
    /**
     * This path drops the Activity suffix and turns the key's words into lower snake case,
     * SunnyKitchenActivity giving /sunny_kitchen, but many paths below keep an _activity ending,
     * so there is no single rule; read each value rather than deriving it from the key.
     */
    protected static final String SUNNY_KITCHEN_ACTIVITY_URI = "/sunny_kitchen";
    /**
     * 品牌装修
     */
    // 店铺装修 主界面
    public static final String SHOP_DECORATION_ACTIVITY_KEY = "DecorationActivity";
    /**
     * The key DecorationActivity leaves out the word Shop that the field name carries, so a text
     * search for ShopDecorationActivity will not find this screen.
     */
    protected static final String SHOP_DECORATION_ACTIVITY_URI = "/decoration_activity";
    // 装修列表
    public static final String DECORATION_PLAN_LIST_ACTIVITY_KEY = "DecorationPlanListActivity";
    /**
     * Every decoration path in this block ends in _activity except
     * HEAD_SHOP_FRONT_EDIT_ACTIVITY_URI and SHOP_INVITE_ACTIVITY_URI, so check the value before
     * guessing a path from its key.
     */
    protected static final String DECORATION_PLAN_LIST_ACTIVITY_URI = "/decoration_plan_list_activity";
    // 修改详细方案
    public static final String DECORATION_PLAN_ACTIVITY_KEY = "DecorationPlanActivity";
    protected static final String DECORATION_PLAN_ACTIVITY_URI = "/decoration_plan_activity";
    // 修改门店详细方案
    public static final String HEAD_SHOP_FRONT_EDIT_ACTIVITY_KEY = "HeadShopFrontEditActivity";
    /**
     * This path begins with the whole of HEAD_SHOP_FRONT_ACTIVITY_URI, declared under the employee
     * heading, so a startsWith test on /head_shop_front matches both; equals tells them apart.
     */
    protected static final String HEAD_SHOP_FRONT_EDIT_ACTIVITY_URI = "/head_shop_front_edit";
    // 装修记录
    public static final String DECORATION_RECORD_ACTIVITY_KEY = "DecorationRecordActivity";
    protected static final String DECORATION_RECORD_ACTIVITY_URI = "/decoration_record_activity";
    // 公众号
    public static final String DECORATION_OFFIACCONT_ACTIVITY_KEY = "DecorationOffiAccontActivity";
    /**
     * Key and path keep the word offiaccont as written; String.equals matches letter for letter,
     * so lookups must use that exact text.
     */
    protected static final String DECORATION_OFFIACCONT_ACTIVITY_URI = "/decoration_offiaccont_activity";
    // 店铺邀请
    public static final String SHOP_INVITE_ACTIVITY_KEY = "ShopInviteActivity";
    protected static final String SHOP_INVITE_ACTIVITY_URI = "/shop_invite";
    //背景设置
    public static final String DECORATION_BG_CONFIG_ACTIVITY_KEY = "DecorationBgConfigActivity";
    protected static final String DECORATION_BG_CONFIG_ACTIVITY_URI = "/decoration_bg_config_activity";
    // 菜单列表
    public static final String DECORATION_MENU_LIST_ACTIVITY_KEY = "DecorationMenuListActivity";
    protected static final String DECORATION_MENU_LIST_ACTIVITY_URI = "/decoration_menu_list_activity";
    // 菜单参数配置
    public static final String DECORATION_MENU_CONFIG_ACTIVITY_KEY = "DecorationMenuConfigActivity";
    protected static final String DECORATION_MENU_CONFIG_ACTIVITY_URI = "/decoration_menu_config_activity";
    //图标设置
    public static final String DECORATION_ICON_CONFIG_ACTIVITY_KEY = "DecorationIconConfigActivity";
    protected static final String DECORATION_ICON_CONFIG_ACTIVITY_URI = "/decoration_icon_config_activity";
    //弹窗设置
    public static final String DECORATION_AD_WINDOW_CONFIG_ACTIVITY_KEY = "DecorationAdWindowConfigActivity";
    protected static final String DECORATION_AD_WINDOW_CONFIG_ACTIVITY_URI = "/decoration_ad_window_config_activity";
    //装修收费
    public static final String DECORATION_CHARGES_ACTIVITY_KEY = "DecorationChargesActivity";
    protected static final String DECORATION_CHARGES_ACTIVITY_URI = "/decoration_charges_activity";
    //装修等级
    public static final String DECORATION_LEVEL_ACTIVITY_KEY = "DecorationLevelActivity";
    protected static final String DECORATION_LEVEL_ACTIVITY_URI = "/decoration_level_activity";
    //装修账单
    public static final String DECORATION_BILL_ACTIVITY_KEY = "DecorationBillActivity";
    protected static final String DECORATION_BILL_ACTIVITY_URI = "/decoration_bill_activity";

    /**
     * Declared after the decoration block, though neither its key nor its path carries a
     * decoration word; it pairs OrderSelectListActivity with /order_select_list.
     */
    public static final String ORDER_SELECT_LIST_ACTIVITY_KEY = "OrderSelectListActivity";
    protected static final String ORDER_SELECT_LIST_ACTIVITY_URI = "/order_select_list";


    /**
     * 营销中心
     */
    //会员卡设置
    public static final String MEMBERSHIP_CARD_SETTINGS_ACTIVITY_KEY = "MembershipCardSettingsActivity";
    /**
     * The path keeps the plural settings from the key and drops only the Activity suffix:
     * MembershipCardSettingsActivity becomes /membership_card_settings.
     */
    protected static final String MEMBERSHIP_CARD_SETTINGS_ACTIVITY_URI = "/membership_card_settings";
    //会员充值规则
    public static final String MEMBER_CHARGE_RULE_ACTIVITY_KEY = "MemberChargeRuleActivity";
    protected static final String MEMBER_CHARGE_RULE_ACTIVITY_URI = "/member_charge_rule";
    //充值赠券
    public static final String CHONGZHI_GIFT_COUPON_ACTIVITY_KEY = "ChongzhiGiftCouponActivity";
    protected static final String CHONGZHI_GIFT_COUPON_ACTIVITY_URI = "/chongzhi_gift_coupon";
    //抽奖活动
    public static final String RAFFLE_ACTIVITY_LIST_ACTIVITY_KEY = "RaffleListActivity";
    /**
     * Eight paths start with /raffle_: this one, the six raffle screens below and
     * RAFFLE_ENTRY_ACTIVITY_URI. COUPON_RAFFLE_EDIT_ACTIVITY_URI is not among them, because its
     * text begins /coupon_. The field reads RAFFLE_ACTIVITY_LIST but the key is
     * RaffleListActivity, so search by the literal.
     */
    protected static final String RAFFLE_ACTIVITY_LIST_ACTIVITY_URI = "/raffle_list_activity";
    //抽奖活动-海报
    public static final String RAFFLE_ACTIVITY_POSTER_ACTIVITY_KEY = "RafflePosterActivity";
    protected static final String RAFFLE_ACTIVITY_POSTER_ACTIVITY_URI = "/raffle_poster_activity";
    //抽奖活动-设置
    public static final String RAFFLE_ACTIVITY_SETTING_ACTIVITY_KEY = "RaffleSettingActivity";
    protected static final String RAFFLE_ACTIVITY_SETTING_ACTIVITY_URI = "/raffle_setting_activity";
    //抽奖活动-选择店铺活动
    public static final String RAFFLE_CHOOSE_SHOP_ACTIVITY_KEY = "RaffleChooseShopActivity";
    /**
     * The shop-choice path keeps every word of the key, RaffleChooseShopActivity giving
     * /raffle_choose_shop_activity, with the activity word moved into snake case rather than
     * dropped.
     */
    protected static final String RAFFLE_CHOOSE_SHOP_ACTIVITY_URI = "/raffle_choose_shop_activity";
    //抽奖活动-设置-优惠券列表
    public static final String RAFFLE_COUPON_TYPES_ACTIVITY_KEY = "RaffleCouponTypesActivity";
    protected static final String RAFFLE_COUPON_TYPES_ACTIVITY_URI = "/raffle_coupon_types_activity";
    //抽奖活动-报表
    public static final String RAFFLE_TOTAL_REPORT_ACTIVITY_KEY = "RaffleTotalReportActivity";
    protected static final String RAFFLE_TOTAL_REPORT_ACTIVITY_URI = "/raffle_total_report_activity";
    //抽奖月报
    public static final String RAFFLE_MONTH_REPORT_ACTIVITY_KEY = "RaffleMonthReportActivity";
    /**
     * The month report differs from the total report only in one word in both key and path:
     * /raffle_month_report_activity versus /raffle_total_report_activity.
     */
    protected static final String RAFFLE_MONTH_REPORT_ACTIVITY_URI = "/raffle_month_report_activity";

    //皮肤列表--------------------------------------------------------------------------------------
    public static final String SKIN_LIST_ACTIVITY_KEY = "SkinListActivity";
    /**
     * The dashed comment lines around the skin entries only separate the text; the compiler sees
     * these as plain class members like the rest.
     */
    protected static final String SKIN_LIST_ACTIVITY_URI = "/skin_list_activity";
    //---------------------------------------------------------------------------------------------
    //皮肤设置--------------------------------------------------------------------------------------
    public static final String SKIN_SETTING_ACTIVITY_KEY = "SkinSettingActivity";
    protected static final String SKIN_SETTING_ACTIVITY_URI = "/skin_setting_activity";
    //---------------------------------------------------------------------------------------------
    //皮肤-选择店铺----------------------------------------------------------------------------------
    public static final String SKIN_MULTI_SHOP_CHOOSE_ACTIVITY_KEY = "SkinMultiShopChooseActivity";
    /**
     * /multi_shop_choose_activity, MULTI_SHOP_CHOOSE_ACTIVITY_URI, is the tail of this path, so an
     * endsWith test on that one also matches this one; equals keeps the two screens apart.
     */
    protected static final String SKIN_MULTI_SHOP_CHOOSE_ACTIVITY_URI = "/skin_multi_shop_choose_activity";
    //---------------------------------------------------------------------------------------------
    //抽奖活动--------------------------------------------------------------------------------------
    public static final String RAFFLE_ENTRY_ACTIVITY_KEY = "RaffleEntryActivity";
    /**
     * Declared in the skin block but begins with /raffle_, so it groups with the raffle paths by
     * text, not by where it is declared.
     */
    protected static final String RAFFLE_ENTRY_ACTIVITY_URI = "/raffle_entry_activity";


    /**
     * other
     */
    /**
     * 月日多选页面
     */
    public static final String MULTI_CHECK_MONTHDAY_ACTIVITY_KEY = "MultiCheckMonthDayActivity";
    /**
     * Month and day run together with no underscore in /multi_check_monthday, and
     * MULTI_CHECK_ACTIVITY_URI, /multi_check, is a prefix of it, so only whole-string comparison
     * separates them.
     */
    protected static final String MULTI_CHECK_MONTHDAY_ACTIVITY_URI = "/multi_check_monthday";

    /**
     * 重复提醒
     */
    public static final String REPEAT_REMIND_ACTIVITY_KEY = "RepeatRemindActivity";
    /**
     * Paths in this group drop both the Activity suffix and any module word: RepeatRemindActivity
     * becomes /repeat_remind.
     */
    protected static final String REPEAT_REMIND_ACTIVITY_URI = "/repeat_remind";

    /**
     * 不打印菜品列表
     */
    public static final String NO_PRINT_MENU_LIST_ACTIVITY_KEY = "NoPrintMenuListActivity";
    protected static final String NO_PRINT_MENU_LIST_ACTIVITY_URI = "/no_print_menu_list";

    /**
     * 店铺视频
     */
    public static final String SHOP_VIDEO_LIBRARY_ACTIVITY_KEY = "ShopVideoLibraryActivity";
    /**
     * The order confirm, video order and batch renew entries that follow share the single shop
     * video heading, so they belong to that group only by placement.
     */
    protected static final String SHOP_VIDEO_LIBRARY_ACTIVITY_URI = "/shop_video_library";
    public static final String ORDER_CONFIRM_ACTIVITY_KEY = "OrderConfirmActivity";
    protected static final String ORDER_CONFIRM_ACTIVITY_URI = "/order_confirm";
    public static final String MY_VIDEO_ORDER_ACTIVITY_KEY = "MyVideoOrderActivity";
    protected static final String MY_VIDEO_ORDER_ACTIVITY_URI = "/my_video_order";
    /**
     * The key ends in Acitivity, not Activity as the field name suggests; equals matches only that
     * exact text, so type it as written.
     */
    public static final String BATCH_RENEW_AND_BUY_COLUMN_ACTIVITY_KEY = "BatchRenewAndBuyColumnAcitivity";
    protected static final String BATCH_RENEW_AND_BUY_COLUMN_ACTIVITY_URI = "/batch_renew_and_buy_column";

    /**
     * 商品头尾图片设置
     */
    public static final String GOODS_HEADER_FOOTER_IMG_SETTING_ACTIVITY_KEY = "GoodsHeaderFooterImgSettingActivity";
    /**
     * Declared public, unlike the protected paths around it, so code in any package can read this
     * path without subclassing the class.
     */
    public static final String GOODS_HEADER_FOOTER_IMG_SETTING_ACTIVITY_URI = "/goods_header_footer_img_setting";

    /**
     * 预约
     */
    public static final String RESERVE_ACTIVITY_KEY = "ReserveActivity";
    /**
     * Eleven reserve paths follow, each starting with /reserve, so a startsWith test on this path
     * matches all eleven; only equals picks out this one.
     */
    protected static final String RESERVE_ACTIVITY_URI = "/reserve";
    public static final String RESERVE_SEAT_ACTIVITY_KEY = "ReserveSeatActivity";
    protected static final String RESERVE_SEAT_ACTIVITY_URI = "/reserve_seat";
    public static final String RESERVE_SEAT_EDIT_ACTIVITY_KEY = "ReserveSeatEditActivity";
    protected static final String RESERVE_SEAT_EDIT_ACTIVITY_URI = "/reserve_seat_edit";
    public static final String RESERVE_BAND_ACTIVITY_KEY = "ReserveBandActivity";
    /**
     * Band, seat and time each get a list path plus _add and _edit forms, such as /reserve_band,
     * /reserve_band_add and /reserve_band_edit.
     */
    protected static final String RESERVE_BAND_ACTIVITY_URI = "/reserve_band";
    public static final String RESERVE_BAND_ADD_ACTIVITY_KEY = "ReserveBandAddActivity";
    protected static final String RESERVE_BAND_ADD_ACTIVITY_URI = "/reserve_band_add";
    public static final String RESERVE_BAND_EDIT_ACTIVITY_KEY = "ReserveBandEditActivity";
    protected static final String RESERVE_BAND_EDIT_ACTIVITY_URI = "/reserve_band_edit";
    public static final String RESERVE_SEAT_ADD_ACTIVITY_KEY = "ReserveSeatAddActivity";
    /**
     * The seat add pair is declared after the band entries, away from the seat edit pair;
     * declaration order has no effect on the values.
     */
    protected static final String RESERVE_SEAT_ADD_ACTIVITY_URI = "/reserve_seat_add";
    public static final String RESERVE_TIME_ACTIVITY_KEY = "ReserveTimeActivity";
    protected static final String RESERVE_TIME_ACTIVITY_URI = "/reserve_time";
    public static final String RESERVE_TIME_ADD_ACTIVITY_KEY = "ReserveTimeAddActivity";
    protected static final String RESERVE_TIME_ADD_ACTIVITY_URI = "/reserve_time_add";
    public static final String RESERVE_TIME_EDIT_ACTIVITY_KEY = "ReserveTimeEditActivity";
    protected static final String RESERVE_TIME_EDIT_ACTIVITY_URI = "/reserve_time_edit";
    public static final String RESERVE_BENEFIT_DATE_EDIT_ACTIVITY_KEY = "ReserveBenefitDateEditActivity";
    /**
     * The only reserve path with three words after /reserve_: benefit, date and edit.
     */
    protected static final String RESERVE_BENEFIT_DATE_EDIT_ACTIVITY_URI = "/reserve_benefit_date_edit";

    /**
     * 加工
     */
    public static final String SELECT_PROCESSING_BATCH_ACTIVITY_KEY = "SelectProcessingBatchActivity";
    /**
     * Processing paths drop the Activity suffix and keep the rest in snake case:
     * SelectProcessingBatchActivity becomes /select_processing_batch.
     */
    protected static final String SELECT_PROCESSING_BATCH_ACTIVITY_URI = "/select_processing_batch";
    public static final String PROCESSING_HISTORY_DETAIL_ACTIVITY_KEY = "ProcessingHistoryDetailActivity";
    /**
     * /processing_history_detail and /processing_history_list form the history pair;
     * PROCESSING_DETAIL and PROCESSING_LIST below repeat the detail and list split without the
     * history word.
     */
    protected static final String PROCESSING_HISTORY_DETAIL_ACTIVITY_URI = "/processing_history_detail";
    public static final String PROCESSING_HISTORY_LIST_ACTIVITY_KEY = "ProcessingHistoryListActivity";
    protected static final String PROCESSING_HISTORY_LIST_ACTIVITY_URI = "/processing_history_list";
    public static final String PROCESSING_SELECT_GOODS_FOR_EDIT_ACTIVITY_KEY = "ProcessingSelectGoodsForEditActivity";
    /**
     * The edit and add goods screens differ only in the last word of key and path: ForEdit versus
     * ForAdd, /processing_select_goods_for_edit versus /processing_select_goods_for_add.
     */
    protected static final String PROCESSING_SELECT_GOODS_FOR_EDIT_ACTIVITY_URI = "/processing_select_goods_for_edit";
    public static final String PROCESSING_SELECT_GOODS_FOR_ADD_ACTIVITY_KEY = "ProcessingSelectGoodsForAddActivity";
    protected static final String PROCESSING_SELECT_GOODS_FOR_ADD_ACTIVITY_URI = "/processing_select_goods_for_add";
    public static final String PROCESSING_DETAIL_ACTIVITY_KEY = "ProcessingDetailActivity";
    protected static final String PROCESSING_DETAIL_ACTIVITY_URI = "/processing_detail";
    public static final String PROCESSING_LIST_ACTIVITY_KEY = "ProcessingListActivity";
    protected static final String PROCESSING_LIST_ACTIVITY_URI = "/processing_list";
    public static final String PROCESSING_GOODS_DETAIL_ACTIVITY_KEY = "ProcessingGoodsDetailActivity";
    /**
     * Seven of the eight processing paths begin with /processing_; /select_processing_batch is the
     * one that puts select first.
     */
    protected static final String PROCESSING_GOODS_DETAIL_ACTIVITY_URI = "/processing_goods_detail";

    /**
     * 登录模块
     */
    public static final String BALCK_NAME_ACTIVITY_KEY = "BlackNameActivity";
    /**
     * The field name reads BALCK while the key reads BlackNameActivity and the path
     * /black_name_manager adds manager; search by the literal text, not the field name, to find
     * this screen.
     */
    protected static final String BALCK_NAME_ACTIVITY_URI = "/black_name_manager";
    public static final String ABOUT_ACTIVITY_KEY = "AboutActivity";
    protected static final String ABOUT_ACTIVITY_URI = "/about";
    public static final String OPEN_SHOP_SUCCESS_ACTIVITY_KEY = "OpenShopSuccessActivity";
    /**
     * The success path begins with the whole of OPENSHOP_ACTIVITY_URI, /open_shop, so only equals
     * separates the two.
     */
    protected static final String OPEN_SHOP_SUCCESS_ACTIVITY_URI = "/open_shop_success";
    public static final String OPENSHOP_ACTIVITY_KEY = "OpenShopActivity";
    protected static final String OPENSHOP_ACTIVITY_URI = "/open_shop";

    /**
     * 录入相关模块
     */
    //进货模块
    public static final String INSTOCK_DETAIL_ACTIVITY_KEY = "InstockDetailActivity";
    /**
     * This path field ends in _KEY_URI rather than _URI, so a search for
     * INSTOCK_DETAIL_ACTIVITY_URI finds nothing; its text is /instock_detail.
     */
    protected static final String INSTOCK_DETAIL_ACTIVITY_KEY_URI = "/instock_detail";
    //分仓
    public static final String ADD_DIVIDE_WAREHOUSE_ACTIVITY_KEY = "AddDivideWarehouseActivity";
    /**
     * The path adds _detail after the key's words, AddDivideWarehouseActivity becoming
     * /add_divide_warehouse_detail, so it cannot be derived from the key alone.
     */
    protected static final String ADD_DIVIDE_WAREHOUSE_ACTIVITY_URI = "/add_divide_warehouse_detail";
    /**
     * 员工相关
     */
    //编辑员工
    public static final String EMPLOYEE_EDIT_ACTIVITY_KEY = "EmployeeEditActivity";
    /**
     * Employee paths come in edit and add pairs for staff and for roles, with rank in the text
     * marking the role screens, such as /employee_rank_edit and /employee_rank_add.
     */
    protected static final String EMPLOYEE_EDIT_ACTIVITY_URI = "/employee_edit";
    //添加员工
    public static final String EMPLOYEE_ADD_ACTIVITY_KEY = "EmployeeAddActivity";
    protected static final String EMPLOYEE_ADD_ACTIVITY_URI = "/employee_add";
    //编辑角色
    public static final String EMPLOYEE_RANK_EDIT_ACTIVITY_KEY = "EmployeeRankEditActivity";
    protected static final String EMPLOYEE_RANK_EDIT_ACTIVITY_URI = "/employee_rank_edit";
    //添加角色
    public static final String EMPLOYEE_RANK_ADD_ACTIVITY_KEY = "EmployeeRankAddActivity";
    protected static final String EMPLOYEE_RANK_ADD_ACTIVITY_URI = "/employee_rank_add";
    //角色列表
    public static final String EMPLOYEE_RANK_LIST_ACTIVITY_KEY = "EmployeeRankListActivity";
    protected static final String EMPLOYEE_RANK_LIST_ACTIVITY_URI = "/employee_rank_list";
    public static final String ADMIN_EDIT_EMPLOY_ACTIVITY_KEY = "AdminEditEmployActivity";
    /**
     * Its key AdminEditEmployActivity uses Employ rather than Employee, the same wording as
     * HEAD_ADMIN_EDIT_EMPLOY_ACTIVITY_KEY further down.
     */
    protected static final String ADMIN_EDIT_EMPLOY_ACTIVITY_URI = "/admin_edit_employ";
    //员工权限选择
    public static final String EMPLOYEE_AUTHORITY_SELECT_ACTIVITY_KEY = "EmployeeAuthoritySelectActivity";
    protected static final String EMPLOYEE_AUTHORITY_SELECT_ACTIVITY_URI = "/employee_authority_select";

    public static final String TEXT_MULTI_EDIT_ACTIVITY_KEY = "TextMultiEditActivity";
    /**
     * Declared among the employee entries, but neither its key nor its path carries an employee
     * word, so it is found by the text_multi_edit wording alone.
     */
    protected static final String TEXT_MULTI_EDIT_ACTIVITY_URI = "/text_multi_edit";
    //角色权限选择
    public static final String HEAD_ROLE_ACTION_SELECT_ACTIVITY_KEY = "HeadRoleActionSelectActivity";
    /**
     * Several head_ entries from here on repeat an employee screen above with head_ added in both
     * key and path, such as /employee_edit and /head_employee_edit; this role action path has no
     * plain counterpart.
     */
    protected static final String HEAD_ROLE_ACTION_SELECT_ACTIVITY_URI = "/head_role_action_select";
    //选择门店
    public static final String HEAD_EMPLOYEE_SELECT_SHOP_ACTIVITY_KEY = "HeadEmployeeSelectShopActivity";
    protected static final String HEAD_EMPLOYEE_SELECT_SHOP_ACTIVITY_URI = "/head_employee_select_shop";
    //选择门店板块
    public static final String HEAD_EMPLOYEE_SELECT_BRANCH_PLATE_ACTIVITY_KEY = "HeadEmployeeSelectBranchPlateActivity";
    /**
     * Begins with /head_employee_select_, shared with HEAD_EMPLOYEE_SELECT_SHOP_ACTIVITY_URI, and
     * differs from it only in the trailing words branch_plate versus shop.
     */
    protected static final String HEAD_EMPLOYEE_SELECT_BRANCH_PLATE_ACTIVITY_URI = "/head_employee_select_branch_plate";
    //修改员工信息
    public static final String HEAD_EMPLOYEE_EDIT_ACTIVITY_KEY = "HeadEmployeeEditActivity";
    protected static final String HEAD_EMPLOYEE_EDIT_ACTIVITY_URI = "/head_employee_edit";
    public static final String HEAD_ADMIN_EDIT_EMPLOY_ACTIVITY_KEY = "HeadAdminEditEmployActivity";
    /**
     * /head_admin_edit_employ is ADMIN_EDIT_EMPLOY_ACTIVITY_URI with head_ inserted after the
     * slash, the same mapping the head employee paths follow.
     */
    protected static final String HEAD_ADMIN_EDIT_EMPLOY_ACTIVITY_URI = "/head_admin_edit_employ";
    //角色列表
    public static final String HEAD_EMPLOYEE_RANK_LIST_ACTIVITY_KEY = "HeadEmployeeRankListActivity";
    protected static final String HEAD_EMPLOYEE_RANK_LIST_ACTIVITY_URI = "/head_employee_rank_list";
    //修改角色
    public static final String HEAD_EMPLOYEE_RANK_EDIT_ACTIVITY_KEY = "HeadEmployeeRankEditActivity";
    protected static final String HEAD_EMPLOYEE_RANK_EDIT_ACTIVITY_URI = "/head_employee_rank_edit";
    //主界面门店列表
    public static final String HEAD_SHOP_FRONT_ACTIVITY_KEY = "HeadShopFrontActivity";
    /**
     * Declared under the employee heading though its comment names the main shop list;
     * /head_shop_front is also the start of HEAD_SHOP_FRONT_EDIT_ACTIVITY_URI.
     */
    protected static final String HEAD_SHOP_FRONT_ACTIVITY_URI = "/head_shop_front";
    //员工筛选
    public static final String HEAD_EMPLOYEE_FILTER_ACTIVITY_KEY = "HeadEmployeeFilterActivity";
    protected static final String HEAD_EMPLOYEE_FILTER_ACTIVITY_URI = "/head_employee_filter";

    /**
     * 设置相关模块
     */
    //设置主界面
    public static final String SETTING_ACTIVITY_KEY = "SettingActivity";
    /**
     * /setting is also the start of INTRODUCTION_ACTIVITY_URI, /settingGuide/introductionActivity,
     * so only an exact equals test separates the two.
     */
    protected static final String SETTING_ACTIVITY_URI = "/setting";
    //备用打印机列表
    public static final String STAND_BY_PRINT_ACTIVITY_KEY = "StandbyPrintActivity";
    /**
     * The key writes Standby as one word while the field and path split it, STAND_BY and
     * /stand_by_print; the key text is what equals compares.
     */
    protected static final String STAND_BY_PRINT_ACTIVITY_URI = "/stand_by_print";
    //新建备用打印机
    public static final String STAND_BY_PRINTER_ADD_ACTIVITY_KEY = "StandbyPrinterAddActivity";
    /**
     * This path begins with the whole of /stand_by_print, the list path above, since printer
     * extends print; a startsWith test on the list path matches add and edit too.
     */
    protected static final String STAND_BY_PRINTER_ADD_ACTIVITY_URI = "/stand_by_printer_add";
    //备用打印机编辑
    public static final String STAND_BY_PRINTER_EDIT_ACTIVITY_KEY = "StandbyPrinterEditActivity";
    protected static final String STAND_BY_PRINTER_EDIT_ACTIVITY_URI = "/stand_by_printer_edit";
    //成本价管理
    public static final String COST_PRICE_MANAGER_LIST_ACTIVITY_KEY = "CostPriceManagerListActivity";
    /**
     * The path keeps manager and list from the key: CostPriceManagerListActivity becomes
     * /cost_price_manager_list.
     */
    protected static final String COST_PRICE_MANAGER_LIST_ACTIVITY_URI = "/cost_price_manager_list";
    // 套餐打印明细设置
    public static final String SUIT_MENU_PRINT_SETTING_ACTIVITY_KEY = "SuitMenuPrintSettingActivity";
    protected static final String SUIT_MENU_PRINT_SETTING_ACTIVITY_URI = "/suit_menu_print_setting";
    // 区域打印
    public static final String AREA_PRINT_LIST_ACTIVITY_KEY = "AreaPrintListActivity";
    /**
     * Area print uses a list, add and edit trio under the stem /area_print, the same shape the
     * pantry entries below follow.
     */
    protected static final String AREA_PRINT_LIST_ACTIVITY_URI = "/area_print_list";
    public static final String AREA_PRINT_ADD_ACTIVITY_KEY = "AreaPrintAddActivity";
    protected static final String AREA_PRINT_ADD_ACTIVITY_URI = "/area_print_add";
    public static final String AREA_PRINT_EDIT_ACTIVITY_KEY = "AreaPrintEditActivity";
    protected static final String AREA_PRINT_EDIT_ACTIVITY_URI = "/area_print_edit";
    // 传菜
    public static final String PANTRY_LIST_ACTIVITY_KEY = "PantryListActivity";
    /**
     * Pantry adds a fourth screen, menu select, beside the list, add and edit trio; all four paths
     * start with /pantry_.
     */
    protected static final String PANTRY_LIST_ACTIVITY_URI = "/pantry_list";
    public static final String PANTRY_ADD_ACTIVITY_KEY = "PantryAddActivity";
    protected static final String PANTRY_ADD_ACTIVITY_URI = "/pantry_add";
    public static final String PANTRY_EDIT_ACTIVITY_KEY = "PantryEditActivity";
    protected static final String PANTRY_EDIT_ACTIVITY_URI = "/pantry_edit";
    public static final String PANTRY_MENU_SELECT_ACTIVITY_KEY = "PantryMenuSelectActivity";
    protected static final String PANTRY_MENU_SELECT_ACTIVITY_URI = "/pantry_menu_select";


    public static final String BACKGROUND_CHANGE_ACTIVITY_KEY = "BackGroundChangeActivity";
    /**
     * No heading covers this entry; the key BackGroundChangeActivity capitalizes Ground while the
     * path lowers it to /background_change.
     */
    protected static final String BACKGROUND_CHANGE_ACTIVITY_URI = "/background_change";
    // 帮助中心
    public static final String INTRODUCTION_ACTIVITY_KEY = "IntroductionActivity";
    /**
     * The only _URI value with a second slash; it also keeps the Activity word in camel case,
     * where most paths drop it or write it lower case.
     */
    protected static final String INTRODUCTION_ACTIVITY_URI = "/settingGuide/introductionActivity";
    // 系统通知
    public static final String SYSTEM_NOTICE_ACTIVITY_KEY = "SystemNoticeActivity";
    protected static final String SYSTEM_NOTICE_ACTIVITY_URI = "/system_notice";
    // 用户资料
    public static final String USERINFO_DETAIL_ACTIVITY_KEY = "UserInfoDetailActivity";
    protected static final String USERINFO_DETAIL_ACTIVITY_URI = "/userinfo_detail";
    // 应用语言
    public static final String APP_LANGUAGE_ACTIVITY_KEY = "AppLanguageChangeActivity";
    /**
     * The key AppLanguageChangeActivity maps to /change_language with the words in a different
     * order, so the path cannot be read off the key.
     */
    protected static final String APP_LANGUAGE_ACTIVITY_URI = "/change_language";
    // 高级设置
    public static final String ADVANCED_SETTING_ACTIVITY_KEY = "AdvancedSettingActivity";
    /**
     * /advanced_setting_activity ends in _activity while /base_setting below does not, though both
     * sit under the settings heading.
     */
    protected static final String ADVANCED_SETTING_ACTIVITY_URI = "/advanced_setting_activity";
    // 基础设置
    public static final String BASE_SETTING_ACTIVITY_KEY = "BaseSettingActivity";
    protected static final String BASE_SETTING_ACTIVITY_URI = "/base_setting";
    // 服务铃
    public static final String SERVICE_BELL_ACTIVITY_KEY = "ServiceBellActivity";
    protected static final String SERVICE_BELL_ACTIVITY_URI = "/service_bell";
    // 发邮件回执
    public static final String MAILSEND_RESPONSE_ACTIVITY_KEY = "MailSendResponseActivity";
    /**
     * The path is /mailsend_resopnse, spelled that way; equals fails for any other spelling, so
     * copy the text as written.
     */
    protected static final String MAILSEND_RESPONSE_ACTIVITY_URI = "/mailsend_resopnse";

    /***
     * 二维码扫描等相关
     */
    // 二维码的扫描
    public static final String SCAN_ACTIVITY_KEY = "ScanActivity";
    /**
     * /scan_activity keeps the activity word; the recharge card and activation code scan screens
     * use other stems, so the scan screens share no single path prefix.
     */
    protected static final String SCAN_ACTIVITY_URI = "/scan_activity";
    // 发送桌位二维码
    public static final String SEND_SEAT_QRCODE_ACTIVITY_KEY = "SendSeatQrCodeActivity";
    /**
     * Named _KEY_URI like INSTOCK_DETAIL_ACTIVITY_KEY_URI, this field holds the path
     * /send_seat_qrcode, not a key.
     */
    protected static final String SEND_SEAT_QRCODE_ACTIVITY_KEY_URI = "/send_seat_qrcode";


    /**
     * 收银相关模块
     */
    public static final String HEALTH_CHECK_DIALOG_ACTIVITY_KEY = "HealthCheckDialogActivity";
    /**
     * HEALTH_CHECK_SETTING and HEALTH_CHECK_RESULT at the end of the class share this field prefix
     * but not one path stem: /health_check_dialog, /check_setting and /health_check_result.
     */
    protected static final String HEALTH_CHECK_DIALOG_ACTIVITY_URI = "/health_check_dialog";

    public static final String COUPON_RAFFLE_EDIT_ACTIVITY_KEY = "CouponRaffleEditActivity";
    /**
     * Begins with /coupon_, so it groups with the coupon edit and list paths by prefix rather than
     * with the raffle paths.
     */
    protected static final String COUPON_RAFFLE_EDIT_ACTIVITY_URI = "/coupon_raffle_edit";


    public static final String COUPON_EDIT_ACTIVITY_KEY = "CouponEditActivity";
    /**
     * With /coupon_raffle_edit, three paths start with /coupon_: this one, /coupon_list and that
     * raffle one.
     */
    protected static final String COUPON_EDIT_ACTIVITY_URI = "/coupon_edit";
    public static final String COUPON_LIST_ACTIVITY_KEY = "CouponListActivity";
    protected static final String COUPON_LIST_ACTIVITY_URI = "/coupon_list";
    /**
     * activity调转模块:用于模块界面之间的联系
     */
    public static final String MULTI_CHECK_ACTIVITY_KEY = "MultiCheckActivity";
    /**
     * /multi_check is also the start of /multi_check_monthday, so a startsWith test on this path
     * matches both.
     */
    protected static final String MULTI_CHECK_ACTIVITY_URI = "/multi_check";


    // 分店切换
    public static final String MULTI_SHOP_CHOOSE_ACTIVITY_KEY = "MultiShopChooseActivity";
    protected static final String MULTI_SHOP_CHOOSE_ACTIVITY_URI = "/multi_shop_choose_activity";

    // 茶位编辑页面
    public static final String SEAT_EDIT_ACTIVITY_KEY = "SeatEditActivity";
    /**
     * Seat edit and add use the plain /seat_ stem, while the reserve seat paths carry
     * /reserve_seat_, so the two sets never share a value.
     */
    protected static final String SEAT_EDIT_ACTIVITY_URI = "/seat_edit";
    // 茶位添加页面
    public static final String SEAT_ADD_ACTIVITY_KEY = "SeatAddActivity";
    protected static final String SEAT_ADD_ACTIVITY_URI = "/seat_add";

    // 必选商品
    public static final String REQUIRED_GOODS_ACTIVITY_KEY = "RequiredGoodsActivity";
    protected static final String REQUIRED_GOODS_ACTIVITY_URI = "/required_goods";
    // 商品多选
    public static final String MULTI_SELECT_GOODS_ACTIVITY_KEY = "MultiSelectGoodsActivity";
    protected static final String MULTI_SELECT_GOODS_ACTIVITY_URI = "/multi_select_goods";
    // 口味、加料选择
    public static final String KIND_TASTE_CHECK_ACTIVITY_KEY = "KindTasteCheckActivity";
    /**
     * Taste and addition checks share the /kind_ stem and the _check ending, differing only in the
     * middle word.
     */
    protected static final String KIND_TASTE_CHECK_ACTIVITY_URI = "/kind_taste_check";
    public static final String KIND_ADDITION_CHECK_ACTIVITY_KEY = "KindAdditionCheckActivity";
    protected static final String KIND_ADDITION_CHECK_ACTIVITY_URI = "/kind_addition_check";


    // 节日列表
    public static final String SPECIAL_TAG_LIST_ACTIVITY_KEY = "SpecialTagListActivity";
    /**
     * The tag list, edit and add paths share /special_tag_; SPECIAL_ACTIVITY_URI, /special, is a
     * prefix of all three and of /speciale_add and /speciale_edit.
     */
    protected static final String SPECIAL_TAG_LIST_ACTIVITY_URI = "/special_tag_list";
    // 节日编辑
    public static final String SPECIAL_TAG_EDIT_ACTIVITY_KEY = "SpecialTagEditActivity";
    protected static final String SPECIAL_TAG_EDIT_ACTIVITY_URI = "/special_tag_edit";
    // 节日添加
    public static final String SPECIAL_TAG_ADD_ACTIVITY_KEY = "SpecialTagAddActivity";
    protected static final String SPECIAL_TAG_ADD_ACTIVITY_URI = "/special_tag_add";


    // 券详情
    public static final String VOUCHER_DETAIL_ACTIVITY_KEY = "VoucherDetailActivity";
    /**
     * Pairs by stem with VOUCHER_LIST_ACTIVITY_URI, /voucher_list, declared near the end of the
     * class.
     */
    protected static final String VOUCHER_DETAIL_ACTIVITY_URI = "/voucher_detail";

    // 退货模块
    public static final String RETURN_HISTORY_ACTIVITY_KEY = "ReturnHistoryActivity";
    /**
     * /return_history is a prefix of /return_history_detail below; the other return paths split
     * into plain and shop_ forms, such as /return_detail and /shop_return_detail.
     */
    protected static final String RETURN_HISTORY_ACTIVITY_URI = "/return_history";

    public static final String RETURN_GOODS_DETAIL_ACTIVITY_KEY = "ReturnGoodsDetailActivity";
    protected static final String RETURN_GOODS_DETAIL_ACTIVITY_URI = "/return_goods_detail";
    public static final String RETURN_DETAIL_ACTIVITY_KEY = "ReturnDetailActivity";
    protected static final String RETURN_DETAIL_ACTIVITY_URI = "/return_detail";
    public static final String RETURN_HISTORY_DETAIL_ACTIVITY_KEY = "ReturnHistoryDetailActivity";
    protected static final String RETURN_HISTORY_DETAIL_ACTIVITY_URI = "/return_history_detail";
    public static final String SHOP_RETURN_DETAIL_ACTIVITY_KEY = "ShopReturnDetailActivity";
    /**
     * Shop return paths put shop_ before the plain return stems, so /shop_return_detail ends with
     * /return_detail's text after the slash yet stays a distinct string.
     */
    protected static final String SHOP_RETURN_DETAIL_ACTIVITY_URI = "/shop_return_detail";
    public static final String SHOP_RETURN_GOODS_DETAIL_ACTIVITY_KEY = "ShopReturnGoodsDetailActivity";
    protected static final String SHOP_RETURN_GOODS_DETAIL_ACTIVITY_URI = "/shop_return_goods_detail";


    // 库存详情
    public static final String STOCK_DETAIL_ACTIVITY_KEY = "StockDetailActivity";
    /**
     * Stock detail and query share /stock_, but the inventory and change record paths also start
     * with /stock_, so that prefix is not unique to these two.
     */
    protected static final String STOCK_DETAIL_ACTIVITY_URI = "/stock_detail";
    // 库存查询
    public static final String STOCK_QUERY_ACTIVITY_KEY = "StockQueryActivity";
    protected static final String STOCK_QUERY_ACTIVITY_URI = "/stock_query";

    /**
     * 会员储值
     */

    // 充值卡确认
    public static final String RECHARGE_CARD_CONFIRM_ACTIVITY_KEY = "RechargeCardConfirmActivity";
    /**
     * This path keeps capital letters, /Recharge_Card_Confirm; String.equals is case-sensitive, so
     * /recharge_card_confirm would not match it.
     */
    protected static final String RECHARGE_CARD_CONFIRM_ACTIVITY_URI = "/Recharge_Card_Confirm";
    // 充值卡扫描
    public static final String RECHARGE_CARD_SCAN_ACTIVITY_KEY = "ReChargeCardScanActivity";
    /**
     * Key and path write ReCharge with a capital C, and the path ends at _card without the scan
     * word: /ReCharge_card.
     */
    protected static final String RECHARGE_CARD_SCAN_ACTIVITY_URI = "/ReCharge_card";
    // 电子发票
    public static final String ELECTRONIC_INVOICE_ACTIVITY_KEY = "ElectronicInvoiceActivity";
    protected static final String ELECTRONIC_INVOICE_ACTIVITY_URI = "/electronic_invoice";

    // 充值
    public static final String CHARGE_ACTIVITY_KEY = "ChargeActivity";
    /**
     * /charge is a prefix of /charge_add and /charge_edit below, so only whole-string comparison
     * keeps the three apart.
     */
    protected static final String CHARGE_ACTIVITY_URI = "/charge";

    // 充值类型的编辑(老板)
    public static final String CHARGE_ADD_ACTIVITY_KEY = "ChargeAddActivity";
    protected static final String CHARGE_ADD_ACTIVITY_URI = "/charge_add";
    public static final String CHARGE_EDIT_ACTIVITY_KEY = "ChargeEditActivity";
    protected static final String CHARGE_EDIT_ACTIVITY_URI = "/charge_edit";

    // 会员卡类型
    public static final String KIND_CARD_LIST_ACTIVITY_KEY = "KindCardListActivity";
    /**
     * Card type screens use the /kind_card_ stem for list, add, edit and cover; cover is the one
     * outside the list, add, edit pattern.
     */
    protected static final String KIND_CARD_LIST_ACTIVITY_URI = "/kind_card_list";
    public static final String KIND_CARD_ADD_ACTIVITY_KEY = "KindCardAddActivity";
    protected static final String KIND_CARD_ADD_ACTIVITY_URI = "/kind_card_add";
    public static final String KIND_CARD_EDIT_ACTIVITY_KEY = "KindCardEditActivity";
    protected static final String KIND_CARD_EDIT_ACTIVITY_URI = "/kind_card_edit";
    public static final String KIND_CARD_COVER_ACTIVITY_KEY = "KindCardCoverActivity";
    protected static final String KIND_CARD_COVER_ACTIVITY_URI = "/kind_card_cover";

    /**
     * 兑换赠品
     */
    public static final String GIFT_EXCHANGE_LIST_ACTIVITY_KEY = "GiftExchangeListActivity";
    protected static final String GIFT_EXCHANGE_LIST_ACTIVITY_URI = "/gift_exchange_list";

    /**
     * 等级兑换设置
     */
    public static final String GRADE_CONVERT_SETTING_ACTIVITY_KEY = "GradeConvertSettingActivity";
    /**
     * /grade_convert_setting keeps every word of its key apart from the Activity suffix.
     */
    protected static final String GRADE_CONVERT_SETTING_ACTIVITY_URI = "/grade_convert_setting";

    public static final String MENU_VIDEO_BRAND_ACTIVITY_KEY = "MenuVideoBrandActivity";
    /**
     * No heading covers this entry; /menu_video_brand does not start with /video, so it stays
     * outside the group of /video paths below.
     */
    protected static final String MENU_VIDEO_BRAND_ACTIVITY_URI = "/menu_video_brand";


    /**
     * 普通模块部分
     */
    // 扫码页面
    public static final String ACTIVATION_CODE_SCAN_ACTIVITY_KEY = "ActivationCodeScanActivity";
    /**
     * The path shortens the key's Activation to action: ActivationCodeScanActivity becomes
     * /action_code_scan.
     */
    protected static final String ACTIVATION_CODE_SCAN_ACTIVITY_URI = "/action_code_scan";
    // 扫码记录页面
    public static final String ACTIVATION_CODE_RECORD_LIST_ACTIVITY = "/openshop/ActivationCodeRecordListActivity";
    /**
     * The field just above has no _KEY suffix and holds a two-segment path,
     * /openshop/ActivationCodeRecordListActivity, where other key fields hold a bare name; this
     * field holds the short path.
     */
    protected static final String ACTIVATION_CODE_RECORD_LIST_ACTIVITY_URI = "/activation_code_record_list";
    // 购买激活码成功
    public static final String BUY_ACTIVATION_CODE_SUCCESS_ACTIVITY_KEY = "BuyActivationCodeSuccessActivity";
    protected static final String BUY_ACTIVATION_CODE_SUCCESS_ACTIVITY_URI = "/buy_activation_code_success";

    //--------------------------------------------------------------------------------------------
    public static final String WORK_SHOP_LIST_ACTIVITY = "/login/WorkShopListActivity";
    /**
     * Same text as WORKSHOP_LIST_ACTIVITY_URI declared later, so both literals intern to one
     * object; the field just above likewise holds a path, /login/WorkShopListActivity, while
     * WORKSHOP_LIST_ACTIVITY_KEY holds the bare name.
     */
    protected static final String WORK_SHOP_LIST_ACTIVITY_URI = "/workshop_list";

    //----------------------------------------------------------------------------
    // 员工密码设置
    public static final String EMPLOYEE_PASSWORD_ACTIVITY_KEY = "EmployeePasswordActivity";
    /**
     * /employee_password joins the /employee_ paths from the employee block though it is declared
     * far from them.
     */
    protected static final String EMPLOYEE_PASSWORD_ACTIVITY_URI = "/employee_password";



    //特价活动界面
    public static final String SPECIAL_ACTIVITY_KEY = "SpecialActivity";
    /**
     * Special and speciale are distinct words here: /special, /speciale_add and /speciale_edit,
     * and the add and edit keys also read Speciale.
     */
    protected static final String SPECIAL_ACTIVITY_URI = "/special";
    //添加特价活动
    public static final String SPECIALE_ADD_ACTIVITY_KEY = "SpecialeAddActivity";
    protected static final String SPECIALE_ADD_ACTIVITY_URI = "/speciale_add";
    //礼品管理
    public static final String GIFT_MANAGE_ACTIVITY_KEY = "GiftManageActivity";
    /**
     * Gift manage, add and edit are interleaved with the special entries; their paths begin
     * /gift_, as does /gift_exchange_list declared earlier.
     */
    protected static final String GIFT_MANAGE_ACTIVITY_URI = "/gift_manage";
    //编辑特价活动
    public static final String SPECIALE_EDIT_ACTIVITY_KEY = "SpecialeEditActivity";
    protected static final String SPECIALE_EDIT_ACTIVITY_URI = "/speciale_edit";
    //添加礼品界面
    public static final String GIFT_ADD_ACTIVITY_KEY = "GiftAddActivity";
    protected static final String GIFT_ADD_ACTIVITY_URI = "/gift_add";
    //编辑礼品信息界面
    public static final String GIFT_EDIT_ACTIVITY_KEY = "GiftEditActivity";
    protected static final String GIFT_EDIT_ACTIVITY_URI = "/gift_edit";

    // 区域列表
    public static final String AREA_LIST_ACTIVITY_KEY = "AreaListActivity";
    /**
     * Area list, add and edit use /area_, but the area print paths also begin /area_, so that
     * prefix alone does not mark these three.
     */
    protected static final String AREA_LIST_ACTIVITY_URI = "/area_list";
    //添加区域
    public static final String AREA_ADD_ACTIVITY_KEY = "AreaAddActivity";
    protected static final String AREA_ADD_ACTIVITY_URI = "/area_add";
    //修改区域界面
    public static final String AREA_EDIT_ACTIVITY_KEY = "AreaEditActivity";
    protected static final String AREA_EDIT_ACTIVITY_URI = "/area_edit";
    //审核列表
    public static final String AUDIT_LIST_ACTIVITY_KEY = "AuditListActivity";
    protected static final String AUDIT_LIST_ACTIVITY_URI = "/audit_list";
    //审核详情
    public static final String AUDIT_DETAIL_ACTIVITY_KEY = "AuditInfoActivity";
    /**
     * The key AuditInfoActivity does not follow the field name AUDIT_DETAIL, while the path
     * /audit_detail does; match on the key text as written.
     */
    protected static final String AUDIT_DETAIL_ACTIVITY_URI = "/audit_detail";

    // 盘点商品列表
    public static final String SUPPLY_STOCK_INVENTORY_GOODS_LIST_ACTIVITY_KEY = "StockInventoryGoodsListActivity";
    /**
     * The field carries SUPPLY_ but key and path do not: StockInventoryGoodsListActivity and
     * /stock_inventory_goods_list.
     */
    protected static final String SUPPLY_STOCK_INVENTORY_GOODS_LIST_ACTIVITY_URI = "/stock_inventory_goods_list";

    // 供应链商品列表
    public static final String SUPPLY_SUPPLY_GOODS_LIST_ACTIVITY_KEY = "SupplyGoodsListActivity";
    /**
     * The field repeats SUPPLY while key and path hold it once; /supply_goods_list is a prefix of
     * the batch-select path on the next line.
     */
    protected static final String SUPPLY_SUPPLY_GOODS_LIST_ACTIVITY_URI = "/supply_goods_list";
    public static final String SUPPLY_SUPPLY_GOODS_LIST_BATCH_SELECT_ACTIVITY_KEY = "SupplyGoodsListBatchSelectActivity";
    protected static final String SUPPLY_SUPPLY_GOODS_LIST_BATCH_SELECT_ACTIVITY_URI = "/supply_goods_list_batch_select";

    // 绑定信息
    public static final String BATCH_BIND_TIP_ACTIVITY_KEY = "BatchBindTipActivity";
    /**
     * /batch_bind_tip and /batch_bind_qrcode share /batch_bind_, and /batch_renew_and_buy_column
     * begins /batch_ as well.
     */
    protected static final String BATCH_BIND_TIP_ACTIVITY_URI = "/batch_bind_tip";

    // 绑定二维码列表 BatchBindQRCodeActivity
    public static final String BATCH_BIND_QRCODE_ACTIVITY_KEY = "BatchBindQRCodeActivity";
    protected static final String BATCH_BIND_QRCODE_ACTIVITY_URI = "/batch_bind_qrcode";

    // 店铺广告视频
    public static final String SHOP_ADVERTISING_VIDEO_ACTIVITY_KEY = "ShopAdvertisingVideoActivity";
    /**
     * /shop_advertising_video is a prefix of the single and chain paths below, which add _single
     * and _chain.
     */
    protected static final String SHOP_ADVERTISING_VIDEO_ACTIVITY_URI = "/shop_advertising_video";
    public static final String SHOP_ADVERTISING_VIDEO_SINGLE_ACTIVITY_KEY = "ShopAdvertisingVideoSingleActivity";
    protected static final String SHOP_ADVERTISING_VIDEO_SINGLE_ACTIVITY_URI = "/shop_advertising_video_single";
    public static final String SHOP_ADVERTISING_VIDEO_CHAIN_ACTIVITY_KEY = "ShopAdvertisingVideoChainActivity";
    protected static final String SHOP_ADVERTISING_VIDEO_CHAIN_ACTIVITY_URI = "/shop_advertising_video_chain";

    // 集体转台
    public static final String PICK_TRANSFER_DETAIL_ACTIVITY_KEY = "GroupTransferDetailActivity";
    /**
     * The field reads PICK_TRANSFER but the key is GroupTransferDetailActivity and the path
     * /group_transfer_detail; search by the key text.
     */
    protected static final String PICK_TRANSFER_DETAIL_ACTIVITY_URI = "/group_transfer_detail";

    public static final String WORKSHOP_SELECT_ACTIVITY_KEY = "WorkShopSelectActivity";
    /**
     * /workshop_select shares /workshop_ with the list path on the next line.
     */
    protected static final String WORKSHOP_SELECT_ACTIVITY_URI = "/workshop_select";
    public static final String WORKSHOP_LIST_ACTIVITY_KEY = "WorkShopListActivity";
    /**
     * Equal in text to WORK_SHOP_LIST_ACTIVITY_URI, so the two fields match by value; changing one
     * literal without the other makes them differ.
     */
    protected static final String WORKSHOP_LIST_ACTIVITY_URI = "/workshop_list";

    public static final String ORDER_VIDEO_ACTIVITY_KEY = "OrderVideoActivity";
    protected static final String ORDER_VIDEO_ACTIVITY_URI = "/order_video";


    //桌台类型详情
    public static final String SEAT_TYPE_DETAIL_ACTIVITY_KEY = "SeatTypeDetailActivity";
    protected static final String SEAT_TYPE_DETAIL_ACTIVITY_URI = "/seat_type_detail";

    public static final String PLATE_LIST_ACTIVITY_KEY = "PlateListActivity";
    /**
     * Ends in _activity, unlike the seat type path just above: /plate_list_activity.
     */
    protected static final String PLATE_LIST_ACTIVITY_URI = "/plate_list_activity";

    //排序列表
    public static final String SAMPLE_SORT_LISTVIEW_NEW_KEY = "SampleSortListView_New";
    /**
     * The key SampleSortListView_New keeps an underscore and no Activity word; the path lowers it
     * to /sample_sort_listview_new.
     */
    protected static final String SAMPLE_SORT_LISTVIEW_NEW_URI = "/sample_sort_listview_new";


    //google地图选择页面
    public static final String GOOGLE_MAP_SEARCH_ACTIVITY_KEY = "GoogleMapSearchActivity";
    /**
     * Both this path and /poikeyword_search end in _search, and both drop the Activity suffix of
     * their keys.
     */
    protected static final String GOOGLE_MAP_SEARCH_ACTIVITY_URI = "/google_map_search";
    //地点关键字搜索
    public static final String POIKEYWORD_SEARCH_ACTIVITY_KEY = "PoiKeywordSearchActivity";
    protected static final String POIKEYWORD_SEARCH_ACTIVITY_URI = "/poikeyword_search";

    /**
     * 口碑相关Activity
     */
    public static final String KABAW_QRCODE_ACTIVITY_KEY = "KabawQrCodeActivity";
    /**
     * Seven paths begin /kabaw_: the three here, the two skin paths and the two menu paths.
     */
    protected static final String KABAW_QRCODE_ACTIVITY_URI = "/kabaw_qrcode";
    public static final String KABAW_SHOP_LOGO_ACTIVITY_KEY = "KabawShopLogoActivity";
    protected static final String KABAW_SHOP_LOGO_ACTIVITY_URI = "/kabaw_shop_logo";
    public static final String KABAW_WX_ACCOUNT_ACTIVITY_KEY = "KaBawWXAccountActivity";
    /**
     * The key writes KaBaw with a capital B, unlike the other Kabaw keys; equals is
     * case-sensitive, so use the text as written.
     */
    protected static final String KABAW_WX_ACCOUNT_ACTIVITY_URI = "/kabaw_wx_account";
    /**
     * 口碑皮肤设置Activity
     */
    @Deprecated
    public static final String KABAW_CHANGE_SKIN_SETTING_ACTIVITY_KEY = "KabawChangeSkinSettingActivity";
    @Deprecated
    public static final String KABAW_CHANGE_SKIN_BG_ACTIVITY_KEY = "KabawChangeSkinBGActivity";
    /**
     * Both skin paths are public rather than protected, so any package can read them without
     * subclassing.
     */
    public static final String KABAW_CHANGE_SKIN_SETTING_ACTIVITY_URI = "/kabaw_change_skin_setting";
    public static final String KABAW_CHANGE_SKIN_BG_ACTIVITY_URI = "/kabaw_change_skin_bg";

    /**
     * 销量排行
     */
    public static final String SALES_RANKING_ACTIVITY_KEY = "SalesRankingActivity";
    /**
     * /sales_ranking is a prefix of /sales_ranking_edit on the next lines.
     */
    protected static final String SALES_RANKING_ACTIVITY_URI = "/sales_ranking";
    public static final String SALES_RANKING_EDIT_ACTIVITY_KEY = "SalesRankingEditActivity";
    protected static final String SALES_RANKING_EDIT_ACTIVITY_URI = "/sales_ranking_edit";


    //口碑菜单====================================================================================
    public static final String KABAW_MENU_LIST_ACTIVITY_KEY = "KabawMenuListActivity";
    protected static final String KABAW_MENU_LIST_ACTIVITY_URI = "/kabaw_menu_list";
    public static final String KABAW_MENU_EIDT_ACTIVITY_KEY = "KabawMenuEidtActivity";
    /**
     * Key and path keep eidt as written, KabawMenuEidtActivity and /kabaw_menu_eidt; match them
     * letter for letter.
     */
    protected static final String KABAW_MENU_EIDT_ACTIVITY_URI = "/kabaw_menu_eidt";

    /**
     * 视频播放
     */
    public static final String VIDEOVIEW_ACTIVITY_KEY = "VideoViewActivity";
    /**
     * The shortest video path, /video, is a prefix of /video_manage, /video_reserve and
     * /video_column below.
     */
    protected static final String VIDEOVIEW_ACTIVITY_URI = "/video";

    /**
     * 财务系统设置
     */
    public static final String SUPPLY_FINANCE_SYSTEM_SETTING_ACTIVITY_KEY = "FinanceSystemSettingActivity";
    /**
     * The field carries SUPPLY_ while key and path start with finance:
     * FinanceSystemSettingActivity and /finance_system_setting.
     */
    protected static final String SUPPLY_FINANCE_SYSTEM_SETTING_ACTIVITY_URI = "/finance_system_setting";

    /**
     * 交易记录列表
     */
    public static final String MODULE_CHARGE_TRADE_RECORD_LIST_KEY = "TradeRecordListActivity";
    /**
     * Fields with the MODULE_CHARGE_ prefix sometimes end in _KEY or _URI without ACTIVITY, yet
     * the key text still ends in Activity: TradeRecordListActivity.
     */
    protected static final String MODULE_CHARGE_TRADE_RECORD_LIST_URI = "/trade_record_list";


    /**
     * 视频管理
     */
    public static final String VIDEO_MANAGE_ACTIVITY_KEY = "VideoManageActivity";
    protected static final String VIDEO_MANAGE_ACTIVITY_URI = "/video_manage";

    /**
     * 视频预约
     */
    public static final String VIDEO_RESERVE_ACTIVITY_KEY = "VideoReserveActivity";
    protected static final String VIDEO_RESERVE_ACTIVITY_URI = "/video_reserve";


    /**
     * 栏目管理
     */
    public static final String VIDEO_COLUMN_ACTIVITY_KEY = "VideoColumnActivity";
    protected static final String VIDEO_COLUMN_ACTIVITY_URI = "/video_column";

    /**
     * 邮件发送二维码
     */
    public static final String MAIL_SEND_QRCODE_ACTIVITY_KEY = "MailSendQrCodeActivity";
    /**
     * /mail_send_qrcode puts an underscore between mail and send, while the mail response path
     * writes /mailsend_ as one word.
     */
    protected static final String MAIL_SEND_QRCODE_ACTIVITY_URI = "/mail_send_qrcode";

    /**
     * 库存变更记录
     */
    public static final String STOCK_CHANGE_RECORD_ACTIVITY_KEY = "StockChangeRecordActivity";
    /**
     * /stock_change_record is a prefix of the list, detail and search paths below, so only exact
     * comparison tells the four apart.
     */
    protected static final String STOCK_CHANGE_RECORD_ACTIVITY_URI = "/stock_change_record";
    public static final String STOCK_CHANGE_RECORD_LIST_ACTIVITY_KEY = "StockChangeRecordListActivity";
    protected static final String STOCK_CHANGE_RECORD_LIST_ACTIVITY_URI = "/stock_change_record_list";
    public static final String STOCK_CHANGE_RECORD_DETAIL_ACTIVITY_KEY = "StockChangeRecordDetailActivity";
    protected static final String STOCK_CHANGE_RECORD_DETAIL_ACTIVITY_URI = "/stock_change_record_detail";
    public static final String STOCK_CHANGE_RECORD_SEARCH_ACTIVITY_KEY = "StockChangeRecordSearchActivity";
    protected static final String STOCK_CHANGE_RECORD_SEARCH_ACTIVITY_URI = "/stock_change_record_search";


    /**
     * 支付宝套餐
     */
    public static final String MODULE_CHARGE_ALIPAY_PAKAGE_KEY = "AlipayPakageActivity";
    /**
     * Key and path keep pakage as written, AlipayPakageActivity and /module_charge_alipay_pakage;
     * this is one of two paths whose text begins /module_charge_.
     */
    protected static final String MODULE_CHARGE_ALIPAY_PAKAGE_URI = "/module_charge_alipay_pakage";


    /**
     * 外卖设置
     */
    public static final String TAKE_OUT_ACTIVITY_KEY = "TakeoutActivity";
    /**
     * /take_out splits the word the key writes as Takeout; the sender and time paths extend
     * /take_out_ with list, add and edit forms.
     */
    protected static final String TAKE_OUT_ACTIVITY_URI = "/take_out";
    public static final String TAKE_OUT_SENDER_LIST_ACTIVITY_KEY = "TakeOutSenderListActivity";
    protected static final String TAKE_OUT_SENDER_LIST_ACTIVITY_URI = "/take_out_sender_list";
    public static final String TAKE_OUT_SENDER_ADD_ACTIVITY_KEY = "TakeOutSenderAddActivity";
    protected static final String TAKE_OUT_SENDER_ADD_ACTIVITY_URI = "/take_out_sender_add";
    public static final String TAKE_OUT_SENDER_EDIT_ACTIVITY_KEY = "TakeOutSenderEditActivity";
    protected static final String TAKE_OUT_SENDER_EDIT_ACTIVITY_URI = "/take_out_sender_edit";
    public static final String TAKE_OUT_TIME_LIST_ACTIVITY_KEY = "TakeOutTimeListActivity";
    protected static final String TAKE_OUT_TIME_LIST_ACTIVITY_URI = "/take_out_time_list";
    public static final String TAKE_OUT_TIME_ADD_ACTIVITY_KEY = "TakeOutTimeAddActivity";
    protected static final String TAKE_OUT_TIME_ADD_ACTIVITY_URI = "/take_out_time_add";
    public static final String TAKE_OUT_TIME_EDIT_ACTIVITY_KEY = "TakeOutTimeEditActivity";
    protected static final String TAKE_OUT_TIME_EDIT_ACTIVITY_URI = "/take_out_time_edit";


    /**
     * 验证手机
     */
    public static final String VERIFY_PHONE_NUMBER_ACTIVITY_KEY = "VerifyPhoneNumberActivity";
    protected static final String VERIFY_PHONE_NUMBER_ACTIVITY_URI = "/verify_phone_number";
    /**
     * 充值成功
     */
    public static final String MODULE_CHARGE_RECHARGE_SUCCEED_ACTIVITY_KEY = "RechargeSucceedActivity";
    /**
     * /Recharge_succeed starts with a capital R like /Recharge_Card_Confirm; equals treats it as
     * different from any lower-case form.
     */
    protected static final String MODULE_CHARGE_RECHARGE_SUCCEED_ACTIVITY_URI = "/Recharge_succeed";
    /**
     * 开通功能方案
     */
    public static final String MODULE_CHARGE_FUNCTION_SCHEME_OPEN_ACTIVITY_KEY = "FunctionSchemeOpenActivity";
    /**
     * The open, detail and result paths share /function_scheme_, while the protocol path is
     * /module_charge_protocol and does not.
     */
    protected static final String MODULE_CHARGE_FUNCTION_SCHEME_OPEN_ACTIVITY_URI = "/function_scheme_open";
    /**
     * 方案列表详情
     */
    public static final String MODULE_CHARGE_SCHEME_DETAIL_KEY = "FunctionSchemeDetailActivity";
    /**
     * The field ends SCHEME_DETAIL_KEY with no ACTIVITY, but the key text is
     * FunctionSchemeDetailActivity.
     */
    protected static final String MODULE_CHARGE_SCHEME_DETAIL_URI = "/function_scheme_detail";

    /**
     * 方案成功结果
     */
    public static final String MODULE_CHARGE_FUNCTION_SCHEME_RESULT_ACTIVITY_KEY = "FunctionSchemeResultActivity";
    protected static final String MODULE_CHARGE_FUNCTION_SCHEME_RESULT_ACTIVITY_URI = "/function_scheme_result";

    /**
     * 功能方案协议
     */
    public static final String MODULE_CHARGE_FUNCTION_SCHEME_PROTOCOL_ACTIVITY_KEY = "FunctionSchemeProtocolActivity";
    protected static final String MODULE_CHARGE_FUNCTION_SCHEME_PROTOCOL_ACTIVITY_URI = "/module_charge_protocol";

    /**
     * 店铺收费管理
     */
    public static final String MODULE_CHARGE_SHOP_CHARGE_MANAGE_ACTIVITY_KEY = "ShopChargeManangeActivity";
    /**
     * The key reads ShopChargeManangeActivity with Manange as written, while the path
     * /shop_charge_manage spells manage, so key and path wording differ.
     */
    protected static final String MODULE_CHARGE_SHOP_CHARGE_MANAGE_ACTIVITY_URI = "/shop_charge_manage";

    /**
     * 实体账户列表
     */
    public static final String ENTITY_ACCOUNT_ACTIVITY_KEY = "ModuleChargeEntityAccountActivity";
    /**
     * The key puts ModuleCharge before EntityAccountActivity, which the field name ENTITY_ACCOUNT
     * does not; the path is /entity_account.
     */
    protected static final String ENTITY_ACCOUNT_ACTIVITY_URI = "/entity_account";


    /**
     * 网页
     */
    public static final String FW_WEB_ACTIVITY_KEY = "FWWebActivity";
    /**
     * FWWebActivity keeps FW in capitals; its path lowers and splits it into /fw_web_activity.
     */
    protected static final String FW_WEB_ACTIVITY_URI = "/fw_web_activity";
    /**
     * 修改密码
     */
    public static final String PASSWORD_SETTING_ACTIVITY_KEY = "PasswordSettingActivity";
    protected static final String PASSWORD_SETTING_ACTIVITY_URI = "/password_setting";


    /**
     * 现金券列表
     */
    public static final String VOUCHER_LIST_ACTIVITY_KEY = "VoucherListActivity";
    protected static final String VOUCHER_LIST_ACTIVITY_URI = "/voucher_list";

    public static final String HEALTH_CHECK_SETTING_ACTIVITY_KEY = "CheckSettingActivity";
    /**
     * The key is CheckSettingActivity and the path /check_setting, with no health word in either,
     * though the field starts HEALTH_CHECK_.
     */
    protected static final String HEALTH_CHECK_SETTING_ACTIVITY_URI = "/check_setting";

    public static final String HEALTH_CHECK_RESULT_ACTIVITY_KEY = "HealthCheckResultActivity";
    /**
     * /health_check_result shares /health_check_ with HEALTH_CHECK_DIALOG_ACTIVITY_URI, not with
     * /check_setting just above.
     */
    protected static final String HEALTH_CHECK_RESULT_ACTIVITY_URI = "/health_check_result";
}
