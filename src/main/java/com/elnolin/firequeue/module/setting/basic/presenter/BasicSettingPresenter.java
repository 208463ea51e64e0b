/*
 * Drives the basic settings screen and the switch from offline to online mode by combining server
 * APIs, the local database and the view. upNetData first pulls queue tickets changed since a given
 * time into the database, page by page on an IO thread. When the last page completes, it hands
 * over to startUploadSyncQueueData on the main thread. That upload runs as a chain in which each
 * step's success callback starts the next: changed tickets in pages of 50, offline-created
 * tickets, seat types, the shop batch, the local config, and a push of changed audio settings. The
 * public counters curDataProgress and totalDataProgress are shared by every step of that chain and
 * drive the percentage shown by the view. A failure in the ticket, seat or batch steps reports the
 * error and stops the chain there, except for the ERR_LE9999 case in the insert step.
 */
package com.elnolin.firequeue.module.setting.basic.presenter;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueueTakeTicketOfflineDO;
import com.elnolin.firequeue.entity.RequestSeatTypeBean;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.entity.SettingChangeMsg;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.basic.view.BasicSettingView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

/**
 * 基本设置presenter
 */
public class BasicSettingPresenter extends BasePresenter<BasicSettingView> {

    // 同步：总数据量
    public int totalDataProgress = 0;
    // 同步：当前数据量
    public int curDataProgress = 0;

