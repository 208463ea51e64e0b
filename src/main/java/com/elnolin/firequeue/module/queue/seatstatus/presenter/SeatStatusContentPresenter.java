/*
 * Loads one page of seat statuses, 50 per request, for the view's entity and seat type, and passes
 * the result to a SeatStatusContentView. The view owns the page counter. A reset sets it to 1, and
 * each non-empty page raises it, so the next call fetches the following page. A boolean flag
 * blocks overlapping requests until onCompleted, which also tells the view to redraw its list.
 */
package com.elnolin.firequeue.module.queue.seatstatus.presenter;

import android.view.View;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.SeatStatusDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.queue.seatstatus.view.SeatStatusContentView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;

import java.util.List;

public class SeatStatusContentPresenter extends BasePresenter<SeatStatusContentView> {

    /**
     * True from the start of a request until its onCompleted; calls made in between do nothing, so
     * a load-more and a reset cannot overlap.
     */
    private boolean isGetQueueListing = false;

    public void getSeatStatusList(final boolean isReset) {
        if (!isGetQueueListing) {
            isGetQueueListing = true;
            if (isReset && mView != null) {
                mView.setCurPage(1);
            }
            addSubscription(ApiManager.getInstance().getQueueServerApi().getSeatStatusListBySeatType(mView.getEntityId(), mView.getCurPage(), 50, mView.getSeatTypeCode()),
                    new SubscriberCallback<>(new ApiCallback<ApiResponse<List<SeatStatusDO>>>() {
                        // The old rows are cleared only once a reply arrives, so they stay on
                        // screen while a reset request is in flight.
                        @Override
                        public void onSuccess(ApiResponse<List<SeatStatusDO>> response) {
                            //如果是重新加载数据
                            if (isReset) {
                                //先清空所有数据
                                mView.clearAllDatas();
                            }
                            // Example: a reset with 50 rows on page 1 clears the list, adds the
                            // rows and moves the page to 2. A later empty page 2 keeps the list
                            // and leaves the page at 2. An empty page 1 leaves the list empty and
                            // shows the empty state.
                            if (response.getData().size() == 0 && mView.getCurPage() > 1) {
                                //没有更多数据，保持当前列表
                            } else if (response.getData().size() > 0) {
                                mView.hideNoData();
                                mView.curPageAdd();
                                mView.fillDatas(response.getData());
                            } else {
                                mView.showNoData();
                            }
                            mView.getMPStatusLayout().setStatus(0);
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMessage, Throwable e) {
                            // The status layout shows the error, and its reload retries with the
                            // same isReset.
                            FireQueueErrorHandler.handleError(errorCode, errorMessage, e, mView.getMPStatusLayout(), new MPStatusLayout.onReloadListener() {
                                @Override
                                public void onReLoad(View v) {
                                    getSeatStatusList(isReset);
                                }
                            });
                        }

                        @Override
                        public void onCompleted() {
                            mView.refreshDatas();
                            //在结束的时候修改状态
                            isGetQueueListing = false;
                        }
                    }));

        }
    }

}
