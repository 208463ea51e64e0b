/*
 * Accessors a network layer needs from its host: app context, signing maps, an API root looked up
 * by Integer key, token, view id, language, gateway settings, secrets, a JSON helper, an EventBus
 * and a print flag.
 */
package com.alnotra.common;

import android.content.Context;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 封装网络请求的接口（当前只是为了更换老框架）<br/>
 */
public interface INetWork {

    Context getAppContext();

    Map<String, String> getGatewaySignMap();

    String getCurrentApiRoot(Integer key);

    String getCurrentViewID();

    Map<String, String> getSignMap();

    String getCurrentToken();

    JsonUtils getJsonUtils();

    EventBus getEventBus();

    String getCurrentLanguage();

    String getGatewayEnv();

    String getGatewayUrl();

    String getGatewaySecret();

    String getSecret();

    String getNewSecret();

    boolean getPrintStatus();
}
