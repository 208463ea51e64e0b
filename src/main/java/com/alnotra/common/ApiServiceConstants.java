/*
 * Pairs short request keys with endpoint strings, and holds nothing but String fields, with no
 * methods or logic. A *_KEY field holds the string a caller passes, and a *_VALUE field with the
 * same stem holds the target: either a slash path or a dotted interface-and-method name. Some
 * stems add a second target as *_VALUE_BOSS or *_VALUE_OLD. Nothing in the class links a key to
 * its value, so that link exists only through the field names, and whatever builds a lookup
 * elsewhere has to match them by hand. Every key is public, while many values are protected or
 * package-private, so reading them takes a subclass or a class in com.alnotra.common. Many paths
 * contain a literal {version} segment that this class never fills in, and others fix the version
 * as v1.
 */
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
     * Protected and final, so subclasses of this public class and classes in com.alnotra.common
     * can read it, while other callers see only the key above. A final String set from a literal
     * is a compile-time constant, so javac copies its text into each class that reads it. An edit
     * here therefore reaches those classes only after they are recompiled as well.
     */
    protected static final String ACTION_GRANT_VALUE = "/action/{version}/grant_role_action";

    //2、商户激活模块
    public static final String ACTIVATION_CHECK_MOBILE_KEY = "check_mobile";
    /**
     * Only a slash path exists for this key. The activation entries that follow carry two values
     * each: a dotted interface-and-method name, and a path under a _VALUE_BOSS field name.
     */
    protected static final String ACTIVATION_CHECK_MOBILE_VALUE = "/activation/{version}/check_mobile";

    /**
     * The key string repeats the last word of both values below, snake case in the path and camel
     * case in the dotted name. That match is kept by hand; no code in the class checks it.
     */
    public static final String ACTIVATION_QUERY_LICENCE_CODE_BY_MEMBER_ID_KEY = "query_licence_code_by_member_id";
    /**
     * Holds a dotted interface-and-method name, not a slash path, and has no {version} slot at
     * all. It cannot be appended to a host the way the _BOSS path below can, and which of the two
     * a caller uses is decided outside this class.
     */
    protected static final String ACTIVATION_QUERY_LICENCE_CODE_BY_MEMBER_ID_VALUE = "com.ralsalor.soa.boss.center.shop.service.IActiveShopService.queryLicenceCodeByMemberId";
    /**
     * The _BOSS suffix marks the slash-path form of the same key. For example, replacing {version}
     * with v1 gives /activation/v1/query_licence_code_by_member_id, while the dotted name above
     * stays as written.
     */
    protected static final String ACTIVATION_QUERY_LICENCE_CODE_BY_MEMBER_ID_VALUE_BOSS = "/activation/{version}/query_licence_code_by_member_id";

    public static final String ACTIVE_CODE_KEY = "active_code";
    /**
     * The method word activeShop differs from the key active_code, so the key cannot be derived
     * from the dotted name. The _BOSS path below keeps active_code as its last segment.
     */
    protected static final String ACTIVE_CODE_VALUE = "com.ralsalor.soa.boss.center.shop.service.IActiveShopService.activeShop";
    protected static final String ACTIVE_CODE_VALUE_BOSS = "/activation/{version}/active_code";

    public static final String ACTIVE_STATUS_KEY = "active_status";
    /**
     * This dotted name has a shorter package prefix than the two above, and its interface word has
     * no leading I. A prefix test written against those two would therefore not match this one.
     */
    protected static final String ACTIVE_STATUS_VALUE = "com.ralsalor.boss.center.shop.service.ActiveShopService.entityStatus";
    /**
     * The last segment is entity_status while the key is active_status. Key and path share only
     * the ACTIVE_STATUS stem of their field names.
     */
    protected static final String ACTIVE_STATUS_VALUE_BOSS = "/activation/{version}/entity_status";

    //3、多点-活动、网络黑名单、用餐方式模块
    //3.1、网络黑名单接口
    public static final String ACTIVITY_EXCLUDE_SHOPS_KEY = "exclude_shops_key";
    /**
     * The key string exclude_shops_key drops the ACTIVITY word of its field name and ends in _key.
     * This path fixes v1 rather than using {version}, so a version substitution leaves it
     * unchanged, and its last segment filter_brand_shop shares no word with the key.
     */
    protected static final String ACTIVITY_EXCLUDE_SHOPS_VALUE = "/plat/v1/filter_brand_shop";

    public static final String ADD_BIRTHDAY_PRIVILEGE_KEY = "add_birthday_privilege";
    /**
     * Public, unlike the protected paths around it, so any class can read this path directly
     * without subclassing or sharing the package. The coupon, custom and memory privilege paths
     * that follow are public in the same way.
     */
    public static final String ADD_BIRTHDAY_PRIVILEGE_VALUE = "/member_privilege/{version}/add_birthday_privilege";

    public static final String ADD_COUPON_PRIVILEGE_KEY = "add_coupon_privilege";
    public static final String ADD_COUPON_PRIVILEGE_VALUE = "/member_privilege/{version}/add_coupon_privilege";

    public static final String ADD_CUSTOM_PRIVILEGE_KEY = "add_custom_privilege";
    public static final String ADD_CUSTOM_PRIVILEGE_VALUE = "/member_privilege/{version}/add_custom_privilege";

    public static final String ADD_GROUP_PURCHASE_GOODS_LIST_KEY = "add_group_purchase";
    /**
     * Declared without final, so this is not a compile-time constant. Readers load the field at
     * run time instead of carrying a copied literal, and it cannot serve as a case label in a
     * switch. The key string add_group_purchase is shorter than the field name and matches the
     * path's last segment.
     */
    protected static String ADD_GROUP_PURCHASE_GOODS_LIST_VALUE = "/group_purchase/{version}/add_group_purchase";

    public static final String ADD_ITEM_MENUS_KEY = "add_item_menus";
    protected static final String ADD_ITEM_MENUS_VALUE = "/multiple_menu/{version}/add_item_menus";

    public static final String ADD_KIND_MENU_PRINT_SETTINGS_KEY = "add_kind_menu_print_settings";
    protected static final String ADD_KIND_MENU_PRINT_SETTINGS_VALUE = "/cash/{version}/add_kind_menu_print_settings";

    public static final String ADD_KIND_PRIVILEGE_CARD_KEY = "add_kind_privilege_card";
    /**
     * The last segment kind_card_privilege_save orders its words differently from the key
     * add_kind_privilege_card, so the two cannot be matched by text. The update counterpart
     * further down ends in kind_card_privilege_update.
     */
    protected static final String ADD_KIND_PRIVILEGE_CARD_VALUE = "/member_privilege/{version}/kind_card_privilege_save";

    public static final String ADD_MEMORY_PRIVILEGE_KEY = "add_memory_privilegee";
    public static final String ADD_MEMORY_PRIVILEGE_VALUE = "/member_privilege/{version}/add_memory_privilege";

    public static final String ADD_MENU_ITEMS_KEY = "add_menu_items";
    /**
     * This path and add_item_menus above share the /multiple_menu/ root and differ only in word
     * order. The keys differ the same way, so a swapped pair would still look plausible.
     */
    protected static final String ADD_MENU_ITEMS_VALUE = "/multiple_menu/{version}/add_menu_items";

    public static final String ADD_MENU_KEY = "add_menu";
    protected static final String ADD_MENU_VALUE = "/multiple_menu/{version}/add_menu";

    public static final String ADD_MENU_RELATION_KEY = "add_menu_relation";
    /**
     * Despite its menu wording, this path sits under /video/, next to the shop-video and
     * video-menu paths further down, not under /multiple_menu/ like the entries just above.
     */
    protected static final String ADD_MENU_RELATION_VALUE = "/video/{version}/add_menu_relation";

    public static final String ADD_OR_UPDATE_MENU_GOODS_KEY = "add_or_update_menu_goods";
    /**
     * The root here is /menugoods/, one word, which is a different root from /multiple_menu/ and
     * /menu/. The delete, detail, list and property paths for menu goods later in the class use
     * the same root.
     */
    protected static String ADD_OR_UPDATE_MENU_GOODS_VALUE = "/menugoods/{version}/add_or_update_menu_goods";

    public static final String ADD_PICTURE_KEY = "add_picture";
    /**
     * Public, and under /skin/ beside the deprecated skin-configuration paths, not under
     * /advertisement/, where the picture list and delete paths sit.
     */
    public static final String ADD_PICTURE_VALUE = "/skin/{version}/add_picture";

    public static final String ADD_PRIVILEGE_CARD_KEY = "add_privilege_card";
    /**
     * The last segment add_card_privilege orders its words differently from the key
     * add_privilege_card. UPDATE_PRIVILEGE_CARD_VALUE later ends in update_card_privilege with the
     * same ordering.
     */
    protected static final String ADD_PRIVILEGE_CARD_VALUE = "/member_privilege/{version}/add_card_privilege";

    //4、外卖进货管理模块
    //4.1、进货单接口
    public static final String ADD_PROCESS_GOODS_KEY = "add_process_goods";
    protected static String ADD_PROCESS_GOODS__VALUE = "/process/{version}/add_process_goods";

    public static final String ADD_PROCESS_KEY = "add_process";
    /**
     * The /process/ root is shared with the update, delete, export, import and record paths spread
     * through the class. Each keeps {version} as its second segment.
     */
    protected static String ADD_PROCESS_VALUE = "/process/{version}/add_process";

    //5、收银营销 模块
    //5.1、字典接口
    public static final String ADD_REASON_KEY = "add_reason";
    protected static String ADD_REASON_VALUE = "/dic/{version}/add_reson";

    public static final String ADD_RED_REASON_KEY = "add_red_reason";
    /**
     * Shares the /invoice/ root with ADD_SUITABLE_SHOP_VALUE below. This one takes {version},
     * while that one fixes v1.
     */
    protected static final String ADD_RED_REASON_VALUE = "/invoice/{version}/add_red_reason";

    //6、店铺管理模块
    public static final String ADD_SHOP_AUDIT_INFO_KEY = "add_shop_audit";
    /**
     * The key string add_shop_audit leaves out the INFO word of the field name, so it matches the
     * path's last segment instead.
     */
    protected static final String ADD_SHOP_AUDIT_INFO_VALUE = "/shop/{version}/add_shop_audit";
    //6.1 、店铺视频
    public static final String ADD_SHOP_VIDEO_KEY = "add_shop_video";
    protected static final String ADD_SHOP_VIDEO_VALUE = "/video/{version}/add_shop_video";

    public static final String ADD_SUITABLE_SHOP_KEY = "add_suitable_shop";
    /**
     * Same /invoice/ root as ADD_RED_REASON_VALUE, but with the version fixed. For example, with
     * v2 in place of {version}, the two paths read /invoice/v2/add_red_reason and
     * /invoice/v1/add_suitable_shop.
     */
    protected static final String ADD_SUITABLE_SHOP_VALUE = "/invoice/v1/add_suitable_shop";

    public static final String ADD_TRANSFER_PICK_TRANSFER_LIST_KEY = "add_group_transfer";
    /**
     * The key string add_group_transfer takes its words from the path rather than from the field
     * name's TRANSFER_PICK_TRANSFER_LIST words.
     */
    protected static String ADD_TRANSFER_PICK_TRANSFER_LIST_VALUE = "/group_transfer/{version}/add_group_transfer";

    //7、菜品中心
    public static final String ADD_UNIT_KEY = "add_unit";
    /**
     * Ends in save_unit under /menu/, while SAVE_UNIT_VALUE near the end ends in save_unit under
     * /unit/. The last segment alone does not tell the two apart.
     */
    protected static final String ADD_UNIT_VALUE = "/menu/{version}/save_unit";

    public static final String ADD_VIDEO_MENU_KEY = "add_video_menu";
    protected static final String ADD_VIDEO_MENU_VALUE = "/video/{version}/add_video_menu";

    public static final String ADD_VOUCHER_KEY = "add_voucher";
    /**
     * Here {version} is the third segment, after /fin/voucher, not the second as in
     * ACTION_GRANT_VALUE. Code that splits a path on slashes cannot assume a fixed position for
     * the placeholder.
     */
    protected static String ADD_VOUCHER_VALUE = "/fin/voucher/{version}/add_voucher";

    //8、调拨模块
    //8.1、调拨单接口

    public static final String ALLOCATION_GET_ALLOCATION_DETAIL_KEY = "allocation_get_allocation_detail";
    /**
     * Public and final, so callers outside the package can read this allocation path directly. The
     * delete and save allocation paths elsewhere are protected and non-final.
     */
    public static final String ALLOCATION_GET_ALLOCATION_DETAIL_VALUE = "/allocation/{version}/get_allocation_detail";

    public static final String ALLOCATION_GET_ALLOCATION_LIST_KEY = "allocation_get_allocation_list";
    public static final String ALLOCATION_GET_ALLOCATION_LIST_VALUE = "/allocation/{version}/get_allocation_list";

    public static final String APPLY_INVOICE_KEY = "apply_invoice";
    /**
     * Fixes v1 under /invoice/, so it has no placeholder to fill, unlike ADD_RED_REASON_VALUE and
     * the other {version} paths under the same root.
     */
    protected static final String APPLY_INVOICE_VALUE = "/invoice/v1/apply_invoice";

    public static final String APPLY_MENU_INDIVIDUALIZATION_KEY = "apply_menu_individualization";
    protected static final String APPLY_MENU_INDIVIDUALIZATION_VALUE = "/skin_menu/{version}/apply_menu_individualization";

    public static final String APPLY_SET_SKIN_CONF_KEY = "apply_set_skin_conf";
    /**
     * Uses the /decoration/ root, while APPLY_SKIN_CONF_VALUE below uses /skin/. The keys differ
     * by the word set: apply_set_skin_conf and apply_skin_conf.
     */
    protected static final String APPLY_SET_SKIN_CONF_VALUE = "/decoration/{version}/apply_set_skin_conf";

    public static final String APPLY_SHOP_FOR_DEGREE_KEY = "apply_shop_for_degree";
    protected static String APPLY_SHOP_FOR_DEGREE_VALUE = "/member/{version}/apply_shop_for_degree";

    @Deprecated
    public static final String APPLY_SKIN_CONF_KEY = "apply_skin_conf";
    public static final String APPLY_SKIN_CONF_VALUE = "/skin/{version}/apply_skin_conf";

    public static final String APPLY_WX_REFUND_KEY = "apply_wx_refund";
    /**
     * Lives under /wx_official_account/, as do the refund detail paths later in the class. Each of
     * those uses {version} as its second segment.
     */
    protected static final String APPLY_WX_REFUND_VALUE = "/wx_official_account/{version}/apply_wx_refund";

    //9、语音模块
    //9.1、语音接口
    public static final String AUDIO_UPLOAD_KEY = "audio_upload";
    /**
     * Under /boss/ with {version}, while UPLOAD_IMAGE_FILE_VALUE near the end fixes v1 under the
     * same /boss/ root. A version substitution changes only this one.
     */
    protected static String AUDIO_UPLOAD_VALUE = "/boss/{version}/audio_upload";


    /**
     * The backup-printer key strings begin with pantry_ and end with _key, words that appear in
     * neither the field names nor the paths. A key therefore cannot be rebuilt from either.
     */
    public static final String BACKUP_PRINTER_LIST_KEY = "pantry_backup_printer_list_key";
    /**
     * The four backup-printer paths differ only in their last segment (list, remove, save, update)
     * under /backup_printer/{version}/.
     */
    protected static final String BACKUP_PRINTER_LIST_VALUE = "/backup_printer/{version}/list";

    public static final String BACKUP_PRINTER_REMOVE_KEY = "pantry_backup_printer_remove_key";
    protected static final String BACKUP_PRINTER_REMOVE_VALUE = "/backup_printer/{version}/remove";

    public static final String BACKUP_PRINTER_SAVE_KEY = "pantry_backup_printer_save_key";
    protected static final String BACKUP_PRINTER_SAVE_VALUE = "/backup_printer/{version}/save";

    public static final String BACKUP_PRINTER_UPDATE_KEY = "pantry_backup_printer_update_key";
    protected static final String BACKUP_PRINTER_UPDATE_VALUE = "/backup_printer/{version}/update";

    public static final String BASE_SIGN_BILL_LIST_SIGN_BILL_KEY = "base_sign_bill_list_sign_bill_key";
    /**
     * The base_sign_bill keys repeat their path words and add a _key suffix. For example,
     * list_sign_bill becomes base_sign_bill_list_sign_bill_key.
     */
    protected static String BASE_SIGN_BILL_LIST_SIGN_BILL_VALUE = "/base_sign_bill/{version}/list_sign_bill";

    public static final String BASE_SIGN_BILL_SAVE_SIGN_BILL_KEY = "base_sign_bill_save_sign_bill_key";
    protected static String BASE_SIGN_BILL_SAVE_SIGN_BILL_VALUE = "/base_sign_bill/{version}/save_sign_bill";

    public static final String BASE_SIGN_BILL_SAVE_SIGN_BILL_RELATION_KEY = "base_sign_bill_save_sign_bill_relation_key";
    protected static String BASE_SIGN_BILL_SAVE_SIGN_BILL_RELATION_VALUE = "/base_sign_bill/{version}/save_sign_bill_relation";

    public static final String BASE_SIGN_BILL_UPDATE_SIGN_BILL_KEY = "base_sign_bill_update_sign_bill_key";
    protected static String BASE_SIGN_BILL_UPDATE_SIGN_BILL_VALUE = "/base_sign_bill/{version}/update_sign_bill";

    public static final String BATCHSENDSMS_KEY = "batch_send_sms";
    /**
     * The key batch_send_sms has underscores that the field name BATCHSENDSMS lacks. The brand
     * variant below also shares the /sms/ root, as does the count_send_history path.
     */
    protected static String BATCHSENDSMS_VALUE = "/sms/{version}/batch_send_sms";

    public static final String BATCH_BRAND_SEND_SMS_KEY = "batch_brand_send_sms";
    protected static final String BATCH_BRAND_SEND_SMS_VALUE = "/sms/{version}/batch_brand_send_sms";

    public static final String BATCH_GET_ENTITY_CONFIG_KEY = "batch_get_entity_config";
    /**
     * The get and set variants of entity configuration both sit under /boss/{version}/. They
     * differ only in the get and set word, in their keys and in their paths.
     */
    protected static String BATCH_GET_ENTITY_CONFIG_VALUE = "/boss/{version}/batch_get_entity_config";

    public static final String BATCH_REMOVE_KIND_CARD_KEY = "batch_remove_kind_card";
    /**
     * The batch-remove paths for kind cards and money rules share /member/{version}/. Each key
     * repeats its path's last segment exactly.
     */
    protected static String BATCH_REMOVE_KIND_CARD_VALUE = "/member/{version}/batch_remove_kind_card";

    public static final String BATCH_REMOVE_MONEY_RULE_KEY = "batch_remove_money_rule";
    protected static String BATCH_REMOVE_MONEY_RULE_VALUE = "/member/{version}/batch_remove_money_rule";

    //生成2维码的接口
    public static final String BATCH_SEND_QRCODE_KEY = "batch_send_qrcode";
    /**
     * Lives under /menu/ although it handles QR codes, apart from the /qrcode/ paths used by the
     * seat and shop bind entries.
     */
    protected static String BATCH_SEND_QRCODE_VALUE = "/menu/{version}/batch_send_qrcode";

    public static final String BATCH_SET_ENTITY_CONFIG_KEY = "batch_set_entity_config";
    protected static String BATCH_SET_ENTITY_CONFIG_VALUE = "/boss/{version}/batch_set_entity_config";

    public static final String BATCH_UPDATE_BRAND_MEMBER_KEY = "batch_update_brand_member";
    /**
     * Final, unlike the non-final /member/ paths just above. So this one is a compile-time
     * constant whose text is copied into reading classes, while those are read at run time.
     */
    protected static final String BATCH_UPDATE_BRAND_MEMBER_VALUE = "/member/{version}/batch_update_brand_member";

    public static final String BILL_TOTAL_KEY = "billTotal";
    /**
     * The key is camel case, billTotal, while the path segment is bill_total. The path fixes v1
     * under /print/, whereas BIND_VALUE below uses {version}.
     */
    protected static String BILL_TOTAL_VALUE = "/print/v1/bill_total";

    //10、系统
    //10.1、绑定服务接口
    public static final String BIND_KEY = "bind";
    /**
     * The placeholder is second, with two segments after it. The matching unbind path is
     * UN_BIND_VALUE near the end, which ends in printbox/unbind, not UNBIND_VALUE, which points at
     * /permission/.
     */
    protected static String BIND_VALUE = "/print/{version}/printbox/bind";

    public static final String BIND_BOSS_MOBILE_KEY = "bind_boss_mobile";
    /**
     * The bind and change paths for the boss mobile both sit under /compositeauth/{version}/, a
     * different root from the /auth/ paths that follow.
     */
    protected static String BIND_BOSS_MOBILE_VALUE = "/compositeauth/{version}/bind_boss_mobile";

    public static final String BIND_SEAT_QRCODE_KEY = "bind_seat_qrcode";
    /**
     * Public, as are the unbind seat and shop QR-code paths near the end, so these /qrcode/ paths
     * can be read from any package.
     */
    public static final String BIND_SEAT_QRCODE_VALUE = "/qrcode/{version}/bind_seat_qrcode";

    public static final String BIND_SHOP_QRCODE_KEY = "bind_shop_qrcode";
    public static final String BIND_SHOP_QRCODE_VALUE = "/qrcode/{version}/bind_shop_qrcode";

    public static final String BIND_SHUNFENG_CODE_KEY = "bind_shunfeng_code";
    /**
     * The last segment bind_sf is shorter than the key. UNBIND_SHUNFENG_CODE_VALUE near the end
     * uses the same /express/{version}/ prefix and ends in unbind_sf.
     */
    protected static final String BIND_SHUNFENG_CODE_VALUE = "/express/{version}/bind_sf";

    public static final String BIND_TAKE_OUT_QRCODE_KEY = "bind_take_out_qrcode";
    /**
     * This bind path takes {version}, while UNBIND_TAKE_OUT_QRCODE_VALUE near the end fixes v1.
     * With v2 in place of the placeholder, the pair would read /takeout/v2/bind_take_out_qrcode
     * and /takeout/v1/unbind_take_out_qrcode.
     */
    protected static final String BIND_TAKE_OUT_QRCODE_VALUE = "/takeout/{version}/bind_take_out_qrcode";

    public static final String BIND_WORK_SHOP_BOSS_KEY = "bind_work_shop";
    /**
     * The key bind_work_shop drops the BOSS word of its field name. CHANGE_BIND_WORKSHOP_KEY below
     * is change_bind_work_shop, which adds the same words after change_.
     */
    protected static String BIND_WORK_SHOP_BOSS_VALUE = "/auth/{version}/bind_work_shop";

    public static final String BRANCH_BRANCH_CHANGE_KEY = "branch_branch_change";
    /**
     * The six /auth/ paths named branch_* and brand_* differ only in their last segment. Each key
     * repeats that segment exactly, which makes a crossed key and path easy to spot in this run.
     */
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
    /**
     * Public and final, while the other /supplier/ paths checked here, for paper goods, are
     * protected.
     */
    public static final String BRAND_SUPPLIER_LOCK_VALUE = "/supplier/{version}/brand_supplier_lock";

    public static final String BRAND_SWITCH_SHOP_KEY = "brand_switch_shop";
    protected static String BRAND_SWITCH_SHOP_VALUE = "/auth/{version}/brand_switch_shop";

    //消息中心
    //消息超市
    public static final String BUSINESS_REP_FIND_NOTIFICATION_KEY = "business_rep_find_notification_key";
    /**
     * The key ends in _key and mentions notification, but the path ends simply in /find under
     * /business_rep/. No text is shared between key and path beyond business_rep.
     */
    protected static String BUSINESS_REP_FIND_NOTIFICATION_VALUE = "/business_rep/{version}/find";

    public static final String CANCEL_ATTENTION_KEY = "cancel_attention";
    /**
     * Shares the /mg/popup/{version}/ prefix with TRIGGER_POPUP_VALUE near the end. Here {version}
     * is the third segment.
     */
    protected static final String CANCEL_ATTENTION_VALUE = "/mg/popup/{version}/cancel_attention";

    public static final String CANCEL_CHARGE_CARD_KEY = "cancel_charge_card";
    protected static String CANCEL_CHARGE_CARD_VALUE = "/member/{version}/cancel_charge_card";

    public static final String CANCEL_PUBLISH_KEY = "cancel_publish";
    /**
     * The /menu_publish/ root is shared with the test publish, publish history and publish-to-shop
     * paths. Each keeps {version} second.
     */
    protected static final String CANCEL_PUBLISH_VALUE = "/menu_publish/{version}/cancel_publish";

    public static final String CANCEL_QUEUE_BIND_KEY = "cancel_queue_bind";
    /**
     * Fixes v1 under /shop_bind/, as does CANCEL_SHOP_BIND_VALUE below and
     * IS_CANCEL_SHOP_BIND_VALUE later, so none of these three contains a placeholder.
     */
    protected static final String CANCEL_QUEUE_BIND_VALUE = "/shop_bind/v1/cancel_queue_bind";

    public static final String CANCEL_SHOP_BIND_KEY = "cancel_shop_bind";
    protected static final String CANCEL_SHOP_BIND_VALUE = "/shop_bind/v1/cancel_shop_bind";

    public static final String CASHIER_VERSION_KEY = "cashier_version";
    protected static String CASHIER_VERSION_VALUE = "/boss/{version}/cashier_version";

    public static final String CHAIN_FIELD_PURCHASE_KEY = "chain_field_purchase";
    /**
     * The placeholder is third here, after /boss_order/video. The same prefix appears in the
     * recharge, order-status, trade-category and order-detail paths.
     */
    protected static final String CHAIN_FIELD_PURCHASE_VALUE = "/boss_order/video/{version}/chain_field_purchase";

    public static final String CHAIN_FIELD_RECHARGE_KEY = "chain_field_recharge";
    protected static final String CHAIN_FIELD_RECHARGE_VALUE = "/boss_order/video/{version}/chain_field_recharge";

    public static final String CHAIN_PERMISSION_SHOP_LIST_KEY = "chain_permission_shop_list";
    protected static final String CHAIN_PERMISSION_SHOP_LIST_VALUE = "/chain/{version}/chain_permission_shop_list";

    public static final String CHAIN_SHOP_POWER_GET_CHAIN_SHOP_POWER_KEY = "chain_shop_power_get_chain_shop_power_key";
    /**
     * The key strings of this chain_shop_power group repeat the whole path in snake case and add
     * _key, for example chain_shop_power_get_chain_shop_power_key.
     */
    protected static String CHAIN_SHOP_POWER_GET_CHAIN_SHOP_POWER_VALUE = "/chain_shop_power/{version}/get_chain_shop_power";

    public static final String CHAIN_SHOP_POWER_QUERY_CHAIN_SHOP_POWER_KEY = "chain_shop_power_query_chain_shop_power_key";
    protected static String CHAIN_SHOP_POWER_QUERY_CHAIN_SHOP_POWER_VALUE = "/chain_shop_power/{version}/query_chain_shop_power";

    public static final String CHAIN_SHOP_POWER_QUERY_CURRENT_USER_PLATE_LIST_KEY = "chain_shop_power_query_current_user_plate_list_key";
    /**
     * Grouped by field name with the chain_shop_power entries, but this path lives under
     * /shop/organization/, so {version} is its third segment.
     */
    protected static String CHAIN_SHOP_POWER_QUERY_CURRENT_USER_PLATE_LIST_VALUE = "/shop/organization/{version}/query_current_user_plate_list";

    public static final String CHAIN_SHOP_POWER_SAVE_CHAIN_SHOP_POWER_KEY = "chain_shop_power_save_chain_shop_power_key";
    protected static String CHAIN_SHOP_POWER_SAVE_CHAIN_SHOP_POWER_VALUE = "/chain_shop_power/{version}/save_chain_shop_power";

    public static final String CHANGE_BIND_MOBILE_KEY = "change_bind_mobile";
    protected static final String CHANGE_BIND_MOBILE_VALUE = "/compositeauth/{version}/change_bind_mobile";

    public static final String CHANGE_BIND_WORKSHOP_KEY = "change_bind_work_shop";
    /**
     * The field name writes WORKSHOP as one word, while the key and path both write work_shop. A
     * search on the field name will not find the key text.
     */
    protected static String CHANGE_BIND_WORKSHOP_VALUE = "/auth/{version}/change_bind_work_shop";

    public static final String CHANGE_CARD_KEY = "change_card";
    protected static final String CHANGE_CARD_VALUE = "/member/{version}/change_card";

    public static final String CHANGE_STATUS_KEY = "change_status";
    /**
     * Under /fin/conf/{version}/, shared with UPDATE_CONF_VALUE and the configuration paths near
     * the end. The key change_status alone does not name that root.
     */
    protected static String CHANGE_STATUS_VALUE = "/fin/conf/{version}/change_status";

    public static final String CHARGE_CARD_KEY = "charge_card";
    protected static String CHARGE_CARD_VALUE = "/member/{version}/charge_card";

    public static final String CHARGE_NOTIFY_SMS_KEY = "charge_notify_sms";
    protected static String CHARGE_NOTIFY_SMS_VALUE = "/member/{version}/charge_notify_sms";

    public static final String CHECK_GROUP_PURCHASE_GOODS_IS_DELETE_KEY = "group_purchase_check_goods_is_del";
    /**
     * The key group_purchase_check_goods_is_del reorders the field name's words and shortens
     * DELETE to del. It matches the path only by the shared words.
     */
    protected static String CHECK_GROUP_PURCHASE_GOODS_IS_DELETE_VALUE = "/group_purchase/{version}/check_goods_is_del";

    public static final String CHECK_GROUP_TRANSFER_GOODS_IS_DELETE_KEY = "check_transfer_list_legal";
    /**
     * The key check_transfer_list_legal repeats the path's last segment, not the field name's
     * GOODS_IS_DELETE words. The path sits under /group_transfer/.
     */
    protected static String CHECK_GROUP_TRANSFER_GOODS_IS_DELETE_VALUE = "/group_transfer/{version}/check_transfer_list_legal";

    public static final String CHECK_HAS_ERROR_UNIT_KEY = "check_has_error_unit";
    protected static String CHECK_HAS_ERROR_UNIT_VALUE = "/purchase/{version}/check_has_error_unit";

    public static final String CHECK_HAS_ROLE_MANAGE_ACTION_KEY = "check_has_role_manage_action";
    /**
     * The path ends in has_power, while the key is check_has_role_manage_action. Only the /action/
     * root ties it to the other action paths.
     */
    protected static final String CHECK_HAS_ROLE_MANAGE_ACTION_VALUE = "/action/{version}/has_power";

    public static final String CHECK_HEAD_CHARGE_KEY = "check_head_charge";
    public static final String CHECK_HEAD_CHARGE_VALUE = "/refund/{version}/check_head_charge";

    public static final String CHECK_MOBILE_EXIST_KEY = "check_mobile_exist";
    /**
     * The path ends in member_exists, while the key says check_mobile_exist. The two share no
     * complete word pair.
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
     * Each client_setting key repeats its field name in lower case, so the key string and the
     * field name can be checked against each other by eye.
     */
    protected static final String CLIENT_SETTING_DOWNLOAD_SHOP_QR_CODE_VALUE = "/client_setting/{version}/download_shop_qr_code";

    public static final String CLIENT_SETTING_GET_CITIES_BY_PROVINCE_ID_KEY = "client_setting_get_cities_by_province_id_key";
    protected static final String CLIENT_SETTING_GET_CITIES_BY_PROVINCE_ID_VALUE = "/client_setting/{version}/get_cities_by_province_id";


