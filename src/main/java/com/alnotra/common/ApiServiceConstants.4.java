package com.alnotra.common;

/**
 * Key and path constants for the menu, menu make, kind menu, taste, spec detail,
 * menu price plan, print alias and module charge endpoints.
 */
public class ApiServiceConstants {

	/*******************************商品接口************************************/
	  /*******************************菜品管理接口************************************/
	  //批量添加菜品 
	  public static final String MENU_MENU_SAVE_MENU_KEY = "menu_menu_save_menu_key";
	  /**
	   * Each VALUE path belongs to the KEY just above it and keeps the literal {version} token
	   * where a version segment would go. This field is static but not final, so code in the
	   * package or in a subclass can reassign it at run time, and later reads see the new path.
	   */
	  protected static String MENU_MENU_SAVE_MENU_VALUE = "/menu/{version}/save_menu";
	  //新增或更新菜品
	  public static final String MENU_MENU_SAVE_OR_UPDATE_MENU_KEY = "menu_menu_save_or_update_menu_key";
	  protected static String MENU_MENU_SAVE_OR_UPDATE_MENU_VALUE = "/menu/{version}/save_or_update_menu";
	  //查询样例菜品列表
	  public static final String MENU_MENU_LIST_MENU_KEY = "menu_menu_list_menu_key";
	  /**
	   * The path ends in list_menu_sample although the key string says list_menu. The two are
	   * linked only by being paired here.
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
	   * The key string drops the batch part that the field name carries. Other code receives only
	   * the string, so keep its text when renaming the field.
	   */
	  protected static String MENU_MENU_BATCH_CHANGE_RATIO_VALUE = "/menu/{version}/change_ratio";
	  //批量修改菜品所属菜品分类
	  public static final String MENU_MENU_BATCH_CHANGE_KIND_MENU_KEY = "menu_menu_batch_change_kind_menu_key";
	  protected static String MENU_MENU_BATCH_CHANGE_KIND_MENU_VALUE = "/menu/{version}/change_kind_menu";
	  //更新菜品外卖状态
	  public static final String MENU_MENU_UPDATE_IS_TAKEOUT_KEY = "menu_update_is_takeout_key";
	  /**
	   * The key string starts with menu_update rather than the menu_menu prefix the field name
	   * suggests.
	   */
	  protected static String MENU_MENU_UPDATE_IS_TAKEOUT_VALUE = "/menu/{version}/update_is_takeout";
	  //批量更新菜品 is_self 状态
	  public static final String MENU_MENU_BATCH_UPDATE_IS_SELF_KEY = "menu_menu_update_is_self_key";
	  /**
	   * The key string has no batch part, and neither does the path, though the field name has
	   * one.
	   */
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
	  protected static String MENU_KIND_MENU_LIST_KIND_MENU_VALUE = "/kind_menu/{version}/list_kind_menu";
	  //按类型查询菜品分类
	  public static final String MENU_KIND_MENU_LIST_KIND_MENU_FOR_TYPES_KEY = "menu_kind_menu_list_kind_menu_for_types_key";
	  protected static String MENU_KIND_MENU_LIST_KIND_MENU_FOR_TYPES_VALUE = "/kind_menu/{version}/list_kind_menu_for_types";
	  //查询菜品分类详情
	  public static final String MENU_KIND_MENU_LIST_KIND_MENU_DETAILE_KEY = "menu_kind_menu_list_kind_menu_detail_key";
	  /**
	   * The field name spells DETAILE, while both the key string and the path spell detail.
	   */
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
	  protected static String MENU_KIND_MENU_OLD_SORT_KIND_MENU_VALUE = "/kind_menu/{version}/old_sort_kind_menu";
	  
	  
	  /**************************** 菜品规格接口*******************************************/
	  //新增或更新商家菜品规格
	  public static final String MENU_SPECDETAIL_SAVE_SPEC_DETAIL_KEY = "menu_specdetail_save_spec_detail_key";
	  protected static String MENU_SPECDETAIL_SAVE_SPEC_DETAIL_VALUE = "/specDetail/{version}/save_spec_detail";
	  //新增或更新菜品规格
	  public static final String MENU_SPECDETAIL_UPDATE_MENU_SPEC_DETAIL_KEY = "menu_specdetail_update_menu_spec_detail_key";
	  /**
	   * Unlike its non-final neighbours, this is static final with a literal value, which makes it
	   * a compile-time constant. Classes that read it get the text copied in when they are
	   * compiled, so a change here needs those classes rebuilt, and nothing can reassign it.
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
	   * The key string leaves out sort but still differs from every other spec detail key, so it
	   * stays unique.
	   */
	  protected static String MENU_SPECDETAIL_SORT_SPEC_DETAIL_VALUE = "/specDetail/{version}/sort_spec_detail";
	  //更新菜品规格信息
	  public static final String MENU_SPECDETAIL_UPDATE_SPEC_DETAIL_KEY = "menu_specdetail_update_spec_detail_key";
	  protected static String MENU_SPECDETAIL_UPDATE_SPEC_DETAIL_VALUE = "/specDetail/{version}/update_spec_detail";
	  
