/*
 * Keeps one shared presenter that builds the calling screen's seat-type tabs and their badges, and
 * cancels tickets locally. Online, seat types are fetched from the server, saved to the local
 * database and shown. Offline, or after a first failed request, they are read from the database
 * and sorted by minimum customer count. Each rebuild hides the old fragments, sets the tabs, and
 * then fills and initialises the fragments, in that order. Badge updates and cancellations work
 * only on the local database, and a cancellation posts RefreshQueueBadge.
 */
package com.elnolin.firequeue.module.queue.call.presenter;

import android.view.View;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.queue.call.view.QueueCallView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QueueCallPresenter extends BasePresenter<QueueCallView> {

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built presenter to
     * other threads.
     */
    private static volatile QueueCallPresenter sPresenter;

    /**
     * Blocks overlapping server requests; it is set before subscribing and cleared only in
     * onCompleted.
     */
    private boolean isGettingSeatType = false;

    /**
     * 首次在线请求失败时先加载本地桌型，再次失败才提示错误
     */
    private boolean isFirstRequest = true;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private QueueCallPresenter() {

    }

    /**
     * 获取桌台分类
     */
    public void getSeatTypeList() {
        if (FireQueueApplication.getInstance().isOffline()) {
            getLocalSeatTypeList();
        } else {
            getOnlineSeatTypeList();
        }
    }

    /**
     * 更新桌型排队徽标
     */
    public void updateQueueBadge() {

        // Badges are always recomputed from the local database, whether online or offline.
        updateLocalQueueBadge();
    }

    private void getLocalSeatTypeList() {
        if (mView == null) {
            return;
        }
        try {
            List<SeatType> serverDatas = DBManager.getInstance().getSeatTypeAll(mView.getEntityId());
            List<SeatTypeDO> list = new ArrayList<>();
            for (int i = 0; i < serverDatas.size(); i++) {
                list.add(SeatTypeDO.convert(serverDatas.get(i)));
            }
            // Sorts in ascending order of minimum customer count; for example, tabs with 4, 2 and
            // 6 are shown as 2, 4, 6. The online path shows the server's order unsorted.
            Collections.sort(list, new Comparator<SeatTypeDO>() {
                @Override
                public int compare(SeatTypeDO seatTypeDO, SeatTypeDO t1) {
                    return seatTypeDO.getMinCustomerNum() - t1.getMinCustomerNum();
                }
            });
            // Order matters: old fragments are hidden before the tabs are replaced, and fragments
            // are filled before they are initialised.
            mView.hideAllFragment();
            mView.setSeatTabView(list);
            mView.fillFragments();
            mView.initFragment();
            if (mView.getMPStatusLayout() != null) {
                mView.getMPStatusLayout().setStatus(0);
            }
        } catch (Exception e) {
            // Any failure while reading or building shows the error on the status layout. Its
            // reload re-enters getSeatTypeList, so the request goes online if the application is
            // no longer offline.
            FireQueueErrorHandler.handleError("HTTP_ERROR", "", e, mView.getMPStatusLayout(), new MPStatusLayout.onReloadListener() {
                @Override
                public void onReLoad(View v) {
                    getSeatTypeList();
                }
            });
        }
    }

    /**
     * 本地只是去做排队桌型红点的查询+标记
     */
    private void updateLocalQueueBadge() {

        // Reads every seat type of the entity and hands the converted list to setSeatTabViewBadge.
        List<SeatType> serverDatas = DBManager.getInstance().getSeatTypeAll(mView.getEntityId());
        List<SeatTypeDO> list = new ArrayList<>();
        for (int i = 0; i < serverDatas.size(); i++) {
            list.add(SeatTypeDO.convert(serverDatas.get(i)));
        }
        mView.setSeatTabViewBadge(list);
    }

    private void getOnlineSeatTypeList() {
        if (isGettingSeatType || mView == null) {
            return;
        }

        isGettingSeatType = true;
        addSubscription(ApiManager.getInstance().getQueueServerApi().getSeatTypeList(mView.getEntityId()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<List<SeatTypeDO>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<SeatTypeDO>> response) {
                        // The server rows are converted to SeatType for storage, while the
                        // SeatTypeDO list itself feeds the tabs and the free counts.
                        List<SeatTypeDO> serverDatas = response.getData();
                        List<SeatType> list = new ArrayList<>();
                        for (SeatTypeDO seatTypeDO : serverDatas) {
                            list.add(SeatType.convert(seatTypeDO));
                        }
                        // If the view detached during the request, the converted list is dropped
                        // and nothing is stored.
                        if (mView != null) {

                            // Saving here lets later offline loads and badge updates read these
                            // seat types from the database.
                            DBManager.getInstance().insertSeatType(mView.getEntityId(), list);

                            mView.hideAllFragment();
                            mView.setSeatTabView(serverDatas);
                            mView.fillFragments();
                            mView.initFragment();
                            mView.removeAllBadge();
                            if (mView.getMPStatusLayout() != null) {
                                mView.getMPStatusLayout().setStatus(0);
                            }
                            // 设置桌型空闲数
                            mView.setSeatTableFreeNum(response.getData());

                            // Posted only after a successful online rebuild.
                            EventBus.getDefault().post(new QueueEvents.ShowRightTakeTicket());
                        }
                    }


                    @Override
                    public void onFailure(String code, String message, Throwable apiThrowable) {

                        // Failures alternate. The first falls back to the stored seat types
                        // without a message; the next reports the error and re-arms the fallback.
                        // Three failures in a row therefore give local, error, local. A success
                        // does not reset the flag.
                        if (isFirstRequest) {
                            getLocalSeatTypeList();
                            isFirstRequest = false;

                        } else {
                            FireQueueErrorHandler.handleError(code, message, apiThrowable);
                            isFirstRequest = true;
                        }

                    }

                    @Override
                    public void onCompleted() {
                        isGettingSeatType = false;
                    }
                }));
    }

    /**
     * 本地取消排队
     *
     * @param serialNumber 取票号
     */
    public void doLocalCustomerCancel(String serialNumber) {
        QueueTicket queueTicket = DBManager.getInstance().getQueueTicketById(serialNumber);
        // A missing ticket only shows a toast offline; online it is ignored.
        if (queueTicket == null) {
            if (FireQueueApplication.getInstance().isOffline()) {
                mView.showToast(R.string.not_find_queue_refresh_queue_list);
            }
        } else {
            long currentTime = System.currentTimeMillis();
            // Only a status 1 ticket is cancelled, to status 4, with isUploaded set to 0 and the
            // current time. Other statuses are left unchanged without a message.
            if (queueTicket.getStatus() == 1) {
                queueTicket.setStatus(4);
                queueTicket.setOpTime(currentTime);
                queueTicket.setIsUploaded(0);
                DBManager.getInstance().insertQueueTicket(queueTicket);
                DBManager.getInstance().updateSeatTypeQueueNo(mView.getEntityId(), queueTicket.getSeatTypeCode());
                EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());
            }

        }
    }

    /**
     * Double-checked locking: the first null check avoids the lock once the presenter exists, and
     * the second check inside the lock stops two threads from creating two presenters.
     */
    public static QueueCallPresenter getInstance() {
        if (sPresenter == null) {
            synchronized (QueueCallPresenter.class) {
                if (sPresenter == null) {
                    sPresenter = new QueueCallPresenter();
                }
            }
        }
        return sPresenter;
    }
}
