package com.alnotra.common;

/**
 * Key and URL path constants for the API service endpoints, among them the
 * transfer, update, upload, WeChat and seat endpoints.
 */
public class ApiServiceConstants {

    /**
     * Each *_KEY string names an endpoint and the matching *_VALUE holds its path. "{version}" is
     * a placeholder left for the caller to substitute. Paths written with a literal "v1" have no
     * placeholder, so a substituted version never reaches them. This field has no key constant in
     * this class.
     */
    protected static String SYS_MOBILE_LIST_DIC_SYS_ITEMS_VALUE = "/sys_mobile/{version}/list_dic_sys_item";

    /**
     * Final String fields set from literals are inlined into the classes that use them. Changing
     * one of these values has no effect on those classes until they are recompiled.
     */
    public static final String TASK_CANCEL_KEY = "task_cancel";
    protected static final String TASK_CANCEL_VALUE = "/chain/{version}/cancel_chain_publish_task";


    public static final String TEST_KEY = "test";
    /**
     * A fixed "v1" path with no placeholder, and not final, so its value can be reassigned at run
     * time.
     */
    protected static String TEST_VALUE = "/print/v1/test";


    public static final String TOTAL_BY_MONTH_KEY = "total_by_month";
    protected static String TOTAL_BY_MONTH_VALUE = "/bill/{version}/total_by_month";


    public static final String TO_AUTHORIZED_QR_CODE_URL_KEY = "to_authorized_qr_code_url";
    protected static final String TO_AUTHORIZED_QR_CODE_URL_VALUE = "/wx_official_account/{version}/to_authorized_qr_code_url";


    public static final String TRADE_CATEGORY_LIST_KEY = "trade_category_list";
    protected static final String TRADE_CATEGORY_LIST_VALUE = "/boss_order/video/{version}/trade_category_list";


    /**
     * Unlike most keys, this one is not final. It is therefore not a compile-time constant, and
     * code in other classes reads its current value at run time instead of a copy inlined when
     * they were compiled.
     */
    public static String TRANSFER_DELETE_DETAIL_KEY = "transfer_delete_detail";
    protected static String TRANSFER_DELETE_DETAIL_VALUE = "/transfer/{version}/delete_detail";


    public static String TRANSFER_DELETE_TRANSFER_KEY = "transfer_delete_transfer";
    protected static String TRANSFER_DELETE_TRANSFER_VALUE = "/transfer/{version}/delete_transfer";


    public static String TRANSFER_EXPORT_TRANSFER_KEY = "transfer_export_transfer";
    protected static String TRANSFER_EXPORT_TRANSFER_VALUE = "/transfer/{version}/export_transfer";


    /**
     * The key string begins "get_transfer_detail_list_edit", not "transfer_" like its neighbours.
     * Search for it by the string, not the constant name.
     */
    public static final String TRANSFER_GET_TRANSFER_DETAIL_EDIT_KEY = "get_transfer_detail_list_edit";
    /**
     * Public, unlike most paths here, so any class can read this path directly without going
     * through the key.
     */
    public static final String TRANSFER_GET_TRANSFER_DETAIL_EDIT_VALUE = "/transfer/{version}/get_transfer_detail_list_edit";


    /**
     * The path for this key is TRANSFER_GET_TRANSFER_DETAIL_VALUE, declared after the detail-list
     * constants rather than beside it.
     */
    public static final String TRANSFER_GET_TRANSFER_DETAIL_KEY = "transfer_get_transfer_detail";


    public static final String TRANSFER_GET_TRANSFER_DETAIL_LIST_KEY = "transfer_get_transfer_detail_list";
    public static String TRANSFER_GET_TRANSFER_DETAIL_LIST_VALUE = "/transfer/{version}/get_transfer_detail_list";


    public static String TRANSFER_GET_TRANSFER_DETAIL_VALUE = "/transfer/{version}/get_transfer_detail";


    public static final String TRANSFER_GET_TRANSFER_LIST_KEY = "transfer_get_transfer_list";
    protected static String TRANSFER_GET_TRANSFER_LIST_VALUE = "/transfer/{version}/get_transfer_list";


    public static String TRANSFER_GET_TRANSFER_RECORD_LIST_KEY = "transfer_get_transfer_record_list";
    protected static String TRANSFER_GET_TRANSFER_RECORD_LIST_VALUE = "/transfer/{version}/get_transfer_record_list";


