/*
 * Retrofit service that fetches any absolute URL as a streamed, unbuffered response body wrapped
 * in an RxJava Observable.
 */
package com.elnolin.firequeue.network.api.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadServer {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

}
