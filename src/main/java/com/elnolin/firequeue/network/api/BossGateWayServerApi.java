/*
 * Wraps the gateway contract so callers pass plain arguments instead of maps. Each public method
 * builds or forwards the form map and adds the query parameters that AppConstants.getMethodParams
 * returns for a fixed remote service method name. It then returns the Observable set to subscribe
 * and unsubscribe on the RxJava io scheduler. The Retrofit proxy is built in the constructor from
 * the caller's OkHttpClient, so that client's interceptors and timeouts apply to every call here.
 * Results arrive on an io thread unless the caller adds observeOn.
 */
package com.elnolin.firequeue.network.api;

import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.BSMobileLoginUserInfoDO;
import com.elnolin.firequeue.entity.CountryCodeVO;
import com.elnolin.firequeue.entity.GateWayDO;
import com.elnolin.firequeue.entity.MultiApplyTmplBean;
import com.elnolin.firequeue.entity.VerCodeReturnDO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class BossGateWayServerApi {
    private BossGateWayServer bossGateWayServer;

    /**
     * Gson decodes each body into the generic ApiResponse type of the contract method, and the
     * RxJava adapter turns each call into an Observable; the base URL is read once here, so a
     * later change to AppConstants.getBossGateWayUrl does not reach this instance.
     */
    public BossGateWayServerApi(OkHttpClient okHttpClient) {
        if (bossGateWayServer == null)
            bossGateWayServer = new Retrofit.Builder()
                    .baseUrl(AppConstants.getBossGateWayUrl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(BossGateWayServer.class);
    }

    public Observable<ApiResponse<GateWayDO<VerCodeReturnDO>>> sendVerCode(String countryCode, String mobile,
                                                                           String type) {
        final Map<String, Object> params = new HashMap<>();
        params.put("country_code", countryCode);
        // is_require_register is always "1", so callers cannot change it through this method.
        params.put("is_require_register", "1");
        params.put("mobile", mobile);
        params.put("type", type);
        // subscribeOn moves the blocking HTTP call off the subscribing thread, and unsubscribeOn
        // makes cancellation, which cancels the underlying call, also run on io rather than on the
        // caller's thread.
        return bossGateWayServer.sendVerCode(params, AppConstants.getMethodParams(("com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.sendVerCode")))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse<GateWayDO<String>>> register(String countryCode, String mobile, String verCode, String password) {
        final Map<String, Object> params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("mobile", mobile);
        params.put("ver_code", verCode);
        params.put("password", password);
        // Sends the same four fields as modifyPassword; only the method name in the query map
        // differs, so the gateway tells registration and password change apart by that name alone.
        return bossGateWayServer.register(params, AppConstants.getMethodParams(("com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.register")))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse> modifyPassword(String countryCode, String mobile, String verCode, String password) {
        final Map<String, Object> params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("mobile", mobile);
        params.put("ver_code", verCode);
        params.put("password", password);
        return bossGateWayServer.modifyPassword(params, AppConstants.getMethodParams(("com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.modifyPassword")))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse<GateWayDO<List<CountryCodeVO>>>> listCountry() {
        // An empty string is sent as the "s" field, so no caller input is needed.
        return bossGateWayServer.listCountry("", AppConstants.getMethodParams(("com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.listCountry")))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse<GateWayDO<BSMobileLoginUserInfoDO>>> userMobileLogin(Map<String, Object> params) {
        // The caller's map goes out unchanged as the form body; Retrofit rejects a null key or
        // value in it with an IllegalArgumentException when the request is built.
        return bossGateWayServer.userMobileLogin(params, AppConstants.getMethodParams(("com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.login")))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse> getShopList(String token,Map<String, Object> params) {
        // The token is sent as a header while params form the body.
        return bossGateWayServer.getShopList(token,params, AppConstants.getMethodParams(("com.ralsalor.boss.center.soa.login.service.IUnifiedLoginClientService.queryBindEntityList")))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse<GateWayDO<List<MultiApplyTmplBean>>>> getMultiApplyTmplList(Map<String, Object> params) {
        // The two template calls name a different remote service than the login calls but go
        // through the same gateway endpoint.
        return bossGateWayServer.getMultiApplyTmplList(params, AppConstants.getMethodParams(("com.ralsalor.cashconfig.IPrintTemplateService.getMultiApplyTmplList")))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse> updateApplyRelationUse(Map<String, Object> params) {
        return bossGateWayServer.updateApplyRelationUse(params, AppConstants.getMethodParams(("com.ralsalor.cashconfig.IPrintTemplateService.useApplyRelation")))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }
}
