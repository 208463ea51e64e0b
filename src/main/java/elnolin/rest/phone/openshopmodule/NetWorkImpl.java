/*
 * Supplies the network layer's INetWork values for the open-shop module. platform() reads the
 * Platform from SingletonCenter on every call, so session, key and device values are never cached
 * here. Two LinkedHashMap builders produce fresh parameter maps whose order follows the put calls.
 * One is for gateway requests, with a per-call timestamp. The other is for ordinary requests and
 * adds OS, app and device details plus the platform's API params. URLs come from ServiceUrlUtils
 * by service name, and getCurrentToken and getGatewayEnv return "" in place of null. All three
 * secret getters return the same app secret, and print status is always false.
 */
package elnolin.rest.phone.openshopmodule;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.alnotra.common.INetWork;
import com.alnotra.common.JsonUtils;
import com.alnotra.common.Platform;
import com.alnotra.common.SafeUtils;
import com.alnotra.common.ServiceUrlUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import elnolin.rest.phone.openshopmodule.singleton.SingletonCenter;

/**
 * 开店模块的网络参数: 地址取自 ServiceUrlUtils, 会话与签名参数取自 SingletonCenter 的 Platform。
 * 本模块所有服务类型都在 boss-api 根地址下。
 */
public class NetWorkImpl implements INetWork {

    private Application application;

    private JsonUtils jsonUtils;

    public NetWorkImpl(Application application, JsonUtils jsonUtils) {
        this.application = application;
        this.jsonUtils = jsonUtils;
    }

    private Platform platform() {
        return SingletonCenter.getmPlatform();
    }

    @Override
    public Context getAppContext() {
        return application;
    }

    /**
     * 每次返回新的 map, 调用方会再放入 sign 和 method
     */
    @Override
    public Map<String, String> getGatewaySignMap() {
        Map<String, String> map = new LinkedHashMap<String, String>();
        // The same app key and device id also go into getSignMap, so both kinds of request
        // identify the client alike.
        map.put("app_key", platform().getAppKey());
        map.put("v", "1.0");
        map.put("format", "json");
        // Read at call time, so a map reused later carries an old timestamp; build a new one for
        // each request.
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map.put("s_os", "android");
        map.put("s_did", platform().getDeviceId());
        return map;
    }

    @Override
    public String getCurrentApiRoot(Integer key) {
        // The key is not consulted, so every service type resolves to the same root URL.
        return ServiceUrlUtils.getCurrentUrl("BOSS_API");
    }

    @Override
    public String getCurrentViewID() {
        return platform().getCurrentViewID();
    }

    /**
     * 公共签名参数, 登录门店后另含 s_eid 和 session_key
     */
    @Override
    public Map<String, String> getSignMap() {
        Map<String, String> map = new LinkedHashMap<String, String>();
        map.put("app_key", platform().getAppKey());
        map.put("s_os", "android");
        map.put("s_osv", String.valueOf(Build.VERSION.RELEASE));
        map.put("s_apv", platform().getVersionName());
        map.put("s_br", String.valueOf(Build.MODEL));
        map.put("s_did", platform().getDeviceId());
        // These params are merged last, after the fixed device fields.
        SafeUtils.safelyMapPutAll(map, platform().getApiParams());
        return map;
    }

    @Override
    public String getCurrentToken() {
        // Callers get an empty string rather than null before a token exists.
        return platform().getToken() == null ? "" : platform().getToken();
    }

    @Override
    public JsonUtils getJsonUtils() {
        return jsonUtils;
    }

    @Override
    public EventBus getEventBus() {
        return SingletonCenter.getmEventbus();
    }

    @Override
    public String getCurrentLanguage() {
        return platform().getMobileLanguage();
    }

    @Override
    public String getGatewayEnv() {
        // The same null-to-empty rule as getCurrentToken.
        return platform().getBuild_environment() == null ? "" : platform().getBuild_environment();
    }

    @Override
    public String getGatewayUrl() {
        return ServiceUrlUtils.getCurrentUrl("GATEWAY");
    }

    @Override
    public String getGatewaySecret() {
        return platform().getAppsecret();
    }

    @Override
    public String getSecret() {
        return platform().getAppsecret();
    }

    @Override
    public String getNewSecret() {
        return platform().getAppsecret();
    }

    @Override
    public boolean getPrintStatus() {
        return false;
    }
}
