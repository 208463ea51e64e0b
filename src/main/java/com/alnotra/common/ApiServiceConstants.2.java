package com.alnotra.common;

/**
 * String constants that map service keys to their endpoint paths.
 */
public class ApiServiceConstants {

   /**
    * Each *_KEY string pairs with the *_VALUE constant of the same name stem. Most values are
    * paths with a literal {version} segment that must be filled in before use. VALUE constants are
    * protected unless declared public, so only this package and subclasses can read most paths
    * directly.
    */
   public static final String CLIENT_SETTING_GET_CURRENT_AREAS_KEY = "client_setting_get_current_areas_key";
   protected static final String CLIENT_SETTING_GET_CURRENT_AREAS_VALUE = "/client_setting/{version}/get_current_areas";

   /**
    * Key strings here end in _key, while most keys further down do not. The suffix is part of the
    * key string.
    */
   public static final String CLIENT_SETTING_GET_PROVINCES_BY_COUNTRY_ID_KEY = "client_setting_get_provinces_by_country_id_key";
   protected static final String CLIENT_SETTING_GET_PROVINCES_BY_COUNTRY_ID_VALUE = "/client_setting/{version}/get_provinces_by_country_id";

   public static final String CLIENT_SETTING_GET_SHOP_IMAGE_NOTIFICATION_KEY = "client_setting_get_shop_image_notification_key";
   protected static final String CLIENT_SETTING_GET_SHOP_IMAGE_NOTIFICATION_VALUE = "/client_setting/{version}/get_shop_image_notification";

   public static final String CLIENT_SETTING_GET_SHOP_INFO_KEY = "client_setting_get_shop_info_key";
   protected static final String CLIENT_SETTING_GET_SHOP_INFO_VALUE = "/client_setting/{version}/get_shop_info";

   public static final String CLIENT_SETTING_GET_TOWNS_BY_CITY_ID_KEY = "client_setting_get_towns_by_city_id_key";
   protected static final String CLIENT_SETTING_GET_TOWNS_BY_CITY_ID_VALUE = "/client_setting/{version}/get_towns_by_city_id";

   public static final String CLIENT_SETTING_REMOVE_SHOP_IMGS_KEY = "client_setting_remove_shop_imgs_key";
   protected static final String CLIENT_SETTING_REMOVE_SHOP_IMGS_VALUE = "/client_setting/{version}/remove_shop_imgs";

   public static final String CLIENT_SETTING_SAVE_GOODS_HEADER_FOOTER_IMG_KEY = "client_setting_save_goods_header_footer_img_key";
   /**
    * The path sits under /item, not /client_setting, even though the constant name carries the
    * client-setting prefix. Go by the string.
    */
   public static final String CLIENT_SETTING_SAVE_GOODS_HEADER_FOOTER_IMG_VALUE = "/item/{version}/apply_setting";

   public static final String CLIENT_SETTING_SAVE_SHOP_IMG_KEY = "client_setting_save_shop_img_key";
   protected static final String CLIENT_SETTING_SAVE_SHOP_IMG_VALUE = "/client_setting/{version}/save_shop_img";

   public static final String CLIENT_SETTING_SAVE_SHOP_QR_CODE_KEY = "client_setting_save_shop_qr_code_key";
   protected static final String CLIENT_SETTING_SAVE_SHOP_QR_CODE_VALUE = "/client_setting/{version}/save_shop_qr_code";

   public static final String COMMENT_LIST_ONLY_SHOP_FOR_SHOP_KEY = "comment_list_only_shop_for_shop";
   /**
    * This field is not final, so the package or a subclass can reassign it at runtime. Readers
    * therefore see the current value, not one inlined when compiling. The same holds for every
    * VALUE field declared without final.
    */
   protected static String COMMENT_LIST_ONLY_SHOP_FOR_SHOP_VALUE = "/waiter/comments/v1/comment_list_only_shop_for_shop";

   public static final String COMMENT_LIST_WAITER_FOR_SHOP_KEY = "comment_list_waiter_for_shop";
   protected static String COMMENT_LIST_WAITER_FOR_SHOP_VALUE = "/waiter/comments/v1/comment_list_waiter_for_shop";

   public static final String COMMENT_LIST_WAITER_SHOP_FOR_SHOP_KEY = "comment_list_waiter_shop_for_shop";
   protected static String COMMENT_LIST_WAITER_SHOP_FOR_SHOP_VALUE = "/waiter/comments/v1/comment_list_waiter_shop_for_shop";

