/*
 * Resolves an address in two steps: a system property for the key wins when set, otherwise
 * getDefaultUrl picks a built-in address from the stored Platform's environment, taken as publish
 * when no platform or environment is set. Environments compare case-insensitively as publish, pre
 * or anything else, and unknown keys give null.
 */
package com.alnotra.common;

import com.alnotra.common.expose.OpenShop;

/**
 * 按当前环境取服务地址。
 * key: BOSS_API(boss-api 根地址)、GATEWAY(网关地址)、ZM_FILE_PATH(文件服务地址)、TRACE(网络可达性上报地址)。
 * 每个地址都可用系统属性 "openshop.url.&lt;key&gt;" 指定(运行和测试时指向本机)。
 */
public class ServiceUrlUtils {

    private static Platform platform;

    public static void setPlatform(Platform mPlatform) {
        platform = mPlatform;
    }

    public static String getCurrentUrl(String key) {
        String env = platform == null || platform.getBuild_environment() == null ? "publish" : platform.getBuild_environment();
        // The default is computed even when the property is set, so BOSS_API lookups always read
        // OpenShop's external params.
        return System.getProperty("openshop.url." + key, getDefaultUrl(env, key));
    }

    private static String getDefaultUrl(String env, String key) {
        boolean release = "publish".equalsIgnoreCase(env);
        boolean pre = "pre".equalsIgnoreCase(env);
        if ("BOSS_API".equals(key)) {
            // 测试环境使用宿主给出的 boss-api 调试地址
            String debugUrl = OpenShop.getExternalParams().getBossApiDebugUrl();
            // Only outside publish and pre and with a host debug address; a test environment
            // without one gets the publish boss-api address.
            if (!release && !pre && debugUrl != null) {
                return debugUrl;
            }
            return pre ? "https://boss-api.pre.example/boss-api" : "https://boss-api.example/boss-api";
        }
        if ("GATEWAY".equals(key)) {
            return release ? "https://gateway.example/" : pre ? "https://gateway.pre.example/" : "http://gateway.daily.example/";
        }
        if ("ZM_FILE_PATH".equals(key)) {
            return release ? "https://zmfile.example/" : pre ? "https://zmfile.pre.example/" : "http://zmfile.daily.example/";
        }
        if ("TRACE".equals(key)) {
            return "http://trace.shop.example";
        }
        return null;
    }
}
