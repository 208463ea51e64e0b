/*
 * Issues queue tickets, one at a time or as a series, either through the queue server API or, when
 * the application reports offline mode, by building them locally from stored seat types and shop
 * status. In offline mode each public take call reloads limit settings and picks a seat type from
 * the party size. It then checks the per-seat-type limit before creating tickets. Local tickets
 * are saved with the updated seat type and shop status, and server results are copied into the
 * database the same way. The fields seatType, curQueueNum, curLimitNum and totalBatchNo carry
 * state from the selection step into ticket creation, so selection must run first.
 */
package com.elnolin.firequeue.module.queue.taketicket.presenter;

import android.text.TextUtils;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.db.QueueTicketDao;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueueTakeTicketOfflineDO;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.manager.SeatTypeUtils;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.queue.taketicket.view.TakeTicketView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.OfflineUtils;
import com.elnolin.firequeue.utils.TimeUtils;
import com.elnolin.firequeue.utils.UuidUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Reports every outcome through mView (loading, printing, refreshes, toasts, limit dialogs) and
 * registers network calls with addSubscription, both from the base presenter.
 */
public class TakeTicketPresenter extends BasePresenter<TakeTicketView> {
    /**
     * Zeroed and recomputed by each getSeatType call, then pre-incremented by getLocalTakeTicket
     * for every ticket it builds, so a series gets consecutive batch sequence numbers.
     */
    private int totalBatchNo;
    /**
     * Seat type chosen by getSeatType for the current party size; getLocalTakeTicket advances its
     * counters in memory and saves it.
     */
    private SeatType seatType;
    /**
     * 是否正在获取餐位类型
     */
    private boolean isGettingSeatType = false;

    private int suc=0;
    /**
     * Count of online single-take failures in a row: it is reset when a call returns tickets, and
     * at the third failure it posts ToggleChangeOfflieDialog(false) and starts again from zero.
     */
    private int fail=0;
    private long delay=0;

    /**
     * Current queue number of the selected seat type, read before the limit checks and compared
     * with the limit when limiting by current number.
     */
    private int curQueueNum;
    /**
     * Limit for the selected seat type in series mode, where a negative value means no limit;
     * getLocalTakeTicketSeries reads it later, so it must be set first.
     */
    private int curLimitNum;

    // 从本地赋值的属性
    private boolean isShowConQueueVolum;
    /**
     * True limits by the number of tickets still waiting for the seat type, false limits by its
     * current queue number.
     */
    private boolean isQueueNum;
    private int smallDeskLimitNum;
    private int mDeskLimitNum;
    private int bigDeskLimitNum;
    private int otherDeskLimitNum;
    private int fiveDeskLimitNum;
    private int sixDeskLimitNum;

    private boolean isRemoteContorl;

    /**
     * Runs at the start of each offline take, so a changed local setting applies on the next
     * ticket; the six limits map to seat type codes 1 to 6 in the switches below.
     */
    private void initCurLimitDeskNum() {
        LocalSetting setting = AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        isShowConQueueVolum = setting.isShowConQueueVolume();
        isQueueNum = setting.isQueueNum();

        smallDeskLimitNum = setting.getSmallDeskLimit();
        mDeskLimitNum = setting.getMDeskLimit();
        bigDeskLimitNum = setting.getBigDeskLimit();
        otherDeskLimitNum = setting.getOtherDeskLimit();
        fiveDeskLimitNum = setting.getS5();
        sixDeskLimitNum = setting.getS6();
    }