   public static final String COMPOSITEAUTH_SEND_VER_CODE_KEY = "send_ver_code";
   /**
    * Unlike most values, this is a dotted qualified method name, not a slash path. The _BOSS
    * constant below holds the path form under the same key, so both forms share one key.
    */
   protected static final String COMPOSITEAUTH_SEND_VER_CODE_VALUE = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.sendVerCode";
   protected static final String COMPOSITEAUTH_SEND_VER_CODE_VALUE_BOSS = "/compositeauth/{version}/send_ver_code";

   public static final String COMPOSITE_ENTITY_CHANGE_KEY = "composite_entity_change";
   protected static String COMPOSITE_ENTITY_CHANGE_VALUE = "/compositeauth/{version}/composite_entity_change";

   /**
    * The two keys here pair with the two values below in the opposite order.
    * COMPOSITE_HOMEPAGE_KEY goes with COMPOSITE_HOMEPAGE_VALUE, and the page key goes with
    * COMPOSITE_HOMEPAGE_PAGE_VALUE.
    */
   public static final String COMPOSITE_HOMEPAGE_KEY = "composite_homepage";
   public static final String COMPOSITE_HOMEPAGE_PAGE_KEY = "homepage_list_page_info";
   protected static String COMPOSITE_HOMEPAGE_PAGE_VALUE = "/homepage/{version}/list_page_info";
   protected static String COMPOSITE_HOMEPAGE_VALUE = "/homepage/{version}/composite_homepage";

   public static final String COMPOSITE_INFO_KEY = "composite_info";
   public static final String COMPOSITE_INFO_VALUE = "/wx_official_account/{version}/composite_info";

   public static final String COMPOSITE_LOGIN_KEY = "composite_login";
   public static final String COMPOSITE_LOGIN_KEY_OLD = "composite_login_old";
   /**
    * Three values share the composite-login group but only two keys. This dotted-name form and the
    * _BOSS path have no key of their own. COMPOSITE_LOGIN_VALUE_OLD is the path that pairs with
    * COMPOSITE_LOGIN_KEY_OLD.
    */
   protected static String COMPOSITE_LOGIN_VALUE = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.login";
   protected static String COMPOSITE_LOGIN_VALUE_OLD = "/compositeauth/{version}/composite_login";
   protected static String COMPOSITE_LOGIN_VALUE_BOSS = "/compositeauth/{version}/login";

   public static final String CONFIG_PARAM_LIST_KEY = "config_param_list";
   protected static final String CONFIG_PARAM_LIST_VALUE = "/config_set/{version}/list";

   public static final String CONFIG_QUERY_KEY = "config_query";
   /**
    * URL paths are compared case-sensitively, so the capital C in wx_subscribe_Config is part of
    * the path.
    */
   protected static final String CONFIG_QUERY_VALUE = "/wx_subscribe_Config/{version}/config_query";

   public static final String CONFIG_SAVE_KEY = "config_save";
   protected static final String CONFIG_SAVE_VALUE = "/wx_subscribe_Config/{version}/config_save";

   public static final String CONFIG_SET_SAVE_KEY = "config_set_save_key";
   protected static final String CONFIG_SET_SAVE_VALUE = "/config_set/{version}/save";

   /**
    * This key constant lacks the _KEY suffix. Its path is CONFIRM_VALUE.
    */
   public static final String CONFIRM = "test_publish";
   protected static final String CONFIRM_VALUE = "/menu_publish/{version}/test_publish";

   public static final String CONVERT_LIST_KEY = "convert_list";
   protected static final String CONVERT_LIST_VALUE = "/gift/{version}/convert/list";

   public static final String CONVERT_SAVE_KEY = "convert_save";
   protected static final String CONVERT_SAVE_VALUE = "/gift/{version}/convert/save";

   public static final String COPY_FROM_CHAIN_KEY = "copy_from_chain";
   protected static final String COPY_FROM_CHAIN_VALUE = "/chain/{version}/copy_from_chain";

   public static final String COPY_KIND_PAY_KEY = "copy_kind_pay";
   public static final String COPY_KIND_PAY_VALUE = "/kind_pay/{version}/copy_kind_pay_to_shop";

   public static final String COPY_PRIVILEGE_KEY = "copy_privilege";
   protected static final String COPY_PRIVILEGE_VALUE = "/member_privilege/{version}/copy_privilege";

