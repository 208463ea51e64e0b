/*
 * Declares what the seat status list screen provides to its presenter: reading and moving the page
 * counter, the entity id and seat type, adding or clearing rows, toggling the empty state and
 * refreshing the list.
 */
package com.elnolin.firequeue.module.queue.seatstatus.view;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.entity.SeatStatusDO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

/**
 * clearAllDatas only empties the rows; the fragment's removeAllDatas also notifies the list and
 * shows the empty state.
 */
public interface SeatStatusContentView extends BaseView {


    /**
     * 显示无数据
     */
    void showNoData();

    /**
     * 隐藏无数据
     */
    void hideNoData();

    /**
     * 获取当前页
     */
    int getCurPage();

    /**
     * 设置当前页
     */
    void setCurPage(int curPage);

    /**
     * 获取座位类型
     */
    String getSeatTypeCode();

    /**
     * 当前页+1
     */
    void curPageAdd();


    /**
     * 获取状态布局
     */
    MPStatusLayout getMPStatusLayout();

    /**
     * 填充数据
     */
    void fillDatas(List<SeatStatusDO> list);

    /**
     * 刷新列表
     */
    void refreshDatas();

    /**
     * 移除所有数据
     */
    void removeAllDatas(String type);

    /**
     * 清除所有数据
     */
    void clearAllDatas();

}