/**
 * String constants that map service keys to their endpoint paths.
 */

   public static final String CLIENT_SETTING_GET_CURRENT_AREAS_KEY = "client_setting_get_current_areas_key";
   protected static final String CLIENT_SETTING_GET_CURRENT_AREAS_VALUE = "/client_setting/{version}/get_current_areas";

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
    * Public, and under /item/ ending in apply_setting, unlike the other client_setting paths
    * around it, which are protected and under /client_setting/.
    */
   public static final String CLIENT_SETTING_SAVE_GOODS_HEADER_FOOTER_IMG_VALUE = "/item/{version}/apply_setting";

   public static final String CLIENT_SETTING_SAVE_SHOP_IMG_KEY = "client_setting_save_shop_img_key";
   protected static final String CLIENT_SETTING_SAVE_SHOP_IMG_VALUE = "/client_setting/{version}/save_shop_img";

   public static final String CLIENT_SETTING_SAVE_SHOP_QR_CODE_KEY = "client_setting_save_shop_qr_code_key";
   protected static final String CLIENT_SETTING_SAVE_SHOP_QR_CODE_VALUE = "/client_setting/{version}/save_shop_qr_code";

   public static final String COMMENT_LIST_ONLY_SHOP_FOR_SHOP_KEY = "comment_list_only_shop_for_shop";
   /**
    * Three path segments come before the fixed v1 here, under /waiter/comments/. The three
    * comment-list paths differ only in their last segment.
    */
   protected static String COMMENT_LIST_ONLY_SHOP_FOR_SHOP_VALUE = "/waiter/comments/v1/comment_list_only_shop_for_shop";

   public static final String COMMENT_LIST_WAITER_FOR_SHOP_KEY = "comment_list_waiter_for_shop";
   protected static String COMMENT_LIST_WAITER_FOR_SHOP_VALUE = "/waiter/comments/v1/comment_list_waiter_for_shop";

   public static final String COMMENT_LIST_WAITER_SHOP_FOR_SHOP_KEY = "comment_list_waiter_shop_for_shop";
   protected static String COMMENT_LIST_WAITER_SHOP_FOR_SHOP_VALUE = "/waiter/comments/v1/comment_list_waiter_shop_for_shop";

   public static final String COMPOSITEAUTH_SEND_VER_CODE_KEY = "send_ver_code";
   /**
    * A dotted interface-and-method name, with the slash form of the same key on the next line
    * under the _BOSS suffix.
    */
   protected static final String COMPOSITEAUTH_SEND_VER_CODE_VALUE = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.sendVerCode";
   protected static final String COMPOSITEAUTH_SEND_VER_CODE_VALUE_BOSS = "/compositeauth/{version}/send_ver_code";

   public static final String COMPOSITE_ENTITY_CHANGE_KEY = "composite_entity_change";
   protected static String COMPOSITE_ENTITY_CHANGE_VALUE = "/compositeauth/{version}/composite_entity_change";

   public static final String COMPOSITE_HOMEPAGE_KEY = "composite_homepage";
   /**
    * Both homepage keys are declared before either path. By field name,
    * COMPOSITE_HOMEPAGE_PAGE_VALUE below belongs to this key and COMPOSITE_HOMEPAGE_VALUE to the
    * key above, whatever their order.
    */
   public static final String COMPOSITE_HOMEPAGE_PAGE_KEY = "homepage_list_page_info";
   protected static String COMPOSITE_HOMEPAGE_PAGE_VALUE = "/homepage/{version}/list_page_info";
   /**
    * The text equals SUPPLY_COMPOSITE_HOMEPAGE_VALUE near the end of the class, so two field names
    * lead to one path.
    */
   protected static String COMPOSITE_HOMEPAGE_VALUE = "/homepage/{version}/composite_homepage";

   public static final String COMPOSITE_INFO_KEY = "composite_info";
   public static final String COMPOSITE_INFO_VALUE = "/wx_official_account/{version}/composite_info";

   public static final String COMPOSITE_LOGIN_KEY = "composite_login";
   /**
    * A second login key; its path is COMPOSITE_LOGIN_VALUE_OLD below. The plain
    * COMPOSITE_LOGIN_KEY has both the dotted COMPOSITE_LOGIN_VALUE and the
    * COMPOSITE_LOGIN_VALUE_BOSS path, giving three values for two keys.
    */
   public static final String COMPOSITE_LOGIN_KEY_OLD = "composite_login_old";
   /**
    * Non-final, unlike the dotted names for the activation and list-country keys, which are final.
    * It is therefore read at run time rather than copied into callers.
    */
   protected static String COMPOSITE_LOGIN_VALUE = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.login";
   /**
    * Ends in composite_login, while the _BOSS path below ends in login. Both are under
    * /compositeauth/{version}/.
    */
   protected static String COMPOSITE_LOGIN_VALUE_OLD = "/compositeauth/{version}/composite_login";
   protected static String COMPOSITE_LOGIN_VALUE_BOSS = "/compositeauth/{version}/login";

   public static final String CONFIG_PARAM_LIST_KEY = "config_param_list";
   /**
    * The same text as LIST_VALUE further down, so the keys config_param_list and list both lead to
    * /config_set/{version}/list.
    */
   protected static final String CONFIG_PARAM_LIST_VALUE = "/config_set/{version}/list";

   public static final String CONFIG_QUERY_KEY = "config_query";
   /**
    * The root segment wx_subscribe_Config has a capital C, and path comparison by exact string
    * keeps that case. The save path below uses the same root.
    */
   protected static final String CONFIG_QUERY_VALUE = "/wx_subscribe_Config/{version}/config_query";

   public static final String CONFIG_SAVE_KEY = "config_save";
   protected static final String CONFIG_SAVE_VALUE = "/wx_subscribe_Config/{version}/config_save";

   public static final String CONFIG_SET_SAVE_KEY = "config_set_save_key";
   protected static final String CONFIG_SET_SAVE_VALUE = "/config_set/{version}/save";

   /**
    * The field has no _KEY suffix, but it is used in the key position: its string test_publish
    * matches the last segment of CONFIRM_VALUE below.
    */
   public static final String CONFIRM = "test_publish";
   protected static final String CONFIRM_VALUE = "/menu_publish/{version}/test_publish";

   public static final String CONVERT_LIST_KEY = "convert_list";
   /**
    * Two segments follow the placeholder here, /convert/list, and the save path below follows the
    * same shape under /gift/{version}/convert/.
    */
   protected static final String CONVERT_LIST_VALUE = "/gift/{version}/convert/list";

   public static final String CONVERT_SAVE_KEY = "convert_save";
   protected static final String CONVERT_SAVE_VALUE = "/gift/{version}/convert/save";

   public static final String COPY_FROM_CHAIN_KEY = "copy_from_chain";
   protected static final String COPY_FROM_CHAIN_VALUE = "/chain/{version}/copy_from_chain";

   public static final String COPY_KIND_PAY_KEY = "copy_kind_pay";
   /**
    * Public, and its last segment copy_kind_pay_to_shop is longer than the key copy_kind_pay.
    */
   public static final String COPY_KIND_PAY_VALUE = "/kind_pay/{version}/copy_kind_pay_to_shop";

   public static final String COPY_PRIVILEGE_KEY = "copy_privilege";
   protected static final String COPY_PRIVILEGE_VALUE = "/member_privilege/{version}/copy_privilege";

   /**
    * The key check_can_export leaves out the cost_price root.
    * SUPPLY_SUPPLYPRICE_EXPORT_CHECK_VALUE later also ends in check_can_export, under
    * /supply_price/ with a different key.
    */
   public static final String COST_PRICE_CHECK_CAN_EXPORT_GOODS_KEY = "check_can_export";
   protected static String COST_PRICE_CHECK_CAN_EXPORT_GOODS_VALUE = "/cost_price/{version}/check_can_export";

   /**
    * The cost_price keys drop the COST_PRICE prefix of their field names and match only the last
    * segment of their paths, for example delete_cost_price.
    */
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

   public static final String COUNT_KEY = "count";
   /**
    * The two count keys come before both paths. COUNT_VALUE belongs to COUNT_KEY and points at
    * /menu/leaderboard/v1/count, while COUNT_SEND_HISTORY_VALUE is an /sms/ path; only the field
    * names pair them.
    */
   public static final String COUNT_SEND_HISTORY_KEY = "count_send_history";
   /**
    * This /sms/ path takes {version}, while COUNT_VALUE on the next line fixes v1. A version
    * substitution changes only this one of the two.
    */
   protected static String COUNT_SEND_HISTORY_VALUE = "/sms/{version}/count_send_history";
   protected static String COUNT_VALUE = "/menu/leaderboard/v1/count";

   public static final String CREATE_BRAND_KEY = "create_brand";
   protected static final String CREATE_BRAND_VALUE = "/shop/{version}/create_brand";

   public static final String CUSTOM_PRIVILEGE_UPDATE_KEY = "custom_privilege_update";
   public static final String CUSTOM_PRIVILEGE_UPDATE_VALUE = "/member_privilege/{version}/custom_privilege_update";

   public static final String DADA_DISTRIBUTION_BIND_KEY = "dada_distribution_bind";
   /**
    * The last segment bind is the same word as BIND_KEY's path, but here it sits under
    * /express/{version}/, not /print/.
    */
   protected static final String DADA_DISTRIBUTION_BIND_VALUE = "/express/{version}/bind";

   public static final String DADA_DISTRIBUTION_GET_BIND_INFO_KEY = "dada_distribution_get_bind_info";
   protected static final String DADA_DISTRIBUTION_GET_BIND_INFO_VALUE = "/express/{version}/get_bind_info";

   public static final String DADA_DISTRIBUTION_GET_SHOP_NAME_KEY = "dada_distribution_get_shop_name";
   protected static final String DADA_DISTRIBUTION_GET_SHOP_NAME_VALUE = "/express/{version}/get_shop_name";

   /**
    * This key's path, DADA_DISTRIBUTION_VALUE, is declared a few lines below, after the unbind
    * pair, not beside it.
    */
   public static final String DADA_DISTRIBUTION_KEY = "dada_distribution";

   public static final String DADA_DISTRIBUTION_UNBIND_KEY = "dada_distribution_unbind";
   protected static final String DADA_DISTRIBUTION_UNBIND_VALUE = "/express/{version}/unbind";

   /**
    * Ends in get_expresses, a word that appears in neither the key dada_distribution nor its field
    * name.
    */
   protected static final String DADA_DISTRIBUTION_VALUE = "/express/{version}/get_expresses";

   public static final String DEACTIVE_GEN_QRCODE_KEY = "deactive_qrcode";
   /**
    * Public; its last segment deactive_seat_qrcode adds the word seat that the key deactive_qrcode
    * lacks.
    */
   public static final String DEACTIVE_GEN_QRCODE_VALUE = "/qrcode/{version}/deactive_seat_qrcode";

   public static final String DEGREE_CHANGE_KEY = "degree_change";
   protected static String DEGREE_CHANGE_VALUE = "/member/{version}/degree_change";

   public static final String DEGREE_NOTIFY_SMS_KEY = "degree_notify_sms";
   protected static String DEGREE_NOTIFY_SMS_VALUE = "/member/{version}/degree_notify_sms";

   public static final String DEGREE_SEND_KEY = "degree_send";
   protected static String DEGREE_SEND_VALUE = "/member/{version}/degree_send";

   /**
    * This key is written in upper case. String.equals is case-sensitive, so only DELETE_AISLE
    * matches it, not delete_aisle; DELETE_SHELF, DELETE_WAREHOUSE_GOODS and the UPDATE_*_SORT keys
    * follow the same form.
    */
   public static final String DELETE_AISLE_KEY = "DELETE_AISLE";
   protected static final String DELETE_AISLE_VALUE = "/warehouse/{version}/delete_aisle";

   public static final String DELETE_ALLOCATION_GOODS_DETAIL_KEY = "allocation_delete_allocation_goods_detail";
   /**
    * The key allocation_delete_allocation_goods_detail starts with the allocation root followed by
    * the path's last segment.
    */
   protected static String DELETE_ALLOCATION_GOODS_DETAIL_VALUE = "/allocation/{version}/delete_allocation_goods_detail";

   /**
    * The key deleteBindShop is camel case, while its path fixes v1 under /permission/ and uses
    * snake case.
    */
   public static final String DELETE_BIND_SHOP_KEY = "deleteBindShop";
   protected static String DELETE_BIND_SHOP_VALUE = "/permission/v1/delete_bind_shop";

   public static final String DELETE_CARD_PRIVILEGE_KEY = "delete_card_privilege";
   /**
    * The path ends in remove_kind_card_privilege, while the key says delete_card_privilege.
    */
   protected static final String DELETE_CARD_PRIVILEGE_VALUE = "/member_privilege/{version}/remove_kind_card_privilege";

   public static final String DELETE_CATEGORY_KEY = "delete_category";
   protected static String DELETE_CATEGORY_VALUE = "/category/{version}/delete_category";

   public static final String DELETE_COUPON_PROMOTION_KEY = "delete_coupon_promotion";
   protected static String DELETE_COUPON_PROMOTION_VALUE = "/promotion/{version}/delete_coupon_promotion";

   public static final String DELETE_CUSTOM_PRIVILEGE_KEY = "custom_privilege_delete";
   /**
    * The key custom_privilege_delete puts the verb last, which matches the path's last segment,
    * while the field name puts DELETE first.
    */
   public static final String DELETE_CUSTOM_PRIVILEGE_VALUE = "/member_privilege/{version}/custom_privilege_delete";

   public static final String DELETE_DECORATION_PLAN_KEY = "delete_plan";
   /**
    * A decoration-plan key whose path sits under /skin/, not under /decoration/ like
    * APPLY_SET_SKIN_CONF_VALUE.
    */
   protected static final String DELETE_DECORATION_PLAN_VALUE = "/skin/{version}/delete_plan";

   public static final String DELETE_DISCOUNT_TEMPLATE_KEY = "delete_discount_template";
   protected static String DELETE_DISCOUNT_TEMPLATE_VALUE = "/promotion/{version}/delete_discount_template";

   public static final String DELETE_GOODS_KEY = "delete_goods";
   protected static String DELETE_GOODS_VALUE = "/goods/{version}/delete_goods";

   public static final String DELETE_GROUP_PURCHASE_PUR_LIST_KEY = "delete_group_purchase";
   protected static String DELETE_GROUP_PURCHASE_PURCHASE_LIST_VALUE = "/group_purchase/{version}/delete_group_purchase";

   public static final String DELETE_HONGBAO_KEY = "delete_hongbao";
   protected static String DELETE_HONGBAO_VALUE = "/hongbao/{version}/delete_hongbao";

   public static final String DELETE_IP_KEY = "delete_ip";
   /**
    * Under /config_set/{version}/, next to the list, save and list_default_4_syms paths of the
    * same root.
    */
   protected static final String DELETE_IP_VALUE = "/config_set/{version}/delete_ip";

   public static final String DELETE_KEYWORDS_RULE_KEY = "delete_keywords_rule";
   protected static final String DELETE_KEYWORDS_RULE_VALUE = "/wx_official_account/{version}/delete_keywords_rule";

   public static final String DELETE_MENU_GOODS_KEY = "delete_menu_goods";
   protected static String DELETE_MENU_GOODS_VALUE = "/menugoods/{version}/delete_menu_goods";

   public static final String DELETE_MENU_KEY = "delete_menu";
   /**
    * Under /menu_repeat_warn/, while DEL_MENU_VALUE below is under /multiple_menu/. Their keys
    * delete_menu and del_menu differ only in the verb's length.
    */
   protected static String DELETE_MENU_VALUE = "/menu_repeat_warn/{version}/delete_menu";

   public static final String DELETE_NO_PRINT_4_CHAIN_KEY = "delete_no_print_4_chain";
   /**
    * The 4 in delete_no_print_4_chain is a literal character of the path, not a placeholder. Only
    * {version} in braces is a slot.
    */
   protected static final String DELETE_NO_PRINT_4_CHAIN_VALUE = "/pantry_menu/{version}/delete_no_print_4_chain";

   public static final String DELETE_OFFICIAL_ACCOUNTS_QRCODE_KEY = "delete_official_accounts_qrcode";
   protected static final String DELETE_OFFICIAL_ACCOUNTS_QRCODE_VALUE = "/wx_official_account/{version}/delete_official_accounts_qrcode";

   public static final String DELETE_PICTURE_KEY = "delete_picture";
   /**
    * Fixes v1 under /advertisement/, while UPDATE_TEXT_VALUE near the end uses
    * /advertisement/{version}/. A version substitution reaches only the latter.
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

   /**
    * The string del_skin_conf equals DEL_SKIN_CONF_KEY below. Both keys also pair with the same
    * path text, so the two names are interchangeable by value.
    */
   public static final String DELETE_SKIN_CONF_KEY = "del_skin_conf";
   protected static final String DELETE_SKIN_CONF_VALUE = "/skin/{version}/del_skin_conf";

   public static final String DELETE_SYNC_CARD_SWITCH_KEY = "delete_sync_card_switch";
   /**
    * Public, as is the coupon switch path below. Both are under /wx_official_account/{version}/.
    */
   public static final String DELETE_SYNC_CARD_SWITCH_VALUE = "/wx_official_account/{version}/delete_sync_card_switch";

   public static final String DELETE_SYNC_COUPON_SWITCH_KEY = "delete_sync_coupon_switch";
   public static final String DELETE_SYNC_COUPON_SWITCH_VALUE = "/wx_official_account/{version}/delete_sync_coupon_switch";

   public static final String DELETE_TAKEOUT_DELIVERY_MAN_KEY = "delete_takeout_delivery_man";
   /**
    * Public; the path ends in remove_delivery_man while the key says delete_takeout_delivery_man.
    * The times path below differs in the same way.
    */
   public static final String DELETE_TAKEOUT_DELIVERY_MAN_VALUE = "/takeout/{version}/remove_delivery_man";

   public static final String DELETE_TAKEOUT_TIMES_KEY = "delete_takeout_times";
   public static final String DELETE_TAKEOUT_TIMES_VALUE = "/takeout/{version}/remove_time";

   public static final String DELETE_TRANSFER_GROUP_TRANSFER_DETAIL_KEY = "delete_group_transfer";
   protected static String DELETE_TRANSFER_GROUP_TRANSFER_DETAIL_VALUE = "/group_transfer/{version}/delete_group_transfer";

   public static final String DELETE_UNIT_KEY = "delete_unit";
   /**
    * Under /unit/{version}/, the root shared with SAVE_UNIT_VALUE and the unit list and detail
    * paths near the end.
    */
   protected static String DELETE_UNIT_VALUE = "/unit/{version}/delete_unit";

   public static final String DELETE_WAREHOUSE_GOODS_KEY = "DELETE_WAREHOUSE_GOODS";
   protected static final String DELETE_WAREHOUSE_GOODS_VALUE = "/warehouse/{version}/delete_warehouse_goods";

   public static final String DEL_CARD_KEY = "del_card";
   protected static String DEL_CARD_VALUE = "/member/{version}/del_card";

   public static final String DEL_MENU_ITEMS_KEY = "del_menu_items";
   protected static final String DEL_MENU_ITEMS_VALUE = "/multiple_menu/{version}/del_menu_items";

   public static final String DEL_MENU_ITEM_KEY = "del_menu_item";
   /**
    * The singular del_menu_item and the plural del_menu_items above differ by one letter in both
    * key and path. Only exact comparison tells them apart.
    */
   protected static final String DEL_MENU_ITEM_VALUE = "/multiple_menu/{version}/del_menu_item";

   public static final String DEL_MENU_KEY = "del_menu";
   protected static final String DEL_MENU_VALUE = "/multiple_menu/{version}/del_menu";

   public static final String DEL_REASON_KEY = "del_reason";
   protected static String DEL_REASON_VALUE = "/dic/{version}/del_reson";

   public static final String DEL_RULE_KEY = "del_rule";
   /**
    * Shares /menu_hit/{version}/ with ITEM_LIST_VALUE further down.
    */
   protected static final String DEL_RULE_VALUE = "/menu_hit/{version}/del_rule";

   @Deprecated
   public static final String DEL_SKIN_CONF_KEY = "del_skin_conf";
   /**
    * The text equals DELETE_SKIN_CONF_VALUE, and the deprecated key above equals
    * DELETE_SKIN_CONF_KEY. Only this pair draws the deprecation warning.
    */
   public static final String DEL_SKIN_CONF_VALUE = "/skin/{version}/del_skin_conf";

   public static final String DEL_SPECIAL_TAG_KEY = "del_special_tag";
   protected static final String DEL_SPECIAL_TAG_VALUE = "/special_tag/{version}/del_special_tag";

   public static final String DIC_ITEM_REMOVE_DIC_ITEM_KEY = "dic_item_remove_dic_item_key";
   protected static final String DIC_ITEM_REMOVE_DIC_ITEM_VALUE = "/dic_item/{version}/remove_dic_item";

   public static final String DISABLE_PRINTER_KEY = "disable_printer";
   /**
    * Three segments after the placeholder: printer/disable_printer. The enable paths below use the
    * same shape.
    */
   protected static String DISABLE_PRINTER_VALUE = "/print/{version}/printer/disable_printer";

   public static final String DISCOUNT_PLAN_LIST_DISCOUNT_PLAN_KEY = "discount_plan_list_discount_plan_key";
   protected static String DISCOUNT_PLAN_LIST_DISCOUNT_PLAN_VALUE = "/discount_plan/{version}/list_discount_plan";

   public static final String EDIT_DISCOUNT_PLAN_KEY = "edit_discount_plan";
   protected static final String EDIT_DISCOUNT_PLAN_VALUE = "/discount_plan/{version}/edit_discount_plan";

   public static final String EDIT_SWITCH_KEY = "edit_switch";
   protected static final String EDIT_SWITCH_VALUE = "/invoice/{version}/edit_switch";

   public static final String ENABLE_PRINTER_KEY = "enable_printer";
   public static final String ENABLE_PRINTER_UPDATE_ALIAS_KEY = "enable_printer_update_alias";
   /**
    * Both enable keys come before both paths. ENABLE_PRINTER_UPDATE_ALIAS_VALUE here and
    * ENABLE_PRINTER_VALUE on the next line pair with their keys only by field name.
    */
   protected static String ENABLE_PRINTER_UPDATE_ALIAS_VALUE = "/print/{version}/printer/enable_printer_update_alias";
   protected static String ENABLE_PRINTER_VALUE = "/print/{version}/printer/enable_printer";

   public static final String ENTITY_CHANGE_KEY = "entity_change";
   /**
    * Under /auth/, while COMPOSITE_ENTITY_CHANGE_VALUE uses /compositeauth/. Both end in an
    * entity_change word.
    */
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
   /**
    * Under /compositeauth/ although the key feed_back_quest names no auth word.
    */
   protected static String FEED_BACK_QUEST_VALUE = "/compositeauth/{version}/feed_back_quest";

   public static final String FIELD_PACKAGE_LIST_KEY = "field_package_list";
   protected static final String FIELD_PACKAGE_LIST_VALUE = "/video/{version}/field_package_list";

   public static final String FILTER_COUPON_PROMOTION_KEY = "filter_coupon_promotion";
   /**
    * Takes {version} under /plat/, while the /plat/ paths for activities and entrance hiding fix
    * v1.
    */
   protected static final String FILTER_COUPON_PROMOTION_VALUE = "/plat/{version}/filter_coupon_promotion";

   public static final String FILTER_MEMBER_CARD_KEY = "filter_member_card";
   protected static final String FILTER_MEMBER_CARD_VALUE = "/plat/{version}/filter_member_card";

   public static final String FIND_ALL_KEY = "find_all";
   protected static String FIND_ALL_VALUE = "/print/{version}/printbox/find_all";

