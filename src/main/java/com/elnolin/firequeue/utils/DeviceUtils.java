/*
 * Reads device facts: tablet or not, model name, Android ID and IMEI. The string getters return an
 * empty string instead of null.
 */
package com.elnolin.firequeue.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备信息
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * 屏幕尺寸为 large 及以上的视为平板
     */
    public static boolean isPad(Context context) {
        // Android orders the masked size values small < normal < large < xlarge, so the >= test
        // counts both large and xlarge screens.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model.trim();
    }

    /**
     * 取不到时返回空串
     */
    public static String getAndroidID() {
        // This uses the global context, so ContextUtils.init must already have run.
        String androidId = Settings.Secure.getString(ContextUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * IMEI；没有电话权限或系统不再提供时返回空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        // A SecurityException (no phone permission, or newer Android restricting the call) gives
        // an empty string. A device without a telephony service, such as a Wi-Fi-only tablet,
        // gives one as well.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = tm == null ? null : tm.getDeviceId();
            return deviceId == null ? "" : deviceId;
        } catch (SecurityException e) {
            return "";
        }
    }
}
