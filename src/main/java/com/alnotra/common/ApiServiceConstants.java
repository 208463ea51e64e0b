package com.alnotra.common;

/**
 * Constants class that maps API service keys to their endpoint paths and fully qualified service names.
 */
public class ApiServiceConstants {

    /**
     * path-像{entityId}这种需要替换
     */

    //1、action 模块
    public static final String ACTION_GRANT_KEY = "action_grant";
    /**
     * Keys are public and values are protected, so code outside the package and its subclasses can
     * name a service only by its key. The {version} segment is a placeholder and must be replaced
     * before the path is requested.
     */
    protected static final String ACTION_GRANT_VALUE = "/action/{version}/grant_role_action";

    //2、商户激活模块
    public static final String ACTIVATION_CHECK_MOBILE_KEY = "check_mobile";
    protected static final String ACTIVATION_CHECK_MOBILE_VALUE = "/activation/{version}/check_mobile";

    public static final String ACTIVATION_QUERY_LICENCE_CODE_BY_MEMBER_ID_KEY = "query_licence_code_by_member_id";
    /**
     * This value is a fully qualified class name plus method name, not an HTTP path. The same key
     * also has a path in the _BOSS constant below, so one key resolves to two targets, and the
     * caller picks which one to use.
     */
    protected static final String ACTIVATION_QUERY_LICENCE_CODE_BY_MEMBER_ID_VALUE = "com.ralsalor.soa.boss.center.shop.service.IActiveShopService.queryLicenceCodeByMemberId";
    /**
     * This is the path form for the same key, with a {version} placeholder that must be filled in.
     */
    protected static final String ACTIVATION_QUERY_LICENCE_CODE_BY_MEMBER_ID_VALUE_BOSS = "/activation/{version}/query_licence_code_by_member_id";

    public static final String ACTIVE_CODE_KEY = "active_code";
    protected static final String ACTIVE_CODE_VALUE = "com.ralsalor.soa.boss.center.shop.service.IActiveShopService.activeShop";
    /**
     * This is the path form paired with the service name above; the path ends in active_code.
     */
    protected static final String ACTIVE_CODE_VALUE_BOSS = "/activation/{version}/active_code";

    public static final String ACTIVE_STATUS_KEY = "active_status";
    /**
     * This is also a class-and-method name rather than a path. Its package prefix differs from the
     * two service names above, so copy it exactly as written rather than from a neighbour.
     */
    protected static final String ACTIVE_STATUS_VALUE = "com.ralsalor.boss.center.shop.service.ActiveShopService.entityStatus";
    /**
     * This is the path form for active_status; its last segment is entity_status, not
     * active_status.
     */
    protected static final String ACTIVE_STATUS_VALUE_BOSS = "/activation/{version}/entity_status";

    //3、多点-活动、网络黑名单、用餐方式模块
    //3.1、网络黑名单接口
    public static final String ACTIVITY_EXCLUDE_SHOPS_KEY = "exclude_shops_key";
    /**
     * This path has a fixed v1 segment and no {version} placeholder, so version substitution
     * leaves it unchanged. The key text also ends in _key, unlike the constant name's pattern.
     */
    protected static final String ACTIVITY_EXCLUDE_SHOPS_VALUE = "/plat/v1/filter_brand_shop";

    public static final String ADD_BIRTHDAY_PRIVILEGE_KEY = "add_birthday_privilege";
    /**
     * Unlike most values here, this one is public and can be read directly from outside the
     * package.
     */
    public static final String ADD_BIRTHDAY_PRIVILEGE_VALUE = "/member_privilege/{version}/add_birthday_privilege";

    public static final String ADD_COUPON_PRIVILEGE_KEY = "add_coupon_privilege";
    public static final String ADD_COUPON_PRIVILEGE_VALUE = "/member_privilege/{version}/add_coupon_privilege";

    public static final String ADD_CUSTOM_PRIVILEGE_KEY = "add_custom_privilege";
    public static final String ADD_CUSTOM_PRIVILEGE_VALUE = "/member_privilege/{version}/add_custom_privilege";