/**
 * API key and URL path constants used to identify service endpoints.
 */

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
	 * Public and fixed at v1. The last segment get_koubei_coupon_qrcode_url shares only the koubei
	 * word with the key koubei_auth_url.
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
	/**
	 * The path ends in list_optional_menu, while the key says list_coupon_menu. The path is public
	 * and fixed at v1 under /promotion/.
	 */
	public static final String LIST_COUPON_MENU_VALUE = "/promotion/v1/list_optional_menu";

	/** 获取优惠券背景图 */
	public static final String LIST_COUPON_BACKGROUND_KEY = "list_coupon_background";
	/**
	 * The last segment list_coupon_default_bg_img carries more words than the key
	 * list_coupon_background.
	 */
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
	 * None of the Invoice paths in this group contains a {version} placeholder. Replacing the
	 * placeholder therefore leaves each of them exactly as written here.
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
	
	/**
	 * The key query_shop_info matches this path's last segment. UPDATE_QUERY_SHOP_INFO_VALUE later
	 * ends in the same segment under /shop/{version}/, but its key is query_shop_info_update_card.
	 */
	public static final String INVOICE_QUERY_SHOP_NFO_KEY = "query_shop_info";
	protected static final String INVOICE_QUERY_SHOP_NFO_VALUE = "/invoice/v1/query_shop_info";
	
	public static final String INVOICE_QUERY_USE_DETAILS_KEY = "query_use_details";
	protected static final String INVOICE_QUERY_USE_DETAILS_VALUE = "/invoice/v1/query_use_details";
	
	public static final String INVOICE_QUERY_USE_DETAILS_BY_SHOP_KEY = "query_use_details_by_shop";
	/**
	 * The by_shop key and path extend query_use_details by one word. A prefix test would match
	 * both, and only exact comparison separates them.
	 */
	protected static final String INVOICE_QUERY_USE_DETAILS_BY_SHOP_VALUE = "/invoice/v1/query_use_details_by_shop";
	/* -----------------------Invoice相关--------------------------*/
	
	
	/* -----------------------rich_message相关--------------------------*/
	/** 最新更新列表接口 */
	public static final String LIST_MESSAGE_KEY = "list_message";
	protected static final String LIST_MESSAGE_VALUE = "/mg/message/{version}/list_message";
	/** 最新版本接口 */
	public static final String LIST_VERSION_KEY = "list_version";
	/**
	 * The literal segment version is separate from the {version} placeholder after it. With v2
	 * substituted, the path reads /mg/version/v2/list_version.
	 */
	protected static final String LIST_VERSION_VALUE = "/mg/version/{version}/list_version";
	/* -----------------------rich_message相关--------------------------*/
	
	
	/* -----------------------sync_coupon 相关--------------------------*/
	
	/** 列出同步微信卡券 */
	public static final String LIST_SYNC_COUPON_KEY = "list_sync_coupon";
	/**
	 * Public, like the kind-card path below, so both sync lists can be read outside the package.
	 */
	public static final String LIST_SYNC_COUPON_VALUE = "/wx_official_account/{version}/list_sync_coupon";
	
	/** 列出同步微信会员卡 */
	public static final String LIST_SYNC_KIND_CARD_KEY = "list_sync_kind_card";
	public static final String LIST_SYNC_KIND_CARD_VALUE = "/wx_official_account/{version}/list_sync_kind_card";
	
	/* ----------------------sync_coupon 相关-------------------------*/

    /** 邀请店铺 */
    public static final String INVITE_SHOP_KEY = "invite_shop";
    /**
     * Public; {version} is the third segment, after /shop/organization.
     */
    public static final String INVITE_SHOP_VALUE = "/shop/organization/{version}/invite_shop";
	/**
	 * 贷款相关接口
	 */
	// 获取店铺贷款列表
	public static final String LOAN_GET_SHOP_LOAN_KEY = "get_shop_Loan_list";
	// 获取贷款申请的状态
	public static final String LOAN_GET_SHOP_LOAN_STATUS_KEY = "get_shop_Loan_status";
	/**
	 * The two loan keys come before both paths, and the paths appear in reverse order. The capital
	 * L of Loan appears in both the key strings and the paths, and comparison keeps that case.
	 */
	protected static String LOAN_GET_SHOP_LOAN_STATUS_VALUE = "/loan/{version}/get_shop_Loan_status";
	protected static String LOAN_GET_SHOP_LOAN_VALUE = "/loan/{version}/get_shop_Loan_list";

	public static final String LOAN_GET_LOANCOMPANY_LIST_KEY = "get_loan_company_list";
	protected static String LOAN_GET_LOANCOMPANY_LIST_VALUE = "/loan/{version}/get_loan_company_list";
	// 保存借贷协议提交信息
	public static final String LOAN_SAVE_LOAN_AGREEMENT_KEY = "save_loan_agreement";
	/**
	 * Non-final like the other loan paths, so it is read at run time.
	 */
	protected static String LOAN_SAVE_LOAN_AGREEMENT_VALUE = "/loan/{version}/save_loan_agreement";

	public static final String LIST_IMG_KEY = "list_img";
	/**
	 * Under /kind_card/, not /member/ like the kind-card save and update paths nearby.
	 */
	protected static final String LIST_IMG_VALUE = "/kind_card/{version}/list_img";
	/** 国家列表 */
	public static final String LIST_COUNTRY_KEY = "list_country";

	/**
	 * Dotted name for the country list; the _BOSS path two lines down is the slash form of the
	 * same key.
	 */
	protected static final String LIST_COUNTRY_VALUE = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.listCountry";

	protected static final String LIST_COUNTRY_VALUE_BOSS = "/compositeauth/{version}/list_country";
	/** 手机注册 */
	public static final String LOGIN_MOBILE_REGISTER_KEY = "login_mobile_register";
	/**
	 * Dotted name for registration; the _BOSS path on the next line ends in register under
	 * /compositeauth/.
	 */
	protected static final String LOGIN_MOBILE_REGISTER_VALUE = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.register";
	protected static final String LOGIN_MOBILE_REGISTER_VALUE_BOSS = "/compositeauth/{version}/register";

	/* 登录店铺 */
	protected static String LOGIN_SHOP_VALUE_BOSS = "/compositeauth/{version}/login_shop";
	/**
	 * The _BOSS path comes before this dotted name and both come before the key, which is camel
	 * case: loginShop. This dotted name is non-final, unlike the final list-country and register
	 * ones above.
	 */
	protected static String LOGIN_SHOP_VALUE = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.loginShop";
	public static final String LOGIN_SHOP_KEY = "loginShop";

	// 列出配置
	public static final String LIST_KEY = "list";
	/**
	 * The same text as CONFIG_PARAM_LIST_VALUE. The key list is short enough that only exact
	 * comparison separates it from list_img, list_area and other list_ keys.
	 */
	protected static String LIST_VALUE = "/config_set/{version}/list";

	// 处理发送的消息退回
	public static final String MANAGER_BACK_KEY = "manager_back";
	protected static String MANAGER_BACK_VALUE = "/feed/{version}/manager_back";

	/*** 保存会员卡 */
	public static final String KIND_CARE_SAVE_KEY = "kind_card_save";
	/**
	 * Under /member/, while KIND_CARD_EDIT_VALUE later uses /kind_card/{version}/edit, so saving
	 * and editing a kind card sit under different roots.
	 */
	protected static String KIND_CARD_SAVE_VALUE = "/member/{version}/kind_card_save";
	/*** 更新会员卡 */
	public static final String KIND_CARD_UPDATE_KEY = "king_card_update";
	protected static String KIND_CARD_UPDATE_VALUE = "/member/{version}/kind_card_update";
	public static final String KIND_CARD_LIST_KEY = "king_card_list";/*** 获取全部会员卡 */
	/**
	 * The doc comment ending the key line above sits before this path, and javadoc attaches a doc
	 * comment to the declaration that follows it. So the text documents this field, not the key.
	 */
	protected static String KIND_CARD_LIST_VALUE = "/member/{version}/kind_card_list";
	public static final String MEMBER_DEGREE_GIFT_KEY = "member_degree_gift_key";
	/**
	 * The key member_degree_gift_key ends in _key, but the path's last segment is degree_gift. The
	 * get variant below follows the same pattern.
	 */
	protected static String MEMBER_DEGREE_GIFT_VALUE = "/member/{version}/degree_gift";
	/*** 提升会员等级赠送礼品 */
	public static final String MEMBER_GET_DEGREE_GIFT_KEY = "member_get_degree_gift_key";
	protected static String MEMBER_GET_DEGREE_GIFT_VALUE = "/member/{version}/get_degree_gift";
	public static final String MEMBER_GET_KIND_CARD_KEY = "member_get_kind_card_key";/*** 获取指定会员卡信息 */
	/**
	 * The doc comment ending the key line above documents this path, not the key, because javadoc
	 * attaches a doc comment to the declaration after it.
	 */
	protected static String MEMBER_GET_KIND_CARD_VALUE = "/member/{version}/get_kind_card";

	public static final String MEMBER_SEND_CARD_NOTIFY_SMS_KEY = "member_send_card_notify_sms_key";
	protected static String MEMBER_SEND_CARD_NOTIFY_SMS_VALUE = "/member/{version}/send_card_notify_sms";

	// 会员卡详情
	public static final String KIND_CARD_DETAIL_KEY = "kind_card_detail";
	/**
	 * Fixes v1, while its /member/ neighbours take {version}. A version substitution leaves this
	 * one unchanged.
	 */
	protected static String KIND_CARD_DETAIL_VALUE = "/member/v1/kind_card_detail";

	/**
	 * 订单流水API
	 */
	/*** 获取单日明细 */
	public static String LIST_DAYS_DETAIL_KEY = "list_days_detail";
	/**
	 * The key above is public and non-final, so any class, not only subclasses or package members,
	 * can assign it. As a non-constant, it also cannot appear as a switch case label.
	 */
	protected static String LIST_DAYS_DETAIL_VALUE = "/shop/statistics/{version}/list_days_detail";
	/*** 获取当月整月日期 */
	public static final String LIST_MONTH_DAYS_KEY = "list_month_days";
	protected static String LIST_MONTH_DAYS_VALUE = "/shop/statistics/{version}/list_month_days";

	/*** 查询当前月各个月份 */
	public static String LIST_MONTHS_DETAIL_KEY = "list_months_detail";
	/**
	 * The field name says MONTH, while the public non-final key above says MONTHS. The path keeps
	 * list_months_detail.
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
     * The key query_licence_code is a leading substring of
     * ACTIVATION_QUERY_LICENCE_CODE_BY_MEMBER_ID_KEY, so only exact string comparison tells them
     * apart.
     */
    protected static final String LICENCE_CODE_QUERY_LICENCE_CODE_VALUE = "/licence_code/{version}/query_licence_code";

    /** 聚合扫码 查询交易单支付状态 */
    public static final String LICENCE_CODE_QUERY_ALIPAY_SITUATION_KEY = "query_alipay_situation";

    /**
     * Shares /licence_code/{version}/ with the four other entries in this group. Each key repeats
     * its path's last segment.
     */
    protected static final String LICENCE_CODE_QUERY_ALIPAY_SITUATION_VALUE = "/licence_code/{version}/query_alipay_situation";

    /** 聚合扫码 获取订单信息 */
    public static final String LICENCE_CODE_CONFIRM_ORDER_KEY = "confirm_order";

    /**
     * The key confirm_order names no root, unlike INVOICE_CONFIRM_PAYMENT_KEY, whose key
     * confirm_payment differs only in the second word.
     */
    protected static final String LICENCE_CODE_CONFIRM_ORDER_VALUE = "/licence_code/{version}/confirm_order";

    /** 聚合扫码 生成二维码交易单号 */
    public static final String LICENCE_CODE_ALIPAY_PAY_KEY = "alipay_pay";

    protected static final String LICENCE_CODE_ALIPAY_PAY_VALUE = "/licence_code/{version}/alipay_pay";

    /** 聚合扫码 商户入驻情况记录 */
    public static final String LICENCE_CODE_RECORD_LIST_KEY = "record_list";

    /**
     * The key record_list is generic, and the path supplies the licence_code context that the key
     * lacks.
     */
    protected static final String LICENCE_CODE_RECORD_LIST_VALUE = "/licence_code/{version}/record_list";

	/** 尾单统计 */
	public static final String LIST_TAIL_DEAL_KEY = "list_tail_deal";
	protected static final String LIST_TAIL_DEAL_VALUE = "/tail_deal/{version}/list_tail_deal";
	/** 0元购统计 */
	public static final String LIST_ZERO_DEAL_KEY = "list_zero_deal";
	/**
	 * The same text as ZERO_DEAL_LIST_ZERO_DEAL_VALUE near the end, under a different key, so two
	 * keys lead to one path.
	 */
	protected static final String LIST_ZERO_DEAL_VALUE = "/zero_deal/{version}/list_zero_deal";
	/** 设置列表请求 */
	public static final String LIST_DEFAULT_4_SYMS_KEY = "list_default_4_syms";
	/**
	 * The 4 inside list_default_4_syms is literal path text, as in delete_no_print_4_chain.
	 */
	protected static final String LIST_DEFAULT_4_SYMS_VALUE = "/config_set/{version}/list_default_4_syms";

    /** 特殊原因列表 */
    public static final String LIST_SPECIAL_REASON_KEY = "list_special_reason";
    protected static final String LIST_SPECIAL_REASON_VALUE = "/special_reason/{version}/list_special_reason";
    /*** 获取字典项列表 */
    public static final String LIST_DIC_ITEM_KEY = "list_dic_item";
    /**
     * Shares /dic_item/{version}/ with DIC_ITEM_REMOVE_DIC_ITEM_VALUE.
     */
    protected static final String LIST_DIC_ITEM_VALUE = "/dic_item/{version}/list_dic_item";

	/** 列出时间安排 */
	public static final String LIST_TIME_ARRANGE_KEY = "list_time_arrange";
	protected static String LIST_TIME_ARRANGE_VALUE = "/time_arrange/{version}/list_time_arrange";

	/* --- 唯客api —— */
	/*** 列出金额规则 */
	public static final String KABAW_MONEY_RULE_LIST_KEY = "kabaw_money_rule_list_key";
	/**
	 * The key kabaw_money_rule_list_key uses a prefix that appears nowhere in the path
	 * /money_rule/{version}/list.
	 */
	protected static String KABAW_MONEY_RULE_LIST_VALUE = "/money_rule/{version}/list";

	/*** 保存会员权益 */

	public static final String KABAW_GIFT_SAVE_KEY = "kabaw_gift_save_key";
	/**
	 * This gift save uses /integral/gift/, while the gift update below and
	 * INTEGRAL_GIFT_SAVE_VALUE use /gift/. The two save paths differ only by that leading segment.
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
	/**
	 * Ends in credit_save, while the save path for the same option type further down ends in
	 * save_kind_pay_detail_option. Two distinct keys and paths carry the same doc text.
	 */
	protected static String KIND_PAY_DETAIL_OPTION_CREDIT_SAVE_VALUE = "/kind_pay_detail_option/{version}/credit_save";
	/*** 更新储值套餐 */
	public static final String KIND_PAY_DETAIL_OPTION_CREDIT_UPDATE_KEY = "kind_pay_detail_option_credit_update_key";
	protected static String KIND_PAY_DETAIL_OPTION_CREDIT_UPDATE_VALUE = "/kind_pay_detail_option/{version}/credit_update";

	/*** 获取储值套餐列表 */
	public static final String KIND_PAY_DETAIL_OPTION_LIST_KIND_PAY_DETAIL_OPTION_KEY = "kind_pay_detail_option_list_kind_pay_detail_option_key";
	/**
	 * The key repeats the root kind_pay_detail_option twice, once for the field group and once
	 * from the path's last segment.
	 */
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
	/**
	 * Shares /kind_pay/{version}/ with the remove, save, sort and update entries below, and with
	 * COPY_KIND_PAY_VALUE.
	 */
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
	/**
	 * Public; LIST_AREA_SEAT_KEY list_area_seat begins with ZW_LIST_AREA_KEY's string list_area,
	 * so only exact comparison separates them.
	 */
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
	 * The path ends in list_role_action_group, while the key says load_user_action_list. They
	 * share only the action word.
	 */
	protected static final String LOAD_USER_ACTION_LIST_VALUE = "/action/{version}/list_role_action_group";

	/*** 列出授权权限组 */
	public static final String LIST_GRANT_ACTION_GROUP_KEY = "list_grant_action_group";
	protected static final String LIST_GRANT_ACTION_GROUP_VALUE = "/action/{version}/list_grant_action_group";

	/*** 是否关闭发布入口 */
	public static final String MARKETING_ENTRANCE_HIDE_KEY = "marketing_entrance_hide";
	/**
	 * Fixed v1 under /plat/, as is the activities path below; FILTER_COUPON_PROMOTION_VALUE under
	 * the same root takes {version}.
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
	/**
	 * The menu_addition keys prefix the field group and add _key, while the paths sit under
	 * /addition/ without the menu word.
	 */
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
	 * The key says create_menu_time and so does the path, while the field name says SAVE.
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
     * Public, and under /gift/{version}/save. This is the same last segment as
     * KABAW_GIFT_SAVE_VALUE, under a different root.
     */
    public static final String INTEGRAL_GIFT_SAVE_VALUE = "/gift/{version}/save";

    /** 获取兑换商品信息 */
    public static final String INTEGRAL_GIFT_DETAIL_KEY = "integral_gift_get_detail";
    public static final String INTEGRAL_GIFT_DETAIL_VALUE = "/gift/{version}/get_gift";

    /** 列出兑换可选的优惠券 */
    public static final String INTEGRAL_GIFT_PROMOTION_KEY = "integral_gift_promotion";
    /**
     * The same text as LIST_COUPON_PROMOTION_VALUE, but public, while that field is protected. Two
     * keys reach one path, with different visibility.
     */
    public static final String INTEGRAL_GIFT_PROMOTION_VALUE = "/promotion/{version}/list_coupon_promotion";

	/** 是否可取消店铺绑定 */
	public static final String IS_CANCEL_SHOP_BIND_KEY = "is_cancel_shop_bind";
	/**
	 * Fixed v1 under /shop_bind/, like the cancel paths earlier.
	 */
	protected static final String IS_CANCEL_SHOP_BIND_VALUE = "/shop_bind/v1/is_cancel_shop_bind";

	/** 是否有按字段排序的订单 */
	public static final String IS_HAVE_ORDER_BY_FIELD_KEY = "is_have_order_by_field";
	/**
	 * Under /boss_order/video/{version}/, so {version} is the third segment.
	 */
	protected static final String IS_HAVE_ORDER_BY_FIELD_VALUE = "/boss_order/video/{version}/is_have_order_by_field";

	/** 菜单点击项列表 */
	public static final String ITEM_LIST_KEY = "item_list";
	protected static final String ITEM_LIST_VALUE = "/menu_hit/{version}/item_list";

	/** 列出全部店铺模板 */
	public static final String LIST_ALL_SHOP_TEMPLATE_KEY = "list_all_shop_template";
	/**
	 * Shares /shop_template/{version}/ with UPDATE_SHOP_TEMPLATE_VALUE near the end.
	 */
	protected static final String LIST_ALL_SHOP_TEMPLATE_VALUE = "/shop_template/{version}/list_all_shop_template";

	/** 列出店铺的连锁权限开关 */
	public static final String LIST_CHAIN_PERMISSION_SWITCH_4_SHOP_KEY = "list_chain_permission_switch_4_shop";
	protected static final String LIST_CHAIN_PERMISSION_SWITCH_4_SHOP_VALUE = "/chain/{version}/list_chain_permission_switch_4_shop";

	/** 菜单发布历史 */
	public static final String LIST_PUBLISH_HISTORY_KEY = "lish_publish_history";
	protected static final String LIST_PUBLISH_HISTORY_VALUE = "/menu_publish/{version}/list_publish_history";

	/** 视频库列表 */
	public static final String LIST_VIDEO_LIBRARY_KEY = "list_video_library";
	/**
	 * Under /video/{version}/, the root shared with the shop-video, video-menu and field-package
	 * paths.
	 */
	protected static final String LIST_VIDEO_LIBRARY_VALUE = "/video/{version}/list_video_library";

