package com.alnotra.common;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 界面路由表: key(界面名) 对应 "scheme://host/path" 形式的路由地址。
 * 公共界面用 INavigation 的公共 scheme, 其余用当前模块的 scheme。
 */
public abstract class AbstractNavigationControl {

    private static final String URI_FORMAT = "%s://%s%s";

    protected EventBus eventBus;

    protected Platform platform;

    protected INavigation navigation;

    private Map<String, String> routeMap = new HashMap<String, String>();

    /**
     * 保存协作对象并依次注册公共、Rest、供应链和 CRM 路由
     */
    protected void init(EventBus eventBus, Platform platform, INavigation navigation) {
        // These assignments must come before the hooks, since register and registerCommon read
        // navigation.
        this.eventBus = eventBus;
        this.platform = platform;
        this.navigation = navigation;
        doRegisterCommon();
        doRegisterRest();
        doRegisterSupplyChain();
        doRegisterCRM();
    }

    protected abstract void doRegisterCommon();

    protected abstract void doRegisterRest();

    protected abstract void doRegisterSupplyChain();

    protected abstract void doRegisterCRM();

    /**
     * 路由地址中的 host
     */
    protected abstract String getHost();

    /**
     * 注册当前模块的界面, 同名 key 以后注册的为准
     */
    protected void register(String key, String path) {
        routeMap.put(key, String.format(URI_FORMAT, navigation.getCurrentScheme(), getHost(), path));
    }

    /**
     * 注册各模块共用的界面
     */
    protected void registerCommon(String key, String path) {
        routeMap.put(key, String.format(URI_FORMAT, navigation.getCommonScheme(), getHost(), path));
    }
}