    /**
     * The key add_group_purchase matches the path, not the constant name, which mentions a goods
     * list.
     */
    public static final String ADD_GROUP_PURCHASE_GOODS_LIST_KEY = "add_group_purchase";
    protected static String ADD_GROUP_PURCHASE_GOODS_LIST_VALUE = "/group_purchase/{version}/add_group_purchase";

    public static final String ADD_ITEM_MENUS_KEY = "add_item_menus";
    protected static final String ADD_ITEM_MENUS_VALUE = "/multiple_menu/{version}/add_item_menus";

    public static final String ADD_KIND_MENU_PRINT_SETTINGS_KEY = "add_kind_menu_print_settings";
    protected static final String ADD_KIND_MENU_PRINT_SETTINGS_VALUE = "/cash/{version}/add_kind_menu_print_settings";

    public static final String ADD_KIND_PRIVILEGE_CARD_KEY = "add_kind_privilege_card";
    /**
     * The key says add_kind_privilege_card, while the path is kind_card_privilege_save.
     */
    protected static final String ADD_KIND_PRIVILEGE_CARD_VALUE = "/member_privilege/{version}/kind_card_privilege_save";

    /**
     * The key string ends in "privilegee", not "privilege". The string, not the constant name, is
     * the identifier, so edit the text only together with every place that uses it.
     */
    public static final String ADD_MEMORY_PRIVILEGE_KEY = "add_memory_privilegee";
    public static final String ADD_MEMORY_PRIVILEGE_VALUE = "/member_privilege/{version}/add_memory_privilege";

    public static final String ADD_MENU_ITEMS_KEY = "add_menu_items";
    protected static final String ADD_MENU_ITEMS_VALUE = "/multiple_menu/{version}/add_menu_items";

    public static final String ADD_MENU_KEY = "add_menu";
    protected static final String ADD_MENU_VALUE = "/multiple_menu/{version}/add_menu";

    public static final String ADD_MENU_RELATION_KEY = "add_menu_relation";
    protected static final String ADD_MENU_RELATION_VALUE = "/video/{version}/add_menu_relation";

    public static final String ADD_OR_UPDATE_MENU_GOODS_KEY = "add_or_update_menu_goods";
    protected static String ADD_OR_UPDATE_MENU_GOODS_VALUE = "/menugoods/{version}/add_or_update_menu_goods";

    public static final String ADD_PICTURE_KEY = "add_picture";
    public static final String ADD_PICTURE_VALUE = "/skin/{version}/add_picture";

    public static final String ADD_PRIVILEGE_CARD_KEY = "add_privilege_card";
    protected static final String ADD_PRIVILEGE_CARD_VALUE = "/member_privilege/{version}/add_card_privilege";

    //4、外卖进货管理模块
    //4.1、进货单接口
    public static final String ADD_PROCESS_GOODS_KEY = "add_process_goods";
    /**
     * The constant name has a double underscore before VALUE; refer to it exactly as spelled.
     */
    protected static String ADD_PROCESS_GOODS__VALUE = "/process/{version}/add_process_goods";

    public static final String ADD_PROCESS_KEY = "add_process";
    protected static String ADD_PROCESS_VALUE = "/process/{version}/add_process";

    //5、收银营销 模块
    //5.1、字典接口
    public static final String ADD_REASON_KEY = "add_reason";
    /**
     * The path segment is add_reson while the key is add_reason. The two strings are independent,
     * so neither can be built from the other.
     */
    protected static String ADD_REASON_VALUE = "/dic/{version}/add_reson";

    public static final String ADD_RED_REASON_KEY = "add_red_reason";
    protected static final String ADD_RED_REASON_VALUE = "/invoice/{version}/add_red_reason";

    //6、店铺管理模块
    public static final String ADD_SHOP_AUDIT_INFO_KEY = "add_shop_audit";
    protected static final String ADD_SHOP_AUDIT_INFO_VALUE = "/shop/{version}/add_shop_audit";
    //6.1 、店铺视频
    public static final String ADD_SHOP_VIDEO_KEY = "add_shop_video";
    protected static final String ADD_SHOP_VIDEO_VALUE = "/video/{version}/add_shop_video";