/**
 * Key and path constants for the menu, menu make, kind menu, taste, spec detail,
 * menu price plan, print alias and module charge endpoints.
 */

	/*******************************商品接口************************************/
	  /*******************************菜品管理接口************************************/
	  //批量添加菜品 
	  public static final String MENU_MENU_SAVE_MENU_KEY = "menu_menu_save_menu_key";
	  /**
	   * The menu key strings repeat the field name in lower case, for example
	   * menu_menu_save_menu_key. The paths sit under /menu/{version}/.
	   */
	  protected static String MENU_MENU_SAVE_MENU_VALUE = "/menu/{version}/save_menu";
	  //新增或更新菜品
	  public static final String MENU_MENU_SAVE_OR_UPDATE_MENU_KEY = "menu_menu_save_or_update_menu_key";
	  protected static String MENU_MENU_SAVE_OR_UPDATE_MENU_VALUE = "/menu/{version}/save_or_update_menu";
	  //查询样例菜品列表
	  public static final String MENU_MENU_LIST_MENU_KEY = "menu_menu_list_menu_key";
	  /**
	   * The path ends in list_menu_sample, while the key says menu_menu_list_menu_key. The sample
	   * word appears only in the path.
	   */
	  protected static String MENU_MENU_LIST_MENU_VALUE = "/menu/{version}/list_menu_sample";
	  //查询样例菜品各种状态列表
	  public static final String MENU_MENU_LIST_ALL_MENU_SAMPLE_KEY = "menu_menu_list_all_menu_sample_key";
	  protected static String MENU_MENU_LIST_ALL_MENU_SAMPLE_VALUE = "/menu/{version}/list_all_menu_sample";
	  //查询菜品详情
	  public static final String MENU_MENU_LIST_MENU_DETAIL_INFO_KEY = "menu_menu_list_menu_detail_info_key";
	  protected static String MENU_MENU_LIST_MENU_DETAIL_INFO_VALUE = "/menu/{version}/list_menu_detail_info";
	  //更新菜品
	  public static final String MENU_MENU_UPDATE_MENU_KEY = "menu_menu_update_menu_key";
	  protected static String MENU_MENU_UPDATE_MENU_VALUE = "/menu/{version}/update_menu";
	  //移除菜品
	  public static final String MENU_MENU_REMOVE_MENU_KEY = "menu_menu_remove_menu_key";
	  protected static String MENU_MENU_REMOVE_MENU_VALUE = "/menu/{version}/remove_menu";
	  //菜品排序
	  public static final String MENU_MENU_SORT_MENU_KEY = "menu_menu_sort_menu_key";
	  protected static String MENU_MENU_SORT_MENU_VALUE = "/menu/{version}/sort_menu";
	  //批量移除菜品
	  public static final String MENU_MENU_BATCH_REMOVE_MENU_KEY = "menu_menu_batch_remove_menu_key";
	  protected static String MENU_MENU_BATCH_REMOVE_MENU_VALUE = "/menu/{version}/batch_remove_menu";
	  //批量修改菜品比例
	  public static final String MENU_MENU_BATCH_CHANGE_RATIO_KEY = "menu_menu_change_ratio_key";
	  /**
	   * The key menu_menu_change_ratio_key drops the BATCH word of its field name.
	   */
	  protected static String MENU_MENU_BATCH_CHANGE_RATIO_VALUE = "/menu/{version}/change_ratio";
	  //批量修改菜品所属菜品分类
	  public static final String MENU_MENU_BATCH_CHANGE_KIND_MENU_KEY = "menu_menu_batch_change_kind_menu_key";
	  protected static String MENU_MENU_BATCH_CHANGE_KIND_MENU_VALUE = "/menu/{version}/change_kind_menu";
	  //更新菜品外卖状态
	  public static final String MENU_MENU_UPDATE_IS_TAKEOUT_KEY = "menu_update_is_takeout_key";
	  /**
	   * The key menu_update_is_takeout_key has one menu_ where its neighbours have two.
	   */
	  protected static String MENU_MENU_UPDATE_IS_TAKEOUT_VALUE = "/menu/{version}/update_is_takeout";
	  //批量更新菜品 is_self 状态
	  public static final String MENU_MENU_BATCH_UPDATE_IS_SELF_KEY = "menu_menu_update_is_self_key";
	  protected static String MENU_MENU_BATCH_UPDATE_IS_SELF_VALUE = "/menu/{version}/update_is_self";
	  //批量更新菜品赠送状态
	  public static final String MENU_MENU_BATCH_UPDATE_IS_GIVE_KEY = "menu_menu_batch_update_is_give_key";
	  protected static String MENU_MENU_BATCH_UPDATE_IS_GIVE_VALUE = "/menu/{version}/update_is_give";
	  //新增或更新菜品缩略图
	  public static final String MENU_MENU_SAVE_MENU_IMG_KEY = "menu_menu_save_menu_img_key";
	  protected static String MENU_MENU_SAVE_MENU_IMG_VALUE = "/menu/{version}/save_menu_img";
	  //删除菜品缩略图
	  public static final String MENU_MENU_DELETE_MENU_IMG_KEY = "menu_menu_delete_menu_img_key";
	  protected static String MENU_MENU_DELETE_MENU_IMG_VALUE = "/menu/{version}/delete_menu_img";
	  //查询商家各种状态菜品图片
	  public static final String MENU_MENU_LIST_SUIT_MENU_IMG_KEY = "menu_menu_list_suit_menu_img_key";
	  protected static String MENU_MENU_LIST_SUIT_MENU_IMG_VALUE = "/menu/{version}/list_suit_menu_img";
	  
	 /*******************************菜品分类管理接口************************************/
	  //查询菜品分类
	  public static final String MENU_KIND_MENU_LIST_KIND_MENU_KEY = "menu_kind_menu_list_kind_menu_key";
	  /**
	   * Under /kind_menu/{version}/, distinct from /menu/. The kind-menu keys follow the
	   * menu_kind_menu_*_key pattern.
	   */
	  protected static String MENU_KIND_MENU_LIST_KIND_MENU_VALUE = "/kind_menu/{version}/list_kind_menu";
	  //按类型查询菜品分类
	  public static final String MENU_KIND_MENU_LIST_KIND_MENU_FOR_TYPES_KEY = "menu_kind_menu_list_kind_menu_for_types_key";
	  protected static String MENU_KIND_MENU_LIST_KIND_MENU_FOR_TYPES_VALUE = "/kind_menu/{version}/list_kind_menu_for_types";
	  //查询菜品分类详情
	  public static final String MENU_KIND_MENU_LIST_KIND_MENU_DETAILE_KEY = "menu_kind_menu_list_kind_menu_detail_key";
	  protected static String MENU_KIND_MENU_LIST_KIND_MENU_DETAILE_VALUE = "/kind_menu/{version}/list_kind_menu_detail";
	  //更新菜品分类
	  public static final String MENU_KIND_MENU_UPDATE_KIND_MENU_KEY = "menu_kind_menu_update_kind_menu_key";
	  protected static String MENU_KIND_MENU_UPDATE_KIND_MENU_VALUE = "/kind_menu/{version}/update_kind_menu";
	  //移除菜品分类
	  public static final String MENU_KIND_MENU_REMOVE_KIND_MENU_KEY = "menu_kind_menu_remove_kind_menu_key";
	  protected static String MENU_KIND_MENU_REMOVE_KIND_MENU_VALUE = "/kind_menu/{version}/remove_kind_menu";
	  //保存菜品分类
	  public static final String MENU_KIND_MENU_SAVE_KIND_MENU_KEY = "menu_kind_menu_save_kind_menu_key";
	  protected static String MENU_KIND_MENU_SAVE_KIND_MENU_VALUE = "/kind_menu/{version}/save_kind_menu";
	  //排序菜品分类
	  public static final String MENU_KIND_MENU_SORT_KIND_MENU_KEY = "menu_kind_menu_sort_kind_menu_key";
	  protected static String MENU_KIND_MENU_SORT_KIND_MENU_VALUE = "/kind_menu/{version}/sort_kind_menu";
	  //旧版菜品分类排序
	  public static final String MENU_KIND_MENU_OLD_SORT_KIND_MENU_KEY = "menu_kind_menu_old_sort_kind_menu_key";
	  /**
	   * The old sort path and SORT_KIND_MENU_VALUE above differ by the old_ prefix in both key and
	   * path.
	   */
	  protected static String MENU_KIND_MENU_OLD_SORT_KIND_MENU_VALUE = "/kind_menu/{version}/old_sort_kind_menu";
	  
	  
	  /**************************** 菜品规格接口*******************************************/
	  //新增或更新商家菜品规格
	  public static final String MENU_SPECDETAIL_SAVE_SPEC_DETAIL_KEY = "menu_specdetail_save_spec_detail_key";
	  /**
	   * The root specDetail is camel case, unlike the snake-case roots around it. Exact comparison
	   * keeps that case.
	   */
	  protected static String MENU_SPECDETAIL_SAVE_SPEC_DETAIL_VALUE = "/specDetail/{version}/save_spec_detail";
	  //新增或更新菜品规格
	  public static final String MENU_SPECDETAIL_UPDATE_MENU_SPEC_DETAIL_KEY = "menu_specdetail_update_menu_spec_detail_key";
	  /**
	   * Final, unlike most spec-detail paths here, so it is a compile-time constant copied into
	   * readers; REMOVE_MENU_SPEC_DETAIL_VALUE is final as well.
	   */
	  protected static final String MENU_SPECDETAIL_UPDATE_MENU_SPEC_DETAIL_VALUE = "/specDetail/{version}/update_menu_spec_detail";
	  //查询菜品规格
	  public static final String MENU_SPECDETAIL_LIST_SPEC_DETAIL_KEY = "menu_specdetail_list_spec_detail_key";
	  protected static String MENU_SPECDETAIL_LIST_SPEC_DETAIL_VALUE = "/specDetail/{version}/list_spec_detail";
	  //查询菜品新的规格组
	  public static final String MENU_SPECDETAIL_QUERY_MENU_SPEC_DETAIL_LIST_KEY = "menu_specdetail_query_menu_spec_detail_list_key";
	  protected static String MENU_SPECDETAIL_QUERY_MENU_SPEC_DETAIL_LIST_VALUE = "/specDetail/{version}/query_menu_spec_detail_list";
	  //查询该菜品商家各种状态规格
	  public static final String MENU_SPECDETAIL_LIST_SUIT_SPEC_DETAIL_KEY = "menu_specdetail_list_suit_spec_detail_key";
	  protected static String MENU_SPECDETAIL_LIST_SUIT_SPEC_DETAIL_VALUE = "/specDetail/{version}/list_suit_spec_detail";
	  //移除规格详情
	  public static final String MENU_SPECDETAIL_REMOVE_SPEC_DETAIL_KEY = "menu_specdetail_remove_spec_detail_key";
	  protected static String MENU_SPECDETAIL_REMOVE_SPEC_DETAIL_VALUE = "/specDetail/{version}/remove_spec_detail";
	  //移除菜品规格详情
	  public static final String MENU_SPECDETAIL_REMOVE_MENU_SPEC_DETAIL_KEY = "menu_specdetail_remove_menu_spec_detail_key";
	  protected static final String MENU_SPECDETAIL_REMOVE_MENU_SPEC_DETAIL_VALUE = "/specDetail/{version}/remove_menu_spec_detail";
	  //新增或更新菜品规格详情
	  public static final String MENU_SPECDETAIL_SAVE_MENU_SPEC_DETAIL_LIST_KEY = "menu_specdetail_save_menu_spec_detail_list_key";
	  protected static String MENU_SPECDETAIL_SAVE_MENU_SPEC_DETAIL_LIST_VALUE = "/specDetail/{version}/save_menu_spec_detail_list";
	  //规格排序
	  public static final String MENU_SPECDETAIL_SORT_SPEC_DETAIL_KEY = "menu_specdetail_spec_detail_key";
	  /**
	   * The key menu_specdetail_spec_detail_key leaves out the sort word that both the field name
	   * and the path contain.
	   */
	  protected static String MENU_SPECDETAIL_SORT_SPEC_DETAIL_VALUE = "/specDetail/{version}/sort_spec_detail";
	  //更新菜品规格信息
	  public static final String MENU_SPECDETAIL_UPDATE_SPEC_DETAIL_KEY = "menu_specdetail_update_spec_detail_key";
	  protected static String MENU_SPECDETAIL_UPDATE_SPEC_DETAIL_VALUE = "/specDetail/{version}/update_spec_detail";
	  
	  /***************************菜品做法接口**************************************/
	  //新增或修改菜品分类做法
	  public static final String MENU_TASTE_SAVE_KIND_TASTE_KEY = "menu_taste_save_kind_taste_key";
	  /**
	   * Under /taste/{version}/, and the kind-taste and taste paths differ only by the kind_ word.
	   */
	  protected static String MENU_TASTE_SAVE_KIND_TASTE_VALUE= "/taste/{version}/save_kind_taste";
	  //新增或修改商家菜品做法
	  public static final String MENU_TASTE_SAVE_TASTE_KEY = "menu_taste_save_taste_key";
	  protected static String MENU_TASTE_SAVE_TASTE_VALUE = "/taste/{version}/save_taste";
	  //查询菜品分类和所有做法
	  public static final String MENU_TASTE_LIST_KIND_AND_TASTE_KEY = "menu_taste_list_kind_and_taste_key";
	  protected static String MENU_TASTE_LIST_KIND_AND_TASTE_VALUE = "/taste/{version}/list_kind_and_taste";
	  //更新分组做法
	  public static final String MENU_TASTE_UPDATE_KIND_TASTE_KEY = "menu_taste_update_kind_taste_key";
	  protected static String MENU_TASTE_UPDATE_KIND_TASTE_VALUE = "/taste/{version}/update_kind_taste";
	  //移除分组做法
	  public static final String MENU_TASTE_REMOVE_KIND_TASTE_KEY = "menu_taste_remove_kind_taste_key";
	  protected static String MENU_TASTE_REMOVE_KIND_TASTE_VALUE = "/taste/{version}/remove_kind_taste";
	  //移除商家做法
	  public static final String MENU_TASTE_REMOVE_TASTE_KEY = "menu_taste_remove_taste_key";
	  protected static String MENU_TASTE_REMOVE_TASTE_VALUE = "/taste/{version}/remove_taste";
	  //保存菜品做法关联
	  public static final String MENU_TASTE_SAVE_KIND_MENU_TASTE_LIST_KEY = "menu_taste_save_kind_menu_taste_list_key";
	  protected static String MENU_TASTE_SAVE_KIND_MENU_TASTE_LIST_VALUE = "/taste/{version}/save_kind_menu_taste_list";
	  //移除菜品做法关联
	  public static final String MENU_TASTE_REMOVE_KIND_MENU_TASTE_KEY = "menu_taste_remove_kind_menu_taste_key";
	  protected static String MENU_TASTE_REMOVE_KIND_MENU_TASTE_VALUE = "/taste/{version}/remove_kind_menu_taste";
	  //商家做法排序
	  public static final String MENU_TASTE_SORT_TASTE_KEY = "menu_taste_sort_taste_key";
	  protected static String MENU_TASTE_SORT_TASTE_VALUE = "/taste/{version}/sort_taste";
	  //分组做法排序
	  public static final String MENU_TASTE_SORT_KIND_TASTE_KEY = "menu_taste_sort_kind_taste_key";
	  protected static String MENU_TASTE_SORT_KIND_TASTE_VALUE = "/taste/{version}/sort_kind_taste";
	  
	  
	  /********************************商品加料接口*****************************************/
	  //新增或修改商家加料
	  public static final String MENU_ADDITION_SAVE_ADDITION_KEY = "menu_addition_save_addition_key";
	  /**
	   * Under /addition/{version}/, the same root as the remove and list addition paths declared
	   * earlier in the class.
	   */
	  protected static String MENU_ADDITION_SAVE_ADDITION_VALUE= "/addition/{version}/save_addition";
	  //新增或修改菜品分类加料
	  public static final String MENU_ADDITION_SAVE_KIND_ADDITION_KEY = "menu_addition_save_kind_addition_key";
	  protected static String MENU_ADDITION_SAVE_KIND_ADDITION_VALUE = "/addition/{version}/save_kind_addition";
	  //保存菜品加料关联
	  public static final String MENU_ADDITION_SAVE_KIND_MENU_ADDITION_LIST_KEY = "menu_addition_save_kind_menu_addition_list_key";
	  protected static String MENU_ADDITION_SAVE_KIND_MENU_ADDITION_LIST_VALUE = "/addition/{version}/save_kind_menu_addition_list";
	  //移除菜品加料关联
	  public static final String MENU_ADDITION_REMOVE_KIND_MENU_ADDITION_KEY = "menu_addition_remove_kind_menu_addition_key";
	  protected static String MENU_ADDITION_REMOVE_KIND_MENU_ADDITION_VALUE = "/addition/{version}/remove_kind_menu_addition";
	  //更新菜品加料
	  public static final String MENU_ADDITION_UPDATE_KIND_ADDITION_KEY = "menu_addition_update_kind_addition_key";
	  protected static String MENU_ADDITION_UPDATE_KIND_ADDITION_VALUE= "/addition/{version}/update_kind_addition";
	  
	  /*******************************菜品类型有关接口************************************/
	  //查询商品类型列表
	  public static final String MENU_MAKE_LIST_MAKE_KEY = "menu_make_list_make_key";
	  /**
	   * The field name ends in KEY_VALUE, so it does not share the plain MENU_MAKE_LIST_MAKE stem
	   * plus _VALUE that the other pairs use.
	   */
	  protected static String MENU_MAKE_LIST_MAKE_KEY_VALUE = "/make/{version}/list_make";
	  public static final String MENU_MAKE_SPEC_KEY = "menu_make_spec";
	  /**
	   * Public and fixed v1 under /promotion/, though grouped with the /make/ paths by its field
	   * name.
	   */
	  public static final String MENU_MAKE_SPEC_VALUE = "/promotion/v1/list_menu_make_spec";

	  //查询菜品类型列表
	  public static final String MENU_MAKE_QUERY_MENU_MAKE_LIST_KEY = "menu_make_query_menu_make_list_key";
	  protected static String MENU_MAKE_QUERY_MENU_MAKE_LIST_VALUE = "/make/{version}/query_menu_make_list";
	  
	   //新增或修改菜品类型信息
	  public static final String MENU_MAKE_SAVE_MAKE_KEY = "menu_make_save_make_key";
	  protected static String MENU_MAKE_SAVE_MAKE_VALUE = "/make/{version}/save_make";
	  
	   //商家类型排序
	  public static final String MENU_MAKE_SORT_MAKE_KEY = "menu_make_sort_make_key";
	  protected static String MENU_MAKE_SORT_MAKE_VALUE = "/make/{version}/sort_make";
	  
	   //新增或修改商家菜品类型关联
	  public static final String MENU_MAKE_SAVE_MENU_MAKE_LIST_KEY = "menu_make_save_menu_make_list_key";
	  protected static String MENU_MAKE_SAVE_MENU_MAKE_LIST_VALUE = "/make/{version}/save_menu_make_list";
	  
	   //移除菜品类型关联
	  public static final String MENU_MAKE_REMOVE_MENU_MAKE_KEY = "menu_make_remove_menu_make_key";
	  /**
	   * Final, like the sort and update menu-make paths below, while the other /make/ paths are
	   * non-final.
	   */
	  protected static final String MENU_MAKE_REMOVE_MENU_MAKE_VALUE = "/make/{version}/remove_menu_make";
	  
	   //移除商家菜品类型
	  public static final String MENU_MAKE_REMOVE_MAKE_KEY = "menu_make_remove_make_key";
	  protected static String MENU_MAKE_REMOVE_MAKE_VALUE = "/make/{version}/remove_make";
	  
	    //菜品类型排序 
	  public static final String MENU_MAKE_SORT_MENU_MAKE_KEY = "menu_make_sort_menu_make_key";
	  protected static final String MENU_MAKE_SORT_MENU_MAKE_VALUE = "/make/{version}/sort_menu_make";
	  
	   //更新商品类型详情
	  public static final String MENU_MAKE_UPDATE_MENU_MAKE_KEY = "menu_make_update_menu_make_key";
	  protected static final String MENU_MAKE_UPDATE_MENU_MAKE_VALUE = "/make/{version}/update_menu_make";
	  
	  /***********************批量获取菜单商品***********************************/
	  public static final String MENU_MULTI_GET_ITEM_MENUS_KEY = "get_item_menus";
		/**
		 * The key get_item_menus repeats the path's last segment without the menu_multi words of
		 * its field name.
		 */
		protected static String MENU_MULTI_GET_ITEM_MENUS_VALUE = "/multiple_menu/{version}/get_item_menus";
	  
	  /***********************商家价格方案接口***********************************/
	  public static final String MENU_PRICE_PLAN_SAVE_MENU_PRICE_PLAN_KEY = "menu_price_plan_save_menu_price_plan_key";
	  /**
	   * In this block each key is followed at once by its path. The keys repeat the path words and
	   * add the menu_price_plan prefix and a _key suffix.
	   */
	  protected static String MENU_PRICE_PLAN_SAVE_MENU_PRICE_PLAN_VALUE = "/menu_price_plan/{version}/save_menu_price_plan";
	  public static final String MENU_PRICE_PLAN_SAVE_MENU_PRICE_PLAN_SHOPS_KEY = "menu_price_plan_save_menu_price_plan_shops_key";
	  protected static String MENU_PRICE_PLAN_SAVE_MENU_PRICE_PLAN_SHOPS_VALUE = "/menu_price_plan/{version}/save_menu_price_plan_shops";
	  public static final String MENU_PRICE_PLAN_QUERY_MENU_PRICE_PLAN_KEY = "menu_price_plan_query_menu_price_plan_key";
	  protected static String MENU_PRICE_PLAN_QUERY_MENU_PRICE_PLAN_VALUE = "/menu_price_plan/{version}/query_menu_price_plan";
	  public static final String MENU_PRICE_PLAN_QUERY_SIMPLE_MENU_PRICE_PLAN_KEY = "menu_price_plan_query_simple_menu_price_plan_key";
	  protected static String MENU_PRICE_PLAN_QUERY_SIMPLE_MENU_PRICE_PLAN_VALUE = "/menu_price_plan/{version}/query_simple_menu_price_plan";
	  public static final String MENU_PRICE_PLAN_DELETE_MENU_PRICE_PLAN_KEY = "menu_price_plan_delete_menu_price_plan_key";
	  protected static String MENU_PRICE_PLAN_DELETE_MENU_PRICE_PLAN_VALUE = "/menu_price_plan/{version}/delete_menu_price_plan";
	  public static final String MENU_PRICE_PLAN_DELETE_MENU_PRICE_PLAN_SHOP_KEY = "menu_price_plan_delete_menu_price_plan_shop_key";
	  protected static String MENU_PRICE_PLAN_DELETE_MENU_PRICE_PLAN_SHOP_VALUE = "/menu_price_plan/{version}/delete_menu_price_plan_shop";
	  public static final String MENU_PRICE_PLAN_GET_MENU_PRICE_PLAN_KEY = "menu_price_plan_get_menu_price_plan_key";
	  protected static String MENU_PRICE_PLAN_GET_MENU_PRICE_PLAN_VALUE = "/menu_price_plan/{version}/get_menu_price_plan";
	  public static final String MENU_PRICE_PLAN_QUERY_ALL_SHOP_KEY = "menu_price_plan_query_all_shop_key";
	  protected static String MENU_PRICE_PLAN_QUERY_ALL_SHOP_VALUE = "/menu_price_plan/{version}/query_all_shop";
	  
	  

	   /*******************************打印机别名接口************************************/
	  
		  //修改打印机别名
		  public static final String MODIFY_ALIAS_KEY = "modify_alias";
		  /**
		   * Under print/{version}/printer/, with three segments after the placeholder.
		   */
		  protected static String MODIFY_ALIAS_VALUE = "/print/{version}/printer/modify_alias";
	      
      /*******************************模块收费接口************************************/
		  //查询功能收费
		  public static final String MODULE_CHARGE_LIST_SCHEMES_KEY = "module_charge_list_schemes_key";
		  /**
		   * The module_charge paths in this group are final, so each is a compile-time constant
		   * whose text is copied into classes that read it.
		   */
		  protected static final String MODULE_CHARGE_LIST_SCHEMES_VALUE = "/module_charge/{version}/list_schemes";
		  //根据功能查询收费方案
		  public static final String MODULE_CHARGE_GET_SCHEME_BY_FUNCTION_KEY = "module_charge_get_scheme_by_function_key";
		  protected static final String MODULE_CHARGE_GET_SCHEME_BY_FUNCTION_VALUE = "/module_charge/{version}/get_scheme_by_function";
		  //开通/停止功能
		  public static final String MODULE_CHARGE_OPEN_KEY = "module_charge_open_key";
		  protected static final String MODULE_CHARGE_OPEN_VALUE = "/module_charge/{version}/open";
		  //开通/停止收费方案
		  public static final String MODULE_CHARGE_OPEN_STOP_SCHEME_KEY = "module_charge_open_stop_schemes_key";
		  protected static final String MODULE_CHARGE_OPEN_STOP_SCHEME_VALUE = "/module_charge/{version}/open_stop_schemes";
		  //查询开通确认信息
		  public static final String MODULE_CHARGE_QUERY_OPEN_CONFIRM_MESSAGE_KEY = "module_charge_query_open_confirm_message_key";
		  protected static final String MODULE_CHARGE_QUERY_OPEN_CONFIRM_MESSAGE_VALUE = "/module_charge/{version}/query_open_confirm_message";
		  //查询充值卡
		  public static final String MODULE_CHARGE_QUERY_RECHARGE_CARD_KEY = "module_charge_query_recharge_card_key";
		  protected static final String MODULE_CHARGE_QUERY_RECHARGE_CARD_VALUE = "/module_charge/{version}/query_recharge_card";
		  //取消退订
		  public static final String MODULE_CHARGE_CANCEL_UNSUBSCRIBE_KEY = "module_charge_cancel_unsubscribe_key";
		  protected static final String MODULE_CHARGE_CANCEL_UNSUBSCRIBE_VALUE = "/module_charge/{version}/cancel_unsubscribe";
		  //查询充值情况
		  public static final String MODULE_CHARGE_QUERY_RECHARGE_SITUATION_KEY = "module_charge_query_recharge_situation_key";
		  protected static final String MODULE_CHARGE_QUERY_RECHARGE_SITUATION_VALUE = "/module_charge/{version}/query_recharge_situation";
		  //充值
		  public static final String MODULE_CHARGE_CARD_RECHARGE_KEY = "module_charge_card_recharge_key";
		  protected static final String MODULE_CHARGE_CARD_RECHARGE_VALUE = "/module_charge/{version}/card_recharge";
		  /**
		   * The key module_charge_trade_record_key follows the same pattern as its neighbours.
		   */
		  public static final String MODULE_CHARGE_TRADE_RECORD_KEY = "module_charge_trade_record_key";
		  protected static final String MODULE_CHARGE_TRADE_RECORD_VALUE = "/module_charge/{version}/trade_record";
		  //支付宝充值
		  public static final String MODULE_CHARGE_ALIPAY_RECHARGE_KEY = "module_charge_alipay_recharge_key";
		  protected static final String MODULE_CHARGE_ALIPAY_RECHARGE_VALUE = "/module_charge/{version}/alipay_recharge";
		  //支付宝套餐购买
		  public static final String MODULE_CHARGE_ALIPAY_PACKAGE_KEY = "module_charge_alipay_package_key";
		  protected static final String MODULE_CHARGE_ALIPAY_PACKAGE_VALUE = "/module_charge/{version}/alipay_package";
		  
		 //修改菜品重复提醒开关
		  public static final String MODIFY_SWITCH_KEY = "modify_switch";
		  /**
		   * Shares /menu_repeat_warn/{version}/ with DELETE_MENU_VALUE.
		   */
		  protected static String MODIFY_SWITCH_VALUE = "/menu_repeat_warn/{version}/modify_switch";
		  
		  //修改在线支付信息
		  public static final String MODIFY_ONLINE_PAY_INFO_2_KEY = "modify_online_pay_info";
		  /**
		   * Public, and {version} is the third segment, after /pay/online.
		   */
		  public static final String MODIFY_ONLINE_PAY_INFO_2_VALUE = "/pay/online/{version}/modify_online_pay_info";
		  
		  //修改视频菜品
		  public static final String MODIFY_VIDEO_MENU_KEY = "modify_video_menu";
		  /**
		   * Under /video/, although the key modify_video_menu uses the same words as
		   * ADD_VIDEO_MENU_KEY with a different verb.
		   */
		  protected static final String MODIFY_VIDEO_MENU_VALUE= "/video/{version}/modify_video_menu";