   public static final String COST_PRICE_CHECK_CAN_EXPORT_GOODS_KEY = "check_can_export";
   protected static String COST_PRICE_CHECK_CAN_EXPORT_GOODS_VALUE = "/cost_price/{version}/check_can_export";

   public static final String COST_PRICE_DELETE_COST_PRICE_KEY = "delete_cost_price";
   protected static String COST_PRICE_DELETE_COST_PRICE_VALUE = "/cost_price/{version}/delete_cost_price";

   public static final String COST_PRICE_EXPORT_COST_PRICE_KEY = "export_cost_price";
   protected static String COST_PRICE_EXPORT_COST_PRICE_VALUE = "/cost_price/{version}/export_cost_price";

   public static final String COST_PRICE_GET_COST_LIST_PRICE_KEY = "get_cost_price_list";
   protected static String COST_PRICE_GET_COST_LIST_PRICE_VALUE = "/cost_price/{version}/get_cost_price_list";

   public static final String COST_PRICE_GET_COST_PRICE_DETAIL_KEY = "get_cost_price_detail";
   protected static String COST_PRICE_GET_COST_PRICE_DETAIL_VALUE = "/cost_price/{version}/get_cost_price_detail";

   public static final String COST_PRICE_GET_OLD_COST_PRICE_KEY = "get_old_cost_price_list";
   protected static String COST_PRICE_GET_OLD_COST_PRICE_VALUE = "/cost_price/{version}/get_old_cost_price_list";

   public static final String COST_PRICE_SAVE_COST_PRICE_GOODS_KEY = "save_cost_price_goods";
   protected static String COST_PRICE_SAVE_COST_PRICE_GOODS_VALUE = "/cost_price/{version}/save_cost_price_goods";

   public static final String COST_PRICE_SAVE_COST_PRICE_KEY = "save_cost_price";
   protected static String COST_PRICE_SAVE_COST_PRICE_VALUE = "/cost_price/{version}/save_cost_price";

   /**
    * COUNT_KEY pairs with COUNT_VALUE two lines down, not with the send-history path in between.
    * COUNT_VALUE fixes v1 and has no {version} segment.
    */
   public static final String COUNT_KEY = "count";
   public static final String COUNT_SEND_HISTORY_KEY = "count_send_history";
   protected static String COUNT_SEND_HISTORY_VALUE = "/sms/{version}/count_send_history";
   protected static String COUNT_VALUE = "/menu/leaderboard/v1/count";

   public static final String CREATE_BRAND_KEY = "create_brand";
   protected static final String CREATE_BRAND_VALUE = "/shop/{version}/create_brand";

   public static final String CUSTOM_PRIVILEGE_UPDATE_KEY = "custom_privilege_update";
   public static final String CUSTOM_PRIVILEGE_UPDATE_VALUE = "/member_privilege/{version}/custom_privilege_update";

   public static final String DADA_DISTRIBUTION_BIND_KEY = "dada_distribution_bind";
   protected static final String DADA_DISTRIBUTION_BIND_VALUE = "/express/{version}/bind";

   public static final String DADA_DISTRIBUTION_GET_BIND_INFO_KEY = "dada_distribution_get_bind_info";
   protected static final String DADA_DISTRIBUTION_GET_BIND_INFO_VALUE = "/express/{version}/get_bind_info";

   public static final String DADA_DISTRIBUTION_GET_SHOP_NAME_KEY = "dada_distribution_get_shop_name";
   protected static final String DADA_DISTRIBUTION_GET_SHOP_NAME_VALUE = "/express/{version}/get_shop_name";

   /**
    * The path for this key is DADA_DISTRIBUTION_VALUE, declared further down after the unbind pair
    * rather than next to the key.
    */
   public static final String DADA_DISTRIBUTION_KEY = "dada_distribution";

   public static final String DADA_DISTRIBUTION_UNBIND_KEY = "dada_distribution_unbind";
   protected static final String DADA_DISTRIBUTION_UNBIND_VALUE = "/express/{version}/unbind";

   protected static final String DADA_DISTRIBUTION_VALUE = "/express/{version}/get_expresses";

   public static final String DEACTIVE_GEN_QRCODE_KEY = "deactive_qrcode";
   public static final String DEACTIVE_GEN_QRCODE_VALUE = "/qrcode/{version}/deactive_seat_qrcode";

   public static final String DEGREE_CHANGE_KEY = "degree_change";
   protected static String DEGREE_CHANGE_VALUE = "/member/{version}/degree_change";

