/*
 * Builds the feedback Retrofit proxy from the caller's OkHttpClient and exposes sendFeedback,
 * which forwards the caller's map unchanged and runs the request on the io scheduler.
 */
package com.elnolin.firequeue.network.api;

import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.entity.ApiResponse;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public class FeedbackServerApi {
    private FeedbackServer feedbackServer;

    /**
     * The base URL comes from the current AppConstants environment at construction, so a later
     * environment switch needs a new instance; Retrofit requires this URL to end in a slash for
     * the relative path to append.
     */
    public FeedbackServerApi(OkHttpClient okHttpClient) {
        feedbackServer = new Retrofit.Builder()
                .baseUrl(AppConstants.getEnvir().getUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(FeedbackServer.class);
    }

    public Observable<ApiResponse> sendFeedback(Map<String, Object> params) {
        return feedbackServer.sendFeedback(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io());
    }
}
