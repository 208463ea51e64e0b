/*
 * Drives the ticket list of one seat-type tab on the calling screen: it loads tickets from the
 * local database page by page and moves tickets through their states by calling, seating and
 * ending them. Seating and ending go to the server when online. On success, or on certain server
 * failure messages, they repeat the change in the local database through the same methods used
 * offline. This keeps the list row, the seat-type queue number and the badge in step. After a
 * change, the view returns to the start screen once neither the list nor the application has
 * queueing tickets left.
 */
package com.elnolin.firequeue.module.queue.call.presenter;

import android.content.Context;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.VoiceDO;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.queue.call.view.fragment.QueueCallContentView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.OfflineUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QueueCallContentPresenter extends BasePresenter<QueueCallContentView> {

    /**
     * Set while a list load runs, so a second getQueueList call made before the load finishes is
     * dropped; it is cleared at the end of getLocalQueueList.
     */
    private boolean isGetQueueListing = false;

    /**
     * 请求本地排队数据
     */
    public void getQueueList(boolean isRefresh) {

        if (isGetQueueListing) {
            return;
        }

        isGetQueueListing = true;

        getLocalQueueList(isRefresh);
    }

    /**
     * 排队叫号
     */
    public void doCall(String queueId) {
        // Calling has no local path: offline, nothing is sent and nothing changes.
        if (!FireQueueApplication.getInstance().isOffline()) {
            doOnlineCall(queueId);
        }
    }

    /**
     * 排队用餐
     */
    public void doDining(int position, String queueId) {
        // Offline, the ticket is marked as dining in the local database.
        if (FireQueueApplication.getInstance().isOffline()) {
            doLocalDining(position, queueId);
        } else {
            doOnlineDining(position, queueId);
        }
    }

    /**
     * 用餐结束
     */
    public void doOver(int position, String queueId) {
        // Offline, the new ticket status is written straight to the local database.
        if (FireQueueApplication.getInstance().isOffline()) {
            doLocalOver(position, queueId);
        } else {
            doOnlineOver(position, queueId);
        }
    }

    /**
     * 到店用餐的本地处理：排队中或过号的票改为用餐状态
     *
     * @param position 此前页面展示的位置
     * @param queueId  取票号
     */
    private void doLocalDining(int position, String queueId) {
        // The stored ticket is read, so the status checks below use the database state rather than
        // what the list shows.
        QueueTicket queueTicket = DBManager.getInstance().getQueueTicketById(queueId);
        if (queueTicket == null) {
            // The toast only appears offline; when this runs after a successful online call, a
            // missing row is passed over without a message.
            if (FireQueueApplication.getInstance().isOffline()) {
                mView.showToast(R.string.not_find_queue_refresh_queue_list);
            }
            return;
        } else if (queueTicket.getStatus() != 1 && queueTicket.getStatus() != 3) {
            // Only tickets with status 1 or 3 may be seated. Any other status, for example 2,
            // leaves the row unchanged and, offline, shows the message followed by the ticket's
            // seat-type code.
            if (FireQueueApplication.getInstance().isOffline()) {
                Context context = ContextUtils.getContext();
                mView.showToast(context.getString(R.string.not_queued_or_over_the_number) + queueTicket.getSeatTypeCode());
            }
        } else {
            // The status becomes 2, isUploaded is reset to 0 and opTime is set to now before
            // insertQueueTicket writes the ticket back.
            queueTicket.setStatus(2);
            queueTicket.setIsUploaded(0);
            queueTicket.setOpTime(System.currentTimeMillis());
            DBManager.getInstance().insertQueueTicket(queueTicket);
            // Updates the queue number of the ticket's seat type for the current entity after the
            // ticket has been saved.
            DBManager.getInstance().updateSeatTypeQueueNo(mView.getEntityId(), queueTicket.getSeatTypeCode());
            // position is the row index shown earlier; the row is removed directly instead of
            // reloading the list.
            mView.removeQueueCall(position);
            //刷新排队徽标
            EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());

            // Leaves this screen only when the view's list is empty and the application reports no
            // queueing, both checked after the row is removed.
            if (!mView.isExistQueueDatasExact() && !FireQueueApplication.getInstance().isQueueing()) {
                mView.jumpToStartFragment();
            }
        }
        // Reached in both the seated case and the rejected-status case, but not for a missing
        // ticket, which returns early.
        mView.sendCallSeatTypeListMessage();
    }

    /**
     * 查询号码用餐结束 和 过号用餐结束，在本地处理时，走的都是用餐结束。
     *
     * @param position 此前页面展示的位置
     * @param queueId  取票号
     */
    private void doLocalOver(int position, String queueId) {

        QueueTicket queueTicket = DBManager.getInstance().getQueueTicketById(queueId);
        if (queueTicket == null) {
            if (FireQueueApplication.getInstance().isOffline()) {
                mView.showToast(R.string.not_find_queue_refresh_queue_list);
            }
            return;
        }
        // Only a status 1 ticket ends here, moving to status 3. Any other status is left as it is
        // and only gets the message, and only offline.
        if (queueTicket.getStatus() == 1) {
            queueTicket.setStatus(3);
            queueTicket.setIsUploaded(0);
            queueTicket.setOpTime(System.currentTimeMillis());
            DBManager.getInstance().insertQueueTicket(queueTicket);
            DBManager.getInstance().updateSeatTypeQueueNo(mView.getEntityId(), queueTicket.getSeatTypeCode());
            mView.removeQueueCall(position);
            //刷新排队徽标
            EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());

            if (!mView.isExistQueueDatasExact() && !FireQueueApplication.getInstance().isQueueing()) {
                mView.jumpToStartFragment();
                // Unlike doLocalDining, the empty-list case here also posts CheckRightTakeTicket.
                EventBus.getDefault().post(new QueueEvents.CheckRightTakeTicket());
            }
        } else if (FireQueueApplication.getInstance().isOffline()) {
            Context context = ContextUtils.getContext();
            mView.showToast(context.getString(R.string.not_queued_or_over_the_number) + queueTicket.getSeatTypeCode());
        }

        // Runs for both the ended and the rejected case; a missing ticket returns before this.
        mView.sendCallSeatTypeListMessage();
    }

    /**
     * @param isRefresh true:下拉刷新 false: 上拉加载更多
     */
    private void getLocalQueueList(boolean isRefresh) {
        // Without a view there is nowhere to show results, so the method returns before touching
        // the database.
        if (mView == null) {
            return;
        }
        // A refresh restarts at page 1 and empties the list before querying; refreshDatas is
        // called here and again after the rows are filled.
        if (isRefresh) {
            mView.setCurPage(1);
            mView.clearDatas();
            mView.refreshDatas();
        }

        List<QueueTicket> serverDatas;

        // The "all" tab reads the entity's combined ticket list in one query without paging. A
        // single seat type reads page getCurPage() with 15 tickets per page.
        if (mView.getSeatTypeCode().equals("all")) {
            serverDatas = DBManager.getInstance().getQueueTicketListByConbineMode(mView.getEntityId());
        } else {
            serverDatas = DBManager.getInstance().getQueueTicketBySeatType(mView.getSeatTypeCode(), mView.getCurPage(), 15, mView.getEntityId());
        }
        //加载一次后判断是不是最后一页了
        if (serverDatas.size() != 0 || mView.getCurPage() <= 1) {
            // 填充数据以及加载提示语
            if (serverDatas.size() > 0) {

                // A non-empty result hides the empty state, advances the page counter for the next
                // load-more and appends the rows. An empty result shows the empty state only on
                // page 1, so an empty page 3 keeps the rows already shown and just reports 0 to
                // loadMoreDatas.
                mView.hideNoData();
                mView.curPageAdd();
                mView.fillDatas(serverDatas);
            } else {
                mView.showNoData();

            }
        }
        // Both events are posted after every load, empty or not, so the take-ticket control and
        // the badges are re-checked each time.
        EventBus.getDefault().post(new QueueEvents.CheckRightTakeTicket());
        EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());

        if (isRefresh) {
            mView.refreshDatas();
        } else {
            // Load-more receives the number of rows just read, which is 0 once the pages run out.
            mView.loadMoreDatas(serverDatas.size());
        }

        if (mView.getMPStatusLayout() != null) {
            mView.getMPStatusLayout().setStatus(0);
        }
        // Cleared last, so a new getQueueList is accepted only after this load has filled the
        // view.
        isGetQueueListing = false;
    }

    //在线叫号
    private void doOnlineCall(String callQueueId) {

        // Server-only call: nothing is written locally. Success is reported to OfflineUtils;
        // failure goes to the error handler and to OfflineUtils.
        addSubscription(ApiManager.getInstance().getQueueServerApi().call(mView.getEntityId(), callQueueId),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        OfflineUtils.handleSuccess();
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable apiThrowable) {
                        FireQueueErrorHandler.handleError(code, message, apiThrowable);
                        OfflineUtils.handleError();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    //在线排队用餐
    private void doOnlineDining(final int position, final String callQueueId) {
        addSubscription(ApiManager.getInstance().getQueueServerApi().dining(mView.getEntityId(), callQueueId),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // 到店用餐后刷新本地数据库 并通知界面
                        doLocalDining(position, callQueueId);
                        // After the local change, the predicted wait times are reloaded, and then
                        // OfflineUtils is told that the call went through.
                        mView.refreshPredictTimeList();
                        OfflineUtils.handleSuccess();
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable apiThrowable) {
                        Context context = ContextUtils.getContext();
                        // A failure whose message contains the R.string.dining text is not
                        // reported. Instead the ticket is settled locally through doLocalOver,
                        // which changes only a status 1 ticket, to 3. Other failures go to the
                        // error handler and to OfflineUtils.
                        if (message != null && message.contains(context.getString(R.string.dining))) {
                            doLocalOver(position, callQueueId);
                            mView.refreshPredictTimeList();
                        } else {
                            FireQueueErrorHandler.handleError(code, message, apiThrowable);
                            OfflineUtils.handleError();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    //在线用餐结束
    private void doOnlineOver(final int position, final String callQueueId) {
        addSubscription(ApiManager.getInstance().getQueueServerApi().over(mView.getEntityId(), callQueueId),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // 用餐结束后本地数据库更新啦 并且通了界面
                        doLocalOver(position, callQueueId);
                        mView.refreshPredictTimeList();
                        OfflineUtils.handleSuccess();
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable apiThrowable) {
                        Context context = ContextUtils.getContext();
                        // Messages containing either the R.string.overed text or the
                        // R.string.dining text are not reported; the local row is updated through
                        // doLocalOver as on success.
                        if (message != null && (message.contains(context.getString(R.string.overed)) || message.contains(context.getString(R.string.dining)))) {
                            // 对于过号用餐 也走用餐结束逻辑
                            doLocalOver(position, callQueueId);
                            mView.refreshPredictTimeList();
                        } else {
                            FireQueueErrorHandler.handleError(code, message, apiThrowable);
                            OfflineUtils.handleError();
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


    /**
     * 播放语音
     *
     * @param voiceDO     语音编码
     * @param callQueueId 取票号
     */
    public void doPlayBroadcast(VoiceDO voiceDO, String callQueueId) {
        // Offline, no broadcast is requested. Only the entity id and callQueueId are sent, and
        // failures reach the error handler but, unlike the other calls, not OfflineUtils.
        if (!FireQueueApplication.getInstance().isOffline()) {
            addSubscription(ApiManager.getInstance().getQueueServerApi().doBroadcastCall(mView.getEntityId(), callQueueId),
                    new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                        }

                        @Override
                        public void onFailure(String code, String message, Throwable apiThrowable) {
                            FireQueueErrorHandler.handleError(code, message, apiThrowable);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }));
        }
    }

}
