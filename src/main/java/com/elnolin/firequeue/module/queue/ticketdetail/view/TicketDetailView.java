/*
 * Contract the ticket detail presenter uses to read ids and the status layout and to update the
 * list by clearing, filling, then refreshing.
 */
package com.elnolin.firequeue.module.queue.ticketdetail.view;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface TicketDetailView extends BaseView {

    String getQueueId();

    MPStatusLayout getMPStatusLayout();

    void clearDatas();

    void fillDatas(List<QueueTicketDetailDO> datas);

    void refreshDatas();

}