	  /***************************菜品做法接口**************************************/
	  //新增或修改菜品分类做法
	  public static final String MENU_TASTE_SAVE_KIND_TASTE_KEY = "menu_taste_save_kind_taste_key";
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
	   * The field name carries an extra KEY part before VALUE. It pairs with
	   * MENU_MAKE_LIST_MAKE_KEY only by position and shared prefix.
	   */
	  protected static String MENU_MAKE_LIST_MAKE_KEY_VALUE = "/make/{version}/list_make";
	  public static final String MENU_MAKE_SPEC_KEY = "menu_make_spec";
	  /**
	   * This pair is public final. The path names v1 under /promotion directly instead of holding
	   * a {version} placeholder, so substituting that token leaves it unchanged.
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
		 * The key string is the bare get_item_menus, without the menu_multi prefix or _key suffix
		 * the field name suggests.
		 */
		protected static String MENU_MULTI_GET_ITEM_MENUS_VALUE = "/multiple_menu/{version}/get_item_menus";
	  
	  /***********************商家价格方案接口***********************************/
	  public static final String MENU_PRICE_PLAN_SAVE_MENU_PRICE_PLAN_KEY = "menu_price_plan_save_menu_price_plan_key";
	  /**
	   * Some price plan paths differ only by a trailing suffix: save_menu_price_plan and
	   * save_menu_price_plan_shops, and delete_menu_price_plan and delete_menu_price_plan_shop.
	   * Picking the wrong constant of such a pair reaches a different endpoint.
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
		   * Here {version} follows /print, and two segments come after it, unlike the
		   * /area/{version}/action shape used above.
		   */
		  protected static String MODIFY_ALIAS_VALUE = "/print/{version}/printer/modify_alias";
	      
      /*******************************模块收费接口************************************/
		  //查询功能收费
		  public static final String MODULE_CHARGE_LIST_SCHEMES_KEY = "module_charge_list_schemes_key";
		  protected static final String MODULE_CHARGE_LIST_SCHEMES_VALUE = "/module_charge/{version}/list_schemes";
		  //根据功能查询收费方案
		  public static final String MODULE_CHARGE_GET_SCHEME_BY_FUNCTION_KEY = "module_charge_get_scheme_by_function_key";
		  protected static final String MODULE_CHARGE_GET_SCHEME_BY_FUNCTION_VALUE = "/module_charge/{version}/get_scheme_by_function";
		  //开通/停止功能
		  public static final String MODULE_CHARGE_OPEN_KEY = "module_charge_open_key";
		  protected static final String MODULE_CHARGE_OPEN_VALUE = "/module_charge/{version}/open";
		  //开通/停止收费方案
		  public static final String MODULE_CHARGE_OPEN_STOP_SCHEME_KEY = "module_charge_open_stop_schemes_key";
		  /**
		   * The key string ends in schemes_key, plural, while the field name says SCHEME. The path
		   * is likewise plural.
		   */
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
		  protected static String MODIFY_SWITCH_VALUE = "/menu_repeat_warn/{version}/modify_switch";
		  
		  //修改在线支付信息
		  public static final String MODIFY_ONLINE_PAY_INFO_2_KEY = "modify_online_pay_info";
		  /**
		   * This value is public final and puts {version} third, after /pay/online. The _2 in the
		   * field name does not appear in the key string modify_online_pay_info.
		   */
		  public static final String MODIFY_ONLINE_PAY_INFO_2_VALUE = "/pay/online/{version}/modify_online_pay_info";
		  
		  //修改视频菜品
		  public static final String MODIFY_VIDEO_MENU_KEY = "modify_video_menu";
		  protected static final String MODIFY_VIDEO_MENU_VALUE= "/video/{version}/modify_video_menu";
}
