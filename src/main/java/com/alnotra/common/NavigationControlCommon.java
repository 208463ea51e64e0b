/*
 * Shared screen table that sits between the per-app subclass and the abstract base. Its
 * doRegisterCommon override adds settings, account, module-charge, recharge, shop-opening and
 * scanning screens. Most of these entries go through registerCommon, while four sample and picker
 * screens go through plain register, the same call the subclass uses in its own hooks.
 */
package com.alnotra.common;

public abstract class NavigationControlCommon extends
		AbstractNavigationControl {

	@Override
	protected void doRegisterCommon() {
		registerCommon("BackGroundChangeActivity", "/background_change");
		registerCommon("SettingActivity", "/setting");
		registerCommon("AppLanguageChangeActivity", "/change_language");
		registerCommon("AboutActivity", "/about");
		registerCommon("SystemNoticeActivity", "/system_notice");
		registerCommon("UserInfoDetailActivity", "/userinfo_detail");
		registerCommon("MailSendResponseActivity", "/mailsend_resopnse");
		// WorkShopListActivity gets /workshop_list here, the same path that NavigationControl's
		// rest hook gives to the name /login/WorkShopListActivity.
		registerCommon("WorkShopListActivity", "/workshop_list");
		registerCommon("WorkShopSelectActivity", "/workshop_select");
		registerCommon("VideoViewActivity", "/video");
		registerCommon("EmployeePasswordActivity", "/employee_password");
		registerCommon("ModuleChargeEntityAccountActivity", "/entity_account");
		registerCommon("TradeRecordListActivity", "/trade_record_list");
		registerCommon("FunctionSchemeDetailActivity", "/function_scheme_detail");
		registerCommon("AlipayPakageActivity", "/module_charge_alipay_pakage");
		registerCommon("ReChargeCardScanActivity", "/ReCharge_card");
		registerCommon("RechargeCardConfirmActivity", "/Recharge_Card_Confirm");
		registerCommon("RechargeSucceedActivity", "/Recharge_succeed");
		// This ends the ungrouped entries. The OpenShopActivity pair further down is passed to
		// registerCommon twice, both times with /open_shop.
		registerCommon("ShopChargeManangeActivity", "/shop_charge_manage");
		//第一次开通套餐结果界面
		registerCommon("FunctionSchemeResultActivity", "/function_scheme_result");
		//套餐开通界面
		registerCommon("FunctionSchemeOpenActivity", "/function_scheme_open");
		//模块套餐协议
		registerCommon("FunctionSchemeProtocolActivity", "/module_charge_protocol");
		//开店页面
		registerCommon("OpenShopActivity", "/open_shop");
		//共用的扫描页面
		registerCommon("ScanActivity", "/scan_activity");

		//样例界面(新版)
		register("SampleSortListView_New", "/sample_sort_listview_new");
		//多选
		register("MultiCheckActivity", "/multi_check");
		//自定义输入框
		register("TextMultiEditActivity", "/text_multi_edit");
		//标签列表
		register("SpecialTagListActivity", "/special_tag_list");

		//开店新版界面
		registerCommon("OpenShopActivity", "/open_shop");

	}
}