   public static final String DEGREE_NOTIFY_SMS_KEY = "degree_notify_sms";
   protected static String DEGREE_NOTIFY_SMS_VALUE = "/member/{version}/degree_notify_sms";

   public static final String DEGREE_SEND_KEY = "degree_send";
   protected static String DEGREE_SEND_VALUE = "/member/{version}/degree_send";

   /**
    * This key string is upper case. A lower-case spelling would be a different String, and other
    * warehouse keys follow the same upper-case form.
    */
   public static final String DELETE_AISLE_KEY = "DELETE_AISLE";
   protected static final String DELETE_AISLE_VALUE = "/warehouse/{version}/delete_aisle";

   public static final String DELETE_ALLOCATION_GOODS_DETAIL_KEY = "allocation_delete_allocation_goods_detail";
   protected static String DELETE_ALLOCATION_GOODS_DETAIL_VALUE = "/allocation/{version}/delete_allocation_goods_detail";

   /**
    * The key is camelCase and the path fixes v1 with no {version} segment.
    */
   public static final String DELETE_BIND_SHOP_KEY = "deleteBindShop";
   protected static String DELETE_BIND_SHOP_VALUE = "/permission/v1/delete_bind_shop";

   public static final String DELETE_CARD_PRIVILEGE_KEY = "delete_card_privilege";
   protected static final String DELETE_CARD_PRIVILEGE_VALUE = "/member_privilege/{version}/remove_kind_card_privilege";

   public static final String DELETE_CATEGORY_KEY = "delete_category";
   protected static String DELETE_CATEGORY_VALUE = "/category/{version}/delete_category";

   public static final String DELETE_COUPON_PROMOTION_KEY = "delete_coupon_promotion";
   protected static String DELETE_COUPON_PROMOTION_VALUE = "/promotion/{version}/delete_coupon_promotion";

   /**
    * The key word order (custom_privilege_delete) differs from the constant name. Search by the
    * string when tracing uses.
    */
   public static final String DELETE_CUSTOM_PRIVILEGE_KEY = "custom_privilege_delete";
   public static final String DELETE_CUSTOM_PRIVILEGE_VALUE = "/member_privilege/{version}/custom_privilege_delete";

   public static final String DELETE_DECORATION_PLAN_KEY = "delete_plan";
   protected static final String DELETE_DECORATION_PLAN_VALUE = "/skin/{version}/delete_plan";

   public static final String DELETE_DISCOUNT_TEMPLATE_KEY = "delete_discount_template";
   protected static String DELETE_DISCOUNT_TEMPLATE_VALUE = "/promotion/{version}/delete_discount_template";

   public static final String DELETE_GOODS_KEY = "delete_goods";
   protected static String DELETE_GOODS_VALUE = "/goods/{version}/delete_goods";

   /**
    * The paired value is named DELETE_GROUP_PURCHASE_PURCHASE_LIST_VALUE, not with the _PUR_LIST_
    * stem of this key.
    */
   public static final String DELETE_GROUP_PURCHASE_PUR_LIST_KEY = "delete_group_purchase";
   protected static String DELETE_GROUP_PURCHASE_PURCHASE_LIST_VALUE = "/group_purchase/{version}/delete_group_purchase";

   public static final String DELETE_HONGBAO_KEY = "delete_hongbao";
   protected static String DELETE_HONGBAO_VALUE = "/hongbao/{version}/delete_hongbao";

   public static final String DELETE_IP_KEY = "delete_ip";
   protected static final String DELETE_IP_VALUE = "/config_set/{version}/delete_ip";

   public static final String DELETE_KEYWORDS_RULE_KEY = "delete_keywords_rule";
   protected static final String DELETE_KEYWORDS_RULE_VALUE = "/wx_official_account/{version}/delete_keywords_rule";

   public static final String DELETE_MENU_GOODS_KEY = "delete_menu_goods";
   protected static String DELETE_MENU_GOODS_VALUE = "/menugoods/{version}/delete_menu_goods";

   public static final String DELETE_MENU_KEY = "delete_menu";
   protected static String DELETE_MENU_VALUE = "/menu_repeat_warn/{version}/delete_menu";

   public static final String DELETE_NO_PRINT_4_CHAIN_KEY = "delete_no_print_4_chain";
   protected static final String DELETE_NO_PRINT_4_CHAIN_VALUE = "/pantry_menu/{version}/delete_no_print_4_chain";

