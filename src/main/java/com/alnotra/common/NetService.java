/*
 * Retrofit interface whose four calls each take a full URL through @Url and return the raw
 * response as an RxJava Observable: a GET, a form POST with fields and headers, a streaming
 * download GET, and a multipart POST with parts, headers and one file.
 */
package com.alnotra.common;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit 网络服务接口
 */
public interface NetService {
    @GET
    Observable<Response<ResponseBody>> get(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> post(@Url String url, @FieldMap Map<String, String> params, @HeaderMap Map<String, String> headerMap);

    @GET
    @Streaming
    Observable<Response<ResponseBody>> download(@Url String url);

    @Multipart
    @POST
    Observable<Response<ResponseBody>> upload(@Url String url, @PartMap Map<String, RequestBody> map, @HeaderMap Map<String, String> headerMap, @Part MultipartBody.Part file);

}