    public static final String ADD_SUITABLE_SHOP_KEY = "add_suitable_shop";
    /**
     * This path is fixed at v1, with no {version} placeholder.
     */
    protected static final String ADD_SUITABLE_SHOP_VALUE = "/invoice/v1/add_suitable_shop";

    /**
     * The key is add_group_transfer, which matches the path, not the constant name.
     */
    public static final String ADD_TRANSFER_PICK_TRANSFER_LIST_KEY = "add_group_transfer";
    protected static String ADD_TRANSFER_PICK_TRANSFER_LIST_VALUE = "/group_transfer/{version}/add_group_transfer";

    //7、菜品中心
    public static final String ADD_UNIT_KEY = "add_unit";
    /**
     * The key says add_unit, but the path ends in save_unit.
     */
    protected static final String ADD_UNIT_VALUE = "/menu/{version}/save_unit";

    public static final String ADD_VIDEO_MENU_KEY = "add_video_menu";
    protected static final String ADD_VIDEO_MENU_VALUE = "/video/{version}/add_video_menu";

    public static final String ADD_VOUCHER_KEY = "add_voucher";
    /**
     * This path has two segments before the version (/fin/voucher).
     */
    protected static String ADD_VOUCHER_VALUE = "/fin/voucher/{version}/add_voucher";

    //8、调拨模块
    //8.1、调拨单接口

    public static final String ALLOCATION_GET_ALLOCATION_DETAIL_KEY = "allocation_get_allocation_detail";
    public static final String ALLOCATION_GET_ALLOCATION_DETAIL_VALUE = "/allocation/{version}/get_allocation_detail";

    public static final String ALLOCATION_GET_ALLOCATION_LIST_KEY = "allocation_get_allocation_list";
    public static final String ALLOCATION_GET_ALLOCATION_LIST_VALUE = "/allocation/{version}/get_allocation_list";

    public static final String APPLY_INVOICE_KEY = "apply_invoice";
    /**
     * This path is fixed at v1, with no {version} placeholder.
     */
    protected static final String APPLY_INVOICE_VALUE = "/invoice/v1/apply_invoice";

    public static final String APPLY_MENU_INDIVIDUALIZATION_KEY = "apply_menu_individualization";
    protected static final String APPLY_MENU_INDIVIDUALIZATION_VALUE = "/skin_menu/{version}/apply_menu_individualization";

    public static final String APPLY_SET_SKIN_CONF_KEY = "apply_set_skin_conf";
    protected static final String APPLY_SET_SKIN_CONF_VALUE = "/decoration/{version}/apply_set_skin_conf";

    public static final String APPLY_SHOP_FOR_DEGREE_KEY = "apply_shop_for_degree";
    protected static String APPLY_SHOP_FOR_DEGREE_VALUE = "/member/{version}/apply_shop_for_degree";

    @Deprecated
    public static final String APPLY_SKIN_CONF_KEY = "apply_skin_conf";
    public static final String APPLY_SKIN_CONF_VALUE = "/skin/{version}/apply_skin_conf";

    public static final String APPLY_WX_REFUND_KEY = "apply_wx_refund";
    protected static final String APPLY_WX_REFUND_VALUE = "/wx_official_account/{version}/apply_wx_refund";

    //9、语音模块
    //9.1、语音接口
    public static final String AUDIO_UPLOAD_KEY = "audio_upload";
    protected static String AUDIO_UPLOAD_VALUE = "/boss/{version}/audio_upload";


    /**
     * These backup printer keys carry a pantry_ prefix and a _key suffix that the /backup_printer
     * paths do not have. Look keys up by their exact text.
     */
    public static final String BACKUP_PRINTER_LIST_KEY = "pantry_backup_printer_list_key";
    protected static final String BACKUP_PRINTER_LIST_VALUE = "/backup_printer/{version}/list";

