/*
 * The contract the history list presenter uses with the list view: it reads the page, seat type
 * and status layout, and pushes rows, page changes and the no-data state back.
 */
package com.elnolin.firequeue.module.queue.history.view;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface QueueHistoryContentView extends BaseView {

    void setCurPage(int curPage);

    void curPageAdd();

    int getCurPage();

    MPStatusLayout getMPStatusLayout();

    String getSeatTypeCode();

    void showNoData();

    void hideNoData();

    void fillDatas(List<QueueTicket> queueTickets);

    void refreshDatas();

    void clearAllDatas();

    void removeAllDatas(String code);
}