    /**
     * Key and path both use group_transfer naming, although the constant name starts with
     * TRANSFER.
     */
    public static final String TRANSFER_GROUP_TRANSFER_DETAIL_KEY = "get_group_transfer_detail";
    protected static String TRANSFER_GROUP_TRANSFER_DETAIL_VALUE = "/group_transfer/{version}/get_group_transfer_detail";


    public static String TRANSFER_IMPORT_FROM_TRANSFER_KEY = "transfer_import_from_transfer";
    protected static String TRANSFER_IMPORT_FROM_TRANSFER_VALUE = "/transfer/{version}/import_from_transfer";


    /**
     * The key string is "get_group_transfer_list" and holds no "pick", so the constant name cannot
     * be used to find where the key is matched.
     */
    public static final String TRANSFER_PICK_TRANSFER_LIST_KEY = "get_group_transfer_list";
    protected static String TRANSFER_PICK_TRANSFER_LIST_VALUE = "/group_transfer/{version}/get_group_transfer_list";


    public static String TRANSFER_RECONFIRM_TRANSFER_KEY = "transfer_reconfirm_transfer";
    protected static String TRANSFER_RECONFIRM_TRANSFER_VALUE = "/transfer/{version}/reconfirm_transfer";


    public static final String TRANSFER_REFERSH_TRANSFER_DETAIL_LIST_KEY = "refresh_transfer_detail_list";
    public static final String TRANSFER_REFERSH_TRANSFER_DETAIL_LIST_VALUE = "/transfer/{version}/refresh_transfer_detail_list";


    public static String TRANSFER_REFUSE_TRANSFER_KEY = "transfer_refuse_transfer";
    protected static String TRANSFER_REFUSE_TRANSFER_VALUE = "/transfer/{version}/refuse_transfer";


    public static String TRANSFER_SAVE_DETAILS_KEY = "transfer_save_details";
    protected static String TRANSFER_SAVE_DETAILS_VALUE = "/transfer/{version}/save_details";


    public static String TRANSFER_SAVE_DETAIL_KEY = "transfer_save_detail";
    protected static String TRANSFER_SAVE_DETAIL_VALUE = "/transfer/{version}/save_detail";


    public static String TRANSFER_SAVE_TRANSFER_KEY = "transfer_save_transfer";
    protected static String TRANSFER_SAVE_TRANSFER_VALUE = "/transfer/{version}/save_transfer";


    public static final String TRIGGER_POPUP_KEY = "trigger_popup";
    protected static final String TRIGGER_POPUP_VALUE = "/mg/popup/{version}/trigger_popup";


    public static final String TRYOUT_EXPLAIN_KEY = "tryout_explain";
    public static final String TRYOUT_EXPLAIN_VALUE = "/module_charge/{version}/tryout_explain";


    public static final String TRYOUT_KEY = "tryout";
    public static final String TRYOUT_VALUE = "/module_charge/{version}/tryout";


    /**
     * "unBind" differs from UN_BIND_KEY's "unbind" only in letter case, so the two stay distinct
     * keys only where lookups compare case-sensitively. This key pairs with UNBIND_VALUE under
     * /permission; UN_BIND_KEY pairs with the /print printbox path.
     */
    public static final String UNBIND_KEY = "unBind";


    public static final String UNBIND_SEAT_QRCODE_KEY = "unbind_seat_qrcode";
    public static final String UNBIND_SEAT_QRCODE_VALUE = "/qrcode/{version}/unbind_seat_qrcode";


    public static final String UNBIND_SHOP_QRCODE_KEY = "unbind_shop_qrcode";
    public static final String UNBIND_SHOP_QRCODE_VALUE = "/qrcode/{version}/unbind_shop_qrcode";


    public static final String UNBIND_SHUNFENG_CODE_KEY = "unbind_shunfeng_code";
    /**
     * The key says "shunfeng", but the path segment is "unbind_sf" under /express.
     */
    protected static final String UNBIND_SHUNFENG_CODE_VALUE = "/express/{version}/unbind_sf";


    public static final String UNBIND_TAKE_OUT_QRCODE_KEY = "unbind_take_out_qrcode";
    /**
     * Fixed "v1" path, so it ignores the version used for the other qrcode unbind paths.
     */
    protected static final String UNBIND_TAKE_OUT_QRCODE_VALUE = "/takeout/v1/unbind_take_out_qrcode";


    /**
     * Path for UNBIND_KEY, fixed at "v1" under /permission.
     */
    protected static String UNBIND_VALUE = "/permission/v1/unbind";