    /**
     * 点击取号
     */
    public void doTakeTicket() {
        // Offline mode builds the ticket on the device; otherwise the server issues it.
        if (FireQueueApplication.getInstance().isOffline()) {
            initCurLimitDeskNum();
            seatType = getSeatType();
            // Null when no stored seat type has a minimum customer number at or below the party
            // size; the take then ends with no message.
            if (seatType == null) {
                return;
            }
            // 目前号
            curQueueNum = seatType.getCurrentQueueNum();

            // With the queue volume option off, no limit is checked at all.
            if (isShowConQueueVolum) {
                switch (seatType.getCode()) {
                    case "1":
                        // 小桌
                        localTakeTicketInLimit(smallDeskLimitNum);
                        break;
                    case "2":
                        // 中桌
                        localTakeTicketInLimit(mDeskLimitNum);
                        break;
                    case "3":
                        // 大桌
                        localTakeTicketInLimit(bigDeskLimitNum);
                        break;
                    case "4":
                        // 其他
                        localTakeTicketInLimit(otherDeskLimitNum);
                        break;
                    case "5":
                        // 5
                        localTakeTicketInLimit(fiveDeskLimitNum);
                        break;
                    case "6":
                        // 6
                        localTakeTicketInLimit(sixDeskLimitNum);
                        break;
                    // Codes outside 1 to 6 take no ticket and show nothing.
                    default:
                        break;
                }
            } else {
                doLocalTakeTicket();
            }
        } else {
            doOnlineTakeTicket();
        }
    }

    /**
     * A negative limit means unlimited. Otherwise the check is strictly less than: with a limit of
     * 20, current number 19 takes a ticket and 20 opens the limit dialog. A limit of 0 blocks
     * every ticket unless the compared value is negative.
     */
    private void localTakeTicketInLimit(int limitDeskNum) {
        if (limitDeskNum < 0) {
            // 没有限制
            doLocalTakeTicket();
        } else if (!isQueueNum) {
            // 按当前号限制
            if (curQueueNum < limitDeskNum) {
                doLocalTakeTicket();
            } else {
                mView.showTakeTicketLimitedDialog();
            }
        } else {
            // 按等待人数限制
            long subCount = DBManager.getInstance().getWaittingNumBySeatTypeCode(FireQueueApplication.getInstance().getEntityId(), seatType.getCode());
            // Counts waiting tickets of this seat type for the application's entity, read from the
            // database at this moment.
            if (subCount < limitDeskNum) {
                doLocalTakeTicket();
            } else {
                mView.showTakeTicketLimitedDialog();
            }
        }
    }

    /**
     * Runs synchronously, so hideLoading at the end is reached on every branch.
     */
    private void doLocalTakeTicket() {
        mView.showLoading();

        // When the queue is not open, no ticket is made and a toast explains why.
        if (FireQueueApplication.getInstance().isQueueing()) {
            QueueTicket ticket = getLocalTakeTicket();
            if (ticket != null) {
                mView.clearAllEditText();

                List<QueueTicketDetailDO> ticketList = new ArrayList<>();
                // The second argument is false for locally built tickets and true for tickets
                // returned by the server.
                ticketList.add(QueueTicketDetailDO.convert(ticket, false));
                mView.printTiecket(ticketList);

                mView.sendRefreshBadge();
                mView.sendRefreshQueueList();

                mView.clearAllEditText();

                mView.showToast(R.string.take_ticket_success);
            } else {
                mView.showToast(R.string.take_ticket_fail);
            }
        } else {
            mView.showToast(R.string.queue_take_number_dialog_desc);
        }

        mView.hideLoading();
    }

    /**
     * 点击连续取号
     */
    public void doTakeTicketSeries() {
        if (FireQueueApplication.getInstance().isOffline()) {
            initCurLimitDeskNum();
            seatType = getSeatType();
            if (seatType == null) {
                return;
            }
            // 目前号
            curQueueNum = seatType.getCurrentQueueNum();

            if (isShowConQueueVolum) {
                // A seat type code outside 1 to 6 falls to default, which takes no ticket and
                // shows nothing.
                switch (seatType.getCode()) {
                    case "1":
                        // 小桌
                        curLimitNum = smallDeskLimitNum;
                        localTakeTicketSeriesInLimit();
                        break;
                    case "2":
                        // 中桌
                        curLimitNum = mDeskLimitNum;
                        localTakeTicketSeriesInLimit();
                        break;
                    case "3":
                        // 大桌
                        curLimitNum = bigDeskLimitNum;
                        localTakeTicketSeriesInLimit();
                        break;
                    case "4":
                        // 其他
                        curLimitNum = otherDeskLimitNum;
                        localTakeTicketSeriesInLimit();
                        break;
                    case "5":
                        // 5
                        curLimitNum = fiveDeskLimitNum;
                        localTakeTicketSeriesInLimit();
                        break;
                    case "6":
                        // 6
                        curLimitNum = sixDeskLimitNum;
                        localTakeTicketSeriesInLimit();
                        break;
                    default:
                        break;
                }
            } else {
                doLocalTakeTicketSeries();
            }
        } else {
            doOnlineTakeTicketSeries();
        }
    }

