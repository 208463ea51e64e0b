/*
 * Defines what a take-ticket screen provides to its logic: reading the party size, phone and
 * series number from input, and clearing that input. It also shows the paused-queue dialog, prints
 * tickets and posts refresh signals for the queue badge and the waiting list. BaseView contributes
 * loading, toast and entity-id members.
 */
package com.elnolin.firequeue.module.customer.view;

import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface CustomerTakeTicketView extends BaseView {

    /**
     * 获取顾客人数
     *
     * @return
     */
    int getCustomerNumber();

    /**
     * 获取顾客手机号
     *
     * @return
     */
    String getCustomerPhone();

    /**
     * 获取拿号的系列号
     *
     * @return
     */
    int getTakeSeriesNum();

    /**
     * 清除所有输入框内容
     */
    void clearAllEditText();

    /**
     * 更新状态
     */
    void getStatusfinish();

    /**
     * 展示排队暂停弹框
     */
    void showStopLineDialog();

    /**
     * 打印小票
     *
     * @param ticketList
     */
    void printTiecket(List<QueueTicketDetailDO> ticketList);

    /**
     * 更新标红队列数目
     */
    void sendRefreshBadge();

    /**
     * 刷新等待区数据
     */
    void sendRefreshQueueList();
}
