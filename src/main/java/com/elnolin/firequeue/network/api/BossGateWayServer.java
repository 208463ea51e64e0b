/*
 * Declares the Retrofit contract for a single gateway endpoint. Every call is a form-encoded POST
 * to the path "/", and the query map passed as exParams selects the remote operation while the
 * form body carries its arguments. Each method returns an RxJava Observable of ApiResponse,
 * usually wrapping a GateWayDO whose type parameter is the decoded payload, and the request runs
 * only when that Observable is subscribed.
 */
package com.elnolin.firequeue.network.api;

import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.BSMobileLoginUserInfoDO;
import com.elnolin.firequeue.entity.CountryCodeVO;
import com.elnolin.firequeue.entity.GateWayDO;
import com.elnolin.firequeue.entity.MemberMarketingVo;
import com.elnolin.firequeue.entity.MultiApplyTmplBean;
import com.elnolin.firequeue.entity.VerCodeReturnDO;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface BossGateWayServer {

    /**
     * The leading slash resolves against the host root, so any path in the base URL is dropped and
     * only the query map tells the operations apart.
     */
    @POST("/")
    @FormUrlEncoded
    Observable<ApiResponse<GateWayDO<VerCodeReturnDO>>> sendVerCode(@FieldMap Map<String, Object> params, @QueryMap Map<String, Object> exParams);

    @POST("/")
    @FormUrlEncoded
    Observable<ApiResponse<GateWayDO<String>>> register(@FieldMap Map<String, Object> params, @QueryMap Map<String, Object> exParams);

    @POST("/")
    @FormUrlEncoded
    Observable<ApiResponse> modifyPassword(@FieldMap Map<String, Object> params, @QueryMap Map<String, Object> exParams);

    @POST("/")
    @FormUrlEncoded
    Observable<ApiResponse<GateWayDO<List<CountryCodeVO>>>> listCountry(@Field("s") String token, @QueryMap Map<String, Object> exParams);

    @POST("/")
    @FormUrlEncoded
    Observable<ApiResponse<GateWayDO<BSMobileLoginUserInfoDO>>> userMobileLogin(@FieldMap Map<String, Object> params, @QueryMap Map<String, Object> exParams);

    /**
     * The token goes as an HTTP header named token, separate from the form fields, and the raw
     * ApiResponse leaves payload typing to the caller.
     */
    @POST("/")
    @FormUrlEncoded
    Observable<ApiResponse> getShopList(@Header("token") String token,@FieldMap Map<String, Object> params, @QueryMap Map<String, Object> exParams);

    @POST("/")
    @FormUrlEncoded
    Observable<ApiResponse<GateWayDO<List<MultiApplyTmplBean>>>> getMultiApplyTmplList(@FieldMap Map<String, Object> params, @QueryMap Map<String, Object> exParams);

    @POST("/")
    @FormUrlEncoded
    Observable<ApiResponse> updateApplyRelationUse(@FieldMap Map<String, Object> params, @QueryMap Map<String, Object> exParams);

    /**
     * The whole request goes as one string in the form field "request", not as a field map.
     */
    @POST("/")
    @FormUrlEncoded
    Observable<ApiResponse<GateWayDO<List<MemberMarketingVo>>>> getMemberMareting(@Field("request") String params, @QueryMap Map<String, Object> exParams);
}
