/*
 * Loads the detail of one queue ticket and hands it to the view. When the application reports
 * offline mode it reads the ticket from the local database; otherwise it asks the queue server and
 * formats the shop's activity tip into a few lines. Both paths fill the view the same way:
 * clearDatas, then fillDatas, then refreshDatas. On a server failure the error handler shows a
 * reload action, and the fail counter shared across those reloads decides when to stop retrying
 * and post an event instead. A successful load sets that counter back to zero.
 */
package com.elnolin.firequeue.module.queue.ticketdetail.presenter;

import android.view.View;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.queue.ticketdetail.view.TicketDetailView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class TicketDetailPresenter extends BasePresenter<TicketDetailView> {

    private int fail;

    public void getTicketDetail() {
        // The shop status is read even on the offline path, but only the online path uses its
        // activity tip.
        ShopStatus mShopStatus = DBManager.getInstance().getShopStatus(mView.getEntityId());
        if (FireQueueApplication.getInstance().isOffline()) {
            getLocalTicketDetail();
        } else {
            if (EmptyUtils.isNotEmpty(mShopStatus.getActivityTip())) {
                getOnlineTicketDetail(mShopStatus.getActivityTip());
            } else {
                // An empty tip makes getActivityTip return "", so online tickets then carry no tip
                // text.
                getOnlineTicketDetail("");
            }
        }
    }

    private void getLocalTicketDetail() {
        mView.showLoading();
        List<QueueTicketDetailDO> mDatas = queryLocalTakeTicket();
        mView.clearDatas();
        mView.fillDatas(mDatas);
        mView.refreshDatas();
        mView.hideLoading();
    }

    private void getOnlineTicketDetail(final String activityTip) {
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getQueueServerApi().getQueueTicket(
                mView.getEntityId(), mView.getQueueId()

        ), new SubscriberCallback<>(new ApiCallback<ApiResponse<QueueTicketDetailDO>>() {
            @Override
            public void onSuccess(ApiResponse<QueueTicketDetailDO> model) {
                List<QueueTicketDetailDO> mDatas = new ArrayList<>();
                QueueTicketDetailDO mQueueTicketDetailDO = model.getData();
                // The raw tip is parsed again on every successful load rather than being stored.
                mQueueTicketDetailDO.setActivityTips(getActivityTip(activityTip));
                mDatas.add(mQueueTicketDetailDO);
                for (int i = 0, size = mDatas.size(); i < size; i++) {
                    QueueTicketDetailDO queueTicketDetailDO = mDatas.get(i);
                    // The table name is the seat type up to the first "(": "Small(2-4)" gives
                    // position 5 and table name "Small". A seat type without "(" is used whole.
                    int position = queueTicketDetailDO.getSeatType().indexOf("(");
                    queueTicketDetailDO.setTableName(position >= 0
                            ? queueTicketDetailDO.getSeatType().substring(0, position)
                            : queueTicketDetailDO.getSeatType());
                }
                mView.clearDatas();
                mView.fillDatas(mDatas);
                mView.refreshDatas();
                mView.getMPStatusLayout().setStatus(0);
                // The counter restarts here, so only reloads after failures with no success in
                // between count toward the limit.
                fail = 0;
            }

            @Override
            public void onFailure(String errCode, String errMsg, Throwable e) {
                FireQueueErrorHandler.handleError(errCode, errMsg, e, mView.getMPStatusLayout(), new MPStatusLayout.onReloadListener() {
                    @Override
                    public void onReLoad(View v) {
                        // fail belongs to the presenter, so it keeps counting across reload taps.
                        // Taps one and two retry; tap three resets the counter and posts the
                        // toggle event with false instead of retrying.
                        fail++;
                        if (fail == 3) {
                            fail = 0;
                            EventBus.getDefault().post(new QueueEvents.ToggleChangeOfflieDialog(false));
                        } else {
                            // Retrying through getTicketDetail checks the offline flag again, so a
                            // retry can fall back to local data.
                            getTicketDetail();
                        }
                    }
                });
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }

    /**
     * 解析排队提示
     *
     * @param activityTip
     */
    public static String getActivityTip(String activityTip) {
        // Any null or empty input returns this empty string unchanged.
        String mActivityTip = "";

        if (EmptyUtils.isNotEmpty(activityTip)) {
            // The first and last characters of the input are dropped, meant for an outer pair of
            // braces. For example {"a":"x\ny","b":"z"}, with a literal backslash-n, becomes
            // "a":"x\ny","b":"z".
            String tipString = activityTip.substring(1, activityTip.length() - 1);
            StringBuffer stringBuffer = new StringBuffer();
            Map<String, String> maps = new LinkedHashMap<>();
            if (EmptyUtils.isNotEmpty(tipString)) {
                String[] datas = tipString.split(",");
                if (datas != null && datas.length > 0) {
                    for (int i = 0; i < datas.length; i++) {
                        // Splitting at the first colon only lets values contain colons; every
                        // comma-separated entry must contain at least one colon.
                        String[] itemData = datas[i].split(":", 2);
                        // LinkedHashMap keeps keys in input order. A repeated key keeps its first
                        // position but takes the later value.
                        maps.put(itemData[0], itemData[1]);
                    }
                    int index = 0;
                    Set<Map.Entry<String, String>> sets = maps.entrySet();
                    for (Map.Entry<String, String> map : sets) {
                        // Only the first three entries are used; the loop breaks at the fourth.
                        if (index < 3) {
                            String content = map.getValue();
                            // The surrounding quotes are removed: "x\ny" becomes x\ny.
                            if (content.length() >= 2) {
                                content = content.substring(1, content.length() - 1);
                            }
                            // This checks for the two-character sequence backslash plus n, not a
                            // real newline. The regex splits on it, and the pieces are joined with
                            // real line breaks.
                            if (content.contains("\\n")) {
                                String[] mContents = content.split("\\\\n");
                                if (mContents != null && mContents.length > 0) {
                                    for (int i = 0; i < mContents.length; i++) {
                                        stringBuffer.append(mContents[i]);
                                        if (i < mContents.length - 1) {
                                            stringBuffer.append("\n");
                                        }
                                    }
                                }
                            } else {
                                stringBuffer.append(content);
                            }
                            // Every used entry ends with a newline. The example above yields
                            // "x\ny\nz\n": lines x, y and z plus a trailing break.
                            stringBuffer.append("\n");
                            index++;
                        } else {
                            break;
                        }
                    }
                    mActivityTip = stringBuffer.toString();
                }
            }
        }
        return mActivityTip;
    }

    /**
     * 查询本地排队
     */
    private List<QueueTicketDetailDO> queryLocalTakeTicket() {
        // A missing local ticket gives an empty list, so the view is cleared and shows no rows.
        List<QueueTicketDetailDO> mDatas = new ArrayList<>();
        QueueTicketDetailDO mQueueTicketDetailDO = QueueTicketDetailDO.convert(
                DBManager.getInstance().getQueueTicketById(mView.getQueueId()), false);
        if (mQueueTicketDetailDO != null) {
            // Local tickets never carry activity tips.
            mQueueTicketDetailDO.setActivityTips("");
            mDatas.add(mQueueTicketDetailDO);
        }
        return mDatas;
    }

}
