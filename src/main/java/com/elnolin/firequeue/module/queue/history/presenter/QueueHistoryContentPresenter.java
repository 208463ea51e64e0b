/*
 * Loads one page of queue-ticket history into a QueueHistoryContentView. It reads from the local
 * database when the application reports offline and from the queue server otherwise. Both paths
 * use the view's current page, seat type code and entity id, and ask for 15 items per page. They
 * append any results to the view's list and advance the page only when items arrive. A busy flag
 * makes new calls return at once while a load is running, so overlapping scroll and pull requests
 * are dropped rather than queued.
 */
package com.elnolin.firequeue.module.queue.history.presenter;

import android.view.View;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.queue.history.view.QueueHistoryContentView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;

import java.util.List;

public class QueueHistoryContentPresenter extends BasePresenter<QueueHistoryContentView> {

    /**
     * True while a load is running. It is set in getQueueHistoryList and cleared at the end of the
     * local load or in onCompleted of the online request.
     */
    private boolean isGetQueueListing = false;

    /**
     * isResetPage true restarts from page 1 and replaces the list; false fetches the next page and
     * appends to it.
     */
    public void getQueueHistoryList(boolean isResetPage) {
        if (!isGetQueueListing) {
            isGetQueueListing = true;
            if (FireQueueApplication.getInstance().isOffline()) {
                //离线状态
                getLocalQueueHistoryList(isResetPage);
            } else {
                getOnlineQueueHistoryList(isResetPage);
            }
        }
    }


    /**
     * 获取本地数据库的排队历史
     *
     * @param isResetPage
     */
    private void getLocalQueueHistoryList(final boolean isResetPage) {
        if (isResetPage) {
            if (mView != null) {
                mView.setCurPage(1);
                mView.clearAllDatas();
            }
        }

        // Pages are 1-based and the page is read after any reset, so a reset always asks for page
        // 1 with 15 rows.
        List<QueueTicket> queueTicketList = DBManager.getInstance().getQueueTicketHistoryBySeatTypeCode(mView.getSeatTypeCode(), mView.getCurPage(), 15, mView.getEntityId());

        // An empty page after page 1 means the end was reached, so nothing changes and the earlier
        // rows stay. Only an empty first page shows the no-data view. Example with 20 rows: page 1
        // returns 15 and moves to page 2, page 2 returns 5 and moves to page 3, and page 3 returns
        // 0 and is ignored.
        if (queueTicketList.size() != 0 || mView.getCurPage() <= 1) {
            if (queueTicketList.size() > 0) {
                mView.hideNoData();
                mView.curPageAdd();
                mView.fillDatas(queueTicketList);
            } else {
                mView.showNoData();
            }
        }

        // This path runs synchronously, so the adapter is notified and the flag cleared right
        // here, on every outcome.
        mView.refreshDatas();
        mView.getMPStatusLayout().setStatus(0);
        isGetQueueListing = false;
    }

    /**
     * 获取网络的排队历史
     *
     * @param isResetPage
     */
    private void getOnlineQueueHistoryList(final boolean isResetPage) {
        // Unlike the local path, the list is cleared in onSuccess rather than here, so the old
        // rows stay on screen until the new page has arrived.
        if (isResetPage) {
            if (mView != null) {
                mView.setCurPage(1);
            }
        }

        addSubscription(
                ApiManager.getInstance().getQueueServerApi().getQueueHistory(mView.getEntityId(), mView.getCurPage(), 15, mView.getSeatTypeCode()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<List<QueueTicket>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<QueueTicket>> model) {
                        if (isResetPage) {
                            mView.clearAllDatas();
                        }

                        // Same paging rule as the local path: an empty page counts only when it is
                        // the first page.
                        if (model.getData().size() != 0 || mView.getCurPage() <= 1) {
                            if (model.getData().size() > 0) {
                                mView.hideNoData();
                                mView.curPageAdd();
                                mView.fillDatas(model.getData());
                            } else {
                                mView.showNoData();
                            }
                        }

                        mView.getMPStatusLayout().setStatus(0);
                    }

                    @Override
                    public void onFailure(String errorType, String typeMessage, Throwable throwable) {
                        // The reload action repeats the same request with the same reset choice.
                        FireQueueErrorHandler.handleError(errorType, typeMessage, throwable, mView.getMPStatusLayout(), new MPStatusLayout.onReloadListener() {
                            @Override
                            public void onReLoad(View v) {
                                getQueueHistoryList(isResetPage);
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                        // The busy flag is cleared only here, not in onSuccess or onFailure, so no
                        // new load is accepted until this callback runs.
                        mView.refreshDatas();
                        isGetQueueListing = false;
                    }
                }));
    }
}
