/*
 * Lists the methods a queue-call screen exposes for building seat-type tabs and one fragment per
 * code, showing or hiding those fragments, setting badges and free-table counts, and reporting
 * queue data.
 */
package com.elnolin.firequeue.module.queue.call.view;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface QueueCallView extends BaseView {
    void hideAllFragment();

    void showFragment(String seatTypeCode);

    void fillFragments();

    void removeAllBadge();

    void initFragment();

    MPStatusLayout getMPStatusLayout();

    void clearFragments();

    void setSeatTabView(List<SeatTypeDO> data);

    void setSeatTabViewBadge(List<SeatTypeDO> data);

    boolean isExistQueueDatas();

    void setSeatTableFreeNum(List<SeatTypeDO> data);
}
