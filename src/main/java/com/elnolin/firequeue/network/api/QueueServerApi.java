/*
 * Wraps the Retrofit proxy of QueueServer so the rest of the app receives calls that are already
 * scheduled. The constructor builds the proxy from the environment URL and the given OkHttp
 * client, and each method forwards its arguments, sometimes packing them into a field map, then
 * attaches schedulers. The RxJava adapter runs each request on the thread that subscribes, so
 * subscribeOn(Schedulers.io()) moves the network work off the caller's thread. Results arrive on
 * that I/O thread unless observeOn is added, which only doShopCancel does itself.
 * getCountQueueingNumber blocks instead, and changeOnlineMode chains stop, quiet close and start
 * calls according to the local waiting count.
 */
package com.elnolin.firequeue.network.api;

import android.text.TextUtils;

import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.PredictTimeDO;
import com.elnolin.firequeue.entity.QueueTakeTicketOfflineDO;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.entity.ReporterDO;
import com.elnolin.firequeue.entity.SeatStatusDO;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.utils.AppUtils;
import com.elnolin.firequeue.utils.ContextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no instance state beyond the proxy, so separate instances built with different OkHttp
 * clients send their requests independently.
 */
public class QueueServerApi {

    private static final String TAG = "QueueServerApi";

    /**
     * This is the Retrofit-generated implementation of QueueServer. Every wrapper method goes
     * through it, so it must be set before any call, and the constructor does this.
     */
    private QueueServer queueServer;