    public static final String BACKUP_PRINTER_REMOVE_KEY = "pantry_backup_printer_remove_key";
    protected static final String BACKUP_PRINTER_REMOVE_VALUE = "/backup_printer/{version}/remove";

    public static final String BACKUP_PRINTER_SAVE_KEY = "pantry_backup_printer_save_key";
    protected static final String BACKUP_PRINTER_SAVE_VALUE = "/backup_printer/{version}/save";

    public static final String BACKUP_PRINTER_UPDATE_KEY = "pantry_backup_printer_update_key";
    protected static final String BACKUP_PRINTER_UPDATE_VALUE = "/backup_printer/{version}/update";

    public static final String BASE_SIGN_BILL_LIST_SIGN_BILL_KEY = "base_sign_bill_list_sign_bill_key";
    protected static String BASE_SIGN_BILL_LIST_SIGN_BILL_VALUE = "/base_sign_bill/{version}/list_sign_bill";

    public static final String BASE_SIGN_BILL_SAVE_SIGN_BILL_KEY = "base_sign_bill_save_sign_bill_key";
    protected static String BASE_SIGN_BILL_SAVE_SIGN_BILL_VALUE = "/base_sign_bill/{version}/save_sign_bill";

    public static final String BASE_SIGN_BILL_SAVE_SIGN_BILL_RELATION_KEY = "base_sign_bill_save_sign_bill_relation_key";
    protected static String BASE_SIGN_BILL_SAVE_SIGN_BILL_RELATION_VALUE = "/base_sign_bill/{version}/save_sign_bill_relation";

    public static final String BASE_SIGN_BILL_UPDATE_SIGN_BILL_KEY = "base_sign_bill_update_sign_bill_key";
    protected static String BASE_SIGN_BILL_UPDATE_SIGN_BILL_VALUE = "/base_sign_bill/{version}/update_sign_bill";

    /**
     * The constant name runs BATCHSENDSMS together, but the key and path separate the words.
     */
    public static final String BATCHSENDSMS_KEY = "batch_send_sms";
    protected static String BATCHSENDSMS_VALUE = "/sms/{version}/batch_send_sms";

    public static final String BATCH_BRAND_SEND_SMS_KEY = "batch_brand_send_sms";
    protected static final String BATCH_BRAND_SEND_SMS_VALUE = "/sms/{version}/batch_brand_send_sms";

    public static final String BATCH_GET_ENTITY_CONFIG_KEY = "batch_get_entity_config";
    protected static String BATCH_GET_ENTITY_CONFIG_VALUE = "/boss/{version}/batch_get_entity_config";

    public static final String BATCH_REMOVE_KIND_CARD_KEY = "batch_remove_kind_card";
    protected static String BATCH_REMOVE_KIND_CARD_VALUE = "/member/{version}/batch_remove_kind_card";

    public static final String BATCH_REMOVE_MONEY_RULE_KEY = "batch_remove_money_rule";
    protected static String BATCH_REMOVE_MONEY_RULE_VALUE = "/member/{version}/batch_remove_money_rule";

    //生成2维码的接口
    public static final String BATCH_SEND_QRCODE_KEY = "batch_send_qrcode";
    /**
     * This is the QR code generation endpoint; it lives under /menu, not /qrcode.
     */
    protected static String BATCH_SEND_QRCODE_VALUE = "/menu/{version}/batch_send_qrcode";

    public static final String BATCH_SET_ENTITY_CONFIG_KEY = "batch_set_entity_config";
    protected static String BATCH_SET_ENTITY_CONFIG_VALUE = "/boss/{version}/batch_set_entity_config";

    public static final String BATCH_UPDATE_BRAND_MEMBER_KEY = "batch_update_brand_member";
    protected static final String BATCH_UPDATE_BRAND_MEMBER_VALUE = "/member/{version}/batch_update_brand_member";

    /**
     * This key is camelCase, unlike the snake_case keys around it. The path is pinned to v1 rather
     * than using {version}.
     */
    public static final String BILL_TOTAL_KEY = "billTotal";
    protected static String BILL_TOTAL_VALUE = "/print/v1/bill_total";

