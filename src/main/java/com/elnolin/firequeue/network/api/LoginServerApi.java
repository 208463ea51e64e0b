/*
 * Adapts the login contract into calls that take plain arguments and runs each request on the
 * RxJava io scheduler. The password-based calls all put the same four device fields into their
 * form map before their own arguments: a fixed app key, the client type "android", the Android ID
 * from DeviceUtils and the device model. The QR, wxId, expiry and single-field calls forward their
 * value as is. The Retrofit proxy is built per instance from the caller's OkHttpClient, so that
 * client's interceptors apply to every request.
 */
package com.elnolin.firequeue.network.api;

import android.os.Build;

import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.LoginQRCodeVO;
import com.elnolin.firequeue.entity.MemberInfoVO;
import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.utils.DeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class LoginServerApi {
    private LoginServer loginServer;

    /**
     * The base URL is taken from AppConstants.getEnvir() at construction, and Gson decodes replies
     * into the ApiResponse types declared on LoginServer.
     */
    public LoginServerApi(OkHttpClient okHttpClient) {
        if (loginServer == null)
            loginServer = new Retrofit.Builder()
                    .baseUrl(AppConstants.getEnvir().getUrl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(LoginServer.class);
    }

    public Observable<ApiResponse<QueueUserVO>> phoneLogin(String mobile, String password) {
        final Map<String, Object> params = new HashMap<>();
        params.put("app_key", AppConstants.KEY_VALUE);
        params.put("client_type", "android");
        // uniq_no and brand are read at call time, so each request carries the current device
        // values; a null Android ID would make Retrofit reject the map.
        params.put("uniq_no", DeviceUtils.getAndroidID());
        params.put("brand", Build.MODEL);
        params.put("mobile", mobile);
        params.put("password", password);
        return loginServer.phoneLogin(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse<QueueUserVO>> accountLogin(String code, String name, String pwd) {
        final Map<String, Object> params = new HashMap<>();
        params.put("app_key", AppConstants.KEY_VALUE);
        params.put("client_type", "android");
        params.put("uniq_no", DeviceUtils.getAndroidID());
        params.put("brand", Build.MODEL);
        params.put("code", code);
        params.put("name", name);
        params.put("pwd", pwd);
        return loginServer.accountLogin(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Named differently from the contract's getQrCode; this class keeps no state linking the code
     * to later calls, so the caller must pass its code id to checkLoginState or scanListLogin
     * itself.
     */
    public Observable<ApiResponse<LoginQRCodeVO>> getQrCodeString(String deviceId) {
        return loginServer.getQrCode(deviceId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Each subscription sends a single request, so any polling for the scan result must be done by
     * the caller, for example by resubscribing to this Observable.
     */
    public Observable<ApiResponse<QueueUserVO>> checkLoginState(String codeId) {
        return loginServer.checkLoginState(codeId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse<QueueUserVO>> weixinLogin(String wxId) {
        return loginServer.weixinLogin(wxId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse<List<QueueUserVO>>> weixinListLogin(String wxId) {
        return loginServer.weixinListLogin(wxId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse<List<QueueUserVO>>> scanListLogin(String codeId) {
        return loginServer.scanListLogin(codeId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Posts the same fields as phoneLogin but to the line_login list route, which answers with a
     * list instead of one user.
     */
    public Observable<ApiResponse<List<QueueUserVO>>> mobileListLogin(String mobile, String password) {
        final Map<String, Object> params = new HashMap<>();
        params.put("app_key", AppConstants.KEY_VALUE);
        params.put("client_type", "android");
        params.put("uniq_no", DeviceUtils.getAndroidID());
        params.put("brand", Build.MODEL);
        params.put("mobile", mobile);
        params.put("password", password);
        return loginServer.mobileListLogin(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Adds country_code to the fields mobileListLogin sends and uses the v2 route, whose reply is
     * one MemberInfoVO.
     */
    public Observable<ApiResponse<MemberInfoVO>> getShopListByMobile(String countryCode,String mobile, String password) {
        final Map<String, Object> params = new HashMap<>();
        params.put("app_key", AppConstants.KEY_VALUE);
        params.put("client_type", "android");
        params.put("uniq_no", DeviceUtils.getAndroidID());
        params.put("brand", Build.MODEL);
        params.put("country_code", countryCode);
        params.put("mobile", mobile);
        params.put("password", password);
        return loginServer.getShopList(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * Only member_id is sent; unlike the password calls, no device fields are added.
     */
    public Observable<ApiResponse<QueueUserVO>> entityIdLogin(String memberId) {
        final Map<String, Object> params = new HashMap<>();
        params.put("member_id", memberId);
        return loginServer.entityIdLogin(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * No arguments are sent, so nothing in this request names the user beyond what the
     * OkHttpClient attaches.
     */
    public Observable<ApiResponse> exit() {
        return loginServer.exit()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse> findPassword(String mobile) {
        return loginServer.findPassword(mobile)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    /**
     * The Boolean payload comes from Gson, so it can be null if the field is missing, and unboxing
     * it directly would then throw.
     */
    public Observable<ApiResponse<Boolean>> queryShopIsExpired(String entityId) {
        return loginServer.queryShopIsExpired(entityId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }
}