    public static final String UN_BIND_KEY = "unbind";
    protected static String UN_BIND_VALUE = "/print/{version}/printbox/unbind";


    public static final String UPDATE_ADDITION_FEE_KEY = "update_addition_fee";
    /**
     * A fixed "v1" path ending in a generic "update" segment under /setting/fee_plan; the key is
     * the only place the addition-fee meaning appears.
     */
    protected static final String UPDATE_ADDITION_FEE_VALUE = "/setting/fee_plan/v1/update";


    /**
     * This key is upper case, as are UPDATE_GOODS_SORT_KEY and UPDATE_SHELF_SORT_KEY, unlike the
     * lower-case keys elsewhere. A case-sensitive match needs the exact spelling.
     */
    public static final String UPDATE_AISLE_SORT_KEY = "UPDATE_AISLE_SORT";
    protected static final String UPDATE_AISLE_SORT_VALUE = "/warehouse/{version}/update_aisle_sort";


    public static final String UPDATE_ALIPAY_PAYMENT_KEY = "update_alipay_payment";
    protected static String UPDATE_ALIPAY_PAYMENT_VALUE = "/pay/alipay/{version}/update_alipay_payment";


    public static final String UPDATE_BIRTHDAY_PRIVILEGE_KEY = "update_birthday_privilege";
    public static final String UPDATE_BIRTHDAY_PRIVILEGE_VALUE = "/member_privilege/{version}/update_birthday_privilege";


    public static final String UPDATE_BLACK_LIST_STATUS_KEY = "update_black_list_status";
    protected static String UPDATE_BLACK_LIST_STATUS_VALUE = "/shop/black_list/v1/update_black_list_status";


    public static final String UPDATE_BRAND_KEY = "update_brand";
    protected static final String UPDATE_BRAND_VALUE = "/shop/organization/v1/update_brand";


    public static final String UPDATE_BROADCAST_SETTING_KEY = "update_broadcast_setting";
    protected static final String UPDATE_BROADCAST_SETTING_VALUE = "/voice_setting/v1/update_broadcast_setting";


    public static final String UPDATE_CATEGORY_OF_BATCH_KEY = "update_category_of_batch";
    protected static String UPDATE_CATEGORY_OF_BATCH_VALUE = "/goods/{version}/update_category_of_batch";


    public static final String UPDATE_CONF_KEY = "update_conf";
    protected static String UPDATE_CONF_VALUE = "/fin/conf/{version}/update_conf";


    public static final String UPDATE_COUPON_PRIVILEGE_KEY = "update_coupon_privilege";
    public static final String UPDATE_COUPON_PRIVILEGE_VALUE = "/member_privilege/{version}/update_coupon_privilege";


    public static final String UPDATE_CUSTOMER_KEY = "update_customer";
    protected static String UPDATE_CUSTOMER_VALUE = "/member/{version}/update_customer";


    public static final String UPDATE_CUSTOM_PRIVILEGE_KEY = "update_custom_privilege";
    public static final String UPDATE_CUSTOM_PRIVILEGE_VALUE = "/member_privilege/{version}/update_custom_privilege";


    public static final String UPDATE_DESK_TOP_KEY = "update_desk_top";
    protected static String UPDATE_DESK_TOP_VALUE = "/shop/employee/{version}/update_desk_top";


    public static final String UPDATE_DISCOUNT_PLAN_KEY = "update_discount_plan";
    protected static final String UPDATE_DISCOUNT_PLAN_VALUE = "/discount_plan/{version}/update_discount_plan";


    public static final String UPDATE_GOODS_SORT_KEY = "UPDATE_GOODS_SORT";
    protected static final String UPDATE_GOODS_SORT_VALUE = "/warehouse/{version}/update_goods_sort";


    public static final String UPDATE_IN_PROCESS_KEY = "update_in_process";
    protected static String UPDATE_IN_PROCESS_VALUE = "/process/{version}/update_in_process";


    public static final String UPDATE_KIND_PRIVILEGE_CARD_KEY = "update_kind_privilege_card";
    protected static final String UPDATE_KIND_PRIVILEGE_CARD_VALUE = "/member_privilege/{version}/kind_card_privilege_update";


    /**
     * The key string is "save_or_update_menu_label", the path's last segment, not a form of the
     * constant name.
     */
    public static final String UPDATE_LABELS_KEY = "save_or_update_menu_label";
    protected static final String UPDATE_LABELS_VALUE = "/intelligence/{version}/save_or_update_menu_label";