    //10、系统
    //10.1、绑定服务接口
    public static final String BIND_KEY = "bind";
    /**
     * The path continues after the version segment (/printbox/bind), so the version is not always
     * the second-to-last segment.
     */
    protected static String BIND_VALUE = "/print/{version}/printbox/bind";

    public static final String BIND_BOSS_MOBILE_KEY = "bind_boss_mobile";
    protected static String BIND_BOSS_MOBILE_VALUE = "/compositeauth/{version}/bind_boss_mobile";

    public static final String BIND_SEAT_QRCODE_KEY = "bind_seat_qrcode";
    /**
     * The seat and shop QR code values are public, unlike most paths here.
     */
    public static final String BIND_SEAT_QRCODE_VALUE = "/qrcode/{version}/bind_seat_qrcode";

    public static final String BIND_SHOP_QRCODE_KEY = "bind_shop_qrcode";
    public static final String BIND_SHOP_QRCODE_VALUE = "/qrcode/{version}/bind_shop_qrcode";

    public static final String BIND_SHUNFENG_CODE_KEY = "bind_shunfeng_code";
    /**
     * The key says shunfeng_code, but the path segment is bind_sf.
     */
    protected static final String BIND_SHUNFENG_CODE_VALUE = "/express/{version}/bind_sf";

    public static final String BIND_TAKE_OUT_QRCODE_KEY = "bind_take_out_qrcode";
    protected static final String BIND_TAKE_OUT_QRCODE_VALUE = "/takeout/{version}/bind_take_out_qrcode";

    public static final String BIND_WORK_SHOP_BOSS_KEY = "bind_work_shop";
    protected static String BIND_WORK_SHOP_BOSS_VALUE = "/auth/{version}/bind_work_shop";

    public static final String BRANCH_BRANCH_CHANGE_KEY = "branch_branch_change";
    protected static String BRANCH_BRANCH_CHANGE_VALUE = "/auth/{version}/branch_branch_change";

    public static final String BRANCH_SHOP_CHANGE_KEY = "branch_shop_change";
    protected static String BRANCH_SHOP_CHANGE_VALUE = "/auth/{version}/branch_shop_change";

    public static final String BRANCH_SWITCH_SHOP_KEY = "branch_switch_shop";
    protected static String BRANCH_SWITCH_SHOP_VALUE = "/auth/{version}/branch_switch_shop";

    public static final String BRAND_BRANCH_CHANGE_KEY = "brand_branch_change";
    protected static String BRAND_BRANCH_CHANGE_VALUE = "/auth/{version}/brand_branch_change";

    public static final String BRAND_SHOP_CHANGE_KEY = "brand_shop_change";
    protected static String BRAND_SHOP_CHANGE_VALUE = "/auth/{version}/brand_shop_change";

    public static final String BRAND_SUPPLIER_LOCK_KEY = "brand_supplier_lock";
    public static final String BRAND_SUPPLIER_LOCK_VALUE = "/supplier/{version}/brand_supplier_lock";

    public static final String BRAND_SWITCH_SHOP_KEY = "brand_switch_shop";
    protected static String BRAND_SWITCH_SHOP_VALUE = "/auth/{version}/brand_switch_shop";

    //消息中心
    //消息超市
    public static final String BUSINESS_REP_FIND_NOTIFICATION_KEY = "business_rep_find_notification_key";
    /**
     * The key ends in _key, but the path is the short /business_rep/{version}/find.
     */
    protected static String BUSINESS_REP_FIND_NOTIFICATION_VALUE = "/business_rep/{version}/find";

    public static final String CANCEL_ATTENTION_KEY = "cancel_attention";
    /**
     * The version comes after /mg/popup, so it is the third segment.
     */
    protected static final String CANCEL_ATTENTION_VALUE = "/mg/popup/{version}/cancel_attention";

    public static final String CANCEL_CHARGE_CARD_KEY = "cancel_charge_card";
    protected static String CANCEL_CHARGE_CARD_VALUE = "/member/{version}/cancel_charge_card";

