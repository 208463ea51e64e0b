/*
 * Handles the broadcast by moving cleanup off the main thread. A one-item Observable subscribed on
 * the IO scheduler runs the database purge and then drops two cache entries.
 */
package com.elnolin.firequeue.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.manager.Cache;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 每天23:00由AlarmManager触发，清除一天前的排队数据和消息缓存
 */
public class DBClearReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive returns at once and the work runs later on an IO thread, so the receiver never
        // blocks the main thread; the emitted value 1 is ignored by call.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        //清除一天的排队数据
                        DBManager.getInstance().clearOneDayQueueDatas();
                        //清除缓存
                        Cache.remove(Cache.MESSAGE_1_TAG);
                        // Both cache entries are removed after the database purge, in the same
                        // background call.
                        Cache.remove(Cache.MESSAGE_OPTIME_TAG);
                    }
                });
    }
}
