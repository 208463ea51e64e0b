/*
 * Maps screen class names to route paths for one app build by overriding the registration hooks of
 * NavigationControlCommon. The constructor passes the event bus, platform and navigation objects
 * to the inherited init. Each doRegister method then adds its own group of name and path pairs
 * through the inherited register call. The rest hook holds most of the store-management screens,
 * the supply-chain hook holds inventory, processing, audit and voucher screens, and the CRM hook
 * adds nothing. getHost returns the one host string this class supplies, while every path here
 * starts with a slash and carries no host.
 */
package com.alnotra.common;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the common table, so the shared entries from its doRegisterCommon come along, and only
 * the per-area hooks and the host are filled in here.
 */
public class NavigationControl extends NavigationControlCommon {

	/**
	 * Declares no fields of its own and forwards all three arguments unchanged to the inherited
	 * init.
	 */
	public NavigationControl(EventBus eventBus, Platform platform,
			INavigation navigation) {
		// init runs after the superclass constructor has finished; since this class has no fields,
		// nothing it declares can be read before it is set.
		init(eventBus, platform, navigation);
	}

	/**
	 * Overridden with an empty body, so calling this hook adds no name and path pairs.
	 */
	@Override
	protected void doRegisterCRM() {
	}

	/**
	 * Each call pairs a screen class name with a slash-prefixed route. Most names are bare class
	 * names, but two further down carry a leading path segment, /login/ and /openshop/, and are
	 * passed exactly as written.
	 */
	@Override
	protected void doRegisterRest() {
		// Entries are independent one-line calls, so a new screen needs only another register line
		// here, though several pairs further down already appear more than once.
		register("BlackNameActivity", "/black_name_manager");
		// A path string is not kept unique by anything in this method: the same string can sit
		// under two names, as /main does across hooks, so a new path should be checked against
		// both hooks.
		register("KindTasteCheckActivity", "/kind_taste_check");
		register("KindAdditionCheckActivity", "/kind_addition_check");
		// MainActivity gets /main here, while the supply-chain hook maps a different name,
		// MainActivityChain, to the same /main path.
		register("MainActivity", "/main");
        //桌台    区域
		register("AreaListActivity", "/area_list");
		//编辑区域
		register("AreaEditActivity", "/area_edit");
		//添加区域
		register("AreaAddActivity", "/area_add");
		//批量绑定二维码提示
		register("BatchBindTipActivity", "/batch_bind_tip");
		//编辑桌台
		register("SeatEditActivity", "/seat_edit");
		//添加桌台
		register("SeatAddActivity", "/seat_add");
		//邮件发送二维码界面
		register("MailSendQrCodeActivity", "/mail_send_qrcode");
		//导出桌台二维码
		register("SendSeatQrCodeActivity", "/send_seat_qrcode");
		//批量绑定二维码
		register("BatchBindQRCodeActivity", "/batch_bind_qrcode");
		//出品打印机设置界面
		register("AreaPrintEditActivity", "/area_print_edit");
		//添加出品打印机设置
		register("AreaPrintAddActivity", "/area_print_add");
		//菜品选择
		register("PantryMenuSelectActivity", "/pantry_menu_select");
		//添加出品打印机
		register("PantryAddActivity", "/pantry_add");
		//编辑出品打印机
		register("PantryEditActivity", "/pantry_edit");
		//编辑待出品打印机
		register("StandbyPrinterEditActivity", "/stand_by_printer_edit");
		//添加待出品打印机
		register("StandbyPrinterAddActivity", "/stand_by_printer_add");
		//待出品打印机
		register("StandbyPrintActivity", "/stand_by_print");
		//出品打印机列表
		register("PantryListActivity", "/pantry_list");
		//不出品菜品列表
		register("NoPrintMenuListActivity", "/no_print_menu_list");
		//区域打印机列表
		register("AreaPrintListActivity", "/area_print_list");
		//套餐打印机列表
		register("SuitMenuPrintSettingActivity", "/suit_menu_print_setting");
		//优惠券列表
		register("CouponListActivity", "/coupon_list");
		//优惠券编辑
		register("CouponEditActivity", "/coupon_edit");
		//抽奖优惠券编辑
		register("CouponRaffleEditActivity", "/coupon_raffle_edit");
		//创建储值方案
	    register("ChargeAddActivity", "/charge_add");
		//编辑储值方案
	    register("ChargeEditActivity", "/charge_edit");
		//创建礼品方案
	    register("GiftAddActivity", "/gift_add");
		//编辑礼品方案
	    register("GiftEditActivity", "/gift_edit");
		//嘟吧列表
	    register("KabawMenuListActivity", "/kabaw_menu_list");
		//嘟吧点餐
	    register("KabawQrCodeActivity", "/kabaw_qrcode");
		//嘟吧点餐拥有者微信账号
	    register("KaBawWXAccountActivity", "/kabaw_wx_account");
		//销售排行
	    register("SalesRankingActivity", "/sales_ranking");
		//预订管理
		register("ReserveActivity", "/reserve");
		//外卖管理
		register("TakeoutActivity", "/take_out");
		//卡券列表
		register("KindCardListActivity", "/kind_card_list");
		//会员充值
		register("ChargeActivity", "/charge");
		//礼品兑换列表
		register("GiftExchangeListActivity", "/gift_exchange_list");
		//服务台呼叫
		register("ServiceBellActivity", "/service_bell");
		//桌台类型详情
		register("SeatTypeDetailActivity", "/seat_type_detail");
		//必点菜品界面
		register("RequiredGoodsActivity", "/required_goods");
		//回头客提醒
		register("RepeatRemindActivity", "/repeat_remind");
		//点餐基础设置
		register("BaseSettingActivity", "/base_setting");
		//店铺LOGO
		register("KabawShopLogoActivity", "/kabaw_shop_logo");
		//点餐菜品
		register("KabawMenuEidtActivity", "/kabaw_menu_eidt");
		//位置信息搜索
		register("PoiKeywordSearchActivity", "/poikeyword_search");
		//Google
		register("GoogleMapSearchActivity", "/google_map_search");

		//卡券封面编辑
		register("KindCardCoverActivity", "/kind_card_cover");
		//卡券添加
		register("KindCardAddActivity", "/kind_card_add");
		//卡券编辑
		register("KindCardEditActivity", "/kind_card_edit");


		//预约时间设置
		register("ReserveTimeActivity", "/reserve_time");
		//选择座位
		register("ReserveSeatActivity", "/reserve_seat");
		//优惠编辑
		register("SpecialActivity", "/special");
		//预订带编辑
		register("ReserveBandActivity", "/reserve_band");
		//预订带编辑
		register("ReserveBandEditActivity", "/reserve_band_edit");
		//添加预定带
		register("ReserveBandAddActivity", "/reserve_band_add");
		//预订日期编辑
		register("ReserveBenefitDateEditActivity", "/reserve_benefit_date_edit");
		//编辑座位
		register("ReserveSeatEditActivity", "/reserve_seat_edit");
		//添加座位
		register("ReserveSeatAddActivity", "/reserve_seat_add");
		//编辑时间
		register("ReserveTimeEditActivity", "/reserve_time_edit");
		//添加时间
		register("ReserveTimeAddActivity", "/reserve_time_add");

		//销售排行修改界面
		register("SalesRankingEditActivity", "/sales_ranking_edit");

		//订座优惠编辑
		register("SpecialeEditActivity", "/speciale_edit");
		//预订优惠添加
		register("SpecialeAddActivity", "/speciale_add");

		//预定标签
		register("SpecialTagEditActivity", "/special_tag_edit");
		// The list screen for these tags, SpecialTagListActivity, is not in this method; it is
		// registered in the common hook of NavigationControlCommon.
		register("SpecialTagAddActivity", "/special_tag_add");


		//外卖时段编辑
		register("TakeOutTimeListActivity", "/take_out_time_list");
		// The sender list, edit and add screens follow the same list, edit and add triple used
		// above for areas and reserve bands.
		register("TakeOutSenderListActivity", "/take_out_sender_list");
		register("TakeOutSenderEditActivity", "/take_out_sender_edit");
		// The add and edit routes differ only in their last word, matching the class names they
		// are registered with.
		register("TakeOutSenderAddActivity", "/take_out_sender_add");

		// Time edit and time add belong with the time list, which is registered above the sender
		// screens.
		register("TakeOutTimeEditActivity", "/take_out_time_edit");
		register("TakeOutTimeAddActivity", "/take_out_time_add");
		//商品图片头尾图设置
		register("GoodsHeaderFooterImgSettingActivity", "/goods_header_footer_img_setting");
		//页面换肤系列界面
		register("KabawChangeSkinSettingActivity", "/kabaw_change_skin_setting");
		// Background screen of the skin-change series, registered next to its setting screen.
		register("KabawChangeSkinBGActivity", "/kabaw_change_skin_bg");

		//***************总店***********************//
		//总店订单选择分店
		register("HeadEmployeeSelectShopActivity", "/head_employee_select_shop");
		//分店板块选择
		register("HeadEmployeeSelectBranchPlateActivity", "/head_employee_select_branch_plate");
		//员工工资模板列表
		register("HeadEmployeeRankListActivity", "/head_employee_rank_list");
		//员工筛选
		register("HeadEmployeeFilterActivity", "/head_employee_filter");
		//总店添加员工
		register("HeadAdminEditEmployActivity", "/head_admin_edit_employ");
		//总店编辑员工
		register("HeadEmployeeEditActivity", "/head_employee_edit");
		//总店员工权限选择界面
		register("EmployeeAuthoritySelectActivity", "/employee_authority_select");
		//总店员工功能权限选择界面
		register("HeadRoleActionSelectActivity", "/head_role_action_select");

		//人员工资
		//编辑添加员工工资
		register("HeadEmployeeRankEditActivity", "/head_employee_rank_edit");
		//工资模板列表
		register("EmployeeRankListActivity", "/employee_rank_list");
		//添加工资模板
		register("EmployeeRankAddActivity", "/employee_rank_add");
		//分店工资编辑
		register("EmployeeRankEditActivity", "/employee_rank_edit");
		//分店员工编辑
		register("EmployeeEditActivity", "/employee_edit");
		//分店添加员工
		register("AdminEditEmployActivity", "/admin_edit_employ");
		//添加员工
		register("EmployeeAddActivity", "/employee_add");
		//健康检查详情（总店）
		register("HealthCheckResultActivity", "/health_check_result");
		//机器健康检查（分店）
		register("HealthCheckDialogActivity", "/health_check_dialog");
		//打分规则设置
		register("CheckSettingActivity", "/check_setting");
		//多规格日常检查
		register("MultiCheckMonthDayActivity", "/multi_check_monthday");
		//开通门店成功填写必要信息
		register("OpenShopSuccessActivity", "/open_shop_success");
		//编辑前台信息
		register("HeadShopFrontEditActivity", "/head_shop_front_edit");
		//查看前台信息
		register("HeadShopFrontActivity", "/head_shop_front");
		//工作组列表(开通门店列表)
		register("/login/WorkShopListActivity", "/workshop_list");
		//分享页
		register("ShopInviteActivity", "/shop_invite");
		//激活码列表页面
		register("/openshop/ActivationCodeRecordListActivity", "/activation_code_record_list");
		//微墨宝充值赠送优惠券设置
		register("ChongzhiGiftCouponActivity", "/chongzhi_gift_coupon");
		//***********************总部系统*****************************//
		//会员卡规则设置
		register("MemberChargeRuleActivity", "/member_charge_rule");
		//积分等级换算设置
		register("GradeConvertSettingActivity", "/grade_convert_setting");
		//兑换礼品管理
		register("GiftManageActivity", "/gift_manage");
		//在线抽奖（总部管理）
		register("RaffleListActivity", "/raffle_list_activity");
		// Raffle routes end in _activity, unlike the earlier routes in this method, which end with
		// the screen's purpose alone.
		register("RaffleSettingActivity", "/raffle_setting_activity");
		register("RaffleMonthReportActivity", "/raffle_month_report_activity");
		register("RaffleTotalReportActivity", "/raffle_total_report_activity");
		register("RafflePosterActivity", "/raffle_poster_activity");
		register("RaffleCouponTypesActivity", "/raffle_coupon_types_activity");
		register("RaffleChooseShopActivity", "/raffle_choose_shop_activity");
		// PlateListActivity has no Raffle prefix but sits inside the raffle group with the same
		// _activity path style.
		register("PlateListActivity", "/plate_list_activity");
		// RaffleEntryActivity closes the first raffle group; the same group is registered again
		// further down.
		register("RaffleEntryActivity", "/raffle_entry_activity");
		//会员卡设置
		register("MembershipCardSettingsActivity", "/membership_card_settings");
		//广告视频
		register("ShopAdvertisingVideoActivity", "/shop_advertising_video");
		// 广告视频（连锁店）
		register("ShopAdvertisingVideoChainActivity", "/shop_advertising_video_chain");
		//广告视频（单店）
		register("ShopAdvertisingVideoSingleActivity", "/shop_advertising_video_single");
		//视频管理
		register("VideoManageActivity", "/video_manage");
		//店内视频库
		register("ShopVideoLibraryActivity", "/shop_video_library");
		//视频预约
		register("VideoReserveActivity", "/video_reserve");
		//我订购的视频
		register("MyVideoOrderActivity", "/my_video_order");
		//订购视频
		register("OrderVideoActivity", "/order_video");
		//首页栏目
		register("VideoColumnActivity", "/video_column");

		//修改密码
		register("PasswordSettingActivity", "/password_setting");
		//激活码扫码界面
		register("ActivationCodeScanActivity", "/action_code_scan");

		//兑换激活码成功
		register("BuyActivationCodeSuccessActivity", "/buy_activation_code_success");
		//开电子发票
		register("ElectronicInvoiceActivity", "/electronic_invoice");
		//可设置的品牌
		register("MenuVideoBrandActivity", "/menu_video_brand");

		//订单确认
		register("OrderConfirmActivity", "/order_confirm");
		//续费栏目和章订购
		register("BatchRenewAndBuyColumnAcitivity", "/batch_renew_and_buy_column");
		//电子发票
		register("ElectronicInvoiceActivity", "/electronic_invoice");
		//菜品品牌
		register("MenuVideoBrandActivity", "/menu_video_brand");


		//在线抽奖
		register("RaffleListActivity", "/raffle_list_activity");
		// These eight raffle pairs repeat the headquarters group above, name for name and path for
		// path, just as ElectronicInvoiceActivity and MenuVideoBrandActivity each get a second,
		// identical register call a few lines earlier.
		register("RaffleSettingActivity", "/raffle_setting_activity");
		register("RaffleMonthReportActivity", "/raffle_month_report_activity");
		register("RaffleTotalReportActivity", "/raffle_total_report_activity");
		register("RafflePosterActivity", "/raffle_poster_activity");
		register("RaffleCouponTypesActivity", "/raffle_coupon_types_activity");
		register("RaffleChooseShopActivity", "/raffle_choose_shop_activity");
		register("PlateListActivity", "/plate_list_activity");
		register("RaffleEntryActivity", "/raffle_entry_activity");
		// Same name and path pair as in the coupon section near the top of this method.
		register("CouponRaffleEditActivity", "/coupon_raffle_edit");
		//换肤
		register("SkinListActivity", "/skin_list_activity");
		// SkinMultiShopChooseActivity is a separate name from the MultiShopChooseActivity
		// registered below, and each has its own path.
		register("SkinSettingActivity", "/skin_setting_activity");
		register("SkinMultiShopChooseActivity", "/skin_multi_shop_choose_activity");


		//装修
		register("DecorationActivity", "/decoration_activity");
		// From here to the ad-window entry, each path is the snake_case form of its class name,
		// with the decoration_ prefix and the _activity ending.
		register("DecorationLevelActivity", "/decoration_level_activity");
		register("DecorationPlanListActivity", "/decoration_plan_list_activity");
		register("DecorationPlanActivity", "/decoration_plan_activity");
		register("DecorationChargesActivity", "/decoration_charges_activity");
		register("DecorationBillActivity", "/decoration_bill_activity");
		register("DecorationOffiAccontActivity", "/decoration_offiaccont_activity");
		register("DecorationMenuConfigActivity", "/decoration_menu_config_activity");
		register("DecorationMenuListActivity", "/decoration_menu_list_activity");
		register("DecorationRecordActivity", "/decoration_record_activity");
		register("DecorationBgConfigActivity", "/decoration_bg_config_activity");
		register("DecorationIconConfigActivity", "/decoration_icon_config_activity");
		register("DecorationAdWindowConfigActivity", "/decoration_ad_window_config_activity");
		// FWWebActivity follows the _activity style of the decoration group but has no decoration_
		// prefix.
		register("FWWebActivity", "/fw_web_activity");

		//多门店选择
		register("MultiShopChooseActivity", "/multi_shop_choose_activity");

		//设置引导介绍
		register("IntroductionActivity", "/settingGuide/introductionActivity");
		//高级设置
		register("AdvancedSettingActivity", "/advanced_setting_activity");

	}