    public static final String CANCEL_PUBLISH_KEY = "cancel_publish";
    protected static final String CANCEL_PUBLISH_VALUE = "/menu_publish/{version}/cancel_publish";

    public static final String CANCEL_QUEUE_BIND_KEY = "cancel_queue_bind";
    /**
     * This path is fixed at v1, so the version-dependent substitution does not apply.
     */
    protected static final String CANCEL_QUEUE_BIND_VALUE = "/shop_bind/v1/cancel_queue_bind";

    public static final String CANCEL_SHOP_BIND_KEY = "cancel_shop_bind";
    /**
     * This path is fixed at v1, like the queue-bind path above.
     */
    protected static final String CANCEL_SHOP_BIND_VALUE = "/shop_bind/v1/cancel_shop_bind";

    public static final String CASHIER_VERSION_KEY = "cashier_version";
    protected static String CASHIER_VERSION_VALUE = "/boss/{version}/cashier_version";

    public static final String CHAIN_FIELD_PURCHASE_KEY = "chain_field_purchase";
    /**
     * Here {version} sits third, after /boss_order/video. Code that substitutes the placeholder
     * must find it by name, not by position.
     */
    protected static final String CHAIN_FIELD_PURCHASE_VALUE = "/boss_order/video/{version}/chain_field_purchase";

    public static final String CHAIN_FIELD_RECHARGE_KEY = "chain_field_recharge";
    protected static final String CHAIN_FIELD_RECHARGE_VALUE = "/boss_order/video/{version}/chain_field_recharge";

    public static final String CHAIN_PERMISSION_SHOP_LIST_KEY = "chain_permission_shop_list";
    protected static final String CHAIN_PERMISSION_SHOP_LIST_VALUE = "/chain/{version}/chain_permission_shop_list";

    public static final String CHAIN_SHOP_POWER_GET_CHAIN_SHOP_POWER_KEY = "chain_shop_power_get_chain_shop_power_key";
    protected static String CHAIN_SHOP_POWER_GET_CHAIN_SHOP_POWER_VALUE = "/chain_shop_power/{version}/get_chain_shop_power";

    public static final String CHAIN_SHOP_POWER_QUERY_CHAIN_SHOP_POWER_KEY = "chain_shop_power_query_chain_shop_power_key";
    protected static String CHAIN_SHOP_POWER_QUERY_CHAIN_SHOP_POWER_VALUE = "/chain_shop_power/{version}/query_chain_shop_power";

    public static final String CHAIN_SHOP_POWER_QUERY_CURRENT_USER_PLATE_LIST_KEY = "chain_shop_power_query_current_user_plate_list_key";
    /**
     * The key belongs to the chain_shop_power group, but the path is under /shop/organization, so
     * the key prefix does not tell you the route.
     */
    protected static String CHAIN_SHOP_POWER_QUERY_CURRENT_USER_PLATE_LIST_VALUE = "/shop/organization/{version}/query_current_user_plate_list";

    public static final String CHAIN_SHOP_POWER_SAVE_CHAIN_SHOP_POWER_KEY = "chain_shop_power_save_chain_shop_power_key";
    protected static String CHAIN_SHOP_POWER_SAVE_CHAIN_SHOP_POWER_VALUE = "/chain_shop_power/{version}/save_chain_shop_power";

    public static final String CHANGE_BIND_MOBILE_KEY = "change_bind_mobile";
    protected static final String CHANGE_BIND_MOBILE_VALUE = "/compositeauth/{version}/change_bind_mobile";

    public static final String CHANGE_BIND_WORKSHOP_KEY = "change_bind_work_shop";
    /**
     * The key spells work_shop with an underscore, while the constant name writes WORKSHOP.
     */
    protected static String CHANGE_BIND_WORKSHOP_VALUE = "/auth/{version}/change_bind_work_shop";

    public static final String CHANGE_CARD_KEY = "change_card";
    protected static final String CHANGE_CARD_VALUE = "/member/{version}/change_card";

