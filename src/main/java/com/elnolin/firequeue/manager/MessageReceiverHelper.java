/*
 * Turns JSON push messages into EventBus events and, for op-time messages, pulls changed queue
 * tickets from the server into the local database. handle decodes each message and branches on its
 * type, using the static Cache to throttle some types by arrival time and to skip repeated ids for
 * others. For type 101, dealUpData checks app state and starts a paged sync that calls itself for
 * each next page and for each retry. isSyncQueueTicket and tryNum carry the state of that one
 * running sync between those calls.
 */
package com.elnolin.firequeue.manager;

import android.text.TextUtils;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.OpTimeVo;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueuePushMessageVo;
import com.elnolin.firequeue.entity.QueueTakeTicketOfflineDO;
import com.elnolin.firequeue.entity.UpdateType;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.EmptyUtils;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.MonitorHelper;
import com.elnolin.firequeue.utils.NetworkUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

public class MessageReceiverHelper {
    /**
     * Set when a sync starts, cleared when it ends, gives up or cannot go on; while set, further
     * op-time messages start no new sync.
     */
    private boolean isSyncQueueTicket;
    /**
     * Failed attempts in a row for the current sync, reset to 0 on success or when the sync stops.
     */
    private int tryNum;

    public MessageReceiverHelper() {
        isSyncQueueTicket = false;
        tryNum = 0;
    }

