/*
 * Retrofit contract that posts the caller's map form-encoded to a path relative to the base URL
 * and returns an untyped ApiResponse.
 */
package com.elnolin.firequeue.network.api;

import com.elnolin.firequeue.entity.ApiResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedbackServer {

    @POST("cash-api/app/v1/send_suggest")
    @FormUrlEncoded
    Observable<ApiResponse> sendFeedback(@FieldMap Map<String, Object> params);

}
