/*
 * Fetches the seat types of the view's entity, stores them locally and rebuilds the seat-type tabs
 * from them. The loading indicator is shown before the request and hidden in onCompleted. A
 * failure hands the status layout to the shared error handler, whose reload runs the same fetch
 * again.
 */
package com.elnolin.firequeue.module.queue.seatstatus.presenter;

import android.view.View;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.queue.seatstatus.view.SeatStatusView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;

import java.util.ArrayList;
import java.util.List;

public class SeatStatusPresenter extends BasePresenter<SeatStatusView> {

    /**
     * 获取座位类型列表
     */
    public void getSeatTypeList() {
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getQueueServerApi().getSeatTypeList(mView.getEntityId()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<List<SeatTypeDO>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<SeatTypeDO>> response) {
                        // Each SeatTypeDO is converted to a local SeatType, and the whole list is
                        // saved under the entity id. The tabs below are built from the unconverted
                        // response data instead.
                        List<SeatTypeDO> data = response.getData();
                        List<SeatType> list = new ArrayList<>();
                        for (SeatTypeDO stdo : data) {
                            list.add(SeatType.convert(stdo));
                        }
                        //存入数据库
                        DBManager.getInstance().insertSeatType(mView.getEntityId(), list);

                        //更新tab
                        mView.hideAllFragment();
                        // The view receives the tab rebuild in this order: hide fragments, set
                        // tabs, remove badges, fill fragments, initFragment, and finally status 0.
                        mView.setSeatTabView(response.getData());
                        mView.removeAllBadge();
                        mView.fillFragments();
                        mView.initFragment();
                        mView.getMPStatusLayout().setStatus(0);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage, Throwable e) {
                        // The reload listener calls getSeatTypeList again, which shows the loading
                        // indicator anew.
                        FireQueueErrorHandler.handleError(errorCode, errorMessage, e, mView.getMPStatusLayout(), new MPStatusLayout.onReloadListener() {
                            @Override
                            public void onReLoad(View v) {
                                getSeatTypeList();
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

}