    /**
     * Same as localTakeTicketInLimit except that in current-number mode a limit of 0 always opens
     * the dialog. How many of the series fit is worked out later in getLocalTakeTicketSeries.
     */
    private void localTakeTicketSeriesInLimit() {
        if (curLimitNum < 0) {
            // 没有限制
            doLocalTakeTicketSeries();
        } else if (!isQueueNum) {
            // 按当前号限制
            if (curLimitNum > 0 && curQueueNum < curLimitNum) {
                doLocalTakeTicketSeries();
            } else {
                mView.showTakeTicketLimitedDialog();
            }
        } else {
            // 按等待人数限制
            long subCount = DBManager.getInstance().getWaittingNumBySeatTypeCode(FireQueueApplication.getInstance().getEntityId(), seatType.getCode());
            if (subCount < curLimitNum) {
                doLocalTakeTicketSeries();
            } else {
                mView.showTakeTicketLimitedDialog();
            }
        }
    }

    /**
     * A null or empty result from getLocalTakeTicketSeries gives the fail toast. A partial series
     * can show the limit dialog inside getLocalTakeTicketSeries and then the success toast here.
     */
    private void doLocalTakeTicketSeries() {
        mView.showLoading();

        if (FireQueueApplication.getInstance().isQueueing()) {
            List<QueueTicket> tickets = getLocalTakeTicketSeries();
            // Null comes from getLocalTakeTicketSeries when no seat type matches the party size.
            if (tickets != null && tickets.size() > 0) {

                int len = tickets.size();
                List<QueueTicketDetailDO> ticketList = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    ticketList.add(QueueTicketDetailDO.convert(tickets.get(i), false));
                }
                mView.printTiecket(ticketList);

                mView.sendRefreshBadge();
                mView.sendRefreshQueueList();

                mView.clearAllEditText();

                mView.showToast(R.string.take_ticket_success);
            } else {
                mView.showToast(R.string.take_ticket_fail);
            }
        } else {
            mView.showToast(R.string.queue_take_number_dialog_desc);
        }

