/*
 * Sets up request signing and the Nezha monitoring SDK, then forwards custom key/value records to
 * Nezha's LogManager. init reads the entity id, user id and mobile from FireQueueApplication's
 * account info, so it must run once that account info exists. The two upload methods hand their
 * maps straight to LogManager.INSTANCE.
 */
package com.elnolin.firequeue.utils;

import android.app.Application;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.gateway.sign.SignParams;
import com.elnolin.nezha.apm.LogManager;
import com.elnolin.nezha.apm.Nezha;
import com.elnolin.nezha.apm.NezhaConfig;
import com.elnolin.uploadsls.AliyunSLSClient;

import java.util.HashMap;
import java.util.Map;

public class MonitorHelper {


    /**
     * SignParams is configured first with the device id, app key, secret and environment. The
     * Nezha config then repeats the same device id, adds the account's identity and enables upload
     * through an AliyunSLSClient. A null account info at this point throws NullPointerException.
     */
    public static void init(Application application, String appId, boolean debug) {
        SignParams.INSTANCE.newBuilder()
                .setDeviceId(DeviceUtils.getDeviceId(application))
                .setAppKey(AppConstants.KEY_VALUE)
                .setAppSecret(AppConstants.APP_SIGN_KEY)
                .setEnv(AppConstants.envir)
                .setContext(application)
                .build();

        NezhaConfig config = NezhaConfig
                .INSTANCE
                .newBuilder()
                .setAppId(appId)
                .setEntityId(FireQueueApplication.getInstance().getAccountInfo().getEntityId())
                .setUserId(FireQueueApplication.getInstance().getAccountInfo().getUserId())
                .setDeviceId(DeviceUtils.getDeviceId(application))
                .setMobile(FireQueueApplication.getInstance().getAccountInfo().getMobile())
                .enableUpload(true)
                .setClient(new AliyunSLSClient())
                .build();

        Nezha.init(application, config,false);
    }

    public static void updateLoginInfo(){
        NezhaConfig config = NezhaConfig
                .INSTANCE
                .newBuilder()
                .setEntityId(FireQueueApplication.getInstance().getAccountInfo().getEntityId())
                .setUserId(FireQueueApplication.getInstance().getAccountInfo().getUserId())
                .setMobile(FireQueueApplication.getInstance().getAccountInfo().getMobile())
                .build();
    }

    /**
     * Each call wraps one pair in its own map with action as the key, so ("login", "ok") is sent
     * as {login=ok}.
     */
    public static void uploadCustomData(String action,String description){
        Map<String,String> map = new HashMap<>();
        map.put(action,description);
        LogManager.INSTANCE.add(map);
    }

    /**
     * Null or empty maps never reach LogManager.
     */
    public static void uploadCustomMap(Map<String,String> map){
        if(map!=null && map.size()!=0) {
            LogManager.INSTANCE.add(map);
        }
    }


}
