/*
 * Fills the supply-chain part of an API lookup table: the single override, initRegisterSupply,
 * makes a long straight run of calls to the inherited register method, each passing the group
 * SUPPLYCHAIN_API, a string key and a request path. The paths come from two sources: constants
 * statically imported from ApiServiceConstants, or string literals of the form
 * /area/{version}/action written inline. Most keys are lowercase quoted strings, but some are
 * uppercase quoted strings spelled like constant names, and a few are KEY constants from the same
 * constants class. The class declares no fields; the object given to its constructor goes
 * unchanged to ApiMockServiceImpl, and all registration work happens inside initRegisterSupply.
 */
package com.alnotra.common;

import static com.alnotra.common.ApiServiceConstants.*;

/**
 * Contributes only the supply-chain registrations on top of ApiMockServiceImpl; register itself
 * and everything else this class relies on are inherited, so changing how entries are stored or
 * looked up means changing the superclass, not this file.
 */
public class ApiServiceImpl extends ApiMockServiceImpl {

    /**
     * Passes the network object, under the parameter name netWrok, straight to the superclass
     * constructor; nothing else is set up here, so no entry exists until initRegisterSupply runs.
     */
    public ApiServiceImpl(INetWork netWrok) {
        super(netWrok);
    }

    /**
     * Overrides the inherited initRegisterSupply with a flat list of register calls and no
     * branching, so a run that completes registers every entry listed. To add an endpoint, append
     * one more call with SUPPLYCHAIN_API, a new key string and either an ApiServiceConstants path
     * constant or an inline /area/{version}/action literal; check the key against the existing
     * ones, since several differ by only one letter.
     */
    @Override
    protected void initRegisterSupply() {
        // Purchase entries: the keys carry the supply_purchase_ prefix while the paths are
        // constants, so the real path text has to be read from ApiServiceConstants rather than
        // from this method.
        register(SUPPLYCHAIN_API, "supply_purchase_get_warehouse_list",
                SUPPLY_PURCHASE_GET_PURCHASE_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_get_purchase_details_list",
                SUPPLY_PURCHASE_GET_PURCHASE_DETAILS_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_get_purchase_warehouse_list",
                SUPPLY_PURCHASE_GET_PURCHASE_WAREHOUSE_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_add_purchase_bill",
                SUPPLY_PURCHASE_ADD_PURCHASE_BILL_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_delete_purchase_info",
                SUPPLY_PURCHASE_DELETE_PURCHASE_INFO_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_reconfirm_check_info",
                SUPPLY_PURCHASE_RECONFIRM_CHECK_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_save_purchase_info",
                SUPPLY_PURCHASE_SAVE_PURCHASE_INFO_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_get_record_list",
                SUPPLY_PURCHASE_GET_RECORD_LIST_VALUE);
        // Supply-price entries keep the supply_purchase_ key prefix but take SUPPLY_SUPPLYPRICE_
        // constants, so a key's prefix does not show which constant group its path comes from;
        // search by the key when tracing a call.
        register(SUPPLYCHAIN_API, "supply_purchase_get_supply_price_list",
                SUPPLY_SUPPLYPRICE_GET_SUPPLY_PRICE_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_export_supply_price_check",
                SUPPLY_SUPPLYPRICE_EXPORT_CHECK_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_export_supply_price_list",
                SUPPLY_SUPPLYPRICE_EXPORT_SUPPLY_PRICE_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_get_supply_price_detail",
                SUPPLY_SUPPLYPRICE_GET_SUPPLY_PRICE_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_save_supply_price",
                SUPPLY_SUPPLYPRICE_SAVE_SUPPLY_PRICE_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_save_supply_price_goods_list",
                SUPPLY_SUPPLYPRICE_SAVE_SUPPLY_PRICE_GOODS_VALUE);
        // This key is supply_good_get_select_goods_list with a SUPPLY_GOODS_ constant; a separate
        // key, get_select_goods_list, is registered further down with GET_SELECT_GOODS_LIST_VALUE,
        // and the two are distinct entries.
        register(SUPPLYCHAIN_API, "supply_good_get_select_goods_list",
                SUPPLY_GOODS_GET_SELECT_GOODS_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_delete_supply_price",
                SUPPLY_SUPPLYPRICE_DELETE_SUPPLY_PRICE_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_get_old_supply_price_list",
                SUPPLY_SUPPLYPRICE_GET_OLD_SUPPLY_PRICE_VALUE);
        // Purchase-price entries follow the same layout as the supply-price block above, one
        // SUPPLY_PURCHASEPRICE_ constant per supply_purchase_ key, covering list, export check,
        // export, detail, save, goods, delete and old-list paths.
        register(SUPPLYCHAIN_API, "supply_purchase_get_purchase_price_list",
                SUPPLY_PURCHASEPRICE_GET_PURCHASE_PRICE_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_export_purchase_price_check",
                SUPPLY_PURCHASEPRICE_EXPORT_CHECK_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_export_purchase_price_list",
                SUPPLY_PURCHASEPRICE_EXPORT_PURCHASE_PRICE_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_get_purchase_price_detail",
                SUPPLY_PURCHASEPRICE_GET_PURCHASE_PRICE_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_save_purchase_price",
                SUPPLY_PURCHASEPRICE_SAVE_PURCHASE_PRICE_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_get_purchase_price_goods_list",
                SUPPLY_PURCHASEPRICE_SAVE_PURCHASE_PRICE_GOODS_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_delete_purchase_price",
                SUPPLY_PURCHASEPRICE_DELETE_PURCHASE_PRICE_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_get_old_purchase_price_list",
                SUPPLY_PURCHASEPRICE_GET_OLD_PURCHASE_PRICE_LIST_VALUE);
        // Warehouse entries here use lowercase supply_warehouse_ keys and constant paths; the
        // warehouse goods, aisle and shelf entries near the end of the method instead use
        // uppercase keys with literal paths.
        register(SUPPLYCHAIN_API, "supply_warehouse_get_warehouse_list",
                SUPPLY_WAREHOUSE_GET_WAREHOUSE_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_warehouse_get_kind_menu_list",
                SUPPLY_WAREHOUSE_GET_KIND_MENU_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_warehouse_get_menu_list",
                SUPPLY_WAREHOUSE_GET_MENU_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_warehouse_get_warehouse_detail",
                SUPPLY_WAREHOUSE_GET_WAREHOUSE_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "supply_warehouse_add_warehouse",
                SUPPLY_WAREHOUSE_ADD_WAREHOUSE_VALUE);
        register(SUPPLYCHAIN_API, "supply_warehouse_update_warehouse",
                SUPPLY_WAREHOUSE_UPDATE_WAREHOUSE_VALUE);
        register(SUPPLYCHAIN_API, "supply_warehouse_delete_warehouse",
                SUPPLY_WAREHOUSE_DELETE_WAREHOUSE_VALUE);
        register(SUPPLYCHAIN_API, "supply_user_mail_get_user_mail",
                SUPPLY_USER_MAIL_GET_USER_MAIL_VALUE);
        register(SUPPLYCHAIN_API, "supply_shop_query_shop_list",
                SUPPLY_SHOP_QUERY_SHOP_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_shop_query_plate_list",
                SUPPLY_SHOP_QUERY_PLATE_LIST_VALUE);
        // Supply-way entries: the keys say purchase_supply while the constants say SUPPLY_WAY, so
        // searching by either naming alone finds only half of each pair.
        register(SUPPLYCHAIN_API, "supply_purchase_get_purchase_supply_list",
                SUPPLY_PURCHASE_SUPPLY_WAY_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_supply_way_save",
                SUPPLY_PURCHASE_SUPPLY_WAY_SAVE_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_get_purchase_supply_good_list",
                SUPPLY_PURCHASE_SUPPLY_WAY_GOOD_LIST_Value);
        register(SUPPLYCHAIN_API, "supply_purchase_save_purchase_goods_list",
                SUPPLY_PURCHASE_SUPPLY_SAVE_PURCHASE_GOODS_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_save_purchase_goods",
                SUPPLY_PURCHASE_SUPPLY_SAVE_PURCHASE_GOOD_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_purchase_info_records",
                SUPPLY_PURCHASE_PURCHASE_INFO_RECORDS_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_export_purchase",
                SUPPLY_PURCHASE_EXPORT_PURCHASE_VALUE);
        register(SUPPLYCHAIN_API, "supply_purchase_export_purchase_warehouse",
                SUPPLY_PURCHASE_EXPORT_PURCHASE_WARWHOUSE_VALUE);
        // Storage import for purchase sits among the purchase entries but uses the supply_storage_
        // key prefix and a SUPPLY_STORAGE_ constant.
        register(SUPPLYCHAIN_API, "supply_storage_import_for_purchase",
                SUPPLY_STORAGE_IMPORT_FOR_PURCHASE_VALUE);
        // Stock adjustment, stock info and change-log entries share the supply_stock_ key prefix
        // and SUPPLY_STOCK_ constants.
        register(SUPPLYCHAIN_API, "supply_stock_delete_stock_adjust",
                SUPPLY_STOCK_DELETE_STOCK_ADJUST_VALUE);
        register(SUPPLYCHAIN_API, "supply_stock_save_stock_adjust",
                SUPPLY_STOCK_SAVE_STOCK_ADJUST_VALUE);
        register(SUPPLYCHAIN_API, "supply_stock_get_adjust_detail_list",
                SUPPLY_STOCK_GET_ADJUST_DETAIL_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_stock_get_adjust_list",
                SUPPLY_STOCK_GET_ADJUST_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_stock_get_stock_info_list",
                SUPPLY_STOCK_GET_STOCK_INFO_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_stock_get_change_log_list",
                SUPPLY_STOCK_GET_CHANGE_LOG_LIST_VALUE);
        // This key, get_storage_list, has no supply_ prefix, while the in-stock keys that follow
        // end in _key; each registered key is exactly the quoted text, so callers must use it as
        // written.
        register(SUPPLYCHAIN_API, "get_storage_list",
                SUPPLY_INSTOCK_GET_STORAG_LIST_VALUE);
        // The _key suffix is part of the quoted string itself, not a reference to a constant; the
        // in-stock keys from here keep it.
        register(SUPPLYCHAIN_API, "supply_instock_detail_get_storage_record_list_key",
                SUPPLY_INSTOCK_DETAIL_GET_STORAGE_RECORD_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_instock_get_storage_detail_list_key",
                SUPPLY_INSTOCK_GET_STORAGE_DETAIL_LIST_VALUE);
        register(SUPPLYCHAIN_API, "supply_instock_save_storage_key",
                SUPPLY_INSTOCK_SAVE_STORAGE_VALUE);
        register(SUPPLYCHAIN_API, "supply_instock_refuse_storage_key",
                SUPPLY_INSTOCK_REFUSE_STORAGE_VALUE);
        register(SUPPLYCHAIN_API, "supply_instock_reconfirm_storage_key",
                SUPPLY_INSTOCK_RECONFIRM_STORAGE_VALUE);
        register(SUPPLYCHAIN_API, "supply_instock_delete_storage_key",
                SUPPLY_INSTOCK_DELETE_STORAGE_VALUE);
        // The refund-info key also ends in _key; the other refund entries are registered later
        // under get_refund_ and save_refund keys without that suffix.
        register(SUPPLYCHAIN_API, "supply_refund_get_refund_info_key",
                SUPPLY_REFUND_GET_REFUND_INFO_VALUE);

        // From here, stock-check keys are uppercase quoted strings spelled like constant names;
        // because they are literals, defining or renaming a constant of the same name elsewhere
        // would not change the key registered here.
        register(SUPPLYCHAIN_API, "SUPPLY_STOCK_GET_STOCK_CHECK_KEY",
                SUPPLY_STOCK_GET_STOCK_CHECK_VALUE);
        register(SUPPLYCHAIN_API, "SUPPLY_STOCK_GET_STOCK_CHECK_DETAIL_KEY",
                SUPPLY_STOCK_GET_STOCK_CHECK_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "SUPPLY_STOCK_DELETE_STOCK_CHECK_DETAIL_KEY",
                SUPPLY_STOCK_DELETE_STOCK_CHECK_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_KEY",
                SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_VALUE);
        // The adjust-detail and check-detail info keys keep the uppercase literal style of the
        // stock-check block around them.
        register(SUPPLYCHAIN_API, "SUPPLY_STOCK_ADJUST_DETAIL_INFO_KEY",
                SUPPLY_STOCK_ADJUST_DETAIL_INFO_VALUE);
        register(SUPPLYCHAIN_API, "SUPPLY_STOCK_CHECK_DETAIL_INFO_KEY",
                SUPPLY_STOCK_CHECK_DETAIL_INFO_VALUE);
        // The key uses the allocation_ prefix but its path constant is
        // SAVE_ALLOCATION_QUERY_VALUE; the remaining allocation entries are spread further down,
        // some with literal paths.
        register(SUPPLYCHAIN_API, "allocation_save_allocation",
                SAVE_ALLOCATION_QUERY_VALUE);

        //调拨单接口
        register(SUPPLYCHAIN_API, "transfer_get_transfer_list",
                TRANSFER_GET_TRANSFER_LIST_VALUE);
        // Transfer-list entries use lowercase transfer_ keys with TRANSFER_ constants; other
        // transfer entries later in the method use KEY constants as keys instead.
        register(SUPPLYCHAIN_API, "transfer_get_transfer_detail_list",
                TRANSFER_GET_TRANSFER_DETAIL_LIST_VALUE);

        // The stock-check and stock-adjust export keys are uppercase literals again, matching the
        // stock-check block above rather than the lowercase keys around them.
        register(SUPPLYCHAIN_API, "SUPPLY_STOCK_CHECK_EXPORT_KEY",
                SUPPLY_STOCK_CHECK_EXPORT_VALUE);
        register(SUPPLYCHAIN_API, "SUPPLY_STOCK_ADJUST_EXPORT_KEY",
                SUPPLY_STOCK_ADJUST_EXPORT_VALUE);

        //原料单接口
        register(SUPPLYCHAIN_API, "supply_instock_material_batch_save_key",
                SUPPLY_INSTOCK_MATERIAL_BATCH_SAVE_VALUE);
        // Material in-stock entries return to lowercase keys ending in _key, paired with
        // SUPPLY_INSTOCK_MATERIAL_ constants.
        register(SUPPLYCHAIN_API, "supply_instock_material_detail_query_key",
                SUPPLY_INSTOCK_MATERIAL_DETAIL_QUERY_VALUE);
        register(SUPPLYCHAIN_API, "supply_instock_material_save_key",
                SUPPLY_INSTOCK_MATERIAL_SAVE_VALUE);
        register(SUPPLYCHAIN_API, "supply_instock_material_delete_key",
                SUPPLY_INSTOCK_MATERIAL_DELETE_VALUE);
        // The history-import and stock-adjust-detail keys also end in _key but belong to different
        // constant groups, SUPPLY_INSTOCK_ and SUPPLY_STOCK_.
        register(SUPPLYCHAIN_API, "supply_instock_history_import_key",
                SUPPLY_INSTOCK_HISTORY_IMPORT_VALUE);
        register(SUPPLYCHAIN_API, "supply_stock_save_stock_adjust_detail_key",
                SUPPLY_STOCK_SAVE_STOCK_ADJUST_DETAIL_VALUE);
        // Two more uppercase stock-check literals; the update key differs from
        // SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_KEY above only by the _UPDATE part, so the two map
        // to different constants.
        register(SUPPLYCHAIN_API, "SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_UPDATE_KEY",
                SUPPLY_STOCK_SAVE_STOCK_CHECK_DETAIL_UPDATE_VALUE);
        register(SUPPLYCHAIN_API, "SUPPLY_STOCK_CHECK_DO_CHECK_KEY",
                SUPPLY_STOCK_CHECK_DO_CHECK_VALUE);
        register(SUPPLYCHAIN_API, "supply_instock_get_storage_detail_list_edit_key",//入库单修改详情
                SUPPLY_INSTOCK_GET_STORAGE_DETAIL_LIST_EDIT_VALUE);
        register(SUPPLYCHAIN_API, "supply_instock_export_key",
                SUPPLY_INSTOCK_EXPORT_VALUE);
        register(SUPPLYCHAIN_API, "SUPPLY_STOCK_CHECK_IMPORT_KEY",
                SUPPLY_STOCK_CHECK_IMPORT_VALUE);

        // Adding and deleting reasons are registered here, while the reason list key,
        // get_reason_list, is registered much further down.
        register(SUPPLYCHAIN_API, "add_reason",
                ADD_REASON_VALUE);
        register(SUPPLYCHAIN_API, "del_reason",
                DEL_REASON_VALUE);
        // 商品列表
        register(SUPPLYCHAIN_API, "get_goods_list", GET_GOODS_LIST_VALUE);
        // 新建/修改商品
        register(SUPPLYCHAIN_API, "get_goods_detail", GET_GOODS_DETAIL_VALUE);
        // Goods save, delete and shop sync entries; a batch variant, save_goods_sync_shop_batch,
        // is registered separately near the end with its own constant.
        register(SUPPLYCHAIN_API, "save_goods", SAVE_GOODS_VALUE);
        register(SUPPLYCHAIN_API, "delete_goods", DELETE_GOODS_VALUE);
        register(SUPPLYCHAIN_API, "save_goods_sync_shop", SAVE_GOODS_SYNC_SHOP_VALUE);
        // Category entries include both save_check_category and save_category, two separate keys
        // with separate constants.
        register(SUPPLYCHAIN_API, "get_category_list", GET_CATEGORY_LIST_VALUE);
        register(SUPPLYCHAIN_API, "get_category_detail", GET_CATEGORY_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "save_check_category", SAVE_CHECK_CATEGORY_VALUE);
        register(SUPPLYCHAIN_API, "save_category", SAVE_CATEGORY_VALUE);
        register(SUPPLYCHAIN_API, "delete_category", DELETE_CATEGORY_VALUE);
        register(SUPPLYCHAIN_API, "get_unit_list", GET_UNIT_LIST_VALUE);

        // Unit detail, save and delete follow get_unit_list above; check_has_error_unit and
        // get_goods_unit_list are separate unit-related keys registered elsewhere in the method.
        register(SUPPLYCHAIN_API, "get_unit_detail", GET_UNIT_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "save_unit", SAVE_UNIT_VALUE);
        register(SUPPLYCHAIN_API, "delete_unit", DELETE_UNIT_VALUE);

        // Batch category update and the plain get_select_goods_list key; the latter is distinct
        // from the supply_good_ key registered near the top.
        register(SUPPLYCHAIN_API, "update_category_of_batch", UPDATE_CATEGORY_OF_BATCH_VALUE);
        register(SUPPLYCHAIN_API, "get_select_goods_list", GET_SELECT_GOODS_LIST_VALUE);

        // 查看云端商品
        register(SUPPLYCHAIN_API, "get_solr_goods_popup_list", GET_SOLR_GOODS_POPUP_LIST_VALUE);
        // Goods export and the remaining solr goods and goods unit or category lookups, all using
        // constant paths.
        register(SUPPLYCHAIN_API, "export_goods", EXPORT_GOODS_VALUE);
        register(SUPPLYCHAIN_API, "get_solr_goods_list", GET_SOLR_GOODS_LIST_VALUE);
        register(SUPPLYCHAIN_API, "get_goods_unit_list", GET_GOODS_UNIT_LIST_VALUE);
        register(SUPPLYCHAIN_API, "get_solr_goods_detail", GET_SOLR_GOODS_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "get_goods_category_list", GET_GOODS_CATEGORY_LIST_VALUE);


        // Menu goods entries cover list, detail, property update, add-or-update and delete, each
        // with its own constant.
        register(SUPPLYCHAIN_API, "get_menu_goods_list", GET_MENU_GOODS_LIST_VALUE);
        register(SUPPLYCHAIN_API, "get_menu_goods_detail", GET_MENU_GOODS_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "update_menu_prop", UPDATE_MENU_PROP_VALUE);
        register(SUPPLYCHAIN_API, "add_or_update_menu_goods", ADD_OR_UPDATE_MENU_GOODS_VALUE);
        register(SUPPLYCHAIN_API, "delete_menu_goods", DELETE_MENU_GOODS_VALUE);
        // Refund entries use plain get_refund_, save_refund_ and export or import keys; the refund
        // check entry near the end instead uses a literal /refund/{version}/ path.
        register(SUPPLYCHAIN_API, "get_refund_list", GET_REFUND_LIST_VALUE);
        register(SUPPLYCHAIN_API, "get_refund_detail", GET_REFUND_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "get_refund_goods_detail", GET_REFUND_GOODS_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "save_refund", SAVE_REFUND_VALUE);
        register(SUPPLYCHAIN_API, "save_refund_detail", SAVE_REFUND_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "get_refund_record_list", GET_REFUND_RECORD_LIST_VALUE);
        register(SUPPLYCHAIN_API, "export_refund", EXPORT_REFUND_VALUE);
        register(SUPPLYCHAIN_API, "import_refund_info", IMPORT_REFUND_INFO_VALUE);
        register(SUPPLYCHAIN_API, "get_refund_info_by_no", GET_REFUND_INFO_BY_NO_VALUE);

        // This entry writes its path as a literal with a {version} placeholder instead of a
        // constant, so changing that path means editing this line, not ApiServiceConstants.
        register(SUPPLYCHAIN_API, "allocation_get_allocate_record_list", "/allocation/{version}/get_allocate_record_list");
        register(SUPPLYCHAIN_API, "get_reason_list", GET_REASON_LIST_VALUE);
        // 出入库单
        register(SUPPLYCHAIN_API, "get_process_list", GET_PROCESS_LIST_VALUE);
        register(SUPPLYCHAIN_API, "get_process", GET_PROCESS_VALUE);
        register(SUPPLYCHAIN_API, "get_process_detail", GET_PROCESS_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "add_process", ADD_PROCESS_VALUE);
        register(SUPPLYCHAIN_API, "delete_process", DELETE_PROCESS_VALUE);
        register(SUPPLYCHAIN_API, "update_process", UPDATE_PROCESS_VALUE);
        register(SUPPLYCHAIN_API, "import_process", IMPORT_PROCESS_VALUE);
        // import_batch_process and import_process are separate keys with separate constants; the
        // same holds for the update_out, update_in and update_reconfirm process keys below.
        register(SUPPLYCHAIN_API, "import_batch_process", IMPORT_BATCH_PROCESS_VALUE);
        register(SUPPLYCHAIN_API, "update_out_process", UPDATE_OUT_PROCESS_VALUE);
        register(SUPPLYCHAIN_API, "update_in_process", UPDATE_IN_PROCESS_VALUE);
        register(SUPPLYCHAIN_API, "update_reconfirm_process", UPDATE_RECONFIRM_PROCESS_VALUE);
        register(SUPPLYCHAIN_API, "get_process_record_list", GET_PROCESS_RECORD_LIST_VALUE);
        register(SUPPLYCHAIN_API, "export_process", EXPORT_PROCESS_VALUE);
        // Process goods add and save entries close the process block; their constant names are
        // used exactly as spelled in ApiServiceConstants.
        register(SUPPLYCHAIN_API, "add_process_goods", ADD_PROCESS_GOODS__VALUE);
        register(SUPPLYCHAIN_API, "save_process_goods", SAVE_PROCESS_GOODS_VALUE);

        //进销存首页
        register(SUPPLYCHAIN_API, "get_stock_detail", GET_STOCK_DETAIL_VALUE);
        // The key get_time_stock_change_log maps to a SUPPLY_TIME_STOCK_ constant and the next key
        // to a SUPPLY_STOCK_ constant, so key and constant names do not line up and entries are
        // best found by key.
        register(SUPPLYCHAIN_API, "get_time_stock_change_log", SUPPLY_TIME_STOCK_GET_CHANGE_LOG_LIST_VALUE);
        register(SUPPLYCHAIN_API, "get_stock_change_log_detail", SUPPLY_STOCK_GET_CHANGE_LOG_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "export_stock_info", EXPORT_STOCK_INFO_VALUE);
        register(SUPPLYCHAIN_API, "get_stock_adjust_record_list", GET_STOCK_ADJUST_RECORD_LIST_VALUE);
        register(SUPPLYCHAIN_API, "get_stock_check_record_list", GET_STOCK_CHECK_RECORD_LIST_VALUE);

        //校验商家编码是否可用
        register(SUPPLYCHAIN_API, "check_paper_supplier_goods", CHECK_PAPER_SUPPLIER_GOODS_VALUE);
        // Date check and system date entries use short generic keys, check_date and
        // get_system_date, with SUPPLY_ constants.
        register(SUPPLYCHAIN_API, "check_date", SUPPLY_CHECK_DAY_VALUE);
        register(SUPPLYCHAIN_API, "get_system_date", SUPPLY_GET_SYSTEM_DATE_VALUE);
        //采购审核商品列表
        register(SUPPLYCHAIN_API, "get_purchase_confirm_goods_list", GET_PURCHASE_CONFIRM_GOODS_LIST_VALUE);
        //入库单审核商品列表
        register(SUPPLYCHAIN_API, "get_storage_confirm_goods_list", GET_STORAGE_CONFIRM_GOODS_LIST_VALUE);
        //调拨单审核商品列表
        register(SUPPLYCHAIN_API, "get_transfer_confirm_goods_list", GET_TRANSFER_CONFIRM_GOODS_LIST_VALUE);

        //校验调拨单是否审核通过
        register(SUPPLYCHAIN_API, "check_transfer_goods", CHECK_TRANSFER_GOODS_VALUE);
        //编辑调拨组详情编辑后保存
        register(SUPPLYCHAIN_API, "group_transfer_save_group_details",UPDATE_TRANSFER_GROUP_GOODS_DETAILS_VALUE);

        // 业务配置
        register(SUPPLYCHAIN_API, "get_conf", GET_CONF_VALUE);
        // Business configuration entries; fin_shop_list and save_unified_shop sit inside this
        // group even though their keys carry no conf wording.
        register(SUPPLYCHAIN_API, "fin_shop_list",GET_FIN_SHOP_LIST_VALUE);
        register(SUPPLYCHAIN_API, "save_unified_shop", SAVE_UNIFIED_SHOP_VALUE);
        register(SUPPLYCHAIN_API, "get_status_and_tax_mode", GET_CONF_STATUS_AND_TAX_MODE_VALUE);
        register(SUPPLYCHAIN_API, "save_conf", SAVE_CONF_VALUE);
        register(SUPPLYCHAIN_API, "update_conf", UPDATE_CONF_VALUE);
        register(SUPPLYCHAIN_API, "change_status", CHANGE_STATUS_VALUE);
        register(SUPPLYCHAIN_API, "save_shop_conf", SAVE_SHOP_CONF_VALUE);

        // 发票
        register(SUPPLYCHAIN_API, "get_voucher_list", GET_VOUCHER_LIST_VALUE);
        // Voucher entries span info, single and batch upload, revoke, red, add and record, each a
        // separate constant.
        register(SUPPLYCHAIN_API, "get_voucher_info", GET_VOUCHER_INFO_VALUE);
        register(SUPPLYCHAIN_API, "upload_voucher_single", UPLOAD_VOUCHER_SINGLE_VALUE);
        register(SUPPLYCHAIN_API, "upload_voucher_batch", UPLOAD_VOUCHER_BATCH_VALUE);
        register(SUPPLYCHAIN_API, "revoke_voucher", REVOKE_VOUCHER_VALUE);
        register(SUPPLYCHAIN_API, "red_voucher", RED_VOUCHER_VALUE);
        register(SUPPLYCHAIN_API, "add_voucher", ADD_VOUCHER_VALUE);
        register(SUPPLYCHAIN_API, "get_voucher_record", GET_VOUCHER_RECORD_VALUE);

        // 打印机绑定与打印
        register(SUPPLYCHAIN_API, "bind", BIND_VALUE);
        // The unbind key maps to UN_BIND_VALUE, spelled with an underscore the key does not have.
        register(SUPPLYCHAIN_API, "unbind", UN_BIND_VALUE);
        register(SUPPLYCHAIN_API, "find_bind", FIND_BIND_VALUE);
        register(SUPPLYCHAIN_API, "find_all", FIND_ALL_VALUE);
        register(SUPPLYCHAIN_API, "print_server_save", PRINT_SERVER_SAVE_VALUE);
        register(SUPPLYCHAIN_API, "get_printer_list",GET_PRINTER_LIST_VALUE);
        register(SUPPLYCHAIN_API, "get_printer_detail",GET_PRINTER_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "enable_printer", ENABLE_PRINTER_VALUE);
        register(SUPPLYCHAIN_API, "enable_printer_update_alias", ENABLE_PRINTER_UPDATE_ALIAS_VALUE);
        register(SUPPLYCHAIN_API, "disable_printer", DISABLE_PRINTER_VALUE);
        register(SUPPLYCHAIN_API, "printer_test", PRINTER_TEST_VALUE);
        register(SUPPLYCHAIN_API, "modify_alias", MODIFY_ALIAS_VALUE);

        // One print entry per document type, from purchase and storage through group transfer and
        // group purchase, each with its own PRINT_ constant.
        register(SUPPLYCHAIN_API, "print_purchase", PRINT_PURCHASE_VALUE);
        register(SUPPLYCHAIN_API, "print_shop_purchase", PRINT_SHOP_PURCHASE_VALUE);
        register(SUPPLYCHAIN_API, "print_storage", PRINT_STORAGE_VALUE);
        register(SUPPLYCHAIN_API, "print_transfer", PRINT_TRANSFER_VALUE);
        register(SUPPLYCHAIN_API, "print_refund", PRINT_REFUND_VALUE);
        register(SUPPLYCHAIN_API, "print_process", PRINT_PROCESS_VALUE);
        register(SUPPLYCHAIN_API, "print_allocation", PRINT_ALLOCATION_VALUE);
        register(SUPPLYCHAIN_API, "print_group_transfer", PRINT_GROUP_TRANSFER_VALUE);
        register(SUPPLYCHAIN_API, "print_group_purchase", PRINT_GROUP_PURCHASE_VALUE);

        // The key spells the word as the digit 4, get_printer_list_4_choice, while the constant
        // spells it FOR_CHOICE; callers must use the key with the digit.
        register(SUPPLYCHAIN_API, "get_printer_list_4_choice",GET_PRINTER_LIST_FOR_CHOICE_VALUE);

        //系统设置
        register(SUPPLYCHAIN_API, "system_config_get_system_config_list",
                "/system_config/{version}/get_system_config_list");
        // System config entries use literal /system_config/{version}/ paths; the base page count
        // entry below uses the same path prefix.
        register(SUPPLYCHAIN_API, "system_config_update_system_config",
                "/system_config/{version}/update_system_config");


        // Supplier entries all use literal /supplier/{version}/ paths, and most keys add the
        // supplier_ prefix to the final path segment.
        register(SUPPLYCHAIN_API, "supplier_get_supplier_list", "/supplier/{version}/get_supplier_list");
        register(SUPPLYCHAIN_API, "supplier_get_supplier_type_list", "/supplier/{version}/get_supplier_type_list");
        register(SUPPLYCHAIN_API, "supplier_save_supplier_type", "/supplier/{version}/save_supplier_type");
        register(SUPPLYCHAIN_API, "supplier_delete_supplier_type", "/supplier/{version}/delete_supplier_type");

        register(SUPPLYCHAIN_API, "supplier_get_supplier_detail", "/supplier/{version}/get_supplier_detail");
        register(SUPPLYCHAIN_API, "supplier_save_supplier", "/supplier/{version}/save_supplier");
        register(SUPPLYCHAIN_API, "supplier_delete_supplier", "/supplier/{version}/delete_supplier");

        // Allocation list, detail and export use literal /allocation/{version}/ paths, unlike the
        // allocation goods-detail entries further down, which use constants.
        register(SUPPLYCHAIN_API, "allocation_get_allocation_list", "/allocation/{version}/get_allocation_list");
        register(SUPPLYCHAIN_API, "allocation_get_allocation_detail", "/allocation/{version}/get_allocation_detail");
        register(SUPPLYCHAIN_API, "allocation_export_allocation", "/allocation/{version}/export_allocation");
        //系统设置
        register(SUPPLYCHAIN_API, "system_config_get_base_page_count", "/system_config/{version}/get_base_page_count");

        // These keys are constants, not quoted strings, so the registered key text is whatever
        // each TRANSFER_..._KEY holds in ApiServiceConstants, and callers should refer to the same
        // constants.
        register(SUPPLYCHAIN_API, TRANSFER_GET_TRANSFER_RECORD_LIST_KEY, TRANSFER_GET_TRANSFER_RECORD_LIST_VALUE);
        register(SUPPLYCHAIN_API, TRANSFER_SAVE_TRANSFER_KEY, TRANSFER_SAVE_TRANSFER_VALUE);
        register(SUPPLYCHAIN_API, TRANSFER_DELETE_TRANSFER_KEY, TRANSFER_DELETE_TRANSFER_VALUE);
        register(SUPPLYCHAIN_API, TRANSFER_EXPORT_TRANSFER_KEY, TRANSFER_EXPORT_TRANSFER_VALUE);
        register(SUPPLYCHAIN_API, TRANSFER_REFUSE_TRANSFER_KEY, TRANSFER_REFUSE_TRANSFER_VALUE);
        register(SUPPLYCHAIN_API, TRANSFER_RECONFIRM_TRANSFER_KEY, TRANSFER_RECONFIRM_TRANSFER_VALUE);

        // Adding a supplier shop follows the supplier literal-path pattern but is registered apart
        // from the other supplier entries.
        register(SUPPLYCHAIN_API, "supplier_add_supplier_shop", "/supplier/{version}/add_supplier_shop");

        // Allocation goods-detail entries use the allocation_ key prefix with constant paths,
        // covering get, delete and save.
        register(SUPPLYCHAIN_API, "allocation_get_allocation_goods_detail", GET_ALLOCATION_GOODS_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "allocation_delete_allocation_goods_detail", DELETE_ALLOCATION_GOODS_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "allocation_save_allocation_goods_details", SAVE_ALLOCATION_GOODS_DETAIL_VALUE);

        register(SUPPLYCHAIN_API, TRANSFER_IMPORT_FROM_TRANSFER_KEY, TRANSFER_IMPORT_FROM_TRANSFER_VALUE);

        // TRANSFER_SAVE_DETAIL_KEY and TRANSFER_SAVE_DETAILS_KEY differ by one letter and map to
        // different constants, so the single and plural save paths must not be swapped.
        register(SUPPLYCHAIN_API, TRANSFER_SAVE_DETAIL_KEY, TRANSFER_SAVE_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, TRANSFER_DELETE_DETAIL_KEY, TRANSFER_DELETE_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, TRANSFER_SAVE_DETAILS_KEY, TRANSFER_SAVE_DETAILS_VALUE);

        register(SUPPLYCHAIN_API, "transfer_get_transfer_detail", TRANSFER_GET_TRANSFER_DETAIL_VALUE);
        // The transfer detail edit entry writes its path as a literal, next to a transfer detail
        // entry that uses a constant.
        register(SUPPLYCHAIN_API, "get_transfer_detail_list_edit", "/transfer/{version}/get_transfer_detail_list_edit");

        // Cost-price entries use plain keys with COST_PRICE_ constants, including an old-list
        // lookup that parallels the supply-price and purchase-price blocks above.
        register(SUPPLYCHAIN_API, "export_cost_price", COST_PRICE_EXPORT_COST_PRICE_VALUE);
        register(SUPPLYCHAIN_API, "get_cost_price_list", COST_PRICE_GET_COST_LIST_PRICE_VALUE);
        register(SUPPLYCHAIN_API, "save_cost_price_goods", COST_PRICE_SAVE_COST_PRICE_GOODS_VALUE);
        register(SUPPLYCHAIN_API, "save_cost_price", COST_PRICE_SAVE_COST_PRICE_VALUE);
        register(SUPPLYCHAIN_API, "get_cost_price_detail", COST_PRICE_GET_COST_PRICE_DETAIL_VALUE);
        register(SUPPLYCHAIN_API, "delete_cost_price", COST_PRICE_DELETE_COST_PRICE_VALUE);
        register(SUPPLYCHAIN_API, "get_old_cost_price_list", COST_PRICE_GET_OLD_COST_PRICE_VALUE);

        // check_can_export has a generic key but maps to a COST_PRICE_ constant, and
        // share_purchase_info maps to a PURCHASE_DETAIL_ constant.
        register(SUPPLYCHAIN_API, "share_purchase_info", PURCHASE_DETAIL_SHARE_PURCHASE_INFO_VALUE);
        register(SUPPLYCHAIN_API, "check_can_export", COST_PRICE_CHECK_CAN_EXPORT_GOODS_VALUE);

        // get_supplier_goods lacks the supplier_ key prefix that its two neighbours carry, though
        // all three use /supplier/{version}/ literal paths.
        register(SUPPLYCHAIN_API, "get_supplier_goods", "/supplier/{version}/get_supplier_goods");
        register(SUPPLYCHAIN_API, "supplier_save_supplier_goods", "/supplier/{version}/save_supplier_goods");
        register(SUPPLYCHAIN_API, "supplier_delete_supplier_goods", "/supplier/{version}/delete_supplier_goods");

        // 会计科目
        register(SUPPLYCHAIN_API,"get_subject_type_list",FIN_SUBJECT_GET_SUBJECT_TYPE_LIST_VALUE);
        // save_subject_conf maps to FIN_SUBJECT_SAVE_SUBJECT_INFO_VALUE, so the key says conf
        // where the constant says info.
        register(SUPPLYCHAIN_API,"get_subject_conf_info",FIN_SUBJECT_GET_SUBJECT_CONF_INFO_VALUE);
        register(SUPPLYCHAIN_API,"save_subject_conf",FIN_SUBJECT_SAVE_SUBJECT_INFO_VALUE);

        // 会计模板
        register(SUPPLYCHAIN_API,"get_audit_list",FIN_AUDIT_GET_AUDIT_LIST_VALUE);
        // Audit entries use FIN_AUDIT_ constants; get_record is a short generic key for this group
        // and is distinct from the record-list keys of the transfer and purchase groups.
        register(SUPPLYCHAIN_API,"get_bill_type",FIN_AUDIT_GET_BILL_TYPE_LIST_VALUE);
        register(SUPPLYCHAIN_API,"get_audit_info",FIN_AUDIT_GET_AUDIT_INFO_VALUE);
        register(SUPPLYCHAIN_API,"get_audit_detail_list",FIN_AUDIT_GET_AUDIT_DETAIL_LIST_VALUE);
        register(SUPPLYCHAIN_API,"save_audit_detail_list",FIN_AUDIT_SAVE_AUDIT_DETAIL_LIST_VALUE);
        register(SUPPLYCHAIN_API,"get_record",FIN_AUDIT_GET_RECORD_VALUE);
        register(SUPPLYCHAIN_API,"pass_audit",FIN_AUDIT_PASS_AUDIT_VALUE);
        register(SUPPLYCHAIN_API,"reverse_audit",FIN_AUDIT_REVERSE_AUDIT_VALUE);

        // get_stock_check_detail_list is a lowercase key separate from the uppercase stock-check
        // detail key registered earlier, with its own constant.
        register(SUPPLYCHAIN_API, "get_stock_check_detail_list", SUPPLY_STOCK_GET_STOCK_CHECK_DETAIL_LIST_VALUE);

        // 拣货单
        register(SUPPLYCHAIN_API,"get_group_transfer_list",TRANSFER_PICK_TRANSFER_LIST_VALUE);
        // Group transfer entries mix plain keys and group_transfer_ keys;
        // group_transfer_save_group_detail here and group_transfer_save_group_details earlier
        // differ by one letter and map to different constants.
        register(SUPPLYCHAIN_API,"add_group_transfer",ADD_TRANSFER_PICK_TRANSFER_LIST_VALUE);
        register(SUPPLYCHAIN_API,"export_group_transfer",EXPORT_TRANSFER_PICK_TRANSFER_LIST_VALUE);
        register(SUPPLYCHAIN_API,"get_group_transfer_detail",TRANSFER_GROUP_TRANSFER_DETAIL_VALUE);
        register(SUPPLYCHAIN_API,"delete_group_transfer",DELETE_TRANSFER_GROUP_TRANSFER_DETAIL_VALUE);
        register(SUPPLYCHAIN_API,"save_group_transfer",SAVE_TRANSFER_GROUP_TRANSFER_DETAIL_VALUE);
        register(SUPPLYCHAIN_API,"get_group_record_list",GET_TRANSFER_GROUP_TRANSFER_RECORD_LIST_VALUE);
        register(SUPPLYCHAIN_API,"get_ref_transfer_list",GET_TRANSFER_GROUP_TRANSFER_REF_LIST_VALUE);
        register(SUPPLYCHAIN_API,"get_group_transfer_goods_list",GET_TRANSFER_GROUP_TRANSFER_REF_GOODS_LIST_VALUE);
        register(SUPPLYCHAIN_API,"get_group_goods_detail",GET_TRANSFER_GROUP_GOODS_DETAIL_LIST_VALUE);
        // update_confirm_group belongs to the transfer group, while the purchase group's
        // counterpart uses the key group_purchase_update_confirm_group.
        register(SUPPLYCHAIN_API,"update_confirm_group",UPDATE_TRANSFER_GROUP_GOODS_DETAIL_LIST_VALUE);
        register(SUPPLYCHAIN_API,"group_transfer_save_group_detail",SAVE_TRANSFER_GROUP_GOODS_DETAIL_LIST_VALUE);


        //采购组单
        register(SUPPLYCHAIN_API,"get_group_purchase_list",GET_GROUP_PURCHASE_LIST_VALUE);
        // Group purchase entries: some keys start with group_purchase_ and others do not, so the
        // prefix alone does not show that an entry belongs to this group.
        register(SUPPLYCHAIN_API,"group_purchase_export_group_purchase",GET_GROUP_PURCHASE_EXPORT_LIST_VALUE);
        register(SUPPLYCHAIN_API,"get_group_purchase_detail",GET_GROUP_PURCHASE_DETAIL_VALUE);
        register(SUPPLYCHAIN_API,"get_group_goods_list",GET_GROUP_PURCHASE_GOODS_LIST_VALUE);
        register(SUPPLYCHAIN_API,"save_group_purchase_details",SAVE_GROUP_PURCHASE_GOODS_LIST_VALUE);
        register(SUPPLYCHAIN_API,"delete_group_purchase",DELETE_GROUP_PURCHASE_PURCHASE_LIST_VALUE);
        register(SUPPLYCHAIN_API,"save_group_purchase",SAVE_GROUP_PURCHASE_DETAIL_LIST_VALUE);
        register(SUPPLYCHAIN_API,"get_group_purchase_goods_detail",GET_GROUP_PURCHASE_GOODS_DETAIL_LIST_VALUE);
        register(SUPPLYCHAIN_API,"group_purchase_get_group_record_list",GET_GROUP_PURCHASE_RECORD_DETAIL_LIST_VALUE);
        register(SUPPLYCHAIN_API,"add_group_purchase",ADD_GROUP_PURCHASE_GOODS_LIST_VALUE);
        register(SUPPLYCHAIN_API,"get_ref_purchase_list",GET_REF_GROUP_PURCHASE_LIST_VALUE);
        register(SUPPLYCHAIN_API,"group_purchase_update_confirm_group",UPDATE_PURCHASE_GROUP_GOODS_DETAIL_LIST_VALUE);
        register(SUPPLYCHAIN_API,"group_purchase_check_goods_is_del",CHECK_GROUP_PURCHASE_GOODS_IS_DELETE_VALUE);

        // check_transfer_list_legal maps to CHECK_GROUP_TRANSFER_GOODS_IS_DELETE_VALUE, pairing
        // with the purchase group's goods-deleted check just above.
        register(SUPPLYCHAIN_API,"check_transfer_list_legal",CHECK_GROUP_TRANSFER_GOODS_IS_DELETE_VALUE);
        register(SUPPLYCHAIN_API,"save_goods_sync_shop_batch",SAVE_GOODS_SYNC_SHOP_BATCH_VALUE);
        register(SUPPLYCHAIN_API,"export_supplier", "/supplier/{version}/export_supplier");
        // check_has_error_unit and export_stock_change_log are single entries among supplier
        // exports, each with its own constant.
        register(SUPPLYCHAIN_API,"check_has_error_unit", CHECK_HAS_ERROR_UNIT_VALUE);
        register(SUPPLYCHAIN_API,"export_supplier_goods", "/supplier/{version}/export_supplier_goods");
        register(SUPPLYCHAIN_API,"export_stock_change_log", SUPPLY_EXPORT_STOCK_CHANGE_LOG_VALUE);
        // The transfer refresh path is a literal while the purchase refresh path below is a
        // constant, though both refresh detail lists.
        register(SUPPLYCHAIN_API,"refresh_transfer_detail_list", "/transfer/{version}/refresh_transfer_detail_list");
        register(SUPPLYCHAIN_API,"refresh_purchase_details_list", SUPPLY_PURCHASE_REFRESH_PURCHASE_DETAILS_LIST_VALUE);
        register(SUPPLYCHAIN_API,"get_purchase_detail", SUPPLY_PURCHASE_GET_PURCHASE_DETAILS_VALUE);

        //仓库商品、通道与货架
        register(SUPPLYCHAIN_API,"GET_WAREHOUSE_GOODS", "/warehouse/{version}/get_warehouse_goods");
        // Warehouse goods, aisle and shelf entries use uppercase quoted keys with literal
        // /warehouse/{version}/ paths, unlike the lowercase supply_warehouse_ entries near the
        // top.
        register(SUPPLYCHAIN_API,"SAVE_WAREHOUSE_GOODS", "/warehouse/{version}/save_warehouse_goods");
        register(SUPPLYCHAIN_API,"DELETE_WAREHOUSE_GOODS", "/warehouse/{version}/delete_warehouse_goods");
        register(SUPPLYCHAIN_API,"GET_AISLE_SHELF", "/warehouse/{version}/get_aisle_shelf");
        register(SUPPLYCHAIN_API,"GET_AISLE", "/warehouse/{version}/get_aisle");
        register(SUPPLYCHAIN_API,"SAVE_AISLE", "/warehouse/{version}/save_aisle");
        register(SUPPLYCHAIN_API,"DELETE_AISLE", "/warehouse/{version}/delete_aisle");
        register(SUPPLYCHAIN_API,"GET_SHELF", "/warehouse/{version}/get_shelf");
        register(SUPPLYCHAIN_API,"GET_SHELF_DETAIL", "/warehouse/{version}/get_shelf_detail");
        register(SUPPLYCHAIN_API,"SAVE_SHELF_GOODS", "/warehouse/{version}/save_shelf_goods");
        register(SUPPLYCHAIN_API,"DELETE_SHELF", "/warehouse/{version}/delete_shelf");
        // Sort updates for goods, aisles and shelves are three separate keys and paths.
        register(SUPPLYCHAIN_API,"UPDATE_GOODS_SORT", "/warehouse/{version}/update_goods_sort");
        register(SUPPLYCHAIN_API,"UPDATE_AISLE_SORT", "/warehouse/{version}/update_aisle_sort");
        register(SUPPLYCHAIN_API,"UPDATE_SHELF_SORT", "/warehouse/{version}/update_shelf_sort");

        //查询组合采购单
        register(SUPPLYCHAIN_API,"get_purchase_list", GET_SELECT_GROUP_PURCHASE_LIST_VALUE);

        // get_tax_mode maps to a FIN_AUDIT_ constant, separate from get_status_and_tax_mode in the
        // configuration group.
        register(SUPPLYCHAIN_API,"get_tax_mode", FIN_AUDIT_GET_TAX_MODE_VALUE);
        // info is a very short generic key mapped to SUPPLY_COMPOSITE_HOMEPAGE_VALUE, so a caller
        // has to use this exact word to reach that path.
        register(SUPPLYCHAIN_API,"info", SUPPLY_COMPOSITE_HOMEPAGE_VALUE);
        // This path has no {version} placeholder; the version segment v2 is written directly into
        // the literal.
        register(SUPPLYCHAIN_API,"copy_shop_goods", "/goods/v2/copy_shop_goods");
        // The brand supplier lock entry uses the supplier literal-path pattern.
        register(SUPPLYCHAIN_API,"brand_supplier_lock", "/supplier/{version}/brand_supplier_lock");

        //退款单校验
        register(SUPPLYCHAIN_API,"check_head_charge", "/refund/{version}/check_head_charge");

        //增值服务
        register(SUPPLYCHAIN_API, "/coupon_list_schemes", "/coupon/{version}/list_schemes");
        // Coupon entries all use literal /coupon/{version}/ paths with coupon_ keys; the
        // list-schemes key just above is written with a leading slash and no coupon_ prefix, and a
        // caller has to use that exact text.
        register(SUPPLYCHAIN_API, "coupon_get_scheme_by_function", "/coupon/{version}/get_scheme_by_function");
        register(SUPPLYCHAIN_API, "coupon_open", "/coupon/{version}/open");
        // The two payment entries use separate paths for a package purchase and a recharge.
        register(SUPPLYCHAIN_API, "coupon_alipay_package", "/coupon/{version}/alipay_package");
        register(SUPPLYCHAIN_API, "coupon_alipay_recharge", "/coupon/{version}/alipay_recharge");
        register(SUPPLYCHAIN_API, "coupon_query_recharge_situation", "/coupon/{version}/query_recharge_situation");
        register(SUPPLYCHAIN_API, "coupon_query_recharge_card", "/coupon/{version}/query_recharge_card");
        // Card recharge, trade record and open confirm message lookups follow the
        // recharge-situation and card queries above.
        register(SUPPLYCHAIN_API, "coupon_card_recharge", "/coupon/{version}/card_recharge");
        register(SUPPLYCHAIN_API, "coupon_trade_record", "/coupon/{version}/trade_record");
        register(SUPPLYCHAIN_API, "coupon_query_open_confirm_message", "/coupon/{version}/query_open_confirm_message");
        // Unsubscribing and cancelling an unsubscribe are separate keys and separate paths.
        register(SUPPLYCHAIN_API, "coupon_unsubscribe", "/coupon/{version}/unsubscribe");
        register(SUPPLYCHAIN_API, "coupon_cancel_unsubscribe", "/coupon/{version}/cancel_unsubscribe");
        register(SUPPLYCHAIN_API, "coupon_open_stop_schemes", "/coupon/{version}/open_stop_schemes");
        // The tryout explanation and the tryout itself are two paths; the last entry looks up a
        // scheme by action code, alongside the lookup by function registered above.
        register(SUPPLYCHAIN_API, "coupon_tryout_explain", "/coupon/{version}/tryout_explain");
        register(SUPPLYCHAIN_API, "coupon_tryout", "/coupon/{version}/tryout");
        register(SUPPLYCHAIN_API, "coupon_get_scheme_by_action_code", "/coupon/{version}/get_scheme_by_action_code");

    }
}