    /**
     * Fetches the shop's queue status and passes only its conf part to the view; when the
     * application reports offline, no request is made at all.
     */
    public void getLocalSetting() {
        mView.showLoading();
        if (!FireQueueApplication.getInstance().isOffline()) {//离线状态没网络
            addSubscription(ApiManager.getInstance().getSettingServerApi().getQueueStatus(mView.getEntityId()),
                    new SubscriberCallback<>(new ApiCallback<ApiResponse<ShopStatusDO>>() {
                        @Override
                        public void onSuccess(ApiResponse<ShopStatusDO> response) {
                            mView.updateLocalSetting(response.getData().getConf());
                        }

                        @Override
                        public void onFailure(String code, String message, Throwable throwable) {
                            FireQueueErrorHandler.handleError(code, message, throwable);
                        }

                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }
                    })
            );
        }
    }

    /**
     * 获取已用过的座位类型
     */
    public void getSeatTypeList() {
        // Failures are ignored here, so the view keeps whatever seat types it already shows.
        addSubscription(ApiManager.getInstance().getQueueServerApi().getSeatTypeList(mView.getEntityId()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<List<SeatTypeDO>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<SeatTypeDO>> response) {
                        List<SeatTypeDO> seatTypeDOS = response.getData();
                        // The null check skips the update when no view is attached at the time the
                        // response arrives.
                        if (mView != null) {
                            mView.updateSeatType(seatTypeDOS);
                        }
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable throwable) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                })
        );
    }

    /**
     * 开始上传本地离线数据
     */
    public void startUploadSyncQueueData() {
        // Both counters are reset so a repeated sync starts from zero. The total is fixed up front
        // from database counts, so the later steps must add exactly these amounts to
        // curDataProgress for the bar to end at 100.
        curDataProgress = 0;
        totalDataProgress = 0;
        // OFFLINE_TIME falls back to 0L when it was never stored; each later step reads it again
        // instead of receiving it as an argument.
        long offlineTime = (Long) SPUtils.get(ContextUtils.getContext(), "OFFLINE_TIME", 0L);
        totalDataProgress += DBManager.getInstance().getQueueTicketByOfflineUpdateDatasCount(mView.getEntityId(),
                offlineTime);
        totalDataProgress += DBManager.getInstance().getQueueTicketByOfflineInsertDatasCount(mView.getEntityId(),
                offlineTime);
        // 最后两个数据（座位同步，批次同步，多2个）
        totalDataProgress += 2;
        mView.showLoading();
        // Pages start at 1 here. For 120 changed and 30 created tickets the total is 120 + 30 + 2
        // = 152, which is at least 2, so the percentage divisions in this chain never divide by
        // zero.
        updateSyncQueueData(1);
    }

    /**
     * 更新离线期间已经存在数据
     */
    public void updateSyncQueueData(final int page) {
        // Uploads one page of up to 50 tickets changed while offline, then recurses with page + 1
        // from the success callback, so pages go out strictly one after another. An empty page
        // moves on to insertSyncQueueData.
        mView.showLoading();
        final long offlineTime = (Long) SPUtils.get(ContextUtils.getContext(), "OFFLINE_TIME", 0L);
        final List<QueueTicket> datas = DBManager.getInstance().getQueueTicketByOfflineUpdateDatas(
                mView.getEntityId(), offlineTime, page, 50);
        // A null list ends the chain here, before any later step runs.
        if (datas == null) {
            return;
        }
        if (datas.size() > 0) {
            // The page is sent as a JSON array string; the explicit List<QueueTicket> type token
            // tells Gson the element type.
            addSubscription(ApiManager.getInstance().getQueueServerApi().updateSyncQueueData(mView.getEntityId(),
                    GsonUtils.gson().toJson(datas, new TypeToken<List<QueueTicket>>() {
                    }.getType())),
                    new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            // With a total of 152, the first page of 50 gives 50 / 152 * 100 =
                            // 32.89, cast down to 32. The float casts keep the ratio from
                            // truncating to 0 as integer division would.
                            curDataProgress += datas.size();
                            mView.updateProgress(ContextUtils.getContext().getString(R.string.updatedialog_syncdata),
                                    (int) (((float) curDataProgress / (float) totalDataProgress) * 100));
                            updateSyncQueueData(page + 1);
                        }

                        @Override
                        public void onFailure(String code, String message, Throwable throwable) {
                            // A failure stops the chain at this page; later pages and steps are
                            // not run.
                            FireQueueErrorHandler.handleError(code, message, throwable);
                            mView.hideLoading();
                        }

                        @Override
                        public void onCompleted() {
                        }
                    }));
        } else {
            insertSyncQueueData();
        }
    }

    /**
     * 更新离线期间新增数据
     */
    public void insertSyncQueueData() {
        // Takes every offline-created ticket in one query, with no paging. After a successful
        // upload, it calls itself again, so it keeps going until the query returns an empty list
        // and only then moves on to seat types.
        final long offlineTime = (Long) SPUtils.get(ContextUtils.getContext(), "OFFLINE_TIME", 0L);
        final List<QueueTicket> datas = DBManager.getInstance().getQueueTicketByOfflineInsertDatas(mView.getEntityId(),
                offlineTime);
        if (datas == null) {
            return;
        }
        if (datas.size() > 0) {
            addSubscription(ApiManager.getInstance().getQueueServerApi().insertSyncQueueData(mView.getEntityId(),
                    GsonUtils.gson().toJson(datas, new TypeToken<List<QueueTicket>>() {
                    }.getType())),
                    new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            int size = datas.size();
                            for (int i = 0; i < size; i++) {
                                // The uploaded rows are written back with isOfflineTake 0 and
                                // isUploaded 1 before the next call re-runs the query.
                                datas.get(i).setIsOfflineTake(0);
                                datas.get(i).setIsUploaded(1);
                            }
                            DBManager.getInstance().insertQueueTicket(datas);
                            curDataProgress += datas.size();
                            mView.updateProgress(ContextUtils.getContext().getString(R.string.updatedialog_syncdata),
                                    (int) (((float) curDataProgress / (float) totalDataProgress) * 100));
                            insertSyncQueueData();
                        }

                        @Override
                        public void onFailure(String code, String message, Throwable throwable) {
                            // Only this code is treated like success. The rows are read again with
                            // the same entity and offline time, marked the same way, counted into
                            // progress, and the loop continues. Any other code reports the error
                            // and ends the chain.
                            if (code.equals("ERR_LE9999")) {//离线时数据已经同步，无需再同步，把离线标志依次清除即可
                                List<QueueTicket> ferrignDatas = DBManager.getInstance().getQueueTicketByOfflineInsertDatas(mView.getEntityId(), offlineTime);
                                int size = ferrignDatas.size();
                                for (int i = 0; i < size; i++) {
                                    ferrignDatas.get(i).setIsOfflineTake(0);
                                    ferrignDatas.get(i).setIsUploaded(1);
                                }
                                DBManager.getInstance().insertQueueTicket(ferrignDatas);
                                curDataProgress += ferrignDatas.size();
                                mView.updateProgress(ContextUtils.getContext().getString(R.string.updatedialog_syncdata),
                                        (int) (((float) curDataProgress / (float) totalDataProgress) * 100));
                                insertSyncQueueData();
                            } else {
                                FireQueueErrorHandler.handleError(code, message, throwable);
                                mView.hideLoading();
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }));
        } else {
            // No offline-created tickets left, so the seat type step follows.
            updateSyncSeatType();
        }
    }

    /**
     * 更新离线期间新座位类型数据
     */
    public void updateSyncSeatType() {
        // A null seat type list ends the chain here.
        List<SeatType> seatTypes = DBManager.getInstance().getSeatTypeAll(mView.getEntityId());
        if (seatTypes == null) {
            return;
        }
        ShopStatus shopStatus = DBManager.getInstance().getShopStatus(mView.getEntityId());
        // batchNo stays an empty string when no shop status is stored.
        String batchNo = "";
        if (shopStatus != null) {
            batchNo = shopStatus.getCurrentBatchNo();
        }
        final RequestSeatTypeBean requestSeatTypeBean = new RequestSeatTypeBean();
        requestSeatTypeBean.currentBatchNo = batchNo;
        // The seat list is serialized to a JSON string and stored in the bean, then the whole bean
        // is serialized again, so seatType travels as a string field inside the request JSON.
        requestSeatTypeBean.seatType = GsonUtils.gson().toJson(seatTypes,
                new TypeToken<List<SeatType>>() {
                }.getType());
        addSubscription(ApiManager.getInstance().getQueueServerApi().UpdateSyncSeatData(mView.getEntityId(),
                GsonUtils.gson().toJson(requestSeatTypeBean)),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // This is the first of the two steps counted by the + 2 in
                        // startUploadSyncQueueData.
                        curDataProgress++;
                        mView.updateProgress(ContextUtils.getContext().getString(R.string.updatedialog_syncdata),
                                (int) (((float) curDataProgress / (float) totalDataProgress) * 100));
                        updateSyncBatch();
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, message, throwable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                    }
                })
        );
    }

    /**
     * 更新离线期间新批次数据
     */
    public void updateSyncBatch() {
        // The stored shop status is sent as JSON with its current batch fields.
        ShopStatus shopStatus = DBManager.getInstance().getShopStatus(mView.getEntityId());
        addSubscription(ApiManager.getInstance().getQueueServerApi().updateSyncBatch(mView.getEntityId(),
                GsonUtils.gson().toJson(shopStatus, ShopStatus.class)),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // This is the second of the two extra steps. If the ticket counts matched
                        // the start, curDataProgress now equals totalDataProgress, for example 152
                        // / 152 * 100 = 100.
                        curDataProgress++;
                        // The config upload is started before the progress update and the toast;
                        // it shows the loading indicator itself.
                        uploadLocalConfig();
                        mView.updateProgress(ContextUtils.getContext().getString(R.string.updatedialog_syncdata),
                                (int) (((float) curDataProgress / (float) totalDataProgress) * 100));
                        mView.showToast(ContextUtils.getContext().getString(R.string.switch_online_success));
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, message, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 上传网络版本设置
     */
    public void uploadLocalConfig() {
        // The settings are sent as the text returned by LocalSetting.toString(), so that method's
        // output is the format the server receives.
        mView.showLoading();
        String config = mView.getLocalSettings().toString();
        addSubscription(ApiManager.getInstance().getSettingServerApi().updateShopConfig(mView.getEntityId(), config),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The settings are saved locally only after the server has accepted them.
                        mView.saveLocalConfig();
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, message, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        // sendSettingChangeMsg is started from onCompleted, not from onSuccess.
                        sendSettingChangeMsg();
                    }
                })
        );
    }

    /**
     * 如果网络版直接保存设置，并且看设置有没有更新，如果更新发送消息更改device设置
     */
    public void sendSettingChangeMsg() {
        // Only isOpenAudioPre and getAudioPlaySpeed are compared. Changes to any other setting end
        // here with updateSuccess and never send a push message.
        LocalSetting localSetting = mView.getLocalSettings();
        // The old values come from the setting stored through AppSetting; the view's setting holds
        // the values being applied.
        LocalSetting oldSetting = AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        if (localSetting.isOpenAudioPre() == oldSetting.isOpenAudioPre() &&
                localSetting.getAudioPlaySpeed() == oldSetting.getAudioPlaySpeed()) {
            mView.updateSuccess();
            mView.hideLoading();
        } else {
            SettingChangeMsg msg = new SettingChangeMsg();
            // The boolean is sent as 1 or 0, and the speed is passed through unchanged.
            msg.setOpenPreAudio(localSetting.isOpenAudioPre() ? 1 : 0);
            msg.setVoiceSpeed(localSetting.getAudioPlaySpeed());
            // The message is pushed with type "2" and the message's toString() as its body.
            addSubscription(ApiManager.getInstance().getQueueServerApi().sendPushMsg(
                    mView.getEntityId(), "2", msg.toString()),
                    new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            mView.updateSuccess();
                        }

                        @Override
                        public void onFailure(String code, String message, Throwable throwable) {
                            FireQueueErrorHandler.handleError(code, message, throwable);
                        }

                        @Override
                        public void onCompleted() {
                            // Loading is hidden in onCompleted on this branch, while the unchanged
                            // branch hides it directly.
                            mView.hideLoading();
                        }
                    })
            );
        }
    }

    /**
     * 数据上网
     *
     * @param optTime 操作时间
     */
    public void upNetData(final long optTime) {
        // Nothing happens without a stored shop status, because its current batch number scopes
        // the download.
        ShopStatus shopStatus = DBManager.getInstance().getShopStatus(
                FireQueueApplication.getInstance().getEntityId());
        if (shopStatus == null) {
            return;
        }
        // The entity id comes from the application here, not from the view as in the upload steps.
        final String entityId = FireQueueApplication.getInstance().getEntityId();
        mView.showLoading();
        // Download paging starts at 0 with 20 tickets per page, unlike the 1-based, 50-per-page
        // upload of changed tickets.
        syncQueueTicketListByOptTime(entityId, 0, String.valueOf(optTime), 20,
                shopStatus.getCurrentBatchNo());
    }

    /**
     * Downloads one page of tickets changed since optTime, writes it to the database, and requests
     * the next page while pages come back full. Subscribing and observing on the IO scheduler
     * keeps the database writes off the main thread, which is why the view work below is posted to
     * the main looper. This request is subscribed directly instead of through addSubscription.
     */
    private void syncQueueTicketListByOptTime(final String entityId, final int pageIndex, final String optTime,
                                              final int pageSize, final String batchNo) {
        ApiManager.getInstance().getQueueServerApi().syncQueueByTime(entityId, pageIndex,
                optTime, pageSize, batchNo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SubscriberCallback(new ApiCallback<ApiResponse<QueueTakeTicketOfflineDO>>() {
                    // Set when this page asks for the next one, which then starts the upload.
                    private boolean nextPage;

                    @Override
                    public void onSuccess(ApiResponse<QueueTakeTicketOfflineDO> response) {
                        // When the data is null nothing is written and nextPage stays false, so
                        // completion still starts the upload.
                        if (response.getData() != null) {
                            QueueTakeTicketOfflineDO queueTakeTicketOfflineDO = response.getData();
                            if (queueTakeTicketOfflineDO == null
                                    || queueTakeTicketOfflineDO.getQueueVOList() == null
                                    || queueTakeTicketOfflineDO.getQueueVOList().size() <= 0) {
                                // An empty page after a full one ends the sync too.
                                if (pageIndex > 0) {
                                    // With pageIndex 0, an empty first page posts no refresh
                                    // events, since nothing was downloaded.
                                    EventBus.getDefault().post(new QueueEvents.RefreshQueueList());
                                    EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());
                                }
                                return;
                            }
                            List<QueueTicket> queueVOList = queueTakeTicketOfflineDO.getQueueVOList();

                            // 保持原过号计数
                            int size = queueVOList.size();
                            for (int i = 0; i < size; i++) {
                                // A downloaded ticket already stored locally takes over the local
                                // call operation count, so the insert does not replace it with the
                                // server's value.
                                QueueTicket queueTicket = DBManager.getInstance().getQueueTicketById(
                                        queueVOList.get(i).getId());
                                if (queueTicket != null) {
                                    queueVOList.get(i).setCallOprationCount(queueTicket.getCallOprationCount());
                                }
                            }
                            DBManager.getInstance().insertQueueTicket(queueVOList);

                            // Seat types are only written when the server includes a list on this
                            // page.
                            if (queueTakeTicketOfflineDO.getSeatTypeList() != null) {
                                DBManager.getInstance().insertSeatType(entityId,
                                        queueTakeTicketOfflineDO.getSeatTypeList());
                            }
                            ShopStatus shopStatus = DBManager.getInstance().getShopStatus(entityId);
                            if (shopStatus != null) {
                                // The shop's current batch sequence number is taken from the last
                                // ticket of the page, so after all pages it holds the last ticket
                                // of the last non-empty page.
                                shopStatus.setCurrentBatchSequenceNo(
                                        queueVOList.get(size - 1).getBatchSequenceNo());
                                DBManager.getInstance().insertShopStatus(entityId, shopStatus);
                            }
                            //递归获取
                            if (size == pageSize && pageSize != 0) {
                                // Each page creates its own callback, so each has its own nextPage
                                // flag; only the page that requests no further page leaves it
                                // false. With pageSize 20, pages of 20, 20 and 7 fetch three
                                // pages, and the third posts the refresh events.
                                nextPage = true;
                                syncQueueTicketListByOptTime(entityId, pageIndex + 1, optTime,
                                        pageSize, batchNo);
                            } else {
                                // A short page ends the paging and tells queue lists and badges to
                                // reload from the database.
                                EventBus.getDefault().post(new QueueEvents.RefreshQueueList());
                                EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable throwable) {
                        // A failed page stops the paging; rows written by earlier pages stay in
                        // the database.
                        FireQueueErrorHandler.handleError(code, message, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        // The upload of local offline data is started once, from the last page's
                        // completion, on the main thread, since it drives the view.
                        if (!nextPage) {
                            // Posting to the main looper is needed because this callback runs on
                            // an IO thread, while startUploadSyncQueueData updates the view.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    startUploadSyncQueueData();
                                }
                            });
                        }
                    }
                }));
    }
}