    public static final String UPDATE_MEMORY_PRIVILEGE_KEY = "update_memory_privilege";
    public static final String UPDATE_MEMORY_PRIVILEGE_VALUE = "/member_privilege/{version}/update_memory_privilege";


    public static final String UPDATE_MENU_ITEM_KEY = "update_menu_item";
    protected static final String UPDATE_MENU_ITEM_VALUE = "/multiple_menu/{version}/update_menu_item";


    public static final String UPDATE_MENU_KEY = "update_menu";
    protected static final String UPDATE_MENU_VALUE = "/multiple_menu/{version}/update_menu";


    public static final String UPDATE_MENU_PROP_KEY = "update_menu_prop";
    protected static String UPDATE_MENU_PROP_VALUE = "/menugoods/{version}/update_menu_prop";


    public static final String UPDATE_MENU_STATUS_KEY = "update_menu_status";
    protected static final String UPDATE_MENU_STATUS_VALUE = "/multiple_menu/{version}/update_menu_status";


    public static final String UPDATE_MONEY_RULE_KEY = "update_money_rule";
    protected static String UPDATE_MONEY_RULE_VALUE = "/member/{version}/update_money_rule";


    public static final String UPDATE_MSG_PUSH_SETTING_KEY = "update_msg_push_setting";
    protected static final String UPDATE_MSG_PUSH_SETTING_VALUE = "/wx_official_account/{version}/update_msg_push_setting";


    public static final String UPDATE_OUT_PROCESS_KEY = "update_out_process";
    protected static String UPDATE_OUT_PROCESS_VALUE = "/process/{version}/update_out_process";


    public static final String UPDATE_PLATE_KEY = "update_plate";
    protected static final String UPDATE_PLATE_VALUE = "/shop/organization/v1/update_plate";


    public static final String UPDATE_PRINT_KEY = "update_print";
    protected static String UPDATE_PRINT_VALUE = "/print/{version}/update_print";


    public static final String UPDATE_PRIVILEGE_CARD_KEY = "update_privilege_card";
    protected static final String UPDATE_PRIVILEGE_CARD_VALUE = "/member_privilege/{version}/update_card_privilege";


    public static final String UPDATE_PROCESS_KEY = "update_process";
    protected static String UPDATE_PROCESS_VALUE = "/process/{version}/update_process";


    public static final String UPDATE_PURCHASE_GROUP_GOODS_DETAIL_LIST_KEY = "group_purchase_update_confirm_group";
    protected static String UPDATE_PURCHASE_GROUP_GOODS_DETAIL_LIST_VALUE = "/group_purchase/{version}/update_confirm_group";


    /**
     * The key carries an "_update_card" suffix, while the path is the plain query_shop_info
     * endpoint under /shop.
     */
    public static final String UPDATE_QUERY_SHOP_INFO_KEY = "query_shop_info_update_card";
    protected static final String UPDATE_QUERY_SHOP_INFO_VALUE = "/shop/{version}/query_shop_info";


    public static final String UPDATE_QUEUE_REMARK_KEY = "update_queue_remark";
    public static final String UPDATE_QUEUE_REMARK_VALUE = "/shop/{version}/update_queue_remark";


    public static final String UPDATE_RECONFIRM_PROCESS_KEY = "update_reconfirm_process";
    protected static String UPDATE_RECONFIRM_PROCESS_VALUE = "/process/{version}/update_reconfirm_process";


    public static final String UPDATE_SHELF_SORT_KEY = "UPDATE_SHELF_SORT";
    protected static final String UPDATE_SHELF_SORT_VALUE = "/warehouse/{version}/update_shelf_sort";


    public static final String UPDATE_SHOP_LOGO_KEY = "update_shop_logo";
    protected static final String UPDATE_SHOP_LOGO_VALUE = "/shop_info/{version}/update_shop_logo";


    public static final String UPDATE_SHOP_TEMPLATE_KEY = "update_shop_template";
    protected static final String UPDATE_SHOP_TEMPLATE_VALUE = "/shop_template/{version}/update_shop_template";


    public static final String UPDATE_SPECIAL_TAG_KEY = "update_special_tag";
    protected static final String UPDATE_SPECIAL_TAG_VALUE = "/special_tag/{version}/update_special_tag";


    /**
     * The key is spelled "update_Status" with a capital S, while its path segment is
     * "update_status".
     */
    public static final String UPDATE_STATUS_KEY = "update_Status";
    protected static String UPDATE_STATUS_VALUE = "/menu/leaderboard/v1/update_status";