/**
 * All interface constants.
 *
 */
    
    //接口字段：明细
    public static final String MY_ORDER_DETAIL_KEY  ="order_list_by_id";
    /**
     * The key order_list_by_id repeats the path's last segment, not the MY_ORDER_DETAIL words of
     * the field name.
     */
    protected static final String MY_ORDER_DETAIL_VALUE  = "/boss_order/video/{version}/order_list_by_id";

    //接口字段：退订模块
    public static final String MODULE_CHARGE_UNSUBSCRIBE_KEY = "module_charge_unsubscribe_key";
    /**
     * Shares /module_charge/{version}/ with cancel_unsubscribe, and the two keys differ only by
     * the cancel_ word.
     */
    protected static final String MODULE_CHARGE_UNSUBSCRIBE_VALUE = "/module_charge/{version}/unsubscribe";
    
    
    //二维码扫描登录验证
    public static final String QR_VERIFY_KEY = "qr_verify_key";
    /**
     * Fixed v1 under /scan/, like the login path below. The verify path is protected, while the
     * login path is public.
     */
    protected static final String QR_VERIFY_VALUE = "/scan/v1/scan_code";

    //二维码扫描登录
    public static final String QR_SIGNIN_KEY = "qr__signin_key";
    public static final String QR_SIGNIN_VALUE = "/scan/v1/login";

    //获取定时开台方案
    public static final String OPEN_TIME_PLAN_FIND_OPEN_TIME_PLAN_KEY = "open_time_plan_find_open_time_plan_key";
    protected static String OPEN_TIME_PLAN_FIND_OPEN_TIME_PLAN_VALUE = "/open_time_plan/{version}/find_open_time_plan";

    //保存定时开台方案
    public static final String OPEN_TIME_PLAN_SAVE_OPEN_TIME_PLAN_KEY = "open_time_plan_save_open_time_plan_key";
    protected static String OPEN_TIME_PLAN_SAVE_OPEN_TIME_PLAN_VALUE = "/open_time_plan/{version}/save_open_time_plan";

    //经营模式
    public static final String OPERATION_MODE_KEY = "operation_mode";
    /**
     * Dotted name for the operation mode; the _BOSS path on the next line is the slash form under
     * /activation/.
     */
    protected static final String OPERATION_MODE_VALUE = "com.ralsalor.soa.boss.center.shop.service.IActiveShopService.getOperationMode";
    protected static final String OPERATION_MODE_VALUE_BOSS = "/activation/{version}/operation_mode";

    //获取品名列表
    public static final String PANTRY_LIST_KEY = "pantry_list_key";
    /**
     * The pantry keys add a _key suffix to the lower-case field name, while the paths sit under
     * /pantry/{version}/.
     */
    protected static final String PANTRY_LIST_VALUE = "/pantry/{version}/list";
    
    
    /**
     * 获取当前用户功能码列表
     */
    public static final String PANTRY_FUNCTION_CODE_KEY = "pantry_function_code_key";
    /**
     * The path ends in query_paper_module, while the key says pantry_function_code_key.
     */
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
     * Under /pantry_menu/, a root separate from /pantry/, shared with the item list and
     * print-status paths below.
     */
    protected static final String PANTRY_MENU_LIST_NO_PRINT_VALUE = "/pantry_menu/{version}/list_no_print";


    /**
     * 获取品名分单列表
     */
    public static final String PANTRY_MENU_ITEM_LIST_KEY = "pantry_menu_item_list";
    /**
     * The key pantry_menu_item_list has no _key suffix. ITEM_LIST_VALUE ends in the same item_list
     * segment under /menu_hit/.
     */
    protected static final String PANTRY_MENU_ITEM_LIST_VALUE = "/pantry_menu/{version}/item_list";
    
    /**
     * 更新菜品打印状态
     */
    public static final String PANTRY_MENU_UPDATE_IS_PRINT_KEY = "pantry_menu_update_no_print_key";
    /**
     * The field name says IS_PRINT, while the key and path both say update_no_print.
     */
    protected static final String PANTRY_MENU_UPDATE_IS_PRINT_VALUE = "/pantry_menu/{version}/update_no_print";

    /**
     * 查询全部出品区域列表
     */
    public static final String QUERY_ALL_PLATE_LIST_KEY = "query_all_plate_list";
    /**
     * Under /pantry/, though its field name carries no pantry word.
     */
    protected static final String QUERY_ALL_PLATE_LIST_VALUE = "/pantry/{version}/query_all_plate_list";

    /**
     * 带业务数量的品牌列表
     */
    public static final String PLATE_LIST_WITH_BIZ_COUNT_KEY = "plate_list_with_biz_count";
    /**
     * Fixed v1 under /brand/; the last segment plate_biz_type_count_list differs from the key.
     */
    protected static final String PLATE_LIST_WITH_BIZ_COUNT_VALUE = "/brand/v1/plate_biz_type_count_list";

    /**
     * 品牌菜品：获取品牌
     */
    public static final String PLATE_MENU_GET_PLATES_KEY = "plate_menu_get_plates_key";
    /**
     * Under /plate_menu/{version}/, and each plate_menu key repeats the path and adds _key.
     */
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
    /**
     * Under /print_paras/, not /print/, although the key print_list starts like the /print/ keys.
     */
    protected static final String PRINT_LIST_VALUE = "/print_paras/{version}/list";
    
    
    /**
     * 打印服务保存
     */
    public static final String PRINT_SERVER_SAVE_KEY = "print_server_save";
    protected static String PRINT_SERVER_SAVE_VALUE = "/print/{version}/printbox/save";

    
    /**
     *全局：  打印入库
     */
    public static final String PRINT_STORAGE_KEY = "print_storage";
    /**
     * The print paths in this group share /print/{version}/ and differ only in their last segment,
     * which each key repeats.
     */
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
    /**
     * Under print/{version}/printer/, the printer-level root, not the plain /print/{version}/ of
     * the print jobs above.
     */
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
    /**
     * The path ends in query_member_level, while the key says query_member_privilege_level.
     */
    protected static final String QUERY_MEMBER_PRIVILEGE_LEVEL_VALUE = "/member_privilege/{version}/query_member_level";

    public static final String QUERY_LOGIN_SWITCH_KEY = "query_login_switch";
    protected static final String QUERY_LOGIN_SWITCH_VALUE = "/compositeauth/{version}/query_login_switch";

    public static final String QUERY_OFFICIAL_ACCOUNTS_QRCODE_KEY = "/query_official_accounts_qrcode";
    protected static final String QUERY_OFFICIAL_ACCOUNTS_QRCODE_VALUE = "/wx_official_account/{version}/query_official_accounts_qrcode";

    public static final String QUERY_MEMBER_CHARGE_LIMIT_KEY="query_member_charge_limit";
    /**
     * Public; the path ends in get_member_charge_config, while the key says
     * query_member_charge_limit.
     */
    public static final String QUERY_MEMBER_CHARGE_LIMIT_VALUE="/shop/{version}/get_member_charge_config";

    public static final String QUERY_ORDER_STATUS_KEY = "query_order_status";
    /**
     * Under /boss_order/video/{version}/ with {version} as the third segment.
     */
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
     * The same text as PROMOTION_SHARE_SUCC_COUNT_REPORT_VALUE below, so the click and success
     * keys lead to one path. It fixes v1 under /privilege/.
     */
    protected static final String PROMOTION_SHARE_CLICK_COUNT_REPORT_VALUE = "/privilege/v1/get_share_entity_info";

    /**
     * 推广：分享成功统计
     */
    public static final String PROMOTION_SHARE_SUCC_COUNT_REPORT_KEY = "promotion_share_succ";
    /**
     * Identical to the click path above, so the two keys share one target.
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
    /**
     * The path ends in save_chain_publish_task, while TASK_CANCEL_VALUE near the end ends in
     * cancel_chain_publish_task under the same /chain/{version}/ root.
     */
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
    /**
     * Under /intelligence/{version}/, the root shared with UPDATE_LABELS_VALUE.
     */
    protected static final String QUERY_ALL_CONFIGS_VALUE = "/intelligence/{version}/query_all_configs";

    // 根据菜品id批量查询菜品名称
    public static final String QUERY_MENUS_BY_ID_KEY = "query_menus_by_id";
    /**
     * Public and fixed v1 under /menu/, while the menu-management paths use /menu/{version}/. A
     * version substitution reaches only those.
     */
    public static final String QUERY_MENUS_BY_ID_VALUE = "/menu/v1/batch_query_menu_name";

    public static final String QUERY_CORPORATE_TAX_INFORMATION_KEY = "query_corporate_tax_information";
    protected static final String QUERY_CORPORATE_TAX_INFORMATION_VALUE = "/invoice/v1/query_corporate_tax_information";

    // 根据分类id批量查询分类名称
    public static final String QUERY_MENU_KINDS_BY_ID_KEY = "query_menu_kinds_by_id";
    /**
     * Public and fixed v1, like the menu-name query above, under the same /menu/v1/ prefix.
     */
    public static final String QUERY_MENU_KINDS_BY_ID_VALUE = "/menu/v1/batch_query_kind_menu_name";

    /**
     * 查询app升级版本
     */
    public static final String QUERY_APP_UPGRADE_VERSION_KEY = "query_app_upgrade_version";
    protected static String QUERY_APP_UPGRADE_VERSION_VALUE = "/app/{version}/query_app_upgrade_version";

    // 查询申请门店
    public static final String QUERY_APPLY_SHOP_KEY = "query_apply_shop";
    protected static String QUERY_APPLY_SHOP_VALUE = "/member/{version}/query_apply_shop";

    // 组织架构获取授权详情
    public static final String QUERY_BIND_ENTITY_LIST_KEY = "query_bind_entity_list_key";
    /**
     * Fixed v1 under /shop/organization/, as is the global-manage path below. The detail and empty
     * manage paths after them use {version}, so substituting v2 changes only the latter two.
     */
    protected static String QUERY_BIND_ENTITY_LIST_VALUE = "/shop/organization/v1/query_bind_entity_list";

    // 组织架构查询集团管理实体列表
    public static final String QUERY_GLOBAL_MANAGE_ENTIRY_LIST_KEY = "query_global_manage_entiry_list_key";
    protected static String QUERY_GLOBAL_MANAGE_ENTIRY_LIST_VALUE = "/shop/organization/v1/query_global_manage_entity_list";

    // 组织架构查询集团管理实体和品牌管理列表
    public static final String QUERY_DETAIL_MANAGE_ENTIRY_LIST_KEY = "query_detail_manage_entiry_list";
    /**
     * Takes {version} as the third segment, unlike the two fixed-v1 organization paths just above.
     */
    protected static String QUERY_DETAIL_MANAGE_ENTIRY_LIST_VALUE = "/shop/organization/{version}/query_detail_manage_entity_list";

    // 组织架构查询空授权列表
    public static final String QUERY_EMPTY_MANAGE_ENTITY_KEY = "query_empty_manage_entity_list";
    protected static String QUERY_EMPTY_MANAGE_ENTITY_VALUE = "/shop/organization/{version}/query_empty_manage_entity_list";

    /**
     * 查询分店列表
     */
    public final static String QUERY_BRANCH_SHOP_LIST_KEY = "query_branch_shop_list";
    /**
     * Written with final before static, which Java treats the same as static final. So this is a
     * protected compile-time constant.
     */
    protected final static String QUERY_BRANCH_SHOP_LIST_VALUE = "/member/{version}/query_branch_shop_list";
    /**
     * 查询黑名单
     */
    public static final String QUERY_BLACK_LIST_KEY = "query_black_list";
    /**
     * Fixed v1 under /shop/black_list/, like UPDATE_BLACK_LIST_STATUS_VALUE near the end.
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
     * Under /shop/statistics/{version}/, the root shared with the order-flow statistics paths
     * earlier in the class.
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
     * Both the key above and this path are public and non-final, so any class can reassign either
     * one at run time.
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
     * Fixed v1 with the camel-case key queryCustomerInfo. QUERY_CUSTOMER_INFO_VALUE below ends in
     * the same segment but takes {version} and the snake-case key query_customer_info.
     */
    protected static String QUERY_CUSTOMERINFO_VALUE = "/member/v1/query_customer_info";

    /**
     * 查询客户会员卡
     */
    public final static String QUERY_CUSTOMERCARD_KEY = "queryCustomerCard";
    /**
     * The same text as QUERY_CUSTOMER_CARD_VALUE below. The keys queryCustomerCard and
     * query_customer_card both lead to it.
     */
    protected static String QUERY_CUSTOMERCARD_VALUE = "/member/{version}/query_customer_card";


    /**
     * 根据cardId查询  'registerId'
     */
    public final static String QUERY_CUSTOMER_REGISTERID_BY_CARDID_KEY = "queryCustomerRegisterIdByCardId";
    /**
     * Fixed v1, while QUERY_CUSTOMER_REGISTER_ID_BY_CARD_ID_VALUE below has the same last segment
     * with {version} and a snake-case key.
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
    /**
     * Protected final, unlike the non-final customer paths around it, so its text is copied into
     * classes that read it.
     */
    protected final static String QUERY_CUSTOMER_BY_CARD_ID_VALUE = "/member/{version}/query_customer_by_card_id";


    /**
     * 查询客户详情
     */
    public final static String QUERY_CUSTOMER_INFO_KEY = "query_customer_info";
    /**
     * Takes {version} and pairs with the snake-case key. The v1 path with the camel-case key is
     * QUERY_CUSTOMERINFO_VALUE above.
     */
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
    /**
     * Takes {version}, while QUERY_CUSTOMER_BASE_INFO_VALUE below fixes v1 and uses the camel-case
     * key queryCustomerBaseInfo.
     */
    protected static String QUERY_CUSTOMER_BASE_INFO_BOSS_VALUE = "/member/{version}/query_customer_base_info";

    /**
     * 查询客户基本信息详情
     */
    public final static String QUERY_CUSTOMER_BASE_INFO_KEY = "queryCustomerBaseInfo";
    protected static String QUERY_CUSTOMER_BASE_INFO_VALUE = "/member/v1/query_customer_base_info";


    /**
     * 查看员工权限列表
     */
    public final static String QUERY_POWER_LIST_KEY = "query_power_list";
    /**
     * Under /shop/employee/{version}/, the root shared with UPDATE_DESK_TOP_VALUE.
     */
    protected static String QUERY_POWER_LIST_VALUE = "/shop/employee/{version}/query_power_list";

    /**
     * 查询管理门店列表
     */
    public static final String QUERY_MANAGE_SHOP_LIST_KEY = "query_manage_shop_list";
    /**
     * Public; {version} is third, after /shop/organization.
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
     * Fixed v1 under /advertisement/, like DELETE_PICTURE_VALUE, while UPDATE_TEXT_VALUE under
     * that root uses {version}.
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
    /**
     * The path ends in the singular query_authorized_official_account, the same text as
     * QUERY_AUTHORIZED_OFFICIAL_ACCOUNT_VALUE below, though this key is plural.
     */
    protected static final String QUERY_AUTHORIZED_OFFICIAL_ACCOUNTS_VALUE = "/wx_official_account/{version}/query_authorized_official_account";


    /**
     * 查询已授权公众号
     */
    public static final String QUERY_AUTHORIZED_OFFICIAL_ACCOUNT_KEY  = "query_authorized_official_account";
    /**
     * Package-private, and equal in text to the protected plural path above. Subclasses outside
     * the package reach this endpoint only through that other field.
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
     * Public, while the neighbouring /wx_official_account/ query paths are protected.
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
    /**
     * Public; this path and the menu-pull paths below use different roots, /wx_official_account/
     * and /menu/.
     */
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
     * Package-private, so only classes in com.alnotra.common can read it. The save counterpart
     * WX_SAVE_REFUND_DETAIL_VALUE near the end has the same visibility.
     */
    static final String QUERY_REFUND_DETAIL_VALUE = "/wx_official_account/{version}/query_refund_detail";

    /**
     * 查询卡券
     */

    public static final String QUERY_CARDS_KEY = "query_cards";
    /**
     * Public, like the coupons path below, both under /wx_official_account/{version}/.
     */
    public static final String QUERY_CARDS_VALUE = "/wx_official_account/{version}/query_cards";
    /**
     * 查询优惠券
     */

    public static final String QUERY_COUPONS_KEY = "query_coupons";
    public static final String QUERY_COUPONS_VALUE = "/wx_official_account/{version}/query_coupons";





