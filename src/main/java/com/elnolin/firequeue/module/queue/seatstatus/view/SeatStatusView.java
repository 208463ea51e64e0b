/*
 * Screen contract for the seat type list: building tabs, creating, showing, hiding and clearing
 * per type fragments, resetting badges, and exposing the status layout.
 */
package com.elnolin.firequeue.module.queue.seatstatus.view;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

/**
 *
 * 桌位列表模块
 *
 */

public interface SeatStatusView extends BaseView {
    void setSeatTabView(List<SeatTypeDO> seatTypeDOs);

    void fillFragments();

    void initFragment();

    void hideAllFragment();

    void showFragment(String fragmentName);

    void removeAllBadge();

    void clearFragments();

    MPStatusLayout getMPStatusLayout();

}
