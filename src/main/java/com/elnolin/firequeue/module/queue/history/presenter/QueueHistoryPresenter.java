/*
 * Builds the seat-type tabs of the queue history screen, taking data from the queue server or from
 * the local database depending on the application's offline flag. The online path saves the
 * fetched seat types for the entity and shows them in server order. The local path reads the saved
 * types back, adds a history count to each, and sorts them by minimum customer number. Both paths
 * end with the same view sequence. Failed online loads are counted across reloads, and on the
 * third reload an event is posted instead of another retry.
 */
package com.elnolin.firequeue.module.queue.history.presenter;

import android.view.View;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.queue.history.view.QueueHistoryView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QueueHistoryPresenter extends BasePresenter<QueueHistoryView> {
    /**
     * Number of reloads requested after online failures in a row. It is reset to 0 on success and
     * when it reaches 3.
     */
    private int fail;
    /**
     * 获取桌位列表
     */
    public void getSeatTypeList() {
        if (FireQueueApplication.getInstance().isOffline()) {
            //离线状态
            getLocalSeatTypeList();
        } else {
            getOnlineSeatTypeList();
        }
    }

    /**
     * 从网络获取桌位列表
     */
    private void getOnlineSeatTypeList() {
        mView.showLoading();
        // The loading indicator shown here is hidden in onCompleted.
        addSubscription(ApiManager.getInstance().getQueueServerApi().getSeatTypeList(mView.getEntityId()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<List<SeatTypeDO>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<SeatTypeDO>> model) {
                        //存储至数据库
                        List<SeatTypeDO> seatTypeDOs = model.getData();
                        List<SeatType> seatTypes = new ArrayList<>();

                        for (SeatTypeDO seatTypeDO : seatTypeDOs) {
                            SeatType seatType = SeatType.convert(seatTypeDO);
                            seatTypes.add(seatType);
                        }

                        // Stores the fetched types so the offline path has data to read later.
                        DBManager.getInstance().insertSeatType(mView.getEntityId(), seatTypes);

                        // Tabs use the server list exactly as received; no sorting and no counts
                        // are applied here, unlike the local path.
                        mView.hideAllFragment();
                        ((QueueHistoryView) mView).setSeatTabView(model.getData());
                        mView.removeAllBadge();
                        mView.fillFragments();
                        mView.initFragment();
                        mView.getMPStatusLayout().setStatus(0);

                        fail = 0;
                    }

                    @Override
                    public void onFailure(String errorType, String typeMessage, Throwable throwable) {
                        FireQueueErrorHandler.handleError(errorType, typeMessage, throwable, mView.getMPStatusLayout(), new MPStatusLayout.onReloadListener() {
                            @Override
                            public void onReLoad(View v) {
                                // Example: the first reload sets fail to 1 and retries, the second
                                // sets it to 2 and retries, and the third reaches 3, posts
                                // ToggleChangeOfflieDialog(false) and resets to 0 without
                                // retrying.
                                fail++;
                                if (fail == 3) {
                                    EventBus.getDefault().post(new QueueEvents.ToggleChangeOfflieDialog(false));
                                    fail = 0;
                                } else {
                                    // Retries through getSeatTypeList, so the offline flag is
                                    // checked again; if it is now set, the local list is used.
                                    getSeatTypeList();
                                }
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 从本地数据库获取桌位列表
     */
    private void getLocalSeatTypeList() {
        List<SeatType> seatTypes = DBManager.getInstance().getSeatTypeAll(mView.getEntityId());

        List<SeatTypeDO> seatTypeDOs = new ArrayList<>();

        int count = seatTypes.size();

        for (int i = 0; i < count; i++) {
            SeatType seatType = seatTypes.get(i);
            seatTypeDOs.add(SeatTypeDO.convert(seatType));
            // Index i matches the item just added, because each pass adds exactly one entry. The
            // database count is cast to int and stored as text.
            seatTypeDOs.get(i).setSeatQueueCount((int) DBManager.getInstance().getQueueTicketHistoryNumBySeatTypeCode(mView.getEntityId(), seatType.getCode()) + "");
        }

        Collections.sort(seatTypeDOs, new Comparator<SeatTypeDO>() {
            @Override
            public int compare(SeatTypeDO seatTypeDO1, SeatTypeDO seatTypeDO2) {
                // Sorts in ascending order, so types with minimums 4, 1 and 2 end up ordered 1, 2
                // and 4.
                return seatTypeDO1.getMinCustomerNum() - seatTypeDO2.getMinCustomerNum();
            }
        });

        // Same view sequence as the online success path, but with no loading indicator, because
        // the database read is synchronous.
        mView.hideAllFragment();
        ((QueueHistoryView) mView).setSeatTabView(seatTypeDOs);
        mView.removeAllBadge();
        mView.fillFragments();
        mView.initFragment();
        mView.getMPStatusLayout().setStatus(0);
    }
}