/**
 * Key and path constants of the service API. The paths hold a {version} placeholder.
 */
	/**
	 * 进销存模块 采购价管理 保存采购价货品 save_purchase_price_goods
	 */
	protected static String SUPPLY_PURCHASEPRICE_SAVE_PURCHASE_PRICE_GOODS_VALUE = "/purchase_price/{version}/save_purchase_price_goods";
	/**
	 * In this block each path is declared before the key that shares its stem. These are
	 * independent literals, so declaration order changes no value.
	 */
	public static final String SUPPLY_PURCHASEPRICE_SAVE_PURCHASE_PRICE_GOODS_KEY = "supply_purchase_get_purchase_price_goods_list";

	/**
	 * 查询采购价 get_purchase_price_list
	 */
	protected static String SUPPLY_PURCHASEPRICE_GET_PURCHASE_PRICE_VALUE = "/purchase_price/{version}/get_purchase_price_list";
	/**
	 * The path for this key, SUPPLY_PURCHASE_GET_PURCHASE_DETAILS_VALUE, is declared further down,
	 * beside the supply-way goods key.
	 */
	public static final String SUPPLY_PURCHASE_GET_PURCHASE_DETAILS_KEY = "get_purchase_detail";

	/**
	 * 保存采购价 save_purchase_price
	 */
	protected static String SUPPLY_PURCHASEPRICE_SAVE_PURCHASE_PRICE_VALUE = "/purchase_price/{version}/save_purchase_price";
	public static final String SUPPLY_PURCHASEPRICE_SAVE_PURCHASE_PRICE_KEY = "supply_purchase_save_purchase_price";

	// 采购单模块 保存采购信息 save_purchase_info
	protected static String SUPPLY_PURCHASE_SAVE_PURCHASE_INFO_VALUE = "/purchase/{version}/save_purchase_info";
	/**
	 * Ends in save_purchase_info, the same text as SUPPLY_PURCHASE_ADD_PURCHASE_BILL_VALUE below,
	 * so two keys lead to one path.
	 */
	public static final String SUPPLY_PURCHASE_SAVE_PURCHASE_INFO_KEY = "supply_purchase_save_purchase_info";

	/**
	 * 新增采购单 save_purchase_info
	 */
	public static final String SUPPLY_PURCHASE_ADD_PURCHASE_BILL_KEY = "supply_purchase_add_purchase_bill";
	/**
	 * Identical to SUPPLY_PURCHASE_SAVE_PURCHASE_INFO_VALUE above; only the key strings differ.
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
	/**
	 * The singular save_purchase_goods differs from the list path above only by the _list suffix,
	 * in both key and path.
	 */
	public static final String SUPPLY_PURCHASE_SUPPLY_SAVE_PURCHASE_GOOD_KEY = "supply_purchase_save_purchase_goods";

	/**
	 * 查询采购单列表 get_purchase_info_list
	 */
	protected static String SUPPLY_PURCHASE_GET_PURCHASE_LIST_VALUE = "/purchase/{version}/get_purchase_info_list";
	public static final String SUPPLY_PURCHASE_GET_PURCHASE_LIST_KEY = "supply_purchase_get_warehouse_list";

	/**
	 * 查询采购仓库列表 get_purchase_warehouse_list
	 */
	public static final String SUPPLY_PURCHASE_GET_PURCHASE_WAREHOUSE_LIST_KEY = "supply_purchase_get_purchase_warehouse_list";
	/**
	 * The key repeats the path's last segment after a supply_purchase_ prefix.
	 */
	protected static String SUPPLY_PURCHASE_GET_PURCHASE_WAREHOUSE_LIST_VALUE = "/purchase/{version}/get_purchase_warehouse_list";

	/**
	 * 查询采购单详情 get_purchase_detail；采购货品供货方式 purchase_supply_goods
	 */
	protected static String SUPPLY_PURCHASE_GET_PURCHASE_DETAILS_VALUE = "/purchase/{version}/get_purchase_detail";
	public static final String SUPPLY_PURCHASE_SUPPLY_WAY_GOOD_LIST_KEY = "supply_purchase_get_purchase_supply_good_list";
	/**
	 * The field ends in _Value, not _VALUE. Java names are case-sensitive, so a text search for
	 * the upper-case suffix skips this field.
	 */
	protected static String SUPPLY_PURCHASE_SUPPLY_WAY_GOOD_LIST_Value = "/purchase/{version}/purchase_supply_goods";

	// 采购单明细列表与采购记录
	public static final String SUPPLY_PURCHASE_GET_PURCHASE_DETAILS_LIST_KEY = "supply_purchase_get_purchase_details_list";
	protected static String SUPPLY_PURCHASE_GET_PURCHASE_DETAILS_LIST_VALUE = "/purchase/{version}/get_purchase_details_list";
	public static final String SUPPLY_PURCHASE_GET_RECORD_LIST_KEY = "supply_purchase_get_record_list";
	/**
	 * The path ends in get_purchase_info_record_list, while the key says
	 * supply_purchase_get_record_list. The purchase_info_records pair below uses a different last
	 * segment.
	 */
	protected static String SUPPLY_PURCHASE_GET_RECORD_LIST_VALUE = "/purchase/{version}/get_purchase_info_record_list";
	public static final String SUPPLY_PURCHASE_PURCHASE_INFO_RECORDS_KEY = "supply_purchase_purchase_info_records";
	protected static String SUPPLY_PURCHASE_PURCHASE_INFO_RECORDS_VALUE = "/purchase/{version}/purchase_info_records";
	/**
	 * 重新审核查询 purchase_reconfirm_check
	 */
	public static final String SUPPLY_PURCHASE_RECONFIRM_CHECK_KEY = "supply_purchase_reconfirm_check_info";
	/**
	 * The key ends in _check_info, while the path ends in purchase_reconfirm_check.
	 */
	protected static String SUPPLY_PURCHASE_RECONFIRM_CHECK_VALUE = "/purchase/{version}/purchase_reconfirm_check";

	/**
	 * 刷新采购单据货品列表 refresh_purchase_details_list
	 */
	public static final String SUPPLY_PURCHASE_REFRESH_PURCHASE_DETAILS_LIST_KEY = "refresh_purchase_details_list";
	/**
	 * The key refresh_purchase_details_list has no supply_ prefix.
	 * TRANSFER_REFERSH_TRANSFER_DETAIL_LIST_KEY refresh_transfer_detail_list follows the same
	 * shape.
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
	 * Under /storage/, although the field is in the supply group; the last segment
	 * import_from_purchase is written in the doc above.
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
	 * The path ends in export_purchase_info, while the field name says EXPORT_PURCHASE_WARWHOUSE
	 * and the key says export_purchase_warehouse.
	 */
	protected static String SUPPLY_PURCHASE_EXPORT_PURCHASE_WARWHOUSE_VALUE = "/purchase/{version}/export_purchase_info";
	/**
	 * 查询仓库列表 get_warehouse_list
	 */
	public static final String SUPPLY_WAREHOUSE_GET_WAREHOUSE_LIST_KEY = "supply_warehouse_get_warehouse_list";
	/**
	 * Under /warehouse/{version}/, the root shared with the aisle, shelf and goods delete and sort
	 * paths elsewhere.
	 */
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
	/**
	 * The last segment get_kindmenu_list writes kindmenu as one word, while the key writes
	 * kind_menu.
	 */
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
	/**
	 * Under /shop/{version}/, distinct from /shop/organization/ and /shop/statistics/.
	 */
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
	 * Public, as are the two supplier export paths below, all under /supplier/{version}/.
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
	/**
	 * Under /stock/, while the change-log detail path below uses /stock_change/, though both
	 * concern change logs.
	 */
	protected static String SUPPLY_STOCK_GET_CHANGE_LOG_LIST_VALUE = "/stock/{version}/get_change_log_list";
	/**
	 * 查询商品变数流水明细 get_stock_change_log_detail
	 */
	public static final String SUPPLY_STOCK_GET_CHANGE_LOG_DETAIL_KEY = "get_stock_change_log_detail";
	/**
	 * The key get_stock_change_log_detail has no supply_ prefix, unlike most keys in this group.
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
	 * The supply_price keys start with supply_purchase_ although their paths sit under
	 * /supply_price/.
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
	/**
	 * Ends in check_can_export, the same last segment as COST_PRICE_CHECK_CAN_EXPORT_GOODS_VALUE,
	 * but under /supply_price/ with a different key.
	 */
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
	public static final String SUPPLY_SUPPLYPRICE_SAVE_SUPPLY_PRICE_GOODS_KEY = "supply_purchase_save_supply_price_goods_list";

	/**
	 * 根据单号查询退款信息 get_refund_info_by_no
	 */
	public static final String SUPPLY_REFUND_GET_REFUND_INFO_KEY = "supply_refund_get_refund_info_key";
	/**
	 * The same text as GET_REFUND_INFO_BY_NO_VALUE near the end, so that field and this key lead
	 * to one path.
	 */
	protected static String SUPPLY_REFUND_GET_REFUND_INFO_VALUE = "/refund/{version}/get_refund_info_by_no";

	/**
	 * 试用说明 tryout_explain
	 */
	public static final String SUPPLY_TRYOUT_EXPLAIN_KEY = "coupon_tryout_explain";
	/**
	 * Public and under /coupon/, while TRYOUT_EXPLAIN_VALUE near the end ends in tryout_explain
	 * under /module_charge/.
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
	/**
	 * Public; its key starts coupon_, which its SUPPLY field name does not hint at.
	 */
	public static final String SUPPLY_SCHEME_BY_ACTION_CODE_VALUE = "/coupon/{version}/get_scheme_by_action_code";
	/**
	 * 获取库存调整列表 get_stock_adjust_list
	 */
	public static final String SUPPLY_STOCK_GET_ADJUST_LIST_KEY = "supply_stock_get_adjust_list";
	/**
	 * Under /stock_adjust/{version}/, shared by the adjust list, detail, delete, save and export
	 * paths.
	 */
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
	/**
	 * The key is the field name in upper case. String.equals is case-sensitive, so the lower-case
	 * form does not match it.
	 */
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
	/**
	 * The stock_check keys around here are upper-case copies of their field names, except
	 * GET_STOCK_CHECK_DETAIL_LIST, whose key is lower case.
	 */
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
	 * A lower-case key inside a run of upper-case ones, so the case of this group's keys cannot be
	 * assumed.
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
	 * Under /auth/{version}/, with the other shop and branch switch paths earlier in the class.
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
	 * The path ends in sync_shops, while the key says sync_or_remove_from_shop.
	 */
	protected static final String SYNC_OR_REMOVE_FORM_SHOP_VALUE = "/chain/{version}/sync_shops";

	/**
	 * 同步到单个门店 sync_to_shop
	 */
	public static final String SYNC_SINGLE_PAY_TO_SHOP_KEY = "sync__single_pay_to_shop";
	/**
	 * Public, and its field ends in lower-case _value; Java names are case-sensitive, so a search
	 * for _VALUE skips it.
	 */
	public static final String SYNC_SINGLE_PAY_TO_SHOP_value = "/chain/{version}/sync_to_shop";

	/**
	 * 多个模块同步到单个门店 shop_view_sync_to_shop
	 */
	public static final String SYNC_MULTY_MODULE_TO_SINGLE_SHOP_KEY = "sync_multy_module_to_single_shop";
	/**
	 * Public; the last segment shop_view_sync_to_shop carries words absent from the key.
	 */
	public static final String SYNC_MULTY_MODULE_TO_SINGLE_SHOP_VALUE = "/chain/{version}/shop_view_sync_to_shop";
	/**
	 * 批量同步到门店 batch_sync_to_shop
	 */
	public static final String SYNC_BATCH_PAY_TO_SHOP_KEY = "sync_batch_pay_to_shop";
	/**
	 * Public with a lower-case _value suffix, like the single-shop path above. Both sit under
	 * /chain/{version}/.
	 */
	public static final String SYNC_BATCH_PAY_TO_SHOP_value = "/chain/{version}/batch_sync_to_shop";
	/**
	 * 同步微信卡券
	 */
	public static final String SYNCHRONIZE_COUPON_KEY = "synchronize_coupon";
	public static final String SYNCHRONIZE_COUPON_VALUE = "/wx_official_account/{version}/synchronize_coupon";
	/**
	 * 同步微信会员卡
	 */
	public static final String SYNCHRONIZE_CARD_KEY = "synchronize_card";
	public static final String SYNCHRONIZE_CARD_VALUE = "/wx_official_account/{version}/synchronize_card";
	/**
	 * This key's path is declared after the doc comment below, and its last segment
	 * list_dic_sys_item is singular where the key says items.
	 */
	public static final String SYS_MOBILE_LIST_DIC_SYS_ITEMS_KEY = "sys_mobile_list_dic_sys_items_key";
	public static final String SYSTEM_CONFIG_GET_BASE_PAGE_COUNT_KEY = "system_config_get_base_page_count";
	/**
	 * The three system_config paths here are public and final, each under
	 * /system_config/{version}/.
	 */
	public static final String SYSTEM_CONFIG_GET_BASE_PAGE_COUNT_VALUE = "/system_config/{version}/get_base_page_count";
	public static final String SYSTEM_CONFIG_GET_CONFIG_LIST_KEY = "system_config_get_system_config_list";
	public static final String SYSTEM_CONFIG_GET_CONFIG_LIST_VALUE = "/system_config/{version}/get_system_config_list";
	public static final String SYSTEM_CONFIG_UPDATE_SYSTEM_CONFIG_KEY = "system_config_update_system_config";
	public static final String SYSTEM_CONFIG_UPDATE_SYSTEM_CONFIG_VALUE = "/system_config/{version}/update_system_config";


