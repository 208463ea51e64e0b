/*
 * Fills the shop-opening endpoint table. initRegisterRest makes every registration through
 * register with BOSS_API or through registerGateway, and the supply, CRM and integral hooks
 * register nothing here.
 */
package com.alnotra.common;

import static com.alnotra.common.ApiServiceConstants.*;

/**
 * 开店模块使用的接口注册。普通接口注册 boss-api 路径; 走网关的接口另注册网关服务方法名,
 * 只有网关方法名的接口两边都注册同一方法名(网关关闭时按 boss-api 路径发送)。
 * 供应链接口由子类 ApiServiceImpl 在 initRegisterSupply 中注册。
 */
public class ApiMockServiceImpl extends AbstractApiService {

    public ApiMockServiceImpl(INetWork netWrok) {
        super(netWrok);
    }

    @Override
    protected void initRegisterRest() {
        // 激活(开店)
        register(BOSS_API, ACTIVE_STATUS_KEY, ACTIVE_STATUS_VALUE_BOSS);
        // The activation, licence lookup and activation-code keys use a separate _BOSS value for
        // boss-api and a different value for the gateway.
        registerGateway(ACTIVE_STATUS_KEY, ACTIVE_STATUS_VALUE);
        register(BOSS_API, ACTIVATION_QUERY_LICENCE_CODE_BY_MEMBER_ID_KEY, ACTIVATION_QUERY_LICENCE_CODE_BY_MEMBER_ID_VALUE_BOSS);
        registerGateway(ACTIVATION_QUERY_LICENCE_CODE_BY_MEMBER_ID_KEY, ACTIVATION_QUERY_LICENCE_CODE_BY_MEMBER_ID_VALUE);
        register(BOSS_API, ACTIVE_CODE_KEY, ACTIVE_CODE_VALUE_BOSS);
        registerGateway(ACTIVE_CODE_KEY, ACTIVE_CODE_VALUE);
        // From here on, operation mode and country list pass the same value constant to both
        // registrations.
        register(BOSS_API, OPERATION_MODE_KEY, OPERATION_MODE_VALUE);
        registerGateway(OPERATION_MODE_KEY, OPERATION_MODE_VALUE);
        register(BOSS_API, LIST_COUNTRY_KEY, LIST_COUNTRY_VALUE);
        registerGateway(LIST_COUNTRY_KEY, LIST_COUNTRY_VALUE);
        // Shop upgrade, and the licence-code purchase keys below it, are registered for boss-api
        // only, with no gateway name.
        register(BOSS_API, SHOP_UPGRADE_KEY, SHOP_UPGRADE_VALUE);

        // 许可码购买
        register(BOSS_API, LICENCE_CODE_QUERY_LICENCE_CODE_KEY, LICENCE_CODE_QUERY_LICENCE_CODE_VALUE);
        register(BOSS_API, LICENCE_CODE_CONFIRM_ORDER_KEY, LICENCE_CODE_CONFIRM_ORDER_VALUE);
        register(BOSS_API, LICENCE_CODE_ALIPAY_PAY_KEY, LICENCE_CODE_ALIPAY_PAY_VALUE);
        register(BOSS_API, LICENCE_CODE_QUERY_ALIPAY_SITUATION_KEY, LICENCE_CODE_QUERY_ALIPAY_SITUATION_VALUE);
        register(BOSS_API, LICENCE_CODE_RECORD_LIST_KEY, LICENCE_CODE_RECORD_LIST_VALUE);

        // 开店后绑定并登录门店
        register(BOSS_API, GET_CURRENT_TIME_KEY, GET_CURRENT_TIME_VALUE);
        // Of the binding and login keys, only current time and login shop get a gateway
        // registration.
        registerGateway(GET_CURRENT_TIME_KEY, GET_CURRENT_TIME_VALUE);
        register(BOSS_API, BIND_WORK_SHOP_BOSS_KEY, BIND_WORK_SHOP_BOSS_VALUE);
        register(BOSS_API, CHANGE_BIND_WORKSHOP_KEY, CHANGE_BIND_WORKSHOP_VALUE);
        register(BOSS_API, LOGIN_SHOP_KEY, LOGIN_SHOP_VALUE);
        registerGateway(LOGIN_SHOP_KEY, LOGIN_SHOP_VALUE);

        // 公共
        register(BOSS_API, FEED_BACK_QUEST_KEY, FEED_BACK_QUEST_VALUE);
        // Feedback and popup trigger are boss-api only.
        register(BOSS_API, TRIGGER_POPUP_KEY, TRIGGER_POPUP_VALUE);
    }

    @Override
    protected void initRegisterSupply() {
    }

    @Override
    protected void initRegisterCRM() {
    }

    @Override
    protected void initRegisterIntegral() {
    }
}