    public static final String UPDATE_TEXT_KEY = "update_text";
    public static final String UPDATE_TEXT_VALUE = "/advertisement/{version}/update_text";


    public static final String UPDATE_TRANSFER_GROUP_GOODS_DETAILS_KEY = "group_transfer_save_group_details";
    protected static String UPDATE_TRANSFER_GROUP_GOODS_DETAILS_VALUE = "/group_transfer/{version}/save_group_details";


    /**
     * This key and UPDATE_PURCHASE_GROUP_GOODS_DETAIL_LIST_KEY both end in "update_confirm_group".
     * Only the path prefix (/group_transfer or /group_purchase) and the key strings tell the two
     * endpoints apart, so neither key string can be shortened to the bare name.
     */
    public static final String UPDATE_TRANSFER_GROUP_GOODS_DETAIL_LIST_KEY = "update_confirm_group";
    protected static String UPDATE_TRANSFER_GROUP_GOODS_DETAIL_LIST_VALUE = "/group_transfer/{version}/update_confirm_group";


    public static final String UPDATE_VOICE_SETTING_KEY = "update_voice_setting";
    protected static final String UPDATE_VOICE_SETTING_VALUE = "/voice_setting/v1/update_voice_setting";


    public static final String UPDATE_WX_AUTHORIZED_SHOPS_KEY = "update_wx_authorized_shops";
    protected static final String UPDATE_WX_AUTHORIZED_SHOPS_VALUE = "/wx_official_account/{version}/update_wx_authorized_shops";


    public static final String UPGRADE_KIND_CARD_KEY = "upgrade_kind_card";
    protected static final String UPGRADE_KIND_CARD_VALUE = "/member/{version}/upgrade_kind_card";


    public static final String UPGRADE_KIND_CARD_LIST_KEY = "upgrade_kind_card_list";
    protected static final String UPGRADE_KIND_CARD_LIST_VALUE = "/member/{version}/upgrade_kind_card_list";


    /**
     * Public, fixed "v1" path under /boss rather than a feature-specific prefix.
     */
    public static final String UPLOAD_IMAGE_FILE_KEY = "upload_image_file";
    public static final String UPLOAD_IMAGE_FILE_VALUE = "/boss/v1/image_upload";


    public static final String UPLOAD_PRINT_KEY = "upload_print";
    protected static String UPLOAD_PRINT_VALUE = "/print/{version}/upload_print";


    public static final String UPLOAD_VOICE_FILE_KEY = "upload_voice_file";
    protected static String UPLOAD_VOICE_FILE_VALUE = "/voice_setting/{version}/upload_voice_file";


    public static final String UPLOAD_VOUCHER_BATCH_KEY = "upload_voucher_batch";
    protected static String UPLOAD_VOUCHER_BATCH_VALUE = "/fin/voucher/{version}/upload_voucher_batch";


    public static final String UPLOAD_VOUCHER_SINGLE_KEY = "upload_voucher_single";
    protected static String UPLOAD_VOUCHER_SINGLE_VALUE = "/fin/voucher/{version}/upload_voucher_single";


    public static final String VERIFY_CODE_KEY = "verifyCode";
    protected static String VERIFY_CODE_VALUE = "/permission/v1/verify_code";


    public static final String WAITER_LIST_FOR_SHOP_KEY = "waiter_list_for_shop";
    protected static String WAITER_LIST_FOR_SHOP_VALUE = "/waiter/shops/v1/waiter_list_for_shop";


    public static final String WAITER_REPORT_FOR_SHOP_KEY = "waiter_report_for_shop";
    protected static String WAITER_REPORT_FOR_SHOP_VALUE = "/waiter/reports/v1/waiter_report_for_shop";


    public static final String WXPAY_TRADERS_KEY = "wxpay_traders";
    protected static final String WXPAY_TRADERS_VALUE = "/wx_official_account/{version}/wxpay_traders";


    public static final String WXPAY_TRADER_INFO_KEY = "wxpay_trader_info";
    public static final String WXPAY_TRADER_INFO_VALUE = "/wx_official_account/{version}/wxpay_trader_info";


    public static final String WXPAY_TRADER_SAVE_SHOPS_KEY = "wxpay_trader_save_shops";
    public static final String WXPAY_TRADER_SAVE_SHOPS_VALUE = "/wx_official_account/{version}/wxpay_trader_save_shops";
    public static final String WX_ACCOUNT_BIND_SHOPS_KEY = "wx_account_bind_shops";
    public static final String WX_ACCOUNT_BIND_SHOPS_VALUE = "/wx_official_account/{version}/wx_account_bind_shops";


