/*
 * Retrofit contract for the cash-api login endpoints, all sent as POST requests on paths relative
 * to the environment base URL. Sign-in can use a mobile and password, a code, name and password, a
 * QR code id, or a wxId. Some routes return one QueueUserVO, the list routes return several, and
 * the v2 route returns a MemberInfoVO. A later call can then log in by entity or member id.
 */
package com.elnolin.firequeue.network.api;

import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.LoginQRCodeVO;
import com.elnolin.firequeue.entity.MemberInfoVO;
import com.elnolin.firequeue.entity.QueueUserVO;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginServer {
    @POST("cash-api/login/v1/login")
    @FormUrlEncoded
    Observable<ApiResponse<QueueUserVO>> phoneLogin(@FieldMap Map<String, Object> params);

    /**
     * Paths under line_login and login are different server routes even where the Java names look
     * alike, so accountLogin and phoneLogin do not share a URL.
     */
    @POST("cash-api/line_login/v1/login")
    @FormUrlEncoded
    Observable<ApiResponse<QueueUserVO>> accountLogin(@FieldMap Map<String, Object> params);

    @POST("cash-api/login/v1/get_login_qrcode")
    @FormUrlEncoded
    Observable<ApiResponse<LoginQRCodeVO>> getQrCode(@Field("device_id") String deviceId);

    @POST("cash-api/login/v1/check_qrcode_login_status")
    @FormUrlEncoded
    Observable<ApiResponse<QueueUserVO>> checkLoginState(@Field("code_id") String codeId);

    @POST("cash-api/login/v1/get_login_user_by_wxid")
    @FormUrlEncoded
    Observable<ApiResponse<QueueUserVO>> weixinLogin(@Field("wxId") String wxId);

    @POST("cash-api/line_login/v1/get_shop_list_by_wx_id")
    @FormUrlEncoded
    Observable<ApiResponse<List<QueueUserVO>>> weixinListLogin(@Field("wx_id") String wxId);

    @POST("cash-api/line_login/v1/get_shop_list_by_qrcode_id")
    @FormUrlEncoded
    Observable<ApiResponse<List<QueueUserVO>>> scanListLogin(@Field("code_id") String codeId);

    @POST("cash-api/line_login/v1/get_shop_list_by_mobile")
    @FormUrlEncoded
    Observable<ApiResponse<List<QueueUserVO>>> mobileListLogin(@FieldMap Map<String, Object> params);

    /**
     * The v2 route's reply decodes into one MemberInfoVO rather than a list.
     */
    @POST("cash-api/line_login/v2/get_shop_list_by_mobile")
    @FormUrlEncoded
    Observable<ApiResponse<MemberInfoVO>> getShopList(@FieldMap Map<String, Object> params);

    @POST("cash-api/line_login/v1/login_with_entity_id")
    @FormUrlEncoded
    Observable<ApiResponse<QueueUserVO>> entityIdLogin(@FieldMap Map<String, Object> params);

    @POST("cash-api/login/v1/login_out")
    Observable<ApiResponse> exit();

    @POST("cash-api/login/v1/find_password")
    @FormUrlEncoded
    Observable<ApiResponse> findPassword(@Field("mobile") String mobile);

    @POST("cash-api/line_login/v1/query_shop_is_expired")
    @FormUrlEncoded
    Observable<ApiResponse<Boolean>> queryShopIsExpired(@Field("entity_id") String entityId);

}