    public void handle(String message) {
        try {
            // Without an entity id the body is not parsed at all and the else branch only posts
            // ScanLogin, throttled the same way as types 102 and 104.
            if (StringUtils.isNotBlank(FireQueueApplication.getInstance().getAccountInfo().getEntityId())) {
                QueuePushMessageVo vo = GsonUtils.gson().fromJson(message, QueuePushMessageVo.class);
                // An empty body gives null from Gson and ends handling here; a malformed body
                // throws and is printed by the outer catch.
                if (vo == null) {
                    return;
                }
                switch (vo.getType()) {
                    case 104:
                        {
                            // The previous arrival time is read before being overwritten, so
                            // needPost judges the gap to the last message of this type, whether or
                            // not that one posted.
                            Long value = Cache.getValue(Cache.MESSAGE_104_TAG);
                            Cache.setValue(Cache.MESSAGE_104_TAG, System.currentTimeMillis());
                            if (needPost(value)) {
                                EventBus.getDefault().post(new QueueEvents.UpSettingConfig());
                            }
                        }
                        break;
                    case 102:
                        {
                            Long value = Cache.getValue(Cache.MESSAGE_102_TAG);
                            Cache.setValue(Cache.MESSAGE_102_TAG, System.currentTimeMillis());
                            if (needPost(value)) {
                                EventBus.getDefault().post(new QueueEvents.RefreshSeatStatusList());
                            }
                        }
                        break;
                    case 1:
                        // Repeats with the same uuid are ignored; the uuid is recorded before the
                        // content is checked, so a first copy with empty content still blocks
                        // later copies.
                        if (!Cache.contain(Cache.MESSAGE_1_TAG, vo.getUuid())) {
                            Cache.cache(Cache.MESSAGE_1_TAG, vo.getUuid());
                            if (!com.elnolin.firequeue.utils.StringUtils.isEmpty(vo.getContent())) {
                                UpdateType voice = GsonUtils.gson().fromJson(vo.getContent(), UpdateType.class);
                                if (voice == null) {
                                    return;
                                }
                                int type = voice.getUpdateType();
                                // Only update types 2, 3, 4 and 6 post CheckVoice; any other value
                                // ends without an event.
                                switch (type) {
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 6:
                                        EventBus.getDefault().post(new QueueEvents.CheckVoice(voice.getUpdateType(), voice.getFileVersion()));
                                        break;
                                }
                            }
                        }
                        break;
                    case 103:
                        if (!Cache.contain(Cache.MESSAGE_103_TAG, vo.getUuid())) {
                            Cache.cache(Cache.MESSAGE_103_TAG, vo.getUuid());
                            EventBus.getDefault().post(new QueueEvents.RefreshSeatType());
                            EventBus.getDefault().post(new QueueEvents.UpdateMaxPeople());
                        }
                        break;
                    case 101:
                        dealUpData(vo);
                        break;
                }

            } else {
                Long value = Cache.getValue(Cache.MESSAGE_LOGIN_TAG);
                Cache.setValue(Cache.MESSAGE_LOGIN_TAG, System.currentTimeMillis());
                if (needPost(value)) {
                    EventBus.getDefault().post(new QueueEvents.ScanLogin());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Posts at most once per minute
    private boolean needPost(Long longs) {
        // Example: messages at 0 s, 30 s and 60 s post only at 0 s, because the 60 s one is
        // measured from the 30 s one, so a stream arriving every 30 s posts only once.
        if (EmptyUtils.isEmpty(longs) || System.currentTimeMillis() - longs >= 1000 * 60) {
            return true;
        }

        return false;
    }

    private void dealUpData(QueuePushMessageVo message) {
        // The sync runs only when online, with an entity id, outside offline mode and while
        // queueing is on; each guard returns quietly.
        if (!NetworkUtils.isConnected()) {
            return;
        }

        if (TextUtils.isEmpty(FireQueueApplication.getInstance().getEntityId())) {
            return;
        }

        if (FireQueueApplication.getInstance().isOffline()) {
            return;
        }

        if (!FireQueueApplication.getInstance().isQueueing()) {
            return;
        }

        // Seat types are refreshed for every message that passes the guards, even when a running
        // sync makes the rest return early.
        EventBus.getDefault().post(new QueueEvents.RefreshSeatType());

        if (isSyncQueueTicket) {
            return;
        }


        OpTimeVo vo = GsonUtils.gson().fromJson(message.getContent(), OpTimeVo.class);
        long serverOpTime = vo.getQueueLastOpTime();
        // The server time is stored before the uuid check, so repeats still update it; onFailure
        // compares it with the local time to decide whether to retry.
        FireQueueApplication.getInstance().setServerOptime(serverOpTime);
        long optTime = DBManager.getInstance().getLastTicketOpTime(FireQueueApplication.getInstance().getEntityId());
        // The uuid is recorded only after the shop status check passes, so a message rejected for
        // missing shop status can still start a sync if delivered again.
        if (!Cache.contain(Cache.MESSAGE_OPTIME_TAG, message.getUuid())) {
            ShopStatus shopStatus = DBManager.getInstance().getShopStatus(FireQueueApplication.getInstance().getEntityId());
            if (shopStatus == null) {
                return;
            }

            Cache.cache(Cache.MESSAGE_OPTIME_TAG, message.getUuid());

            isSyncQueueTicket = true;
            // Every sync starts at page 0 with page size 20, from the newest local ticket op time.
            syncQueueTicketListByOptTime(FireQueueApplication.getInstance().getEntityId(), 0, String.valueOf(optTime),
                    20, shopStatus.getCurrentBatchNo());
        }
    }

    public void syncQueueTicketListByOptTime(final String entityId, final int pageIndex,
                                             final String optTime, int pageSize, final String currentBatchNo) {
        // Both the request and the reply handling run on io threads, so the database writes and
        // the retry sleep below stay off the main thread.
        ApiManager.getInstance().getQueueServerApi().syncQueueByTime(entityId, pageIndex,
                optTime, pageSize, currentBatchNo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SubscriberCallback<>(new ApiCallback<ApiResponse<QueueTakeTicketOfflineDO>>() {

                    @Override
                    public void onSuccess(ApiResponse<QueueTakeTicketOfflineDO> response) {
                        // Null data skips straight to clearing the sync state at the end, with no
                        // refresh events.
                        if (response.getData() != null) {
                            QueueTakeTicketOfflineDO result = response.getData();
                            if (result == null || result.getQueueVOList() == null || result.getQueueVOList().size() <= 0) {
                                // An empty page after a full one ends the sync too.
                                if (pageIndex > 0) {
                                    EventBus.getDefault().post(new QueueEvents.RefreshQueueList());
                                    EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());
                                }
                            } else {
                                List<QueueTicket> tickets = result.getQueueVOList();

                                int size = tickets.size();
                                for (int i = 0; i < size; i++) {
                                    // The call count of a ticket already stored under the same id
                                    // is copied onto the incoming one, so the insert keeps the
                                    // local value rather than whatever the server sent.
                                    QueueTicket temp = DBManager.getInstance().getQueueTicketById(tickets.get(i).getId());
                                    if (temp != null) {
                                        tickets.get(i).setCallOprationCount(temp.getCallOprationCount());
                                    }
                                }

                                //将单号数据刷入db
                                DBManager.getInstance().insertQueueTicket(tickets);

                                //将座位类型信息刷入db
                                if (result.getSeatTypeList() != null)
                                    DBManager.getInstance().insertSeatType(entityId, result.getSeatTypeList());

                                ShopStatus shopStatus = DBManager.getInstance().getShopStatus(entityId);
                                if (shopStatus != null) {
                                    // The page's last ticket sets the batch sequence number, so
                                    // the server's list order decides which value is kept.
                                    shopStatus.setCurrentBatchSequenceNo(tickets.get(size - 1).getBatchSequenceNo());
                                    DBManager.getInstance().insertShopStatus(entityId, shopStatus);
                                }

                                //如果此次同步的单号数量等于页面大小，则继续同步下一页
                                if (size == pageSize && pageSize != 0) {
                                    // Example with page size 20: 45 changed tickets come as pages
                                    // 0, 1 and 2 holding 20, 20 and 5, and the short page posts
                                    // the refresh; with exactly 40, the empty page 2 does.
                                    // Returning keeps isSyncQueueTicket set while the next page
                                    // loads.
                                    syncQueueTicketListByOptTime(entityId, pageIndex + 1, optTime, pageSize, currentBatchNo);
                                    return;
                                } else {
                                    //刷新排队列表
                                    EventBus.getDefault().post(new QueueEvents.RefreshQueueList());
                                    EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());
                                }
                            }
                        }

                        // Also reached on empty or null data, which clears the flag; only an
                        // empty page after a full one posts the refresh events.
                        isSyncQueueTicket = false;
                        tryNum = 0;
                    }

                    @Override
                    public void onFailure(String apiCode, String msg, Throwable throwable) {
                        long optTime = DBManager.getInstance().getLastTicketOpTime(FireQueueApplication.getInstance().getEntityId());
                        // Retries happen only while the stored server op time is ahead of the
                        // newest local ticket; otherwise the sync counts as up to date and stops.
                        if (FireQueueApplication.getInstance().getServerOptime() > optTime) {
                            tryNum += 1;
                            // tryNum runs 1, 2, 3 with a retry each time, and the fourth failure
                            // in a row gives up and reports to monitoring.
                            if (tryNum > 3) {
                                isSyncQueueTicket = false;
                                tryNum = 0;
                                MonitorHelper.uploadCustomData("syncQueueTicketListByOptTime", "error times over 3");
                            } else {
                                ShopStatus shopStatus = DBManager.getInstance().getShopStatus(FireQueueApplication.getInstance().getEntityId());
                                if (shopStatus == null) {
                                    isSyncQueueTicket = false;
                                    tryNum = 0;
                                    return;
                                }
                                try {
                                    // Blocks this io thread for 20000 ms. isSyncQueueTicket stays
                                    // set during the wait.
                                    Thread.sleep(1000 * 20);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                                // The retry restarts at page 0 with the local op time and batch
                                // number read again, not the values the failed call used.
                                syncQueueTicketListByOptTime(FireQueueApplication.getInstance().getEntityId(),
                                        0, String.valueOf(optTime),
                                        20, shopStatus.getCurrentBatchNo());
                            }
                        } else {
                            isSyncQueueTicket = false;
                            tryNum = 0;
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

}