   public static final String DELETE_OFFICIAL_ACCOUNTS_QRCODE_KEY = "delete_official_accounts_qrcode";
   protected static final String DELETE_OFFICIAL_ACCOUNTS_QRCODE_VALUE = "/wx_official_account/{version}/delete_official_accounts_qrcode";

   public static final String DELETE_PICTURE_KEY = "delete_picture";
   /**
    * The path fixes v1 and has no {version} segment.
    */
   protected static final String DELETE_PICTURE_VALUE = "/advertisement/v1/delete_picture";

   public static final String DELETE_PRINT_BY_ID_KEY = "delete_print_by_id";
   protected static String DELETE_PRINT_BY_ID_VALUE = "/print/{version}/delete_print_by_id";

   public static final String DELETE_PROCESS_KEY = "delete_process";
   protected static String DELETE_PROCESS_VALUE = "/process/{version}/delete_process";

   public static final String DELETE_RED_REASON_KEY = "delete_red_reason";
   protected static final String DELETE_RED_REASON_VALUE = "/invoice/{version}/delete_red_reason";

   public static final String DELETE_SHELF_KEY = "DELETE_SHELF";
   protected static final String DELETE_SHELF_VALUE = "/warehouse/{version}/delete_shelf";

   public static final String DELETE_SKIN_CONF_KEY = "del_skin_conf";
   protected static final String DELETE_SKIN_CONF_VALUE = "/skin/{version}/del_skin_conf";

   public static final String DELETE_SYNC_CARD_SWITCH_KEY = "delete_sync_card_switch";
   public static final String DELETE_SYNC_CARD_SWITCH_VALUE = "/wx_official_account/{version}/delete_sync_card_switch";

   public static final String DELETE_SYNC_COUPON_SWITCH_KEY = "delete_sync_coupon_switch";
   public static final String DELETE_SYNC_COUPON_SWITCH_VALUE = "/wx_official_account/{version}/delete_sync_coupon_switch";

   /**
    * The key says delete, but the path ends in remove_delivery_man. The same applies to the
    * takeout-times pair below.
    */
   public static final String DELETE_TAKEOUT_DELIVERY_MAN_KEY = "delete_takeout_delivery_man";
   public static final String DELETE_TAKEOUT_DELIVERY_MAN_VALUE = "/takeout/{version}/remove_delivery_man";

   public static final String DELETE_TAKEOUT_TIMES_KEY = "delete_takeout_times";
   public static final String DELETE_TAKEOUT_TIMES_VALUE = "/takeout/{version}/remove_time";

   public static final String DELETE_TRANSFER_GROUP_TRANSFER_DETAIL_KEY = "delete_group_transfer";
   protected static String DELETE_TRANSFER_GROUP_TRANSFER_DETAIL_VALUE = "/group_transfer/{version}/delete_group_transfer";

   public static final String DELETE_UNIT_KEY = "delete_unit";
   protected static String DELETE_UNIT_VALUE = "/unit/{version}/delete_unit";

   public static final String DELETE_WAREHOUSE_GOODS_KEY = "DELETE_WAREHOUSE_GOODS";
   protected static final String DELETE_WAREHOUSE_GOODS_VALUE = "/warehouse/{version}/delete_warehouse_goods";

   public static final String DEL_CARD_KEY = "del_card";
   protected static String DEL_CARD_VALUE = "/member/{version}/del_card";

   public static final String DEL_MENU_ITEMS_KEY = "del_menu_items";
   protected static final String DEL_MENU_ITEMS_VALUE = "/multiple_menu/{version}/del_menu_items";

   public static final String DEL_MENU_ITEM_KEY = "del_menu_item";
   protected static final String DEL_MENU_ITEM_VALUE = "/multiple_menu/{version}/del_menu_item";

   public static final String DEL_MENU_KEY = "del_menu";
   protected static final String DEL_MENU_VALUE = "/multiple_menu/{version}/del_menu";

   public static final String DEL_REASON_KEY = "del_reason";
   /**
    * The path segment is spelled differently from the key string. Keep each exactly as written,
    * since they are matched separately.
    */
   protected static String DEL_REASON_VALUE = "/dic/{version}/del_reson";

   public static final String DEL_RULE_KEY = "del_rule";
   protected static final String DEL_RULE_VALUE = "/menu_hit/{version}/del_rule";