    public static final String CHANGE_STATUS_KEY = "change_status";
    /**
     * The version follows two segments, /fin/conf, as with the voucher path.
     */
    protected static String CHANGE_STATUS_VALUE = "/fin/conf/{version}/change_status";

    public static final String CHARGE_CARD_KEY = "charge_card";
    protected static String CHARGE_CARD_VALUE = "/member/{version}/charge_card";

    public static final String CHARGE_NOTIFY_SMS_KEY = "charge_notify_sms";
    protected static String CHARGE_NOTIFY_SMS_VALUE = "/member/{version}/charge_notify_sms";

    public static final String CHECK_GROUP_PURCHASE_GOODS_IS_DELETE_KEY = "group_purchase_check_goods_is_del";
    /**
     * The key reverses the constant's word order (group_purchase_check_goods_is_del).
     */
    protected static String CHECK_GROUP_PURCHASE_GOODS_IS_DELETE_VALUE = "/group_purchase/{version}/check_goods_is_del";

    public static final String CHECK_GROUP_TRANSFER_GOODS_IS_DELETE_KEY = "check_transfer_list_legal";
    /**
     * The key is check_transfer_list_legal, which does not follow the constant name
     * CHECK_GROUP_TRANSFER_GOODS_IS_DELETE.
     */
    protected static String CHECK_GROUP_TRANSFER_GOODS_IS_DELETE_VALUE = "/group_transfer/{version}/check_transfer_list_legal";

    public static final String CHECK_HAS_ERROR_UNIT_KEY = "check_has_error_unit";
    protected static String CHECK_HAS_ERROR_UNIT_VALUE = "/purchase/{version}/check_has_error_unit";

    public static final String CHECK_HAS_ROLE_MANAGE_ACTION_KEY = "check_has_role_manage_action";
    /**
     * The key names a role-manage check, but the path is /action/{version}/has_power.
     */
    protected static final String CHECK_HAS_ROLE_MANAGE_ACTION_VALUE = "/action/{version}/has_power";

    public static final String CHECK_HEAD_CHARGE_KEY = "check_head_charge";
    public static final String CHECK_HEAD_CHARGE_VALUE = "/refund/{version}/check_head_charge";

    public static final String CHECK_MOBILE_EXIST_KEY = "check_mobile_exist";
    /**
     * The key is check_mobile_exist; the path ends in member_exists.
     */
    protected static final String CHECK_MOBILE_EXIST_VALUE = "/member/{version}/member_exists";

    public static final String CHECK_PAPER_SUPPLIER_GOODS_KEY = "check_paper_supplier_goods";
    protected static String CHECK_PAPER_SUPPLIER_GOODS_VALUE = "/supplier/{version}/check_paper_supplier_goods";

    public static final String CHECK_START_DEVICE_KEY = "check_start_device";
    protected static final String CHECK_START_DEVICE_VALUE = "/invoice/{version}/check_start_device";

    public static final String CHECK_TRANSFER_GOODS_KEY = "check_transfer_goods";
    protected static String CHECK_TRANSFER_GOODS_VALUE = "/transfer/{version}/check_transfer_goods";

    public static final String CLEAR_TASK_KEY = "clear_task";
    protected static String CLEAR_TASK_VALUE = "/billoptimization/{version}/clear_task";

    //9、客户端
    //9.1、下载店铺二维码
    public static final String CLIENT_SETTING_DOWNLOAD_SHOP_QR_CODE_KEY = "client_setting_download_shop_qr_code_key";
    /**
     * Both client_setting keys end in _key and include the full constant stem, unlike the short
     * keys earlier in the class.
     */
    protected static final String CLIENT_SETTING_DOWNLOAD_SHOP_QR_CODE_VALUE = "/client_setting/{version}/download_shop_qr_code";

    public static final String CLIENT_SETTING_GET_CITIES_BY_PROVINCE_ID_KEY = "client_setting_get_cities_by_province_id_key";
    protected static final String CLIENT_SETTING_GET_CITIES_BY_PROVINCE_ID_VALUE = "/client_setting/{version}/get_cities_by_province_id";

}
