package com.elnolin.firequeue.constant;

import com.elnolin.firequeue.FireQueueApplication;

/**
 * 长连接（missile）配置。Host and port are settings as described in AppConstants; by default they
 * are the environment's host from FireQueueApplication.
 */
public class UrlConstants {

    public static String getMissileAppKey() {
        return AppConstants.setting("firequeue.missile.key", "YOUR_MISSILE_APP_KEY");
    }

    public static String getMissileAppSecret() {
        return AppConstants.setting("firequeue.missile.secret", "YOUR_MISSILE_APP_SECRET");
    }

    public static String getMissileServer() {
        return AppConstants.setting("firequeue.missile.host", FireQueueApplication.getInstance().getMissileSever());
    }

    /**
     * Ports above 32767 wrap negative in the short, as MissileConsoles.Config takes them; the low
     * 16 bits still hold the port.
     */
    public static short getMissilePort() {
        return (short) Integer.parseInt(AppConstants.setting("firequeue.missile.port",
                String.valueOf(FireQueueApplication.getInstance().getMissilePort())));
    }
}