    public static final String WX_GAMES_FILTER_COUPON_PROMOTION_KEY = "wx_games_filter_coupon_promotion";
    protected static final String WX_GAMES_FILTER_COUPON_PROMOTION_VALUE = "/promotion/{version}/filter_common_coupons";


    public static String WX_KIND_CARD_LIST_KEY = "wx_kind_card_list";
    protected static String WX_KIND_CARD_LIST_VALUE = "/wx_official_account/{version}/kind_card_list";


    public static String WX_LIST_COUPON_PROMOTION_KEY = "wx_list_coupon_promotion";
    protected static String WX_LIST_COUPON_PROMOTION_VALUE = "/wx_official_account/{version}/list_coupon_promotion";


    public static String WX_LIST_SALES_PROMOTION_KEY = "wx_list_sales_promotion";
    protected static String WX_LIST_SALES_PROMOTION_VALUE = "/wx_official_account/{version}/list_sales_promotion";


    public static final String WX_PAY_STATUS_KEY = "wxpay_status";
    public static final String WX_PAY_STATUS_VALUE = "/wx_official_account/{version}/wxpay_status";


    public static final String WX_SAVE_REFUND_DETAIL_KEY = "wx_save_refund_detail";
    /**
     * No access modifier, so this path is visible only inside com.alnotra.common, not to
     * subclasses in other packages as the protected values are.
     */
    static final String WX_SAVE_REFUND_DETAIL_VALUE = "/wx_official_account/{version}/save_refund_detail";


    /**
     * The trailing "_key" is part of the key string itself, not only of the constant name.
     */
    public static final String ZERO_DEAL_LIST_ZERO_DEAL_KEY = "zero_deal_list_zero_deal_key";
    protected static final String ZERO_DEAL_LIST_ZERO_DEAL_VALUE = "/zero_deal/{version}/list_zero_deal";


    /**
     * The seat and area keys are bare names with no seat prefix. If they share one lookup with
     * other keys, any key with the same text, such as "update_area", would refer to the same
     * entry.
     */
    public static final String ZW_ADD_AREA_KEY = "add_area";
    public static final String ZW_ADD_AREA_VALUE = "/seat/{version}/add_area";


    public static final String ZW_ADD_SEAT_KEY = "add_seat";
    public static final String ZW_ADD_SEAT_VALUE = "/seat/{version}/add_seat";


    public static final String ZW_LIST_AREA_KEY = "list_area";
    public static final String ZW_LIST_AREA_VALUE = "/seat/{version}/list_area";


    public static final String ZW_MAIL_SEND_QR_CODE_KEY = "mail_send_qrcode";
    public static final String ZW_MAIL_SEND_QR_CODE_VALUE = "/seat/{version}/mail_send_qrcode";


    public static final String ZW_REMOVE_AREA_KEY = "remove_area";
    public static final String ZW_REMOVE_AREA_VALUE = "/seat/{version}/remove_area";


    public static final String ZW_REMOVE_SEAT_KEY = "remove_seat";
    public static final String ZW_REMOVE_SEAT_VALUE = "/seat/{version}/remove_seat";


    public static final String ZW_SEND_SEAT_INFO_KEY = "send_seat_info";
    public static final String ZW_SEND_SEAT_INFO_VALUE = "/seat/{version}/send_seat_info";


    /**
     * Key and path segment are both camelCase, unlike the snake_case seat paths above.
     */
    public static final String ZW_SHORT_URL_LIST_KEY = "zwShortUrlList";
    protected static String ZW_SHORT_URL_LIST_VALUE = "/qrcode/{version}/zwShortUrlList";


    public static final String ZW_SORT_AREA_KEY = "sort_area";
    public static final String ZW_SORT_AREA_VALUE = "/seat/{version}/sort_area";


    public static final String ZW_SORT_SEAT_KEY = "sort_seat";
    public static final String ZW_SORT_SEAT_VALUE = "/seat/{version}/sort_seat";


    public static final String ZW_UPDATE_AREA_KEY = "update_area";
    public static final String ZW_UPDATE_AREA_VALUE = "/seat/{version}/update_area";


    public static final String ZW_UPDATE_SEAT_KEY = "update_seat";
    public static final String ZW_UPDATE_SEAT_VALUE = "/seat/{version}/update_seat";

}
