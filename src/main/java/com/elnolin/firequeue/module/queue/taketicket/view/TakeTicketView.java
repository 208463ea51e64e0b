package com.elnolin.firequeue.module.queue.taketicket.view;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

/**
 * Contract for the take-ticket screen. It supplies the party size, series count and phone number,
 * and receives seat limits, limit dialogs, tickets to print and refresh signals.
 */
public interface TakeTicketView extends BaseView {
  /**
   * get customerNumber
   * @return customerNumber
   */
  int getCustomerNumber();

  /**
   * get takeSeriesNum
   * @return takeSeriesNum
   */
  int getTakeSeriesNum();

  /**
   * get customer cell phone number
   * @return String cell phone number
   */
  String getCustomerPhone();

  /**
   * clear all editText
   */
  void clearAllEditText();

  /**
   * update the max available seat num
   * @param maxPeople maxPeople
   */
  void updateMaxPeople(int maxPeople);

  /**
   * get multi status layout
   * @return MPStatusLayout
   */
  MPStatusLayout getMPStatusLayout();

  /**
   * show number limit dialog
   */
  void showTakeTicketLimitedDialog();

  /**
   * show number limit dialog limit param
   */
  void showTakeTicketLimitedDialog(final int number);

  void printTiecket(List<QueueTicketDetailDO> ticketList);

  void sendRefreshQueueList();

  void sendRefreshBadge();
}