	/**
	 * Supply-chain screens for stock intake, returns, processing, stock queries, audits and
	 * vouchers. Nothing in this class calls this hook or doRegisterRest, so which set gets added
	 * is decided by the caller.
	 */
	@Override
	protected void doRegisterSupplyChain() {
		// Reuses /main from the rest hook under the name MainActivityChain, so the two hooks point
		// one path at different names.
		register("MainActivityChain", "/main");
		//加入库存
		register("InstockDetailActivity", "/instock_detail");
		//退货订单详情
		register("ReturnDetailActivity", "/return_detail");
		//历史退货订单
		register("ReturnHistoryActivity", "/return_history");
		//历史退货订单详情
		register("ReturnHistoryDetailActivity", "/return_history_detail");
		//退货商品详情
		register("ReturnGoodsDetailActivity", "/return_goods_detail");
		//加入商品多选
		register("MultiSelectGoodsActivity", "/multi_select_goods");
		//门店退货订单详情
		register("ShopReturnDetailActivity", "/shop_return_detail");
		//门店退货商品详情
		register("ShopReturnGoodsDetailActivity", "/shop_return_goods_detail");
		//添加分仓
		register("AddDivideWarehouseActivity", "/add_divide_warehouse_detail");
		//原料管理
		register("CostPriceManagerListActivity", "/cost_price_manager_list");
		//加工管理
		register("ProcessingListActivity", "/processing_list");
		//加工订单详情
		register("ProcessingDetailActivity", "/processing_detail");
		//加工商品详情
		register("ProcessingGoodsDetailActivity", "/processing_goods_detail");
		//历史加工
		register("ProcessingHistoryListActivity", "/processing_history_list");
		//历史加工详情
		register("ProcessingHistoryDetailActivity", "/processing_history_detail");
		//选择加工批次
		register("SelectProcessingBatchActivity", "/select_processing_batch");
		//选择加工加工商品
		register("ProcessingSelectGoodsForAddActivity", "/processing_select_goods_for_add");
		//选择加工加工商品
		register("ProcessingSelectGoodsForEditActivity", "/processing_select_goods_for_edit");
		//商品供应
		register("SupplyGoodsListActivity", "/supply_goods_list");
		//批量分商品分组
		register("SupplyGoodsListBatchSelectActivity", "/supply_goods_list_batch_select");
		//盘仓商品列表页
		register("StockInventoryGoodsListActivity", "/stock_inventory_goods_list");
		//财务系统设置
		register("FinanceSystemSettingActivity", "/finance_system_setting");
		//单品查询
		register("StockQueryActivity", "/stock_query");
		//分组详情
		register("StockDetailActivity", "/stock_detail");
		//库存变化记录查询
		register("StockChangeRecordSearchActivity", "/stock_change_record_search");
		//产品库存变化列表
		register("StockChangeRecordListActivity", "/stock_change_record_list");
		//库存详情记录
		register("StockChangeRecordActivity", "/stock_change_record");
		//库存变化详情记录
		register("StockChangeRecordDetailActivity", "/stock_change_record_detail");
		//移库详情
		register("GroupTransferDetailActivity", "/group_transfer_detail");
		//审核详情
		register("AuditInfoActivity", "/audit_detail");
		//审核列表
		register("AuditListActivity", "/audit_list");
		//凭证待处理列表
		register("VoucherListActivity", "/voucher_list");
		//凭证详情（本位币）
		register("VoucherDetailActivity", "/voucher_detail");
		//下单员选择
		register("OrderSelectListActivity", "/order_select_list");
		//阳光后厨
		register("SunnyKitchenActivity", "/sunny_kitchen");
	}

	/**
	 * Override that supplies the host for this control; none of the registered paths contains a
	 * host of its own.
	 */
	@Override
	protected String getHost() {
		// A constant, so every call returns the same host whatever platform was passed to the
		// constructor.
		return "page.manager";
	}
}
