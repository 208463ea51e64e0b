package com.elnolin.firequeue.constant;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.elnolin.firequeue.BuildConfig;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.EnvirDO;
import com.elnolin.firequeue.entity.VoiceDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 环境与公参配置。
 * <p>
 * Settings: every host, URL and port of the app is read from a Java system property (the one
 * mechanism used), with the original-looking default of the current environment. Runs and tests
 * point them at this machine, e.g.
 * <pre>
 *   -Dfirequeue.envir=daily                          environment: dev / daily / pre / publish
 *   -Dfirequeue.url=http://127.0.0.1:8080/           REST base url (cash-api/...)
 *   -Dfirequeue.gateway.url=http://127.0.0.1:8080/   boss gateway url
 *   -Dfirequeue.mqtt.broker=tcp://127.0.0.1:1883     MQTT broker (also firequeue.mqtt.topic / firequeue.mqtt.cid)
 *   -Dfirequeue.missile.host=127.0.0.1               missile push server (and firequeue.missile.port), see UrlConstants
 *   -Dfirequeue.pad.broadcast=127.0.0.1              where the call pad announce (UDP 17002) goes, see FireCallMonitorService
 *   -Dfirequeue.app.secret=...                       sign secret (placeholder by default)
 *   -Dfirequeue.printer.port=9100                    network printer port (the IP is the user's setting)
 * </pre>
 * The url settings are read on every call, so a value set before the api objects are built is
 * used. The environment is read once, when this class loads.
 */
public class AppConstants {

    public static String envir = setting("firequeue.envir", BuildConfig.ENV);

    public static final String KEY_VALUE = "YOUR_APP_KEY";

    public static final String APP_SIGN_KEY = setting("firequeue.app.secret", "YOUR_APP_SIGN_KEY");

    /**
     * 版本号
     */
    public static final String APV_VALUE = BuildConfig.VERSION_NAME;

    /**
     * 屏幕分辨率，例如 1080*1920
     */
    public static final String SC_VALUE = getScreenSize();

    /**
     * 设备id
     */
    public static final String DID_VALUE = ContextUtils.getContext() == null ? "" : DeviceUtils.getAndroidID();

    /**
     * Reads a setting: the system property when set, the default otherwise.
     */
    public static String setting(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }

    /**
     * 当前环境的地址
     */
    public static EnvirDO getEnvir() {
        EnvirDO envirDO = new EnvirDO();
        if (envir.equalsIgnoreCase("dev")) {
            envirDO.setUrl(setting("firequeue.url", "http://api.queue-dev.example/"));
            envirDO.setMqtt_broke(setting("firequeue.mqtt.broker", "tcp://mqtt.queue-dev.example:1883"));
        } else if (envir.equalsIgnoreCase("daily")) {
            envirDO.setUrl(setting("firequeue.url", "http://api.queue-daily.example/"));
            envirDO.setMqtt_broke(setting("firequeue.mqtt.broker", "tcp://mqtt.queue-daily.example:1883"));
        } else if (envir.equalsIgnoreCase("pre")) {
            envirDO.setUrl(setting("firequeue.url", "https://api.queue-pre.example/"));
            envirDO.setMqtt_broke(setting("firequeue.mqtt.broker", "tcp://mqtt.queue-pre.example:1883"));
        } else {
            envirDO.setUrl(setting("firequeue.url", "https://api.queue.example/"));
            envirDO.setMqtt_broke(setting("firequeue.mqtt.broker", "tcp://mqtt.queue.example:1883"));
        }
        envirDO.setMqtt_topic(setting("firequeue.mqtt.topic", "fire_queue_topic"));
        envirDO.setMqtt_cid(setting("firequeue.mqtt.cid", "GID_FIRE_QUEUE"));
        return envirDO;
    }

    /**
     * 网关地址
     */
    public static String getBossGateWayUrl() {
        if (envir.equalsIgnoreCase("dev") || envir.equalsIgnoreCase("daily")) {
            return setting("firequeue.gateway.url", "http://gateway.queue-daily.example/");
        } else if (envir.equalsIgnoreCase("pre")) {
            return setting("firequeue.gateway.url", "https://gateway.queue-pre.example/");
        }
        return setting("firequeue.gateway.url", "https://gateway.queue.example/");
    }

    /**
     * 网关调用的方法名，放在请求的query中
     */
    public static Map<String, Object> getMethodParams(String method) {
        Map<String, Object> params = new HashMap<>();
        params.put("method", method);
        return params;
    }

    /**
     * 加入签名公参。multipart请求的公参由UserAgentInterceptor放进query，这里放入同样的值参与签名。
     */
    public static void initSignParams(Map<String, String> params) {
        params.put("s_os", "android");
        params.put("s_osv", String.valueOf(Build.VERSION.SDK_INT));
        params.put("s_apv", APV_VALUE);
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_4G:
            case NETWORK_2G:
            case NETWORK_3G:
                params.put("s_net", "3");
                break;
            case NETWORK_WIFI:
                params.put("s_net", "2");
                break;
            default:
                params.put("s_net", "1");
                break;
        }
        params.put("s_sc", SC_VALUE);
        params.put("s_br", Build.MODEL);
        params.put("s_eid", ConvertUtils.toString(FireQueueApplication.getInstance().getEntityId(), ""));
        params.put("s_did", DID_VALUE);
        params.put("format", "json");
        params.put("app_key", KEY_VALUE);
        params.put("appKey", KEY_VALUE);
    }

    /**
     * 开店模块的环境
     */
    public static String getOpenShopBuildConfig() {
        return envir;
    }

    /**
     * 默认的5条广播和扫码排队提示（第6条）
     */
    public static List<VoiceDO> getDefaultBroadcastAudios(Context context) {
        String sexFolder = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(context).getSex() == 0 ? "woman" : "man";
        String folder = sexFolder + "/" + FireQueueApplication.getInstance().getLanguage() + "/";
        List<VoiceDO> list = new ArrayList<>();
        list.add(new VoiceDO(context.getString(R.string.welcome_shop), folder + "welcome.mp3"));
        list.add(new VoiceDO(context.getString(R.string.care_items), folder + "money.mp3"));
        list.add(new VoiceDO(context.getString(R.string.no_smoking), folder + "smoke.mp3"));
        list.add(new VoiceDO(context.getString(R.string.care_children), folder + "child.mp3"));
        list.add(new VoiceDO(context.getString(R.string.dining_peak), folder + "takequeue.mp3"));
        list.add(new VoiceDO(context.getString(R.string.scan_queue_code), folder + "queue.mp3"));
        return list;
    }

    private static String getScreenSize() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
