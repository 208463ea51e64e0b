/*
 * Runs a heartbeat every 5 seconds, with each tick handled on the main thread, that asks the
 * server for the latest queue operation time of the current entity. Each answer feeds success and
 * failure counters that, once 12 results are counted, decide whether to show or hide the
 * offline-switch dialog through EventBus. When the server time is newer than the latest ticket
 * operation stored locally, ticket changes are fetched page by page into the local DB and refresh
 * events are posted. Two flags allow at most one heartbeat request and one sync chain at a time.
 * The application's heart-service-running flag lets the error handler restart the loop until
 * onDestroy clears it.
 */
package com.elnolin.firequeue.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueueTakeTicketOfflineDO;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.AppUtils;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.NetworkUtils;
import com.elnolin.log.L;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SyncHeartService extends Service {
    static final String TAG = "SyncHeartService";

    /**
     * Read from the application on each start command; while it is empty, every heartbeat tick is
     * skipped.
     */
    private String entityId = "";

    /**
     * Counts only requests answered while the app is in the foreground; both counters reset after
     * each judged window.
     */
    private int heartSuccess = 0;
    private int heartFail = 0;
    Subscription mHeartLoop;
    /**
     * Set just before a heartbeat request and cleared only in its onCompleted, so ticks that
     * arrive while a request is pending do nothing.
     */
    private boolean isRequesting = false;
    /**
     * 在此时间之前不弹出离线切换提示
     */
    public static long delayTime = 0;
    /**
     * Set when a paging sync starts and cleared on each way the chain ends; while it is set,
     * heartbeat successes do not start another sync.
     */
    private boolean isSyncQueueTicket = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // 状态置运行
        FireQueueApplication.getInstance().setHeartServiceRunning(true);
        L.d(TAG, "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.d(TAG, "onStartCommand");

        entityId = FireQueueApplication.getInstance().getEntityId();

        startSyncHeart();

        return super.onStartCommand(intent, flags, startId);
    }


    private void startSyncHeart() {
        // Cancels a previous loop so repeated start commands never leave two intervals running.
        if (mHeartLoop != null && !mHeartLoop.isUnsubscribed()) {
            mHeartLoop.unsubscribe();
        }
        // 每五秒同步一次
        final long cycle = 5;
        // The first tick comes 5 s after the start and then every 5 s; ticks that arrive while the
        // subscriber is busy are dropped rather than queued.
        mHeartLoop = Observable.interval(cycle, TimeUnit.SECONDS)
                .map(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return isRequesting;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The checks run in order, and any failing one skips this tick without
                        // counting it: no network, a request already pending, no entity id,
                        // offline mode, or no queue open.
                        if (!NetworkUtils.isConnected()) {
                            return;
                        }

                        if (isRequesting) {
                            return;
                        }

                        if (TextUtils.isEmpty(entityId)) {
                            return;
                        }

                        if (FireQueueApplication.getInstance().isOffline()) {
                            return;
                        }

                        if (!FireQueueApplication.getInstance().isQueueing()) {
                            return;
                        }

                        // Set before the call so the next tick, 5 s later, sees a pending request.
                        isRequesting = true;
                        ApiManager.getInstance()
                                .getQueueServerApi()
                                .getQueueLastOpTime(entityId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SubscriberCallback<ApiResponse<String>>(new ApiCallback<ApiResponse<String>>() {
                                    @Override
                                    public void onSuccess(ApiResponse<String> response) {
                                        // While the app is in the background the answer is neither
                                        // counted nor used to sync.
                                        if (!AppUtils.isAppForeground(ContextUtils.getContext())) {
                                            return;
                                        }

                                        heartSuccess += 1;
                                        //有响应就刷新一下座位类型
                                        EventBus.getDefault().post(new QueueEvents.RefreshSeatType());

                                        if (!isSyncQueueTicket) {
                                            // Data that does not convert to a number becomes 0.
                                            // Example: a server time of 1500 and a local time of
                                            // 1200 start a sync of changes after 1200; a server
                                            // time of 1200 or less ends here.
                                            long lastTicketOpTime = ConvertUtils.toLong(response.getData(), 0L);
                                            long lastLocalOpTime = DBManager.getInstance().getLastTicketOpTime(entityId);
                                            if (lastTicketOpTime <= lastLocalOpTime) {
                                                return;
                                            }

                                            ShopStatus status = DBManager.getInstance().getShopStatus(entityId);
                                            if (status == null) {
                                                return;
                                            }

                                            isSyncQueueTicket = true;
                                            // Starts at page 0 with 20 tickets per page, the local
                                            // latest operation time as the lower bound, and the
                                            // current batch number.
                                            syncQueueTicketListByOptTime(entityId,
                                                    0,
                                                    String.valueOf(lastLocalOpTime),
                                                    20,
                                                    status.getCurrentBatchNo());
                                        }
                                    }

                                    @Override
                                    public void onFailure(String code, String message, Throwable e) {

                                        if (!AppUtils.isAppForeground(ContextUtils.getContext())) {
                                            return;
                                        }
                                        heartFail += 1;
                                        // The ratio is checked inside onFailure, once the total
                                        // reaches 12 (a window that ended on a success is judged
                                        // at the next failure). Example: 7 successes and 5
                                        // failures gives 58.3%, below 60%, so the prompt is shown.
                                        // 8 successes and 4 failures gives 66.7%, so it is hidden.
                                        int total = heartFail + heartSuccess;
                                        if (total >= 12) {
                                            float per = ((float) heartSuccess / total);
                                            L.d("检测心跳:" + (100 * per) + "%");
                                            // When the app is already offline the else branch runs
                                            // and hides the dialog whatever the ratio; a low ratio
                                            // before delayTime posts nothing, but the counters are
                                            // still reset.
                                            if (per < 0.6 && !FireQueueApplication.getInstance().isOffline()) {
                                                if (System.currentTimeMillis() > delayTime) {
                                                    EventBus.getDefault().post(new QueueEvents.ToggleChangeOfflieDialog(true));
                                                }
                                            } else {
                                                EventBus.getDefault().post(new QueueEvents.ToggleChangeOfflieDialog(false));
                                            }
                                            heartFail = 0;
                                            heartSuccess = 0;
                                        }
                                    }

                                    @Override
                                    public void onCompleted() {
                                        isRequesting = false;
                                    }
                                }));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.d("onError", "mHeartLoop");
                        // The failed loop is dropped and restarted only while the application
                        // reports the service running, which onDestroy clears first.
                        if (mHeartLoop != null && !mHeartLoop.isUnsubscribed()) {
                            mHeartLoop.unsubscribe();
                            mHeartLoop = null;
                        }
                        if (FireQueueApplication.getInstance().isHeartServiceRunning()) {
                            startSyncHeart();
                        }
                    }
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        L.d(TAG, "onBind");
        return null;
    }

    /**
     * Fetches one page of tickets changed after optTime on the io scheduler, stores it, and calls
     * itself with the next page index while pages come back full. Example with page size 20: 45
     * changes give pages of 20, 20 and 5, and the short third page ends the chain and posts list
     * and badge refreshes.
     */
    private void syncQueueTicketListByOptTime(final String entityId, final int pageIndex, final String optTime, final int pageSize, String currentBatchNo) {
        // Checked before each page, so a move to the background ends the chain quietly, with no
        // refresh posted.
        if (!AppUtils.isAppForeground(ContextUtils.getContext())) {
            isSyncQueueTicket = false;
            return;
        }

        ApiManager.getInstance()
                .getQueueServerApi()
                .syncQueueByTime(entityId, pageIndex, optTime, pageSize, currentBatchNo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SubscriberCallback<ApiResponse<QueueTakeTicketOfflineDO>>(new ApiCallback<ApiResponse<QueueTakeTicketOfflineDO>>() {
                    @Override
                    public void onSuccess(ApiResponse<QueueTakeTicketOfflineDO> response) {
                        if (response.getData() == null) {
                            isSyncQueueTicket = false;
                            return;
                        }

                        QueueTakeTicketOfflineDO queueTakeTicketOfflineDO = response.getData();

                        if (queueTakeTicketOfflineDO == null || queueTakeTicketOfflineDO.getQueueVOList() == null || queueTakeTicketOfflineDO.getQueueVOList().size() <= 0) {
                            // An empty page after a full one ends the sync too.
                            if (pageIndex > 0) {
                                EventBus.getDefault().post(new QueueEvents.RefreshQueueList());
                                EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());
                            }
                            isSyncQueueTicket = false;
                            return;
                        }

                        List<QueueTicket> queueTicketList = queueTakeTicketOfflineDO.getQueueVOList();

                        int mQueueTicketListSize = queueTicketList.size();

                        for (int i = 0; i < mQueueTicketListSize; i++) {
                            // A ticket already stored keeps its local call count; the incoming
                            // copy is given that count before the page is inserted.
                            QueueTicket queueTicketById = DBManager.getInstance().getQueueTicketById(queueTicketList.get(i).getId());
                            if (queueTicketById != null) {
                                queueTicketList.get(i).setCallOprationCount(queueTicketById.getCallOprationCount());
                            }
                        }

                        DBManager.getInstance().insertQueueTicket(queueTicketList);
                        if (queueTakeTicketOfflineDO.getSeatTypeList() != null) {
                            DBManager.getInstance().insertSeatType(entityId, queueTakeTicketOfflineDO.getSeatTypeList());
                        }

                        ShopStatus shopStatus = DBManager.getInstance().getShopStatus(entityId);
                        if (shopStatus != null) {
                            // The shop's current batch sequence number advances to that of the
                            // last ticket in the page.
                            shopStatus.setCurrentBatchSequenceNo(queueTicketList.get(mQueueTicketListSize - 1).getBatchSequenceNo());
                            DBManager.getInstance().insertShopStatus(entityId, shopStatus);
                        }

                        // A short page means there is no more data; an exactly full page fetches
                        // the next index with the same optTime and batch number.
                        if (mQueueTicketListSize != pageSize || pageSize == 0) {
                            EventBus.getDefault().post(new QueueEvents.RefreshQueueList());
                            EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());
                            isSyncQueueTicket = false;
                        } else {
                            syncQueueTicketListByOptTime(entityId, (pageIndex + 1), optTime, pageSize, currentBatchNo);
                        }
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable e) {
                        // A failed page ends the chain without refresh events; a later heartbeat
                        // with a newer server time starts again from page 0.
                        isSyncQueueTicket = false;
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));


    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (mHeartLoop != null) {
            mHeartLoop.unsubscribe();
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        L.d(TAG, "onDestory");
        // The running flag is cleared before unsubscribing so the error handler cannot restart the
        // loop; a request already sent is not cancelled and its callbacks may still run.
        FireQueueApplication.getInstance().setHeartServiceRunning(false);
        if (mHeartLoop != null) {
            mHeartLoop.unsubscribe();
        }
        super.onDestroy();
    }
}
