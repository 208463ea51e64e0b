/*
 * Runs as an Android service that, once created, registers on the default EventBus and starts an
 * RxJava interval on the io scheduler that logs a refresh line every 120 seconds. The interval
 * subscription is kept in a field and cancelled either when a StopRefreshQrCode event is posted,
 * handled on the main thread, or when the service is destroyed; both paths go through the same
 * guarded stop method.
 */
package com.elnolin.firequeue.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.log.L;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class DataSyncServer extends Service {

    private static final String TAG = "DataSyncServer";
    private Subscription qrCodeTimedRefreshSubscription;
    // 刷新间隔，单位：秒
    private static final int QRCODE_TIMED_REFRESH = 120;
    private static Map<String, Long> messageFilter;

    public DataSyncServer() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        invokeMenuTimedRefresh();
        messageFilter = Collections.synchronizedMap(new HashMap<String, Long>());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void invokeMenuTimedRefresh() {
        // Observable.interval emits its first tick only after one full period, so the first log
        // line appears 120 s after onCreate and then every 120 s; the Long given to onNext counts
        // ticks from 0.
        qrCodeTimedRefreshSubscription = Observable.interval(QRCODE_TIMED_REFRESH, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(TAG, "qrCodeTimed-----------> ERROR");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        L.d(TAG, "qrCodeTimed-----------> refresh");
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Null is passed because the handler never reads its event argument; stopping here keeps
        // the timer from outliving the service.
        stopQRCodeRefresh(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopQRCodeRefresh(QueueEvents.StopRefreshQrCode stopRefreshQrCode) {
        // The guard lets the stop run twice, for example on the event and again in onDestroy,
        // without touching an already cancelled or never started subscription.
        if (qrCodeTimedRefreshSubscription != null && !qrCodeTimedRefreshSubscription.isUnsubscribed()) {
            qrCodeTimedRefreshSubscription.unsubscribe();
        }
    }

}