        mView.hideLoading();
    }

    /**
     * 在线取号：调用接口取号，成功后更新本地数据并打印小票
     */
    private void doOnlineTakeTicket() {
        // Loading is shown here and hidden only in onCompleted.
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getQueueServerApi()
                .doOfflineTakeTicket(mView.getEntityId(), mView.getCustomerNumber(), mView.getCustomerPhone()), new SubscriberCallback<>(new ApiCallback<ApiResponse<QueueTakeTicketOfflineDO>>() {


            @Override
            public void onSuccess(ApiResponse<QueueTakeTicketOfflineDO> apiResponse) {
                suc++;
                QueueTakeTicketOfflineDO qttod = apiResponse.getData();
                // Only the first ticket of the returned list is stored and printed; an empty list
                // gives the fail toast.
                if (null != qttod && qttod.getQueueVOList().size() > 0) {
                    // 先更新本地的状态
                    updateLocalShopStatus(qttod);
                    // Stores the seat types returned by the server so later offline takes count
                    // from the server's values.
                    DBManager.getInstance().insertSeatType(mView.getEntityId(), qttod.getSeatTypeList());

                    QueueTicket qt = qttod.getQueueVOList().get(0);
                    // Server tickets are stored with op time 0, while local tickets keep their
                    // take timestamp.
                    qt.setOpTime(0L);
                    DBManager.getInstance().insertQueueTicket(qt);
                    List<QueueTicketDetailDO> ticketList = new ArrayList<>();
                    ticketList.add(QueueTicketDetailDO.convert(qt, true));

                    mView.printTiecket(ticketList);

                    mView.sendRefreshBadge();
                    mView.sendRefreshQueueList();

                    mView.clearAllEditText();

                    mView.showToast(R.string.take_ticket_success);
                    fail=0;

                } else {
                    mView.showToast(R.string.take_ticket_fail);
                }
                // Runs after every success response, including one that returned no ticket.
                OfflineUtils.handleSuccess();
            }

            @Override
            public void onFailure(String errorCode, String errormsg, Throwable throwable) {
                fail++;
                if(fail==3){
                    EventBus.getDefault().post(new QueueEvents.ToggleChangeOfflieDialog(false));
                    fail=0;
                }
                // One specific error code opens the limit dialog; any other code goes to the
                // shared error handler.
                if(errorCode.equals("ERR_LE0046")){
                    mView.showTakeTicketLimitedDialog();
                }else{
                    FireQueueErrorHandler.handleError(errorCode,errormsg,throwable);
                }
                OfflineUtils.handleError();
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }

    /**
     * 在线连续取号：
     * 1.成功后更新本地数据：店铺状态信息，餐位信息，返回的排队数据
     * 2.取到的数量少于请求数量时提示排队量已满
     */
    private void doOnlineTakeTicketSeries() {
        // Unlike the single take, failures here do not touch the fail counter.
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getQueueServerApi()
                .doOfflineTakeTicketSeries(mView.getEntityId(), mView.getCustomerNumber(), mView.getTakeSeriesNum()), new SubscriberCallback<>(new ApiCallback<ApiResponse<QueueTakeTicketOfflineDO>>() {
            @Override
            public void onSuccess(ApiResponse<QueueTakeTicketOfflineDO> apiResponse) {
                QueueTakeTicketOfflineDO qttod = apiResponse.getData();

                if (null != qttod && qttod.getQueueVOList().size() > 0) {
                    // 先更新本地的状态
                    updateLocalShopStatus(qttod);
                    // 保存餐位信息
                    DBManager.getInstance().insertSeatType(mView.getEntityId(), qttod.getSeatTypeList());

                    // 保存排队信息
                    List<QueueTicket> tickets = qttod.getQueueVOList();
                    // Zeroes op time on every returned ticket before the batch insert, matching
                    // the single online take.
                    for (int i = 0; i < tickets.size(); i++) {
                        tickets.get(i).setOpTime(0L);
                    }
                    DBManager.getInstance().insertQueueTicket(tickets);

                    int len = tickets.size();
                    List<QueueTicketDetailDO> ticketList = new ArrayList<>();
                    for (int i = 0; i < len; i++) {
                        ticketList.add(QueueTicketDetailDO.convert(tickets.get(i), true));
                    }

                    mView.printTiecket(ticketList);

                    mView.sendRefreshBadge();
                    mView.sendRefreshQueueList();

                    mView.clearAllEditText();

                    // The server may grant fewer tickets than asked: a request for 5 that returns
                    // 3 opens the limit dialog with 3 instead of the success toast.
                    if(len<mView.getTakeSeriesNum()){
                        mView.showTakeTicketLimitedDialog(len);
                    }else{
                        mView.showToast(R.string.take_ticket_success);
                    }
                } else {
                    mView.showToast(R.string.take_ticket_fail);
                }

                OfflineUtils.handleSuccess();
            }

            @Override
            public void onFailure(String errorCode, String errormsg, Throwable throwable) {
                // OfflineUtils.handleError runs only for codes other than the two handled here.
                if(errorCode.equals("ERR_LE0046")){
                    mView.showTakeTicketLimitedDialog();
                }else if(errorCode.equals("ERR_LE0049")){
                    mView.showToast(R.string.queue_offline);
                }else {
                    FireQueueErrorHandler.handleError(errorCode,errormsg,throwable);
                    OfflineUtils.handleError();
                }
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }

    /**
     * Loads the stored status, overwrites it from the server's line shop data and saves it back.
     * Name, address and phone go through ConvertUtils.toString with the none string as the second
     * argument, and tips fill both the remark and the tips field.
     */
    private void updateLocalShopStatus(QueueTakeTicketOfflineDO qttodo) {
        ShopStatus s = DBManager.getInstance().getShopStatus(mView.getEntityId());
        s.setShopName(ConvertUtils.toString(qttodo.getLineShopVO().getShopName(), ContextUtils.getContext().getString(R.string.none)));
        s.setAddress(ConvertUtils.toString(qttodo.getLineShopVO().getAddress(), ContextUtils.getContext().getString(R.string.none)));
        s.setPhone(ConvertUtils.toString(qttodo.getLineShopVO().getPhone(), ContextUtils.getContext().getString(R.string.none)));
        s.setCurrentBatchNo(qttodo.getLineShopVO().getCurrentBatchNo());
        s.setQueueRemark(qttodo.getLineShopVO().getTips());
        s.setTips(qttodo.getLineShopVO().getTips());

        DBManager.getInstance().insertShopStatus(mView.getEntityId(), s);
    }

    /**
     * Sorts ascending by minimum customer number and keeps the last type whose minimum is at or
     * below the party size: with minimums 1, 3 and 5, a party of 4 gets the type with minimum 3
     * and a party of 5 the one with 5. The sequence sum covers every type, not only the chosen
     * one.
     */
    private SeatType getSeatType() {
        List<SeatType> seatTypes = DBManager.getInstance().getSeatTypeAll(mView.getEntityId());
        Collections.sort(seatTypes, new Comparator<SeatType>() {
            @Override
            public int compare(SeatType arg0, SeatType arg1) {
                return arg0.getMinCustomerNum() - arg1.getMinCustomerNum();
            }
        });

        SeatType seatType = null;
        totalBatchNo = 0;
        for (SeatType item : seatTypes) {
            totalBatchNo += item.getCurrentSequenceNum();
            if (mView.getCustomerNumber() >= item.getMinCustomerNum()) {
                seatType = item;
            }
        }
        return seatType;
    }

    /**
     * Synchronized so that ticket building cannot run twice at once on this presenter; each call
     * advances the shop and seat type counters once.
     */
    private synchronized QueueTicket getLocalTakeTicket() {
        ShopStatus s = DBManager.getInstance().getShopStatus(mView.getEntityId());
        String batchNo = s.getCurrentBatchNo();
        // An empty batch number is replaced with TimeUtils.date2String of the current date in the
        // given pattern and kept in the status.
        if (TextUtils.isEmpty(batchNo)) {
            batchNo = TimeUtils.date2String(new Date(), "yyyyMMdd0001");
            s.setCurrentBatchNo(batchNo);
        }
        // 当前排队顺序号
        s.setCurrentBatchSequenceNo(s.getCurrentBatchSequenceNo() + 1);

        // Status changes above are held only in memory until insertShopStatus, so returning here
        // saves none of them.
        if (seatType == null) {
            return null;
        }

        // 本地子类号
        if (seatType.getCurrentQueueNum() == 0 || seatType.getCurrentQueueNum() == 9999) {
            seatType.setCurrentQueueNum(1);
        } else {
            seatType.setCurrentQueueNum(seatType.getCurrentQueueNum() + 1);
        }

        // The visible ticket code joins the seat type prefix from SeatTypeUtils with the queue
        // number as SeatTypeUtils.getQueueNo formats it.
        seatType.setCurrentQueueNo(SeatTypeUtils.getSeatTypeCode(Integer.valueOf(seatType.getCode())) + SeatTypeUtils.getQueueNo(ConvertUtils.toString(seatType.getCurrentQueueNum(), "")));
        // 当前子类排队顺序号
        seatType.setCurrentSequenceNum(seatType.getCurrentSequenceNum() + 1);

        // A single timestamp serves as id time, take time and query bound, so neither count below
        // includes this new ticket.
        final long ts = System.currentTimeMillis();
        // Counts status-1 tickets of this seat type in the current batch taken before ts; the
        // value fills both waitingNum and aheadTypeWaitingNum.
        int waitingNumInBatch = (int) DBManager.getInstance().getDaoSession().getQueueTicketDao().queryBuilder()
                .where(QueueTicketDao.Properties.BatchNo.eq(batchNo),
                        QueueTicketDao.Properties.Status.eq(1),
                        QueueTicketDao.Properties.TakeTime.lt(ts),
                        QueueTicketDao.Properties.SeatTypeCode.eq(seatType.getCode())
                )
                .count();
        // The same count across all seat types in the batch.
        int aheadBatchWaitingNum = (int) DBManager.getInstance().getDaoSession().getQueueTicketDao().queryBuilder()
                .where(QueueTicketDao.Properties.BatchNo.eq(batchNo),
                        QueueTicketDao.Properties.Status.eq(1),
                        QueueTicketDao.Properties.TakeTime.lt(ts)
                )
                .count();

        QueueTicket ticket = new QueueTicket();
        ticket.setId(UuidUtils.generate(mView.getEntityId()));
        ticket.setEntityId(mView.getEntityId());
        ticket.setIsValid(1);
        ticket.setCreateTime(ts);
        ticket.setOpTime(ts);
        ticket.setLastVer(1);
        ticket.setBatchNo(batchNo);
        ticket.setSeatTypeCode(seatType.getCode());
        ticket.setCode(seatType.getCurrentQueueNo());
        ticket.setStatus(1);
        // 当前排队顺序号
        ticket.setTypeSequenceNo(seatType.getCurrentSequenceNum());
        // The batch sequence is the sum of currentSequenceNum over all seat types, taken in the
        // last getSeatType call, plus one, and the sum is raised for each ticket taken since.
        // For example, seat types at 3, 5 and 2 give 10, so the ticket gets 11.
        ticket.setBatchSequenceNo(++totalBatchNo);
        ticket.setMobile(mView.getCustomerPhone());
        ticket.setUserId(null);
        ticket.setCustomerNum(mView.getCustomerNumber());
        ticket.setTakeType(1);

        ticket.setEntityId(mView.getEntityId());
        ticket.setTakeTime(ts);
        ticket.setLastOpTime(ts);
        ticket.setWaitingNum(waitingNumInBatch);
        ticket.setAheadBatchWaitingNum(aheadBatchWaitingNum);
        ticket.setAheadTypeWaitingNum(waitingNumInBatch);

        // 离线取号标记
        ticket.setIsOfflineTake(1);

        // Saves status, seat type and ticket in that order; the next call in a series reads this
        // saved status and keeps using the advanced in-memory seatType.
        DBManager.getInstance().insertShopStatus(mView.getEntityId(), s);
        DBManager.getInstance().insertSeatType(seatType);
        DBManager.getInstance().insertQueueTicket(ticket);

        return ticket;
    }

    /**
     * Builds up to getTakeSeriesNum local tickets; a ticket that comes back null is skipped, so
     * the list can be shorter than requested.
     */
    private List<QueueTicket> getLocalTakeTicketSeries() {
        List<QueueTicket> ts = new ArrayList<>();

        if (isShowConQueueVolum) {
            if(curLimitNum<0){
                // 小于0，为无限制
                for (int i = 0; i < mView.getTakeSeriesNum(); i++) {
                    QueueTicket ticket = getLocalTakeTicket();
                    if (ticket != null) {
                        ts.add(ticket);
                    }
                }
            }else{
                // Picks the seat type again from the database before the limit arithmetic.
                seatType = getSeatType();
                if (!isQueueNum) {
                    // 按照当前号
                    if (seatType == null) {
                        return null;
                    }
                    // 目前号
                    curQueueNum = seatType.getCurrentQueueNum();
                    // Integer division decides whether the whole series fits: limit 10, current 4,
                    // request 3 gives 6 / 3 = 2, so all 3 are taken. Limit 10, current 8, request
                    // 3 gives 0, so 2 % 3 = 2 tickets are taken and the dialog shows 2.
                    if ((curLimitNum - curQueueNum) / mView.getTakeSeriesNum() >= 1) {
                        for (int i = 0; i < mView.getTakeSeriesNum(); i++) {
                            QueueTicket ticket = getLocalTakeTicket();
                            if (ticket != null) {
                                ts.add(ticket);
                            }
                        }
                    } else {
                        // 取多少
                        for (int i = 0; i < (curLimitNum - curQueueNum) % mView.getTakeSeriesNum(); i++) {
                            QueueTicket ticket = getLocalTakeTicket();
                            if (ticket != null) {
                                ts.add(ticket);
                            }
                        }
                        mView.showTakeTicketLimitedDialog((curLimitNum - curQueueNum) % mView.getTakeSeriesNum());
                    }
                } else {
                    // 按照当前排队数量
                    if (seatType == null) {
                        return null;
                    }
                    // Same arithmetic with the waiting count in place of the current queue number:
                    // limit 10, 9 waiting, request 2 gives 1 / 2 = 0, so 1 % 2 = 1 ticket is
                    // taken.
                    long subCount = DBManager.getInstance().getWaittingNumBySeatTypeCode(
                            FireQueueApplication.getInstance().getEntityId(), seatType.getCode());
                    int waitingNum = (int) subCount;
                    if ((curLimitNum - waitingNum) / mView.getTakeSeriesNum() >= 1) {
                        for (int i = 0; i < mView.getTakeSeriesNum(); i++) {
                            QueueTicket ticket = getLocalTakeTicket();
                            if (ticket != null) {
                                ts.add(ticket);
                            }
                        }
                    } else {
                        // 取多少
                        for (int i = 0; i < (curLimitNum - waitingNum) % mView.getTakeSeriesNum(); i++) {
                            QueueTicket ticket = getLocalTakeTicket();
                            if (ticket != null) {
                                ts.add(ticket);
                            }
                        }
                        mView.showTakeTicketLimitedDialog((curLimitNum - waitingNum) % mView.getTakeSeriesNum());
                    }
                }
            }
        } else {
            // With the queue volume option off, the full requested count is taken without any
            // limit.
            for (int i = 0; i < mView.getTakeSeriesNum(); i++) {
                QueueTicket ticket = getLocalTakeTicket();
                if (ticket != null) {
                    ts.add(ticket);
                }
            }
        }

        return ts;
    }


    /**
     * 获取餐位类型列表
     */
    private void getOnlineSeatTypeList() {
        // Skips the call while a previous request is still pending or when no view is attached.
        if (isGettingSeatType || mView == null) {
            return;
        } else {
            isGettingSeatType = true;
        }


        addSubscription(ApiManager.getInstance().getQueueServerApi().getSeatTypeList(mView.getEntityId()), new SubscriberCallback<>(new ApiCallback<ApiResponse<List<SeatTypeDO>>>() {
            @Override
            public void onSuccess(ApiResponse<List<SeatTypeDO>> apiResponse) {
                // Takes the last entry's maxPeople as the party size cap and passes it to the view
                // only when it is positive.
                List<SeatTypeDO> seatTypes = apiResponse.getData();
                int len = seatTypes.size();
                if (len == 0) {
                    return;
                }
                // 以最大的餐位来决定取号最多数量
                int maxPeople = seatTypes.get(len - 1).getMaxPeople();
                if (maxPeople > 0) {
                    mView.updateMaxPeople(maxPeople);
                }
            }

            @Override
            public void onFailure(String errorCode, String errormsg, Throwable throwable) {
                FireQueueErrorHandler.handleError(errorCode, errormsg, throwable);
            }

            @Override
            public void onCompleted() {
                // The pending flag is cleared here, which lets the next getOnlineSeatTypeList call
                // through.
                isGettingSeatType = false;
            }
        }));
    }

    /**
     * Does nothing in offline mode.
     */
    public void getSeatTypeList() {
        if (!FireQueueApplication.getInstance().isOffline()) {
            getOnlineSeatTypeList();
        }
    }
}
