/*
 * Connects the customer ticket screen to the queue server. The status call fetches the shop's
 * queue status, caches it in the local database under the view's entity id, and updates the
 * application's queueing flag unless the app is offline. Taking a ticket reads the activity tip
 * from that cached status and sends the party size and phone from the view. It then fills in
 * formatted tips, a table name and a remark on the returned ticket before handing it to the view
 * to print. getActivityTip turns a wrapped key:value text into at most three display lines.
 */
package com.elnolin.firequeue.module.customer.presenter;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.customer.view.CustomerTakeTicketView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomerTakeTicketPresenter extends BasePresenter<CustomerTakeTicketView> {
    /**
     * 获取店铺排队状态
     *
     */
    public void getShopQueueStatus() {
        getOnlineShopQueueStatus();
    }

    /**
     * 获取店铺状态
     */
    private void getOnlineShopQueueStatus() {
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getQueueServerApi().getQueueStatus(mView.getEntityId()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<ShopStatusDO>>() {
                    @Override
                    public void onSuccess(ApiResponse<ShopStatusDO> shopStatusDOApiResponse) {
                        // The server status is cached under the entity id before the offline
                        // check, so a later doTakeTicket can read its activity tip even when the
                        // queueing flag is left alone.
                        ShopStatus shopStatus = ShopStatus.convert(shopStatusDOApiResponse.getData());
                        DBManager.getInstance().insertShopStatus(mView.getEntityId(), shopStatus);
                        // Only a running value of exactly 1 counts as queueing; any other value
                        // sets the flag to false.
                        boolean isQueueing = shopStatusDOApiResponse.getData().getIsRunning() == 1;
                        // When offline, the cached status is kept, the application's queueing flag
                        // stays unchanged, and the view is told the status call has finished.
                        if (FireQueueApplication.getInstance().isOffline()) {
                            mView.showToast(R.string.take_ticket_online_forbid_offilne);
                            mView.getStatusfinish();
                            return;
                        }
                        FireQueueApplication.getInstance().setIsQueueing(isQueueing);
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable e) {
                        FireQueueErrorHandler.handleError(code, message, e);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 顾客取票
     */
    public void doTakeTicket() {
        // Reads the status cached by the status call for the same entity id, so the activity tip
        // is the one stored then and is not fetched again here.
        ShopStatus shopStatus = DBManager.getInstance().getShopStatus(mView.getEntityId());
        String mActivityTip = shopStatus.getActivityTip();
        doOnlineTakeTicket(mActivityTip);
    }

    /**
     * 取票
     */
    private void doOnlineTakeTicket(final String activityTip) {
        mView.showLoading();
        // Party size and phone are read from the view as the request is built, so the values in
        // the fields at tap time are the ones sent.
        addSubscription(ApiManager.getInstance().getQueueServerApi().doTakeTicketByCustomer(mView.getEntityId(), mView.getCustomerNumber(), mView.getCustomerPhone()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<QueueTicketDetailDO>>() {
                    @Override
                    public void onSuccess(ApiResponse<QueueTicketDetailDO> ticketDOApiResponse) {
                        // Fields are cleared only after a successful ticket; on failure the
                        // customer's input stays in place.
                        mView.clearAllEditText();
                        QueueTicketDetailDO data = ticketDOApiResponse.getData();
                        // The raw tip is captured before the request and turned into display lines
                        // for the printed ticket.
                        data.setActivityTips(getActivityTip(activityTip));
                        // The table name is the text before the first "(", so "Small(1-2)" gives
                        // "Small"; a seat type without "(" is taken whole.
                        int index = data.getSeatType().indexOf("(");
                        String tableName = index >= 0 ? data.getSeatType().substring(0, index) : data.getSeatType();
                        data.setTableName(tableName);
                        data.setQueueRemark(data.getTips());
                        // Printing takes a list, so the single ticket is wrapped in a one-element
                        // list.
                        List<QueueTicketDetailDO> list = new ArrayList<>();
                        list.add(data);
                        mView.printTiecket(list);
                        mView.showToast(R.string.take_ticket_success);
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable e) {
                        // Two server error codes get their own response, either a stop-queue
                        // dialog or an offline toast; every other code goes to the shared error
                        // handler.
                        if (code.equals("ERR_LE0048")) {
                            mView.showStopLineDialog();
                        } else if (code.equals("ERR_LE0049")) {
                            mView.showToast(R.string.queue_offline);
                        } else {
                            FireQueueErrorHandler.handleError(code, message, e);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 取活动信息
     */
    public static String getActivityTip(String tip) {
        // Expects one wrapping character at each end, for example {"k1":"Hi","k2":"A\nB"} with a
        // literal backslash-n. The ends are dropped, each key:value pair is split, and only the
        // first three values become lines, so that example gives Hi, A and B, each followed by a
        // real line break. Null or empty input returns an empty string, as does {}.
        if (EmptyUtils.isNotEmpty(tip)) {
            tip = tip.substring(1);
            tip = tip.substring(0, tip.length() - 1);
            String valueStr;
            StringBuilder strBuild = new StringBuilder();
            // Insertion order keeps entries in text order; a repeated key keeps its first position
            // but takes the later value.
            LinkedHashMap<String, String> tips = new LinkedHashMap<>();
            if (EmptyUtils.isNotEmpty(tip)) {
                // Splitting is plain text, so keys must not contain ',' or ':', nor values ','. An
                // entry without ':' throws at strArray[1].
                String[] split = tip.split(",");
                if (split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        String str = split[i];
                        String[] strArray = str.split(":", 2);
                        tips.put(strArray[0], strArray[1]);
                    }

                    Set set = tips.entrySet();
                    Iterator iterator = set.iterator();
                    int position = 0;
                    // Entries past the third are ignored.
                    while (iterator.hasNext() && position < 3) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        valueStr = (String) entry.getValue();
                        // 剔除双引号
                        if (valueStr.length() >= 2) {
                            valueStr = valueStr.substring(1, valueStr.length() - 1);
                        }

                        // Looks for a literal backslash followed by n in the text, not a real
                        // newline; the regex on the next line matches that same two-character
                        // sequence.
                        if (valueStr.contains("\\n")) {
                            String[] split1 = valueStr.split("\\\\n");
                            for (int j = 0; j < split1.length; j++) {
                                strBuild.append(split1[j]);
                                // No newline is added after the last piece, because every entry
                                // gets one closing newline after this branch.
                                if (j >= split1.length - 1) {
                                    break;
                                }
                                strBuild.append("\n");
                            }
                        } else {
                            strBuild.append(valueStr);
                        }
                        strBuild.append("\n");
                        ++position;
                    }
                    return strBuild.toString();
                }
            }
        }
        return "";

    }

}
