/*
 * Operations the queue-history screen exposes to its presenter: building seat tabs, creating,
 * showing and hiding one child per seat type code, clearing badges, and reaching the status
 * layout.
 */
package com.elnolin.firequeue.module.queue.history.view;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface QueueHistoryView extends BaseView {
    void setSeatTabView(List<SeatTypeDO> seatTypeDOList);

    void fillFragments();

    void initFragment();

    void hideAllFragment();

    void showFragment(String seatTypeCode);

    void clearFragments();

    void removeAllBadge();

    MPStatusLayout getMPStatusLayout();

}