   /**
    * This key holds the same string as DELETE_SKIN_CONF_KEY ("del_skin_conf"), and its value holds
    * the same path as DELETE_SKIN_CONF_VALUE, so either constant can stand for the other. If
    * either string is changed without its twin, the two names will point at different entries.
    */
   @Deprecated
   public static final String DEL_SKIN_CONF_KEY = "del_skin_conf";
   public static final String DEL_SKIN_CONF_VALUE = "/skin/{version}/del_skin_conf";

   public static final String DEL_SPECIAL_TAG_KEY = "del_special_tag";
   protected static final String DEL_SPECIAL_TAG_VALUE = "/special_tag/{version}/del_special_tag";

   public static final String DIC_ITEM_REMOVE_DIC_ITEM_KEY = "dic_item_remove_dic_item_key";
   protected static final String DIC_ITEM_REMOVE_DIC_ITEM_VALUE = "/dic_item/{version}/remove_dic_item";

   public static final String DISABLE_PRINTER_KEY = "disable_printer";
   /**
    * Printer paths carry an extra /printer segment after {version}.
    */
   protected static String DISABLE_PRINTER_VALUE = "/print/{version}/printer/disable_printer";

   public static final String DISCOUNT_PLAN_LIST_DISCOUNT_PLAN_KEY = "discount_plan_list_discount_plan_key";
   protected static String DISCOUNT_PLAN_LIST_DISCOUNT_PLAN_VALUE = "/discount_plan/{version}/list_discount_plan";

   public static final String EDIT_DISCOUNT_PLAN_KEY = "edit_discount_plan";
   protected static final String EDIT_DISCOUNT_PLAN_VALUE = "/discount_plan/{version}/edit_discount_plan";

   public static final String EDIT_SWITCH_KEY = "edit_switch";
   protected static final String EDIT_SWITCH_VALUE = "/invoice/{version}/edit_switch";

   /**
    * The two printer keys pair with the two values below in the opposite order. ENABLE_PRINTER_KEY
    * goes with ENABLE_PRINTER_VALUE.
    */
   public static final String ENABLE_PRINTER_KEY = "enable_printer";
   public static final String ENABLE_PRINTER_UPDATE_ALIAS_KEY = "enable_printer_update_alias";
   protected static String ENABLE_PRINTER_UPDATE_ALIAS_VALUE = "/print/{version}/printer/enable_printer_update_alias";
   protected static String ENABLE_PRINTER_VALUE = "/print/{version}/printer/enable_printer";

   public static final String ENTITY_CHANGE_KEY = "entity_change";
   protected static String ENTITY_CHANGE_VALUE = "/auth/{version}/entity_change";

   public static final String EXPORT_GOODS_KEY = "export_goods";
   protected static String EXPORT_GOODS_VALUE = "/goods/{version}/export_goods";

   public static final String EXPORT_PROCESS_KEY = "export_process";
   protected static String EXPORT_PROCESS_VALUE = "/process/{version}/export_process";

   public static final String EXPORT_REFUND_KEY = "export_refund";
   protected static String EXPORT_REFUND_VALUE = "/refund/{version}/export_refund";

   public static final String EXPORT_STOCK_INFO_KEY = "export_stock_info";
   protected static String EXPORT_STOCK_INFO_VALUE = "/stock/{version}/export_stock_info";

   public static final String EXPORT_TRANSFER_PICK_TRANSFER_LIST_KEY = "export_group_transfer";
   protected static String EXPORT_TRANSFER_PICK_TRANSFER_LIST_VALUE = "/group_transfer/{version}/export_group_transfer";

   public static final String FEED_BACK_QUEST_KEY = "feed_back_quest";
   protected static String FEED_BACK_QUEST_VALUE = "/compositeauth/{version}/feed_back_quest";

   public static final String FIELD_PACKAGE_LIST_KEY = "field_package_list";
   protected static final String FIELD_PACKAGE_LIST_VALUE = "/video/{version}/field_package_list";

   public static final String FILTER_COUPON_PROMOTION_KEY = "filter_coupon_promotion";
   protected static final String FILTER_COUPON_PROMOTION_VALUE = "/plat/{version}/filter_coupon_promotion";

   public static final String FILTER_MEMBER_CARD_KEY = "filter_member_card";
   protected static final String FILTER_MEMBER_CARD_VALUE = "/plat/{version}/filter_member_card";

   public static final String FIND_ALL_KEY = "find_all";
   /**
    * This path sits under /print/{version}/printbox, not /printer.
    */
   protected static String FIND_ALL_VALUE = "/print/{version}/printbox/find_all";
}
