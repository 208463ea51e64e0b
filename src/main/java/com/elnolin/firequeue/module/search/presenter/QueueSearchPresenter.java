/*
 * Runs a paged ticket search for the view's entity and keyword, reading the local database when
 * the application reports offline and calling the server otherwise. Both paths request pages of 15
 * using the view's current page. They append non-empty results to the view and advance its page
 * counter. On an empty first page they set status 1, and on an empty later page they leave the
 * list alone. Both paths finish by asking the view to redraw.
 */
package com.elnolin.firequeue.module.search.presenter;

import android.view.View;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.search.view.QueueSearchView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;

import java.util.ArrayList;
import java.util.List;

public class QueueSearchPresenter extends BasePresenter<QueueSearchView> {
    public void doSearch() {
        // The offline flag is read on every call, so a load-more or reload can switch source
        // between pages.
        if (FireQueueApplication.getInstance().isOffline()) {
            doLocalSearch();
        } else {
            doOnlineSearch();
        }
    }

    private void doOnlineSearch() {
        // The request is built from the view's state when doOnlineSearch runs, so the view must
        // have set its page and keyword before doSearch is called.
        addSubscription(
                ApiManager.getInstance().getQueueServerApi().search(mView.getEntityId(), mView.getKeyword(), mView.getCurPage(), 15),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<List<QueueTicketDetailDO>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<QueueTicketDetailDO>> result) {
                        // The status is set to 0 before the results are inspected, and is then
                        // changed to 1 only when the first page is empty.
                        mView.getMPStatusLayout().setStatus(0);

                        List<QueueTicketDetailDO> ticketDetails = result.getData();
                        for (int i = 0, size = ticketDetails.size(); i < size; i++) {
                            QueueTicketDetailDO ticketDetailDO = ticketDetails.get(i);
                            // The table name is the seat type up to the first "(". For example,
                            // "Large(6-8)" gives "Large". A seat type with no "(" is used whole.
                            int end = ticketDetailDO.getSeatType().indexOf("(");
                            ticketDetailDO.setTableName(end < 0 ? ticketDetailDO.getSeatType() : ticketDetailDO.getSeatType().substring(0, end));
                        }

                        // An empty page after the first means paging has run out. Returning here
                        // keeps the rows already shown and leaves the page counter where it is.
                        if (ticketDetails.size() == 0 && mView.getCurPage() > 1) {
                            return;
                        }

                        if (ticketDetails.size() > 0) {
                            mView.fillDatas(ticketDetails);
                            // The page is only advanced after a non-empty page, so the next
                            // load-more asks for the following page.
                            mView.curPageAdd();
                        } else {
                            mView.getMPStatusLayout().setStatus(1);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable t) {
                        // The reload listener calls doSearch again, which re-checks the offline
                        // flag and reuses the current page.
                        FireQueueErrorHandler.handleError(code, msg, t, mView.getMPStatusLayout(), new MPStatusLayout.onReloadListener() {
                            @Override
                            public void onReLoad(View v) {
                                doSearch();
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                        mView.refreshDatas();
                    }
                }));
    }

    private void doLocalSearch() {
        mView.getMPStatusLayout().setStatus(0);
        // Uses the same page size of 15 as the online search, so load-more behaves the same in
        // both modes.
        List<QueueTicket> ticketList = DBManager.getInstance().getQueueTicketByKeyword(mView.getEntityId(), mView.getKeyword(), mView.getCurPage(), 15);

        List<QueueTicketDetailDO> ticketDetails = new ArrayList<>();
        for (int i = 0, size = ticketList.size(); i < size; i++) {
            QueueTicketDetailDO ticketDetailDO = QueueTicketDetailDO.convert(ticketList.get(i), false);
            ticketDetails.add(ticketDetailDO);
        }

        // This is the online early-return rule inverted: an empty page is acted on only when it is
        // the first page.
        if (ticketDetails.size() != 0 || mView.getCurPage() <= 1) {
            if (ticketDetails.size() > 0) {
                mView.fillDatas(ticketDetails);
                mView.curPageAdd();
            } else {
                mView.getMPStatusLayout().setStatus(1);
            }
        }
        // Unlike the online path, the redraw here runs in every case, including an empty later
        // page.
        mView.refreshDatas();
    }
}