/**
 * Key and URL path constants for the API service endpoints, among them the
 * transfer, update, upload, WeChat and seat endpoints.
 */

    protected static String SYS_MOBILE_LIST_DIC_SYS_ITEMS_VALUE = "/sys_mobile/{version}/list_dic_sys_item";

    public static final String TASK_CANCEL_KEY = "task_cancel";
    /**
     * Shares /chain/{version}/ with PUBLISH_TASK_VALUE; the key task_cancel reverses the order of
     * the path's words.
     */
    protected static final String TASK_CANCEL_VALUE = "/chain/{version}/cancel_chain_publish_task";


    public static final String TEST_KEY = "test";
    /**
     * Fixed v1 under /print/, with the single-word key test.
     */
    protected static String TEST_VALUE = "/print/v1/test";


    public static final String TOTAL_BY_MONTH_KEY = "total_by_month";
    /**
     * Under /bill/{version}/, a root used only by this entry.
     */
    protected static String TOTAL_BY_MONTH_VALUE = "/bill/{version}/total_by_month";


    public static final String TO_AUTHORIZED_QR_CODE_URL_KEY = "to_authorized_qr_code_url";
    protected static final String TO_AUTHORIZED_QR_CODE_URL_VALUE = "/wx_official_account/{version}/to_authorized_qr_code_url";


    public static final String TRADE_CATEGORY_LIST_KEY = "trade_category_list";
    /**
     * Under /boss_order/video/{version}/, with {version} as the third segment.
     */
    protected static final String TRADE_CATEGORY_LIST_VALUE = "/boss_order/video/{version}/trade_category_list";


    public static String TRANSFER_DELETE_DETAIL_KEY = "transfer_delete_detail";
    /**
     * The transfer keys in this run are public and non-final, so any class can reassign them.
     */
    protected static String TRANSFER_DELETE_DETAIL_VALUE = "/transfer/{version}/delete_detail";


    public static String TRANSFER_DELETE_TRANSFER_KEY = "transfer_delete_transfer";
    protected static String TRANSFER_DELETE_TRANSFER_VALUE = "/transfer/{version}/delete_transfer";


    public static String TRANSFER_EXPORT_TRANSFER_KEY = "transfer_export_transfer";
    protected static String TRANSFER_EXPORT_TRANSFER_VALUE = "/transfer/{version}/export_transfer";


    public static final String TRANSFER_GET_TRANSFER_DETAIL_EDIT_KEY = "get_transfer_detail_list_edit";
    /**
     * Public and final, unlike most transfer paths here, which are protected or non-final.
     */
    public static final String TRANSFER_GET_TRANSFER_DETAIL_EDIT_VALUE = "/transfer/{version}/get_transfer_detail_list_edit";


    /**
     * This key's path is TRANSFER_GET_TRANSFER_DETAIL_VALUE, declared a few lines below, after the
     * detail-list pair.
     */
    public static final String TRANSFER_GET_TRANSFER_DETAIL_KEY = "transfer_get_transfer_detail";


    public static final String TRANSFER_GET_TRANSFER_DETAIL_LIST_KEY = "transfer_get_transfer_detail_list";
    /**
     * Public and non-final, so any class can reassign it.
     */
    public static String TRANSFER_GET_TRANSFER_DETAIL_LIST_VALUE = "/transfer/{version}/get_transfer_detail_list";


    /**
     * Public and non-final. It is the path for TRANSFER_GET_TRANSFER_DETAIL_KEY, placed after the
     * detail-list entries.
     */
    public static String TRANSFER_GET_TRANSFER_DETAIL_VALUE = "/transfer/{version}/get_transfer_detail";


    public static final String TRANSFER_GET_TRANSFER_LIST_KEY = "transfer_get_transfer_list";
    protected static String TRANSFER_GET_TRANSFER_LIST_VALUE = "/transfer/{version}/get_transfer_list";


    public static String TRANSFER_GET_TRANSFER_RECORD_LIST_KEY = "transfer_get_transfer_record_list";
    protected static String TRANSFER_GET_TRANSFER_RECORD_LIST_VALUE = "/transfer/{version}/get_transfer_record_list";


    public static final String TRANSFER_GROUP_TRANSFER_DETAIL_KEY = "get_group_transfer_detail";
    /**
     * Under /group_transfer/, while the key get_group_transfer_detail has no transfer_ prefix.
     */
    protected static String TRANSFER_GROUP_TRANSFER_DETAIL_VALUE = "/group_transfer/{version}/get_group_transfer_detail";


    public static String TRANSFER_IMPORT_FROM_TRANSFER_KEY = "transfer_import_from_transfer";
    protected static String TRANSFER_IMPORT_FROM_TRANSFER_VALUE = "/transfer/{version}/import_from_transfer";


    public static final String TRANSFER_PICK_TRANSFER_LIST_KEY = "get_group_transfer_list";
    /**
     * The key get_group_transfer_list matches the path's last segment, not the PICK words of its
     * field name.
     */
    protected static String TRANSFER_PICK_TRANSFER_LIST_VALUE = "/group_transfer/{version}/get_group_transfer_list";


    public static String TRANSFER_RECONFIRM_TRANSFER_KEY = "transfer_reconfirm_transfer";
    protected static String TRANSFER_RECONFIRM_TRANSFER_VALUE = "/transfer/{version}/reconfirm_transfer";


    public static final String TRANSFER_REFERSH_TRANSFER_DETAIL_LIST_KEY = "refresh_transfer_detail_list";
    /**
     * Public and final, under /transfer/{version}/.
     */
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
    /**
     * Shares /mg/popup/{version}/ with CANCEL_ATTENTION_VALUE.
     */
    protected static final String TRIGGER_POPUP_VALUE = "/mg/popup/{version}/trigger_popup";


    public static final String TRYOUT_EXPLAIN_KEY = "tryout_explain";
    /**
     * Public; ends in tryout_explain under /module_charge/, the same last segment as
     * SUPPLY_TRYOUT_EXPLAIN_VALUE under /coupon/.
     */
    public static final String TRYOUT_EXPLAIN_VALUE = "/module_charge/{version}/tryout_explain";


    public static final String TRYOUT_KEY = "tryout";
    public static final String TRYOUT_VALUE = "/module_charge/{version}/tryout";


    /**
     * The key unBind differs from UN_BIND_KEY unbind only by the case of one letter, and
     * String.equals treats them as different. This one pairs with UNBIND_VALUE under /permission/.
     */
    public static final String UNBIND_KEY = "unBind";


    public static final String UNBIND_SEAT_QRCODE_KEY = "unbind_seat_qrcode";
    /**
     * Public, like the shop unbind path below; both under /qrcode/{version}/.
     */
    public static final String UNBIND_SEAT_QRCODE_VALUE = "/qrcode/{version}/unbind_seat_qrcode";


    public static final String UNBIND_SHOP_QRCODE_KEY = "unbind_shop_qrcode";
    public static final String UNBIND_SHOP_QRCODE_VALUE = "/qrcode/{version}/unbind_shop_qrcode";


    public static final String UNBIND_SHUNFENG_CODE_KEY = "unbind_shunfeng_code";
    /**
     * Pairs with BIND_SHUNFENG_CODE_VALUE; both end in an _sf segment under /express/{version}/.
     */
    protected static final String UNBIND_SHUNFENG_CODE_VALUE = "/express/{version}/unbind_sf";


    public static final String UNBIND_TAKE_OUT_QRCODE_KEY = "unbind_take_out_qrcode";
    /**
     * Fixed v1, while BIND_TAKE_OUT_QRCODE_VALUE takes {version}, so a version substitution
     * changes the bind path but not this one.
     */
    protected static final String UNBIND_TAKE_OUT_QRCODE_VALUE = "/takeout/v1/unbind_take_out_qrcode";


    /**
     * The path for UNBIND_KEY unBind, fixed v1 under /permission/.
     */
    protected static String UNBIND_VALUE = "/permission/v1/unbind";


    public static final String UN_BIND_KEY = "unbind";
    /**
     * The path for UN_BIND_KEY unbind, under /print/{version}/printbox/, beside BIND_VALUE.
     */
    protected static String UN_BIND_VALUE = "/print/{version}/printbox/unbind";


    public static final String UPDATE_ADDITION_FEE_KEY = "update_addition_fee";
    /**
     * Fixed v1, three segments deep under /setting/fee_plan/, with update as the last segment.
     */
    protected static final String UPDATE_ADDITION_FEE_VALUE = "/setting/fee_plan/v1/update";


    public static final String UPDATE_AISLE_SORT_KEY = "UPDATE_AISLE_SORT";
    protected static final String UPDATE_AISLE_SORT_VALUE = "/warehouse/{version}/update_aisle_sort";


    public static final String UPDATE_ALIPAY_PAYMENT_KEY = "update_alipay_payment";
    /**
     * {version} is third here, after /pay/alipay.
     */
    protected static String UPDATE_ALIPAY_PAYMENT_VALUE = "/pay/alipay/{version}/update_alipay_payment";


    public static final String UPDATE_BIRTHDAY_PRIVILEGE_KEY = "update_birthday_privilege";
    public static final String UPDATE_BIRTHDAY_PRIVILEGE_VALUE = "/member_privilege/{version}/update_birthday_privilege";


    public static final String UPDATE_BLACK_LIST_STATUS_KEY = "update_black_list_status";
    protected static String UPDATE_BLACK_LIST_STATUS_VALUE = "/shop/black_list/v1/update_black_list_status";


    public static final String UPDATE_BRAND_KEY = "update_brand";
    /**
     * Fixed v1 under /shop/organization/, like UPDATE_PLATE_VALUE below.
     */
    protected static final String UPDATE_BRAND_VALUE = "/shop/organization/v1/update_brand";


    public static final String UPDATE_BROADCAST_SETTING_KEY = "update_broadcast_setting";
    /**
     * Fixed v1 under /voice_setting/, like the voice setting update below, while
     * UPLOAD_VOICE_FILE_VALUE under that root takes {version}.
     */
    protected static final String UPDATE_BROADCAST_SETTING_VALUE = "/voice_setting/v1/update_broadcast_setting";


    public static final String UPDATE_CATEGORY_OF_BATCH_KEY = "update_category_of_batch";
    protected static String UPDATE_CATEGORY_OF_BATCH_VALUE = "/goods/{version}/update_category_of_batch";


    public static final String UPDATE_CONF_KEY = "update_conf";
    /**
     * Under /fin/conf/{version}/, like CHANGE_STATUS_VALUE.
     */
    protected static String UPDATE_CONF_VALUE = "/fin/conf/{version}/update_conf";


    public static final String UPDATE_COUPON_PRIVILEGE_KEY = "update_coupon_privilege";
    public static final String UPDATE_COUPON_PRIVILEGE_VALUE = "/member_privilege/{version}/update_coupon_privilege";


    public static final String UPDATE_CUSTOMER_KEY = "update_customer";
    protected static String UPDATE_CUSTOMER_VALUE = "/member/{version}/update_customer";


    public static final String UPDATE_CUSTOM_PRIVILEGE_KEY = "update_custom_privilege";
    public static final String UPDATE_CUSTOM_PRIVILEGE_VALUE = "/member_privilege/{version}/update_custom_privilege";


    public static final String UPDATE_DESK_TOP_KEY = "update_desk_top";
    /**
     * Under /shop/employee/{version}/, like QUERY_POWER_LIST_VALUE.
     */
    protected static String UPDATE_DESK_TOP_VALUE = "/shop/employee/{version}/update_desk_top";


    public static final String UPDATE_DISCOUNT_PLAN_KEY = "update_discount_plan";
    protected static final String UPDATE_DISCOUNT_PLAN_VALUE = "/discount_plan/{version}/update_discount_plan";


    public static final String UPDATE_GOODS_SORT_KEY = "UPDATE_GOODS_SORT";
    /**
     * Upper-case key, so only UPDATE_GOODS_SORT matches it under case-sensitive comparison.
     */
    protected static final String UPDATE_GOODS_SORT_VALUE = "/warehouse/{version}/update_goods_sort";


    public static final String UPDATE_IN_PROCESS_KEY = "update_in_process";
    protected static String UPDATE_IN_PROCESS_VALUE = "/process/{version}/update_in_process";


    public static final String UPDATE_KIND_PRIVILEGE_CARD_KEY = "update_kind_privilege_card";
    protected static final String UPDATE_KIND_PRIVILEGE_CARD_VALUE = "/member_privilege/{version}/kind_card_privilege_update";


    public static final String UPDATE_LABELS_KEY = "save_or_update_menu_label";
    /**
     * The key save_or_update_menu_label repeats the path's last segment, not the field name's
     * UPDATE_LABELS.
     */
    protected static final String UPDATE_LABELS_VALUE = "/intelligence/{version}/save_or_update_menu_label";


    public static final String UPDATE_MEMORY_PRIVILEGE_KEY = "update_memory_privilege";
    public static final String UPDATE_MEMORY_PRIVILEGE_VALUE = "/member_privilege/{version}/update_memory_privilege";


    public static final String UPDATE_MENU_ITEM_KEY = "update_menu_item";
    protected static final String UPDATE_MENU_ITEM_VALUE = "/multiple_menu/{version}/update_menu_item";


    public static final String UPDATE_MENU_KEY = "update_menu";
    protected static final String UPDATE_MENU_VALUE = "/multiple_menu/{version}/update_menu";


    public static final String UPDATE_MENU_PROP_KEY = "update_menu_prop";
    /**
     * Under /menugoods/, while the other update_menu paths nearby use /multiple_menu/.
     */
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
    /**
     * The key group_purchase_update_confirm_group ends in the same segment as
     * UPDATE_TRANSFER_GROUP_GOODS_DETAIL_LIST_KEY, update_confirm_group, but under
     * /group_purchase/.
     */
    protected static String UPDATE_PURCHASE_GROUP_GOODS_DETAIL_LIST_VALUE = "/group_purchase/{version}/update_confirm_group";


    public static final String UPDATE_QUERY_SHOP_INFO_KEY = "query_shop_info_update_card";
    /**
     * Ends in query_shop_info under /shop/{version}/; INVOICE_QUERY_SHOP_NFO_VALUE ends in the
     * same segment under /invoice/v1/.
     */
    protected static final String UPDATE_QUERY_SHOP_INFO_VALUE = "/shop/{version}/query_shop_info";


    public static final String UPDATE_QUEUE_REMARK_KEY = "update_queue_remark";
    public static final String UPDATE_QUEUE_REMARK_VALUE = "/shop/{version}/update_queue_remark";


    public static final String UPDATE_RECONFIRM_PROCESS_KEY = "update_reconfirm_process";
    protected static String UPDATE_RECONFIRM_PROCESS_VALUE = "/process/{version}/update_reconfirm_process";


    public static final String UPDATE_SHELF_SORT_KEY = "UPDATE_SHELF_SORT";
    protected static final String UPDATE_SHELF_SORT_VALUE = "/warehouse/{version}/update_shelf_sort";


    public static final String UPDATE_SHOP_LOGO_KEY = "update_shop_logo";
    /**
     * Under /shop_info/, a root used only by this entry.
     */
    protected static final String UPDATE_SHOP_LOGO_VALUE = "/shop_info/{version}/update_shop_logo";


    public static final String UPDATE_SHOP_TEMPLATE_KEY = "update_shop_template";
    protected static final String UPDATE_SHOP_TEMPLATE_VALUE = "/shop_template/{version}/update_shop_template";


    public static final String UPDATE_SPECIAL_TAG_KEY = "update_special_tag";
    protected static final String UPDATE_SPECIAL_TAG_VALUE = "/special_tag/{version}/update_special_tag";


    public static final String UPDATE_STATUS_KEY = "update_Status";
    /**
     * The key update_Status has a capital S, while the path is all lower case and fixed v1 under
     * /menu/leaderboard/.
     */
    protected static String UPDATE_STATUS_VALUE = "/menu/leaderboard/v1/update_status";


    public static final String UPDATE_TEXT_KEY = "update_text";
    /**
     * Public and under /advertisement/{version}/, while the picture paths there fix v1.
     */
    public static final String UPDATE_TEXT_VALUE = "/advertisement/{version}/update_text";


    public static final String UPDATE_TRANSFER_GROUP_GOODS_DETAILS_KEY = "group_transfer_save_group_details";
    protected static String UPDATE_TRANSFER_GROUP_GOODS_DETAILS_VALUE = "/group_transfer/{version}/save_group_details";


    public static final String UPDATE_TRANSFER_GROUP_GOODS_DETAIL_LIST_KEY = "update_confirm_group";
    /**
     * The key update_confirm_group has no root word, and its path uses /group_transfer/, while the
     * purchase variant above uses /group_purchase/.
     */
    protected static String UPDATE_TRANSFER_GROUP_GOODS_DETAIL_LIST_VALUE = "/group_transfer/{version}/update_confirm_group";


    public static final String UPDATE_VOICE_SETTING_KEY = "update_voice_setting";
    /**
     * Fixed v1, while UPLOAD_VOICE_FILE_VALUE below uses /voice_setting/{version}/.
     */
    protected static final String UPDATE_VOICE_SETTING_VALUE = "/voice_setting/v1/update_voice_setting";


    public static final String UPDATE_WX_AUTHORIZED_SHOPS_KEY = "update_wx_authorized_shops";
    protected static final String UPDATE_WX_AUTHORIZED_SHOPS_VALUE = "/wx_official_account/{version}/update_wx_authorized_shops";


    public static final String UPGRADE_KIND_CARD_KEY = "upgrade_kind_card";
    protected static final String UPGRADE_KIND_CARD_VALUE = "/member/{version}/upgrade_kind_card";


    public static final String UPGRADE_KIND_CARD_LIST_KEY = "upgrade_kind_card_list";
    protected static final String UPGRADE_KIND_CARD_LIST_VALUE = "/member/{version}/upgrade_kind_card_list";


    public static final String UPLOAD_IMAGE_FILE_KEY = "upload_image_file";
    /**
     * Public and fixed v1 under /boss/, while AUDIO_UPLOAD_VALUE uses /boss/{version}/.
     */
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
    /**
     * Fixed v1 under /permission/, with the camel-case key verifyCode.
     */
    protected static String VERIFY_CODE_VALUE = "/permission/v1/verify_code";


    public static final String WAITER_LIST_FOR_SHOP_KEY = "waiter_list_for_shop";
    protected static String WAITER_LIST_FOR_SHOP_VALUE = "/waiter/shops/v1/waiter_list_for_shop";


    public static final String WAITER_REPORT_FOR_SHOP_KEY = "waiter_report_for_shop";
    /**
     * Three segments precede the fixed v1, /waiter/reports/, matching the shape of the waiter shop
     * list above.
     */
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
    /**
     * Ends in filter_common_coupons under /promotion/, while the key says
     * wx_games_filter_coupon_promotion.
     */
    protected static final String WX_GAMES_FILTER_COUPON_PROMOTION_VALUE = "/promotion/{version}/filter_common_coupons";


    public static String WX_KIND_CARD_LIST_KEY = "wx_kind_card_list";
    /**
     * Both this path and its key are non-final, and the key is public, so any class can reassign
     * the key.
     */
    protected static String WX_KIND_CARD_LIST_VALUE = "/wx_official_account/{version}/kind_card_list";


    public static String WX_LIST_COUPON_PROMOTION_KEY = "wx_list_coupon_promotion";
    protected static String WX_LIST_COUPON_PROMOTION_VALUE = "/wx_official_account/{version}/list_coupon_promotion";


    public static String WX_LIST_SALES_PROMOTION_KEY = "wx_list_sales_promotion";
    protected static String WX_LIST_SALES_PROMOTION_VALUE = "/wx_official_account/{version}/list_sales_promotion";


    public static final String WX_PAY_STATUS_KEY = "wxpay_status";
    /**
     * Public; the key wxpay_status is written as one word, while the field name splits WX_PAY.
     */
    public static final String WX_PAY_STATUS_VALUE = "/wx_official_account/{version}/wxpay_status";


    public static final String WX_SAVE_REFUND_DETAIL_KEY = "wx_save_refund_detail";
    /**
     * No access modifier, so this path is visible only inside com.alnotra.common, not to
     * subclasses in other packages as the protected values are.
     */
    static final String WX_SAVE_REFUND_DETAIL_VALUE = "/wx_official_account/{version}/save_refund_detail";


    public static final String ZERO_DEAL_LIST_ZERO_DEAL_KEY = "zero_deal_list_zero_deal_key";
    /**
     * The same text as LIST_ZERO_DEAL_VALUE, reached by the key zero_deal_list_zero_deal_key as
     * well as list_zero_deal.
     */
    protected static final String ZERO_DEAL_LIST_ZERO_DEAL_VALUE = "/zero_deal/{version}/list_zero_deal";


    public static final String ZW_ADD_AREA_KEY = "add_area";
    /**
     * The ZW keys name no root, so they are short generic strings such as add_area; their paths
     * all sit under /seat/{version}/.
     */
    public static final String ZW_ADD_AREA_VALUE = "/seat/{version}/add_area";


    public static final String ZW_ADD_SEAT_KEY = "add_seat";
    public static final String ZW_ADD_SEAT_VALUE = "/seat/{version}/add_seat";


    public static final String ZW_LIST_AREA_KEY = "list_area";
    /**
     * The key list_area is a leading substring of LIST_AREA_SEAT_KEY list_area_seat; only exact
     * comparison separates them.
     */
    public static final String ZW_LIST_AREA_VALUE = "/seat/{version}/list_area";


    public static final String ZW_MAIL_SEND_QR_CODE_KEY = "mail_send_qrcode";
    public static final String ZW_MAIL_SEND_QR_CODE_VALUE = "/seat/{version}/mail_send_qrcode";


    public static final String ZW_REMOVE_AREA_KEY = "remove_area";
    public static final String ZW_REMOVE_AREA_VALUE = "/seat/{version}/remove_area";


    public static final String ZW_REMOVE_SEAT_KEY = "remove_seat";
    public static final String ZW_REMOVE_SEAT_VALUE = "/seat/{version}/remove_seat";


    public static final String ZW_SEND_SEAT_INFO_KEY = "send_seat_info";
    public static final String ZW_SEND_SEAT_INFO_VALUE = "/seat/{version}/send_seat_info";


    public static final String ZW_SHORT_URL_LIST_KEY = "zwShortUrlList";
    /**
     * Protected and non-final, under /qrcode/, with a camel-case last segment that matches its
     * camel-case key.
     */
    protected static String ZW_SHORT_URL_LIST_VALUE = "/qrcode/{version}/zwShortUrlList";


    public static final String ZW_SORT_AREA_KEY = "sort_area";
    public static final String ZW_SORT_AREA_VALUE = "/seat/{version}/sort_area";


    public static final String ZW_SORT_SEAT_KEY = "sort_seat";
    public static final String ZW_SORT_SEAT_VALUE = "/seat/{version}/sort_seat";


    public static final String ZW_UPDATE_AREA_KEY = "update_area";
    public static final String ZW_UPDATE_AREA_VALUE = "/seat/{version}/update_area";


    public static final String ZW_UPDATE_SEAT_KEY = "update_seat";
    public static final String ZW_UPDATE_SEAT_VALUE = "/seat/{version}/update_seat";

    // ---------------- 供应链/财务接口: ApiServiceImpl 按 key 注册, 以下路径无对应 KEY 常量 ----------------
    protected static String FIND_BIND_VALUE = "/warehouse/{version}/find_bind";
    /**
     * The fin audit paths put {version} third, after /fin/audit, as the voucher and subject paths
     * do after /fin/voucher and /fin/subject.
     */
    protected static String FIN_AUDIT_GET_AUDIT_DETAIL_LIST_VALUE = "/fin/audit/{version}/get_audit_detail_list";
    protected static String FIN_AUDIT_GET_AUDIT_INFO_VALUE = "/fin/audit/{version}/get_audit_info";
    protected static String FIN_AUDIT_GET_AUDIT_LIST_VALUE = "/fin/audit/{version}/get_audit_list";
    protected static String FIN_AUDIT_GET_BILL_TYPE_LIST_VALUE = "/fin/audit/{version}/get_bill_type";
    protected static String FIN_AUDIT_GET_RECORD_VALUE = "/fin/audit/{version}/get_record";
    protected static String FIN_AUDIT_GET_TAX_MODE_VALUE = "/fin/audit/{version}/get_tax_mode";
    protected static String FIN_AUDIT_PASS_AUDIT_VALUE = "/fin/audit/{version}/pass_audit";
    protected static String FIN_AUDIT_REVERSE_AUDIT_VALUE = "/fin/audit/{version}/reverse_audit";
    protected static String FIN_AUDIT_SAVE_AUDIT_DETAIL_LIST_VALUE = "/fin/audit/{version}/save_audit_detail_list";
    protected static String FIN_SUBJECT_GET_SUBJECT_CONF_INFO_VALUE = "/fin/subject/{version}/get_subject_conf_info";
    protected static String FIN_SUBJECT_GET_SUBJECT_TYPE_LIST_VALUE = "/fin/subject/{version}/get_subject_type_list";
    protected static String FIN_SUBJECT_SAVE_SUBJECT_INFO_VALUE = "/fin/subject/{version}/save_subject_conf";
    protected static String GET_ALLOCATION_GOODS_DETAIL_VALUE = "/allocation/{version}/get_allocation_goods_detail";
    protected static String GET_CATEGORY_DETAIL_VALUE = "/category/{version}/get_category_detail";
    protected static String GET_CATEGORY_LIST_VALUE = "/category/{version}/get_category_list";
    protected static String GET_CONF_STATUS_AND_TAX_MODE_VALUE = "/fin/conf/{version}/get_status_and_tax_mode";
    protected static String GET_CONF_VALUE = "/fin/conf/{version}/get_conf";
    protected static String GET_FIN_SHOP_LIST_VALUE = "/fin/conf/{version}/fin_shop_list";
    protected static String GET_GOODS_CATEGORY_LIST_VALUE = "/category/{version}/get_goods_category_list";
    protected static String GET_GOODS_DETAIL_VALUE = "/goods/{version}/get_goods_detail";
    protected static String GET_GOODS_LIST_VALUE = "/goods/{version}/get_goods_list";
    /**
     * Under /unit/{version}/, distinct from the /goods/ root of the goods detail and list paths
     * around it.
     */
    protected static String GET_GOODS_UNIT_LIST_VALUE = "/unit/{version}/get_goods_unit_list";
    protected static String GET_GROUP_PURCHASE_DETAIL_VALUE = "/group_purchase/{version}/get_group_purchase_detail";
    protected static String GET_GROUP_PURCHASE_EXPORT_LIST_VALUE = "/group_purchase/{version}/export_group_purchase";
    protected static String GET_GROUP_PURCHASE_GOODS_DETAIL_LIST_VALUE = "/group_purchase/{version}/get_group_purchase_goods_detail";
    protected static String GET_GROUP_PURCHASE_GOODS_LIST_VALUE = "/group_purchase/{version}/get_group_goods_list";
    protected static String GET_GROUP_PURCHASE_LIST_VALUE = "/group_purchase/{version}/get_group_purchase_list";
    protected static String GET_GROUP_PURCHASE_RECORD_DETAIL_LIST_VALUE = "/group_purchase/{version}/get_group_record_list";
    protected static String GET_MENU_GOODS_DETAIL_VALUE = "/menugoods/{version}/get_menu_goods_detail";
    protected static String GET_MENU_GOODS_LIST_VALUE = "/menugoods/{version}/get_menu_goods_list";
    protected static String GET_PRINTER_DETAIL_VALUE = "/print/{version}/printer/get_printer_detail";
    protected static String GET_PRINTER_LIST_FOR_CHOICE_VALUE = "/print/{version}/printer/get_printer_list_4_choice";
    protected static String GET_PRINTER_LIST_VALUE = "/print/{version}/printer/get_printer_list";
    protected static String GET_PROCESS_DETAIL_VALUE = "/process/{version}/get_process_detail";
    protected static String GET_PROCESS_LIST_VALUE = "/process/{version}/get_process_list";
    protected static String GET_PROCESS_RECORD_LIST_VALUE = "/process/{version}/get_process_record_list";
    /**
     * Ends in get_process, which is a leading substring of get_process_detail and get_process_list
     * just above. Only exact comparison separates them.
     */
    protected static String GET_PROCESS_VALUE = "/process/{version}/get_process";
    protected static String GET_PURCHASE_CONFIRM_GOODS_LIST_VALUE = "/purchase/{version}/get_purchase_confirm_goods_list";
    protected static String GET_REASON_LIST_VALUE = "/stock/{version}/get_reason_list";
    protected static String GET_REFUND_DETAIL_VALUE = "/refund/{version}/get_refund_detail";
    protected static String GET_REFUND_GOODS_DETAIL_VALUE = "/refund/{version}/get_refund_goods_detail";
    /**
     * The same text as SUPPLY_REFUND_GET_REFUND_INFO_VALUE, which does have a key.
     */
    protected static String GET_REFUND_INFO_BY_NO_VALUE = "/refund/{version}/get_refund_info_by_no";
    protected static String GET_REFUND_LIST_VALUE = "/refund/{version}/get_refund_list";
    protected static String GET_REFUND_RECORD_LIST_VALUE = "/refund/{version}/get_refund_record_list";
    protected static String GET_REF_GROUP_PURCHASE_LIST_VALUE = "/group_purchase/{version}/get_ref_purchase_list";
    /**
     * The same text as SUPPLY_GOODS_GET_SELECT_GOODS_LIST_VALUE further down.
     */
    protected static String GET_SELECT_GOODS_LIST_VALUE = "/goods/{version}/get_select_goods_list";
    protected static String GET_SELECT_GROUP_PURCHASE_LIST_VALUE = "/group_purchase/{version}/get_purchase_list";
    protected static String GET_SOLR_GOODS_DETAIL_VALUE = "/goods/{version}/get_solr_goods_detail";
    protected static String GET_SOLR_GOODS_LIST_VALUE = "/goods/{version}/get_solr_goods_list";
    protected static String GET_SOLR_GOODS_POPUP_LIST_VALUE = "/goods/{version}/get_solr_goods_popup_list";
    protected static String GET_STOCK_ADJUST_RECORD_LIST_VALUE = "/stock_adjust/{version}/get_stock_adjust_record_list";
    protected static String GET_STOCK_CHECK_RECORD_LIST_VALUE = "/stock_check/{version}/get_stock_check_record_list";
    protected static String GET_STOCK_DETAIL_VALUE = "/stock/{version}/get_stock_detail";
    protected static String GET_STORAGE_CONFIRM_GOODS_LIST_VALUE = "/storage/{version}/get_storage_confirm_goods_list";
    protected static String GET_TRANSFER_CONFIRM_GOODS_LIST_VALUE = "/transfer/{version}/get_transfer_confirm_goods_list";
    protected static String GET_TRANSFER_GROUP_GOODS_DETAIL_LIST_VALUE = "/group_transfer/{version}/get_group_goods_detail";
    protected static String GET_TRANSFER_GROUP_TRANSFER_RECORD_LIST_VALUE = "/group_transfer/{version}/get_group_record_list";
    protected static String GET_TRANSFER_GROUP_TRANSFER_REF_GOODS_LIST_VALUE = "/group_transfer/{version}/get_group_transfer_goods_list";
    protected static String GET_TRANSFER_GROUP_TRANSFER_REF_LIST_VALUE = "/group_transfer/{version}/get_ref_transfer_list";
    protected static String GET_UNIT_DETAIL_VALUE = "/unit/{version}/get_unit_detail";
    protected static String GET_UNIT_LIST_VALUE = "/unit/{version}/get_unit_list";
    protected static String GET_VOUCHER_INFO_VALUE = "/fin/voucher/{version}/get_voucher_info";
    protected static String GET_VOUCHER_LIST_VALUE = "/fin/voucher/{version}/get_voucher_list";
    protected static String GET_VOUCHER_RECORD_VALUE = "/fin/voucher/{version}/get_voucher_record";
    protected static String IMPORT_BATCH_PROCESS_VALUE = "/process/{version}/import_batch_process";
    protected static String IMPORT_PROCESS_VALUE = "/process/{version}/import_process";
    protected static String IMPORT_REFUND_INFO_VALUE = "/refund/{version}/import_refund_info";
    protected static String RED_VOUCHER_VALUE = "/fin/voucher/{version}/red_voucher";
    protected static String REVOKE_VOUCHER_VALUE = "/fin/voucher/{version}/revoke_voucher";
    protected static String SAVE_ALLOCATION_GOODS_DETAIL_VALUE = "/allocation/{version}/save_allocation_goods_details";
    /**
     * The field name says SAVE_ALLOCATION_QUERY, but the path ends in save_allocation.
     */
    protected static String SAVE_ALLOCATION_QUERY_VALUE = "/allocation/{version}/save_allocation";
    protected static String SAVE_CATEGORY_VALUE = "/category/{version}/save_category";
    protected static String SAVE_CHECK_CATEGORY_VALUE = "/category/{version}/save_check_category";
    protected static String SAVE_CONF_VALUE = "/fin/conf/{version}/save_conf";
    protected static String SAVE_GOODS_SYNC_SHOP_BATCH_VALUE = "/goods/{version}/save_goods_sync_shop_batch";
    protected static String SAVE_GOODS_SYNC_SHOP_VALUE = "/goods/{version}/save_goods_sync_shop";
    protected static String SAVE_GOODS_VALUE = "/goods/{version}/save_goods";
    protected static String SAVE_GROUP_PURCHASE_DETAIL_LIST_VALUE = "/group_purchase/{version}/save_group_purchase";
    protected static String SAVE_GROUP_PURCHASE_GOODS_LIST_VALUE = "/group_purchase/{version}/save_group_purchase_details";
    protected static String SAVE_PROCESS_GOODS_VALUE = "/process/{version}/save_process_goods";
    protected static String SAVE_REFUND_DETAIL_VALUE = "/refund/{version}/save_refund_detail";
    protected static String SAVE_REFUND_VALUE = "/refund/{version}/save_refund";
    protected static String SAVE_SHOP_CONF_VALUE = "/fin/conf/{version}/save_shop_conf";
    protected static String SAVE_TRANSFER_GROUP_GOODS_DETAIL_LIST_VALUE = "/group_transfer/{version}/save_group_detail";
    protected static String SAVE_TRANSFER_GROUP_TRANSFER_DETAIL_VALUE = "/group_transfer/{version}/save_group_transfer";
    protected static String SAVE_UNIFIED_SHOP_VALUE = "/goods/{version}/save_unified_shop";
    protected static String SAVE_UNIT_VALUE = "/unit/{version}/save_unit";
    /**
     * The field name says CHECK_DAY, while the path ends in check_date under /stock/.
     */
    protected static String SUPPLY_CHECK_DAY_VALUE = "/stock/{version}/check_date";
    /**
     * The same text as COMPOSITE_HOMEPAGE_VALUE, which pairs with COMPOSITE_HOMEPAGE_KEY.
     */
    protected static String SUPPLY_COMPOSITE_HOMEPAGE_VALUE = "/homepage/{version}/composite_homepage";
    protected static String SUPPLY_EXPORT_STOCK_CHANGE_LOG_VALUE = "/stock_change/{version}/export_stock_change_log";
    protected static String SUPPLY_GET_SYSTEM_DATE_VALUE = "/stock/{version}/get_system_date";
    protected static String SUPPLY_GOODS_GET_SELECT_GOODS_LIST_VALUE = "/goods/{version}/get_select_goods_list";
    protected static String SUPPLY_INSTOCK_DELETE_STORAGE_VALUE = "/storage/{version}/delete_storage";
    protected static String SUPPLY_INSTOCK_DETAIL_GET_STORAGE_RECORD_LIST_VALUE = "/storage/{version}/detail_get_storage_record_list";
    protected static String SUPPLY_INSTOCK_EXPORT_VALUE = "/storage/{version}/export";
    protected static String SUPPLY_INSTOCK_GET_STORAGE_DETAIL_LIST_EDIT_VALUE = "/storage/{version}/get_storage_detail_list_edit";
    protected static String SUPPLY_INSTOCK_GET_STORAGE_DETAIL_LIST_VALUE = "/storage/{version}/get_storage_detail_list";
    /**
     * The field name says STORAG, while the path ends in get_storage_list; the field name and the
     * path cannot be matched by text.
     */
    protected static String SUPPLY_INSTOCK_GET_STORAG_LIST_VALUE = "/storage/{version}/get_storage_list";
    protected static String SUPPLY_INSTOCK_HISTORY_IMPORT_VALUE = "/storage/{version}/history_import";
    protected static String SUPPLY_INSTOCK_MATERIAL_BATCH_SAVE_VALUE = "/storage/{version}/material_batch_save";
    protected static String SUPPLY_INSTOCK_MATERIAL_DELETE_VALUE = "/storage/{version}/material_delete";
    protected static String SUPPLY_INSTOCK_MATERIAL_DETAIL_QUERY_VALUE = "/storage/{version}/material_detail_query";
    protected static String SUPPLY_INSTOCK_MATERIAL_SAVE_VALUE = "/storage/{version}/material_save";
    protected static String SUPPLY_INSTOCK_RECONFIRM_STORAGE_VALUE = "/storage/{version}/reconfirm_storage";
    protected static String SUPPLY_INSTOCK_REFUSE_STORAGE_VALUE = "/storage/{version}/refuse_storage";
    protected static String SUPPLY_INSTOCK_SAVE_STORAGE_VALUE = "/storage/{version}/save_storage";
    protected static String SUPPLY_PURCHASEPRICE_DELETE_PURCHASE_PRICE_VALUE = "/purchase_price/{version}/delete_purchase_price";
    protected static String SUPPLY_PURCHASEPRICE_EXPORT_CHECK_VALUE = "/purchase_price/{version}/export_purchase_price_check";
    protected static String SUPPLY_PURCHASEPRICE_EXPORT_PURCHASE_PRICE_VALUE = "/purchase_price/{version}/export_purchase_price_list";
    protected static String SUPPLY_PURCHASEPRICE_GET_OLD_PURCHASE_PRICE_LIST_VALUE = "/purchase_price/{version}/get_old_purchase_price_list";
    protected static String SUPPLY_PURCHASEPRICE_GET_PURCHASE_PRICE_DETAIL_VALUE = "/purchase_price/{version}/get_purchase_price_detail";

    // ---------------- 开店模块: 网关取服务器时间, 试用店升级为正式店 ----------------
    public static final String GET_CURRENT_TIME_KEY = "get_current_time";
    /**
     * Only a dotted interface-and-method name is given for this key, unlike the activation and
     * login entries that add a _BOSS path. Being final, it is copied into readers at compile time.
     */
    protected static final String GET_CURRENT_TIME_VALUE = "com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.getCurrentTime";

    public static final String SHOP_UPGRADE_KEY = "shop_upgrade";
    /**
     * Under /activation/{version}/, beside the other activation paths, with a last segment that
     * matches its key.
     */
    protected static final String SHOP_UPGRADE_VALUE = "/activation/{version}/shop_upgrade";
}