    /**
     * The OkHttp client supplies whatever interceptors, timeouts and connection pool this
     * wrapper's requests use. The base URL is read from AppConstants once, here, so changing the
     * environment later affects only instances built afterwards.
     */
    public QueueServerApi(OkHttpClient okHttpClient) {
        if (queueServer == null) {
            // Gson converts response bodies into ApiResponse and its payload types, and the RxJava
            // adapter lets interface methods return Observable. The one Call-returning method
            // still works because Retrofit falls back to its built-in Call adapter for it.
            queueServer = new Retrofit.Builder()
                    .baseUrl(AppConstants.getEnvir().getUrl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(QueueServer.class);
        }
    }

    /**
     * 查询最后操作时间
     * @param entityId
     * @return
     */
    public Observable<ApiResponse<String>> getQueueLastOpTime(String entityId) {
        // The same pattern is used by the wrappers below. subscribeOn(io) starts the HTTP request
        // on an I/O thread at subscription time. unsubscribeOn(io) moves unsubscription, which
        // cancels the underlying OkHttp call, onto that pool too, instead of the thread that
        // unsubscribes.
        return queueServer.getQueueLastOpTime(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 初始化
     *
     * @param entityId shopid
     * @return
     */
    public Observable<ApiResponse> init(String entityId) {
        return queueServer.init(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 启动排队
     *
     * @param entityId shopid
     * @return
     */
    public Observable<ApiResponse> startLine(String entityId) {
        return queueServer.startLine(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 启动排队
     *
     * @param entityId shopid
     * @return
     */
    public Observable<ApiResponse> startLine(String entityId, String version) {
        // The version is sent unchanged as client_version; changeOnlineMode passes the app's own
        // version name here.
        return queueServer.startLine(entityId, version).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 停止排队
     *
     * @param entityId shopid
     * @return
     */
    public Observable<ApiResponse> stopLine(String entityId) {
        return queueServer.stopLine(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 查询所有的类型
     *
     * @param entityId shopid
     * @return
     */
    public Observable<ApiResponse<List<SeatTypeDO>>> getSeatTypeList(String entityId) {
        return queueServer.getSeatTypeList(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 查询所有的类型等号信息
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse<List<QueueTicket>>> getQueueListBySeatType(String entityId, int page, int size, String seatTypeCode) {
        // The query goes out as a field map, so the four keys below must match the server's field
        // names exactly. Retrofit turns the int page values into text, and a null seatTypeCode
        // makes it reject the map when the request is built, which surfaces as onError.
        Map<String, Object> map = new HashMap<>();
        map.put("entity_id", entityId);
        map.put("page_index", page);
        map.put("page_size", size);
        map.put("seat_type_code", seatTypeCode);
        return queueServer.getQueueListBySeatType(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 查询所有的类型的一号信息
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse<List<QueueTicket>>> getAllFirstQueue(String entityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("entity_id", entityId);
        return queueServer.getAllFirstQueue(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 叫号
     *
     * @param entityId
     * @param queueId
     * @return
     */
    public Observable<ApiResponse> call(String entityId, String queueId) {
        return queueServer.doCall(entityId, queueId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 入座
     *
     * @param entityId
     * @param queueId
     * @return
     */
    public Observable<ApiResponse> dining(String entityId, String queueId) {
        return queueServer.doDining(entityId, queueId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 离店
     *
     * @param entityId
     * @param queueId
     * @return
     */
    public Observable<ApiResponse> over(String entityId, String queueId) {
        return queueServer.doOver(entityId, queueId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 取号
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse<QueueTicketDetailDO>> doTakeTicket(String entityId, int customerNum, String mobile) {
        return queueServer.doTakeTicket(entityId, customerNum, mobile).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 查询排队状态
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse<ShopStatusDO>> getQueueStatus(String entityId) {
        return queueServer.getQueueStatus(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 全部结束
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse> doAllOver(String entityId) {
        return queueServer.doAllOver(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 歇业
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse> doAllOverQuietly(String entityId) {
        return queueServer.doAllOverQuietly(entityId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 查询所有的取好顾客
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse<List<QueueTicket>>> getQueueHistory(String entityId, int page, int size, String seatTypeCode) {
        // Uses the same four keys as getQueueListBySeatType but posts them to the history path. A
        // null seatTypeCode fails in the same way.
        Map<String, Object> map = new HashMap<>();
        map.put("entity_id", entityId);
        map.put("page_index", page);
        map.put("page_size", size);
        map.put("seat_type_code", seatTypeCode);
        return queueServer.getQueueHistory(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 查询取好顾客详情
     *
     * @param entityId
     * @param queueId
     * @return
     */
    public Observable<ApiResponse<QueueTicketDetailDO>> getQueueTicket(String entityId, String queueId) {
        return queueServer.getQueueDetail(entityId, queueId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 撤销
     *
     * @param entityId
     * @param queueId
     * @return
     */
    public Observable<ApiResponse> doQueueUndo(String entityId, String queueId) {
        return queueServer.doQueueUndo(entityId, queueId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 取多个连号
     *
     * @param entityId
     * @param customerNum
     * @param takeNum
     * @return
     */
    public Observable<ApiResponse<List<QueueTicketDetailDO>>> doTakeTicketSeries(String entityId, int customerNum, int takeNum) {
        return queueServer.doTakeTicketSeries(entityId, customerNum, takeNum).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 查询排队就餐座位状态
     *
     * @param entityId
     * @param seatTypeCode
     * @return
     */
    public Observable<ApiResponse<List<SeatStatusDO>>> getSeatStatusListBySeatType(String entityId, int pageIndex, int pageSize, String seatTypeCode) {
        // This paged seat-status query uses the same keys as the queue-list call. The reply is a
        // list of SeatStatusDO.
        Map<String, Object> params = new HashMap<>();
        params.put("entity_id", entityId);
        params.put("page_index", pageIndex);
        params.put("page_size", pageSize);
        params.put("seat_type_code", seatTypeCode);
        return queueServer.getSeatStatusListBySeatType(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }


    /**
     * 查询
     *
     * @param entityId
     * @param content
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<ApiResponse<List<QueueTicketDetailDO>>> search(String entityId, String content, int pageIndex, int pageSize) {
        // The search text is sent under keyword. An empty string is still sent, but a null one
        // makes Retrofit reject the map when the request is built.
        Map<String, Object> params = new HashMap<>();
        params.put("entity_id", entityId);
        params.put("keyword", content);
        params.put("page_index", pageIndex);
        params.put("page_size", pageSize);
        return queueServer.search(params).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 商户取消
     *
     * @param entityId
     * @param queueId
     * @param subscription
     */
    public void doShopCancel(String entityId, String queueId, Subscriber<ApiResponse> subscription) {
        // Unlike the Observable-returning wrappers, this subscribes at once with the caller's
        // Subscriber, so the request starts as soon as the method is called. observeOn(mainThread)
        // delivers onNext, onError and onCompleted on the Android main thread, so the subscriber
        // may touch views.
        queueServer.doShopCancel(entityId, queueId).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscription);
    }

    /**
     * 查询排队中的顾客数
     *
     * @param entityId
     * @return
     */
    public int getCountQueueingNumber(String entityId) {
        try {
            // execute() sends the request synchronously on the calling thread and blocks until it
            // completes. body() is null when the HTTP status is not 2xx, and the null check below
            // treats that as failure.
            ApiResponse<Integer> response = queueServer.getCountQueueingNumber(entityId).execute().body();
            if (response != null && response.isSuccess()) {
                // getData() returns an Integer that is unboxed to int. If it is null, the unboxing
                // throws, and the catch below turns that into a return of 0 as well.
                return response.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for an I/O error, an HTTP error status, an unsuccessful ApiResponse or missing
        // data, and it gives the same 0 a queue with no one waiting would give.
        return 0;
    }

    /**
     * 叫号广播
     *
     * @param entityId  店铺id
     * @param queueCode 商户端取号result中的字段queue_code(队列号)
     * @return
     */
    public Observable<ApiResponse> doBroadcastCall(String entityId, String queueCode) {
        return queueServer.doCallBroadcast(entityId, queueCode).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 离线推送
     *
     * @param entityId 店铺id
     * @param type     0  叫号，1  催号，2  问题单广播
     * @param msg      消息体
     */
    public Observable<ApiResponse> sendPushMsg(String entityId, String type, String msg) {
        // The type and msg are sent as given. This call posts to the v2 broadcast path and carries
        // no Need_upload header, unlike doBroadcastCall.
        return queueServer.sendPushMsg(entityId, type, msg).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }

    /**
     * 获取设备剩余票数
     * <p>
     * key: 0: 剩余票数
     * key: 1：取号开关是否开启
     * key: 2：是否允许取超限
     * key: 3：超过预制号该如何选择
     *
     * @return
     */
    public Observable<ApiResponse<String>> getPollValue(String entityId, String key) {
        return queueServer.getPollValue(entityId, key).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
    }


    /**
     * 离线取号
     *
     * @param entityId
     * @param num
     * @return
     */
    public Observable<ApiResponse<QueueTakeTicketOfflineDO>> doOfflineTakeTicket(String entityId, int num, String mobile) {
        // From here on the wrappers set only subscribeOn, so unsubscription runs on whichever
        // thread unsubscribes rather than on the I/O pool.
        return queueServer.doOfflineTakeTicket(entityId, num, mobile).subscribeOn(Schedulers.io());
    }

    /**
     * 取号：备注自定义
     *
     * @param entityId
     * @param num
     * @param mobile
     * @return
     */
    public Observable<ApiResponse<QueueTicketDetailDO>> doTakeTicketByCustomer(String entityId, int num, String mobile) {
        return queueServer.doTakeTicketByCustomer(entityId, num, mobile).subscribeOn(Schedulers.io());
    }

    /**
     * 离线连号
     *
     * @param entityId
     * @param num
     * @param count
     * @return
     */
    public Observable<ApiResponse<QueueTakeTicketOfflineDO>> doOfflineTakeTicketSeries(String entityId, int num, int count) {
        return queueServer.doOfflineTakeTicketSeries(entityId, num, count).subscribeOn(Schedulers.io());
    }

    /**
     * Uses the same endpoint as syncQueueByTime below but without batch_no. The argument order
     * here is time, then page index, then size.
     */
    public Observable<ApiResponse<QueueTakeTicketOfflineDO>> getRemoteTakeTicketList(String entityId, String time, int index, int size) {
        return queueServer.getRemoteTakeTicketList(entityId, time, index, size).subscribeOn(Schedulers.io());
    }

    /**
     * Forwards the store id, batch number, sequence number and count unchanged to the batch
     * lookup.
     */
    public Observable<ApiResponse<QueueTakeTicketOfflineDO>> getQueueTicketListByBatchSequence(String entityId, String batchNo, int batchSequenceNo, int num) {
        return queueServer.getQueueTicketListByBatchSequence(entityId, batchNo, batchSequenceNo, num).subscribeOn(Schedulers.io());
    }

    public Observable<ApiResponse<QueueTakeTicketOfflineDO>> syncQueueByTime(String entityId, int pageIndex, String time, int pageSize, String batchNo) {
        return queueServer.syncQueueByTime(entityId, pageIndex, time, pageSize, batchNo).subscribeOn(Schedulers.io());
    }

    /***
     *
     * @param entityId
     * @param seatTypeCode 桌位类型 为空 获取所有
     * @param index
     * @param pageSize
     * @param batchNo  0 第一页不传
     * @return
     */
    public Observable<ApiResponse<List<PredictTimeDO>>> getPridictTime(String entityId, String seatTypeCode, int index, int pageSize, String batchNo) {
        // Retrofit leaves a null batchNo or seatTypeCode out of the form body, whereas an empty
        // string is still sent as an empty field.
        return queueServer.getPridictTime(entityId, seatTypeCode, index, pageSize, batchNo).subscribeOn(Schedulers.io());
    }

    /**
     * 切换在线模式：有等待顾客时停止并重新启动排队，否则先全部歇业再停止并重新启动排队
     *
     * @param entityId
     * @return
     */
    public Observable<ApiResponse> changeOnlineMode(final String entityId) {
        // The waiting count is read from the local database when this method is called, not when
        // the result is subscribed, so the branch is fixed at that moment. With 3 people waiting
        // the chain is stop then start; with 0 it is quiet close, stop, then start.
        if (DBManager.getInstance().getWaittingNum(entityId) > 0) {
            return queueServer.stopLine(entityId).subscribeOn(Schedulers.io())
                    .flatMap(new Func1<ApiResponse, Observable<ApiResponse>>() {
                        @Override
                        public Observable<ApiResponse> call(ApiResponse response) {
                            // A successful stop leads straight to a restart that reports the app's
                            // own version name as client_version.
                            if (response.isSuccess()) {
                                // This inner request has no subscribeOn of its own. flatMap
                                // subscribes to it on the thread that delivered the stop response,
                                // which is the I/O thread chosen above.
                                return queueServer.startLine(entityId, AppUtils.getAppVersionName(ContextUtils.getContext()));
                            } else {
                                // 有错误码时再启动一次
                                if (!TextUtils.isEmpty(response.getErrorCode())) {
                                    return queueServer.startLine(entityId, AppUtils.getAppVersionName(ContextUtils.getContext()));
                                }
                                FireQueueErrorHandler.handleError(response.getErrorCode(), response.getMessage(), null);
                                return null;
                            }
                        }
                    });
        } else {
            // Each later step runs only after the previous response arrives, because flatMap
            // subscribes to the next request from inside the previous step's result.
            return queueServer.doAllOverQuietly(entityId).subscribeOn(Schedulers.io())
                    .flatMap(new Func1<ApiResponse, Observable<ApiResponse>>() {
                        @Override
                        public Observable<ApiResponse> call(ApiResponse response) {
                            if (response.isSuccess()) {
                                return queueServer.stopLine(entityId);
                            } else {
                                // A failed quiet close goes to the error handler with no retry,
                                // even when it carries an error code. The stop step, by contrast,
                                // restarts whenever its error code is non-empty.
                                FireQueueErrorHandler.handleError(response.getErrorCode(), response.getMessage(), null);
                                return null;
                            }
                        }
                    }).flatMap(new Func1<ApiResponse, Observable<ApiResponse>>() {
                        @Override
                        public Observable<ApiResponse> call(ApiResponse response) {
                            if (response.isSuccess()) {
                                // This last step repeats the first branch's stop-then-start
                                // handling, including the restart on a non-empty error code.
                                return queueServer.startLine(entityId, AppUtils.getAppVersionName(ContextUtils.getContext()));
                            } else {
                                // 有错误码时再启动一次
                                if (!TextUtils.isEmpty(response.getErrorCode())) {
                                    return queueServer.startLine(entityId, AppUtils.getAppVersionName(ContextUtils.getContext()));
                                }
                                FireQueueErrorHandler.handleError(response.getErrorCode(), response.getMessage(), null);
                                return null;
                            }
                        }
                    });
        }
    }

    /**
     * 获取日报表
     *
     * @param entityId
     * @param date     当前日期
     * @return
     */
    public Observable<ApiResponse<ReporterDO>> getDailyReport(String entityId, String date) {
        // The date is sent as text exactly as the caller formats it.
        return queueServer.getDailyReport(entityId, date).subscribeOn(Schedulers.io());
    }

    /**
     * 插入订单到云erp
     *
     * @param entityId
     * @param queuelist
     * @return
     */
    public Observable<ApiResponse> insertSyncQueueData(String entityId, String queuelist) {
        // All four sync methods share one endpoint and differ only in the action string. The data
        // is already a String and is sent unconverted as the json form field.
        return queueServer.syncClientData(entityId, "insertQueue", queuelist).subscribeOn(Schedulers.io());
    }

    /**
     * 更新订单状态到云erp
     *
     * @param entityId
     * @param queuelist
     * @return
     */
    public Observable<ApiResponse> updateSyncQueueData(String entityId, String queuelist) {
        // Queue status changes use the same endpoint under the updateQueue action.
        return queueServer.syncClientData(entityId, "updateQueue", queuelist).subscribeOn(Schedulers.io());
    }

    /**
     * 更新餐位状态到云erp
     *
     * @param entityId
     * @param seatlist
     * @return
     */
    public Observable<ApiResponse> UpdateSyncSeatData(String entityId, String seatlist) {
        // Seat data uses the same endpoint under the updateSeat action.
        return queueServer.syncClientData(entityId, "updateSeat", seatlist).subscribeOn(Schedulers.io());
    }

    /**
     * 更新批次号到云erp
     *
     * @param entityId
     * @param batch
     * @return
     */
    public Observable<ApiResponse> updateSyncBatch(String entityId, String batch) {
        // The batch value is sent the same way, as the json field, under updateBatch.
        return queueServer.syncClientData(entityId, "updateBatch", batch).subscribeOn(Schedulers.io());
    }
}
