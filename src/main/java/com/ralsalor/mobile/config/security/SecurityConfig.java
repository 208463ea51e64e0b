package com.ralsalor.mobile.config.security;

/**
 * 安全配置。No keys ship with the app: each value is a setting (Java system property) with a
 * placeholder default, e.g. -Dfirequeue.mqtt.access=... -Dfirequeue.mqtt.secret=...
 */
public class SecurityConfig {

    private SecurityConfig() {
    }

    /**
     * MQTT 用户名
     */
    public static String getMqttAccess() {
        return System.getProperty("firequeue.mqtt.access", "YOUR_MQTT_ACCESS_KEY");
    }

    /**
     * MQTT 密码签名用的密钥
     */
    public static String getMqttSecret() {
        return System.getProperty("firequeue.mqtt.secret", "YOUR_MQTT_SECRET");
    }
}
