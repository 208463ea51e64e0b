/*
 * Drives the queue main screen. Start, stop and close-for-the-day each run a local path that edits
 * ShopStatus, SeatType and QueueTicket rows through DBManager; in online mode the queue server is
 * called first and the same local path runs from its callback before MainView is updated.
 * Broadcast and call voice packs are kept current through a chain of version checks, zip
 * downloads, unzips and relinking of each VoiceFileDO's local path. After offline work, changed
 * tickets, new tickets, seat types and shop status are uploaded in that order while progress is
 * reported, and server-side changes are pulled page by page.
 */
package com.elnolin.firequeue.module.main.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ralsalor.mobile.cashupdate.bean.CashUpdateInfoDO;
import com.ralsalor.sdk.util.MD5Util;
import com.google.gson.reflect.TypeToken;
import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.db.QueueTicketDao;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.CountryCodeVO;
import com.elnolin.firequeue.entity.GateWayDO;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.MultiApplyTmplBean;
import com.elnolin.firequeue.entity.PrintTemplateSetting;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueueImageBean;
import com.elnolin.firequeue.entity.QueueTakeTicketOfflineDO;
import com.elnolin.firequeue.entity.RequestSeatTypeBean;
import com.elnolin.firequeue.entity.ShopInfoDO;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.entity.VoiceFileDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.main.view.MainView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.network.api.QueueServerApi;
import com.elnolin.firequeue.utils.AppUtils;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.utils.EmptyUtils;
import com.elnolin.firequeue.utils.FileUtils;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.utils.TimeUtils;
import com.elnolin.firequeue.utils.ZipUtils;
import com.elnolin.log.L;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:主页逻辑
 */

public class MainPresenter extends BasePresenter<MainView> {

    //电子叫号接口、基础语音接口读取语音的标示
    private String TYPE_CALLVOICE = "6";
    private String TYPE_BROADCAST = "3";
    /**
     * Filled only inside getQueueServerApi from the view's voice folders. They stay null until
     * that method has run. The download, unzip and relink steps below build file paths from them
     * by plain string concatenation, so the folder strings are expected to end with a separator.
     */
    private String broadcastPath, callVoicePath;
    /**
     * Temporary archive names written into the matching voice folder. Each archive is deleted once
     * it has been unzipped.
     */
    private String broadcastFileName = "broadcast.zip";
    private String callVoiceFileName = "call.zip";

    /**
     * Progress counters for the offline upload. The total is set once in startUploadSyncQueueData,
     * and the current count grows as each page or step succeeds. The percentage shown is current
     * divided by total times 100, truncated to an int.
     */
    public int totalDataProgress = 0;
    public int curDataProgress = 0;

    private QueueServerApi mQueueServerApi;

    /**
     * Counts reload taps after a failed online status query. The third tap posts the offline
     * toggle event and resets the counter. A successful query that takes the normal branch also
     * resets it to 0.
     */
    private int fail = 0;

    /**
     * 请求接口
     *
     * @return
     */
    private QueueServerApi getQueueServerApi() {
        // Called before queue-server requests, so each call also refreshes the two voice folder
        // paths as a side effect, besides returning the API handle.
        mQueueServerApi = ApiManager.getInstance().getQueueServerApi();
        //广播列表的下载路径
        broadcastPath = mView.getVoicePathFolder(AppSetting.SETTING_BROADCAST);
        //电子叫号的下载路径
        callVoicePath = mView.getVoicePathFolder(AppSetting.SETTING_CALLVOICE);
        return mQueueServerApi;
    }

    /**
     * 拉取区号
     */
    public void listCountry() {
        // The response nests the list twice: ApiResponse wraps a GateWayDO, and that object's own
        // data holds the country codes passed to the view.
        addSubscription(ApiManager.getInstance().getBossGateWayServerApi()
                .listCountry(), new SubscriberCallback<>(new ApiCallback<ApiResponse<GateWayDO<List<CountryCodeVO>>>>() {
            @Override
            public void onSuccess(ApiResponse<GateWayDO<List<CountryCodeVO>>> response) {
                mView.getCountryCodeListSuccess(response.getData().getData());
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {
                FireQueueErrorHandler.handleError(code, msg, error);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Asks the login server whether the shop has expired. shopIsExpired is called only when the
     * response is non-null, reports success and carries true. Failures and any other answer cause
     * no UI change.
     */
    public void queryShopIsExpired() {
        final String entityId = mView.getEntityId();
        ApiManager.getInstance().getLoginServerApi()
                .queryShopIsExpired(entityId).subscribe(
                new SubscriberCallback(new ApiCallback<ApiResponse<Boolean>>() {
                    @Override
                    public void onSuccess(ApiResponse<Boolean> response) {
                        if (null != response) {
                            if (response.isSuccess() && response.getData()) {
                                mView.shopIsExpired();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable error) {

                    }
                })
        );
    }

    /**
     * 获得门店状态（是否在线）,如果是离线，获得本地状态，如果不是离线，则在线查询
     */
    public void getShopQueueStatus() {
        //离线状态
        if (FireQueueApplication.getInstance().isOffline()) {
            // Offline mode reads the stored ShopStatus row. When no row exists for the entity,
            // that path itself falls back to the online query.
            getLocalShopQueueStatus();
        } else {
            //正常状态
            getOnlineShopQueueStatus();
        }
    }

    /**
     * 获得门店信息
     */
    public void getShopInfo() {
        // Skipped entirely in offline mode. Online, only the address and phone from the server are
        // merged into the stored ShopStatus row, which is then written back with every other local
        // field left as it was.
        if (!FireQueueApplication.getInstance().isOffline()) {
            final String entityId = mView.getEntityId();
            ApiManager.getInstance().getSettingServerApi().getShopInfo(entityId)
                    .subscribe(new SubscriberCallback(new ApiCallback<ApiResponse<ShopInfoDO>>() {
                        @Override
                        public void onSuccess(ApiResponse<ShopInfoDO> response) {
                            if (response.isSuccess()) {
                                ShopStatus shopStatus = DBManager.getInstance().getShopStatus(entityId);
                                shopStatus.setAddress(response.getData().getAddress());
                                shopStatus.setPhone(response.getData().getPhone());
                                DBManager.getInstance().insertShopStatus(entityId, shopStatus);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onFailure(String code, String msg, Throwable error) {

                        }
                    }));
        }
    }

    /**
     * 启动排队（判断是否是离线状态，如果是离线，启动离线状态的方法，如果是在线，调用接口）
     */
    public void doStartQueue() {
        // The online start waits for the server and then runs the same local update, so the local
        // ShopStatus and seat counters change in both modes.
        if (FireQueueApplication.getInstance().isOffline()) {
            doLocalStartQueue();
        } else {
            //更新门店的排队信息
            doOnlineStartQueue();
        }
    }

    /**
     * 停止排队（判断是否是离线状态，如果是离线，启动离线状态的方法，如果是在线，调用接口）
     */
    public void doStopQueue() {
        if (FireQueueApplication.getInstance().isOffline()) {
            //当前为离线状态
            doLocalStopQueue();
        } else {
            //当前为在线状态
            doOnlineStopQueue();
        }
    }

    /**
     * 收工打烊(判断当前是否是在线状态)
     */
    public void doAllOver() {
        // Both branches end in doLocalAllOver. In online mode it runs only after the server
        // accepts the request.
        if (FireQueueApplication.getInstance().isOffline()) {
            doLocalAllOver();
        } else {
            doOnlineAllOver();
        }
    }

    /**
     * 获得语音设置以及活动提示
     */
    public void getAllSetting() {
        // Pulls the home-screen config and the activity tip, online only. Each is handed to the
        // view separately and skipped when absent, so one can update without the other.
        if (!FireQueueApplication.getInstance().isOffline()) {
            addSubscription(ApiManager.getInstance().getSettingServerApi().getQueueStatus(mView.getEntityId()),
                    new SubscriberCallback<>(new ApiCallback<ApiResponse<ShopStatusDO>>() {
                        @Override
                        public void onSuccess(ApiResponse<ShopStatusDO> response) {
                            //首页的配置
                            if (mView != null && response.getData().getConf() != null) {
                                mView.updateLocalSetting(response.getData().getConf());
                            }

                            if (mView != null && response.getData().getActivityTip() != null) {
                                mView.updataActivityTip(response.getData().getActivityTip());
                            }
                        }


                        @Override
                        public void onFailure(String code, String msg, Throwable error) {
                            FireQueueErrorHandler.handleError(code, msg, error);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    }));
        }
    }

    /**
     * 本地停止排队
     */
    private void doLocalStopQueue() {
        // queryStopQueue returns true on failure, so the UI changes below run only after the
        // running flag has been saved as 0.
        boolean isError = queryStopQueue();
        if (!isError) {
            mView.setQueueStatus(false);
            mView.refreshImgQueueStatus();  //刷新右上角在离线标示
            // If tickets remain, the list page (index 1) stays visible so they can still be served
            // after stopping. If none remain, the tabs are reset and hidden and page 0 is shown.
            boolean isExistQueueDatas = mView.isExistQueueDatasExact();
            //没有排队数据
            if (!isExistQueueDatas) {
                mView.resetBtnTab();
                mView.hideBottomTab();
                mView.showFragmentByIndex(0);
            } else {
                mView.showFragmentByIndex(1);
            }

            mView.checkRightTakeTicket(null);//右上角权限问题
            mView.initOfflineBar(""); //初始化底部栏中的点
            mView.getStatusLayout().setStatus(0);

        }
    }

    /**
     * 更改本地停止排队
     *
     * @return
     */
    private boolean queryStopQueue() {
        // A missing ShopStatus row means no shop data is stored. The user is told to log in again,
        // and true signals the failure to the caller.
        ShopStatus shopStatus = DBManager.getInstance().getShopStatus(mView.getEntityId());
        //如果为空
        if (shopStatus == null) {
            mView.showToast(ContextUtils.getContext().getString(R.string.no_store_information_login_again));
            return true;
        } else {
            shopStatus.setIsRunning(0);
            shopStatus.setOpTime(System.currentTimeMillis());
            DBManager.getInstance().insertShopStatus(mView.getEntityId(), shopStatus);
        }
        return false;
    }

    /**
     * 本地的启动方法
     */
    private void doLocalStartQueue() {
        // Same true-means-failure contract as queryStopQueue. On success the tabs are reset and
        // shown and the list page is opened, because the queue is now running.
        boolean isError = queryStartQueue();
        if (!isError) {
            mView.setQueueStatus(true);
            mView.refreshImgQueueStatus();
            mView.resetBtnTab();
            mView.showBottomTab();
            mView.showFragmentByIndex(1);
            mView.initOfflineBar("");
            mView.checkRightTakeTicket(null);
            mView.getStatusLayout().setStatus(0);
        }
    }

    /**
     * 启动状态标识更改
     *
     * @return
     */
    private boolean queryStartQueue() {
        // Starting decides whether to keep the current batch or open a new one. While tickets are
        // still waiting, the current batch number and sequence carry on. Otherwise a new batch
        // number is derived and the shop and seat-type counters are reset.
        ShopStatus shopStatus = DBManager.getInstance().getShopStatus(mView.getEntityId());
        //如果为空
        if (shopStatus == null) {
            mView.showToast(ContextUtils.getContext().getString(R.string.not_find_store_status_login_again));
            return true;
        } else {
            // An empty batch number is first seeded with today's date followed by the literal
            // digits 0001. Digits are not pattern letters, so the date formatter copies them
            // unchanged.
            if (TextUtils.isEmpty(shopStatus.getCurrentBatchNo())) {
                shopStatus.setCurrentBatchNo(TimeUtils.date2String(new Date(), "yyyyMMdd0001"));
            }
            long waitTotalTable = DBManager.getInstance().getWaittingNum(mView.getEntityId());//查找当前等到数据
            //当前存在排队中数据
            if (waitTotalTable > 0) {
                shopStatus.setCurrentBatchNo(shopStatus.getCurrentBatchNo());
            } else {
                // Example: a stored value of today's date plus 0041 is twelve digits with a
                // matching date prefix, so BigInteger adds one and gives today's date plus 0042. A
                // value from another day, one ending in 9999, or one that is not exactly twelve
                // digits is replaced by today's date plus 0001.
                String currentDay = shopStatus.getCurrentBatchNo();
                //默认存储的数据尾号是以年月日为前缀，后面的四位是增长的，因为后端返回的数据有可能为空，所以必须限制其为数字
                if (currentDay != null && currentDay.matches("\\d{12}")) {
                    currentDay = currentDay.substring(0, 8);//获取本地日期，和当前的系统日期进行对比
                    String strNowDate = TimeUtils.date2String(new Date(), "yyyyMMdd");
                    if (strNowDate.equals(currentDay) && !shopStatus.getCurrentBatchNo().endsWith("9999")) {
                        String cur = shopStatus.getCurrentBatchNo();
                        // The twelve-digit value is parsed as a whole number. Adding one keeps the
                        // date prefix, because the last four digits are below 9999 on this branch.
                        BigInteger i = new BigInteger(cur);
                        BigInteger j = new BigInteger("1");
                        BigInteger k = i.add(j);
                        shopStatus.setCurrentBatchNo(k.toString());
                    } else {
                        shopStatus.setCurrentBatchNo(TimeUtils.date2String(new Date(), "yyyyMMdd0001"));//时间(yyyyMMdd)+4位流水
                    }
                } else {
                    shopStatus.setCurrentBatchNo(TimeUtils.date2String(new Date(), "yyyyMMdd0001"));//时间(yyyyMMdd)+4位流水
                }
            }

            // The batch sequence number goes back to 0 only when a new batch starts.
            long now = System.currentTimeMillis();
            // isRunning, currentDay and opTime are set on every start, whether or not the batch
            // was kept.
            shopStatus.setIsRunning(1);
            if (waitTotalTable <= 0) {
                shopStatus.setCurrentBatchSequenceNo(0);
            }
            shopStatus.setCurrentDay(now);
            shopStatus.setOpTime(now);
            DBManager.getInstance().insertShopStatus(mView.getEntityId(), shopStatus);


            // This reset runs only when a new batch starts, not when waiting tickets kept the old
            // batch number.
            List<SeatType> seatTypeList = DBManager.getInstance().getSeatTypeAll(mView.getEntityId());
            //重置为0，有可能是跨天，那么需要重置这部分的流水号
            if (waitTotalTable <= 0) {
                for (int i = 0; i < seatTypeList.size(); i++) {
                    seatTypeList.get(i).setCurrentQueueNum(0);
                    seatTypeList.get(i).setCurrentSequenceNum(0);
                }
            }
            // The seat-type list is written back on every start, even when waiting tickets skipped
            // the counter reset above.
            DBManager.getInstance().insertSeatType(mView.getEntityId(), seatTypeList);
        }
        return false;
    }

    /**
     * 本地打烊按钮
     */
    private void doLocalAllOver() {
        //更新等号中的状态
        updateLocalTicketAllOver();
        // Local tickets are updated before the view list is cleared, so the database already holds
        // the new status when the DoAllOver event is posted.
        mView.removeAllQueueTicket(); //去掉排号界面的所有数据
        if (!mView.getQueueStatus()) {
            mView.showFragmentByIndex(0);
        }

        mView.checkRightTakeTicket(null);
        mView.getStatusLayout().setStatus(0);
        EventBus.getDefault().post(new QueueEvents.DoAllOver());
    }

    /**
     * 更新所有未叫号的排队状态为过号
     */
    private void updateLocalTicketAllOver() {
        // Selects only this entity's tickets in the current batch whose status is 1. It sets them
        // to 3 with one shared timestamp and isUploaded 0, then saves them in a single call.
        // Tickets of older batches are not touched.
        ShopStatus shopStatus = DBManager.getInstance().getShopStatus(mView.getEntityId());
        List<QueueTicket> queueTicketList = DBManager.getInstance().getDaoSession().getQueueTicketDao().queryBuilder()
                .where(QueueTicketDao.Properties.EntityId.eq(mView.getEntityId()), QueueTicketDao.Properties.BatchNo.eq(shopStatus.getCurrentBatchNo()),
                        QueueTicketDao.Properties.Status.eq(1)).list();

        int size = queueTicketList.size();
        long now = System.currentTimeMillis();
        for (int i = 0; i < size; i++) {
            queueTicketList.get(i).setStatus(3);
            queueTicketList.get(i).setOpTime(now);
            queueTicketList.get(i).setIsUploaded(0);
        }
        //一次更新所有数据
        DBManager.getInstance().insertQueueTicket(queueTicketList);
    }

    /**
     * 在线启动排队
     */
    private void doOnlineStartQueue() {
        mView.showLoading();
        // Sends the app version name with the start request. The local start runs only from the
        // callback, so nothing changes locally before the server answers.
        addSubscription(getQueueServerApi().startLine(mView.getEntityId(), AppUtils.getAppVersionName(ContextUtils.getContext())), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                //在线成功，更新本地状态
                doLocalStartQueue();
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {
                //已经在线状态，直接更新本地状态
                if (code.equals("ERR_LE0047")) {
                    doLocalStartQueue();
                } else {
                    // Every other error code leaves local state unchanged and goes to the shared
                    // error handler.
                    FireQueueErrorHandler.handleError(code, msg, error);
                }
            }

            @Override
            public void onCompleted() {
                // The null check guards against the view being detached before the request
                // finishes.
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }));
    }

    /**
     * 在线停止排队
     */
    private void doOnlineStopQueue() {
        mView.showLoading();
        // Mirrors doOnlineStartQueue, with its own single error code that still lets the local
        // stop run.
        addSubscription(getQueueServerApi().stopLine(mView.getEntityId()), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                //在线成功，更新本地状态
                doLocalStopQueue();
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {
                //已经在离线状态，直接更新本地状态
                if (code.equals("ERR_LE0048")) {
                    doLocalStopQueue();
                } else {
                    FireQueueErrorHandler.handleError(code, msg, error);
                }
            }

            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }));
    }

    /**
     * 在线打烊
     */
    private void doOnlineAllOver() {
        mView.showLoading();
        // Unlike start and stop, every server error here goes to the error handler, and no local
        // close-out happens.
        addSubscription(getQueueServerApi().doAllOver(mView.getEntityId()), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                //在线成功，更新本地状态
                doLocalAllOver();
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {
                FireQueueErrorHandler.handleError(code, msg, error);
            }

            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }));
    }

    /**
     * 获得当前的门店上下班状态
     */
    private void getLocalShopQueueStatus() {
        // With no stored row there is nothing local to show, so the status is fetched online even
        // in offline mode. A row without a batch number first gets today's date plus 0001 and the
        // current time saved, and only then is the UI updated.
        ShopStatus shopStatus = DBManager.getInstance().getShopStatus(mView.getEntityId());
        //如果为空
        if (shopStatus == null) {
            getOnlineShopQueueStatus();
        } else {
            if (TextUtils.isEmpty(shopStatus.getCurrentBatchNo())) {
                shopStatus.setCurrentBatchNo(TimeUtils.date2String(new Date(), "yyyyMMdd0001"));
                shopStatus.setCurrentDay(System.currentTimeMillis());
                DBManager.getInstance().insertShopStatus(mView.getEntityId(), shopStatus);
            }
            handleShopQueueStatus(shopStatus);
        }
    }

    /**
     * 在线查询
     */
    private void getOnlineShopQueueStatus() {
        addSubscription(getQueueServerApi().getQueueStatus(mView.getEntityId()), new SubscriberCallback<>(new ApiCallback<ApiResponse<ShopStatusDO>>() {
            @Override
            public void onSuccess(ApiResponse<ShopStatusDO> response) {
                // The server status is compared with the stored one. When the running flags
                // disagree, the matching stop or start is issued instead of overwriting local
                // data, so batch numbers and seat counters go through the normal start and stop
                // logic.
                ShopStatusDO remoteStatus = response.getData();
                ShopStatus shopStatus = ShopStatus.convert(remoteStatus);
                ShopStatus local = DBManager.getInstance().getShopStatus(mView.getEntityId());
                if (local != null && local.getIsRunning() == 1 && shopStatus.getIsRunning() == 0) {
                    // In online mode this calls stopLine even though the server already reports
                    // stopped. doOnlineStopQueue still runs the local stop when the server answers
                    // with the one error code it handles.
                    doStopQueue();
                } else if (local != null && local.getIsRunning() == 0 && shopStatus.getIsRunning() == 1) {
                    doStartQueue();
                } else {
                    //存储到本地
                    SPUtils.put(ContextUtils.getContext(), "ModuleFlag", remoteStatus.getModuleFlag());
                    DBManager.getInstance().insertShopStatus(mView.getEntityId(), shopStatus);
                    //跟据状态修改界面
                    handleShopQueueStatus(shopStatus);
                    long callOprationTimeStamp = DBManager.getInstance().getLastTicketTakeTime(mView.getEntityId());
                    upNetData(callOprationTimeStamp);
                    fail = 0;
                }
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {
                // Example: the first and second reload taps rerun getShopQueueStatus. The third
                // tap posts ToggleChangeOfflieDialog(false) instead and sets the counter back to
                // 0.
                FireQueueErrorHandler.handleError(code, msg, error, mView.getStatusLayout(),
                        new MPStatusLayout.onReloadListener() {
                            @Override
                            public void onReLoad(View v) {
                                fail++;
                                if (fail == 3) {
                                    EventBus.getDefault().post(new QueueEvents.ToggleChangeOfflieDialog(false));
                                    fail = 0;
                                } else {
                                    getShopQueueStatus();
                                }
                            }
                        });
            }

            @Override
            public void onCompleted() {
                // Chains the shop address and phone refresh after the status request finishes.
                getShopInfo();
            }
        }));
    }


    /**
     * 跟据状态修改界面
     *
     * @param status
     */
    private void handleShopQueueStatus(ShopStatus status) {
        // The bottom tab is hidden first and shown again only when the queue runs or tickets
        // remain. From no page (-1) or page 0, the list page 1 opens in those cases and page 0
        // otherwise. Any other current page is kept.
        boolean isRunning = status.getIsRunning() == 1 ? true : false;//当前在线状态
        mView.setQueueStatus(isRunning);
        mView.refreshImgQueueStatus();
        mView.hideBottomTab();
        boolean isExistQueue = mView.isExistQueueDatasExact();
        //处于启动状态||处于非启动状态且有排队数据
        if (isRunning || isExistQueue) {
            mView.showBottomTab();
        }

        if (mView.getCurFragmentIndex() == -1 || mView.getCurFragmentIndex() == 0) {
            mView.showFragmentByIndex(isRunning || isExistQueue ? 1 : 0);
        } else {
            mView.showFragmentByIndex(mView.getCurFragmentIndex());
        }
        mView.checkRightTakeTicket(null);
        mView.getStatusLayout().setStatus(0);
    }

    /**
     * 检查广播语音更新
     */
    public void checkBroadcastVoice() {
        // The loading indicator stays up through the whole chain. This check leads to
        // checkCallVoice or updateAllVoice, and their callbacks hide it later.
        mView.showLoading();
        final VoiceSettingDO voiceSettingDO = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(ContextUtils.getContext());
        // A missing version is replaced with five zero fields separated by bars and saved, so the
        // server always receives a version string.
        if (TextUtils.isEmpty(voiceSettingDO.getVersion())) {
            voiceSettingDO.setVersion("0|0|0|0|0|");
            AppSetting.BroadcastVoice.add(ContextUtils.getContext(), voiceSettingDO);
        }
        ApiManager.getInstance().getSettingServerApi().getVoiceSetting(mView.getEntityId(), TYPE_BROADCAST, voiceSettingDO.getVersion()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberCallback(new ApiCallback<ApiResponse<VoiceSettingDO>>() {
                    @Override
                    public void onSuccess(ApiResponse<VoiceSettingDO> response) {
                        VoiceSettingDO localVoiceSettingDO = response.getData();


                        // Version, num and sex must all match for the update to be skipped; in
                        // that case only the call voice is checked. Any difference goes straight
                        // to updateAllVoice, which refreshes both packs, so checkCallVoice is not
                        // needed on that branch.
                        if (localVoiceSettingDO.getVersion().equals(voiceSettingDO.getVersion())
                                && localVoiceSettingDO.getNum() == voiceSettingDO.getNum()
                                && localVoiceSettingDO.getSex() == voiceSettingDO.getSex()) {
                            checkCallVoice();
                        } else {
                            updateAllVoice();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable error) {
                        // A failed broadcast check still continues to the call voice check, so one
                        // failing request does not block the other.
                        FireQueueErrorHandler.handleError(code, msg, error);
                        checkCallVoice();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 检测语音
     */
    public void checkCallVoice() {
        // This can be reached from a callback after the view is gone, hence the null check before
        // any view access.
        if (mView == null) {
            return;
        }
        final VoiceSettingDO voiceSettingDO = AppSetting.CallVoice.getCallVoiceSetting(ContextUtils.getContext());
        if (TextUtils.isEmpty(voiceSettingDO.getVersion())) {
            // Same placeholder scheme as the broadcast check, but with fifteen zero fields.
            voiceSettingDO.setVersion("0|0|0|0|0|0|0|0|0|0|0|0|0|0|0|");
            AppSetting.CallVoice.add(ContextUtils.getContext(), voiceSettingDO);
        }
        ApiManager.getInstance().getSettingServerApi().getVoiceSetting(mView.getEntityId(), TYPE_CALLVOICE, voiceSettingDO.getVersion()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberCallback(new ApiCallback<ApiResponse<VoiceSettingDO>>() {
                    @Override
                    public void onSuccess(ApiResponse<VoiceSettingDO> response) {
                        // The inverse of the broadcast test: any mismatch in version, num or sex
                        // triggers a full updateAllVoice. When everything matches, nothing is
                        // downloaded.
                        VoiceSettingDO localVoiceSettingDO = response.getData();
                        //数据是否需要更新
                        if (!localVoiceSettingDO.getVersion().equals(voiceSettingDO.getVersion())
                                || localVoiceSettingDO.getNum() != voiceSettingDO.getNum()
                                || localVoiceSettingDO.getSex() != voiceSettingDO.getSex()) {
                            updateAllVoice();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable error) {
                        FireQueueErrorHandler.handleError(code, msg, error);

                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                }));

    }


    /**
     * 更新语音文件
     */
    public void updateAllVoice() {
        mView.showLoading();
        // Requests the broadcast setting using the locally stored version. onCompleted then moves
        // on to updateCallSetting, so the call voice refresh follows the broadcast step.
        addSubscription(ApiManager.getInstance().getSettingServerApi().getVoiceSetting(mView.getEntityId(), TYPE_BROADCAST, mView.getVoiceSetting(AppSetting.SETTING_BROADCAST).getVersion()), new SubscriberCallback<>(new ApiCallback<ApiResponse<VoiceSettingDO>>() {
            @Override
            public void onSuccess(ApiResponse<VoiceSettingDO> response) {
                mView.getStatusLayout().setStatus(0);
                VoiceSettingDO serverVoiceSettingDO = response.getData();
                VoiceSettingDO localVoiceSettingDO = mView.getVoiceSetting(AppSetting.SETTING_BROADCAST);
                // Only num and sex are copied here. The stored version changes later, either after
                // a zip download and text fetch or through the default pack.
                localVoiceSettingDO.setNum(serverVoiceSettingDO.getNum());
                localVoiceSettingDO.setSex(serverVoiceSettingDO.getSex());

                AppSetting.BroadcastVoice.add(ContextUtils.getContext(), localVoiceSettingDO);
                List<VoiceFileDO> voiceList = localVoiceSettingDO.getVoiceList();
                // Example: an empty list gets five entries with codes 1 to 5, so files whose names
                // start with those codes can be matched to them by makeUpVoiceFile.
                if (voiceList.size() < 5) {
                    for (int i = 0; i < 5; i++) {
                        VoiceFileDO vfdo = new VoiceFileDO();
                        vfdo.setCode("" + (i + 1));
                        voiceList.add(vfdo);
                    }
                    AppSetting.BroadcastVoice.add(ContextUtils.getContext(), localVoiceSettingDO);
                }

                // Compares the still-unchanged local version with the server's; if they are equal
                // the files on disk are current and only a toast is shown. Otherwise the fileUrl
                // picks the action: a zip URL clears the folder and downloads, DEFAULT switches to
                // the default pack, FILE_UN_UPDATE only relinks existing files, and any other
                // value does nothing.
                if (localVoiceSettingDO.getVersion().equals(serverVoiceSettingDO.getVersion())) {
                    if (mView != null) {
                        mView.showToast(ContextUtils.getContext().getString(R.string.voice_setting_success));
                    }
                    //前端已经拥有了该音频
                } else {
                    if (serverVoiceSettingDO.getFileUrl().endsWith(".zip")) {
                        FileUtils.deleteDir(broadcastPath);
                        downloadBroadcastZip(serverVoiceSettingDO.getFileUrl(), serverVoiceSettingDO.getVersion());
                    } else if (serverVoiceSettingDO.getFileUrl().equals("DEFAULT")) {
                        //加载默认音频
                        loadDefaultBroadcastFile(serverVoiceSettingDO);

                        if (mView != null) {
                            mView.showToast(ContextUtils.getContext().getString(R.string.voice_setting_success));
                        }
                        //文件未更新
                    } else if (serverVoiceSettingDO.getFileUrl().equals("FILE_UN_UPDATE")) {
                        // Leaves the stored version as it is and only refreshes the local paths
                        // from files already in the broadcast folder.
                        makeUpVoiceFile(broadcastPath, AppSetting.SETTING_BROADCAST);
                        if (mView != null) {
                            mView.showToast(ContextUtils.getContext().getString(R.string.voice_setting_success));
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {
                FireQueueErrorHandler.handleError(code, msg, error);
            }

            @Override
            public void onCompleted() {
                // Chains the call voice step once the broadcast request completes.
                updateCallSetting();
            }
        }));
    }

    /**
     * 下载广播zip文件
     *
     * @param zipUrl
     */
    private void downloadBroadcastZip(final String zipUrl, final String version) {
        mView.showLoading();
        // The zip is written into the broadcast folder itself, which was emptied just before, and
        // the same folder is the unzip target.
        final File outputFile = new File(broadcastPath, broadcastFileName);
        ApiManager.getInstance().getDownloadServerApi(null).download(zipUrl, outputFile, new Subscriber() {
            @Override
            public void onCompleted() {
                try {
                    L.i("下载广播音频完成，正在开始解压..");
                    if (outputFile.exists()) {
                        // The archive is deleted after unzipping, so makeUpVoiceFile, which lists
                        // every file in the folder, sees only the unpacked files.
                        ZipUtils.unzipFile(broadcastPath + broadcastFileName, broadcastPath);
                        File zipFile = new File(broadcastPath + broadcastFileName);
                        if (zipFile.exists()) {
                            zipFile.delete();
                        }
                        L.i("广播音频解压完成..");
                        makeUpVoiceFile(broadcastPath, AppSetting.SETTING_BROADCAST);
                        final VoiceSettingDO voiceSettingDO = mView.getVoiceSetting(AppSetting.SETTING_BROADCAST);
                        final List<VoiceFileDO> voiceFileList = voiceSettingDO.getVoiceList();
                        //广播文字更新
                        ApiManager.getInstance().getSettingServerApi().getBroadcastText().observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SubscriberCallback(new ApiCallback<ApiResponse<List<String>>>() {
                                    @Override
                                    public void onSuccess(ApiResponse<List<String>> response) {
                                        // The i-th text goes to the i-th voice entry, so the
                                        // server's list order must follow the entry order. The
                                        // version is saved only after this succeeds, so a failed
                                        // text fetch leaves the old version and a later check
                                        // still sees a mismatch.
                                        List<String> list = response.getData();
                                        for (int i = 0; i < list.size(); i++) {
                                            voiceFileList.get(i).setText(list.get(i));
                                        }
                                        voiceSettingDO.setVersion(version);
                                        AppSetting.BroadcastVoice.add(ContextUtils.getContext(), voiceSettingDO);
                                        if (mView != null) {
                                            mView.showToast(ContextUtils.getContext().getString(R.string.voice_setting_success));
                                            mView.hideLoading();
                                        }
                                    }

                                    @Override
                                    public void onFailure(String code, String msg, Throwable error) {
                                        FireQueueErrorHandler.handleError(code, msg, error);
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }
                                }));
                    } else {
                        L.d("音频解压包不存在");
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    /**
     * 使用默认语音包
     *
     * @param vsdo
     */
    private void loadDefaultBroadcastFile(VoiceSettingDO vsdo) {
        // Deletes the whole broadcast folder and rebuilds the server object's list as five entries
        // with codes 1 to 5 and empty local paths. That object, including the server version, is
        // then stored as the broadcast setting.
        FileUtils.deleteDir(new File(broadcastPath));

        List<VoiceFileDO> vfList = vsdo.getVoiceList();
        vfList.clear();
        for (int i = 0; i < 5; i++) {
            VoiceFileDO vfdo = new VoiceFileDO();
            vfdo.setCode("" + (i + 1));
            vfdo.setLocalPath("");
            vfList.add(vfdo);
        }
        AppSetting.BroadcastVoice.add(ContextUtils.getContext(), vsdo);
    }

    /**
     * 更新呼叫语音的版本号
     */
    private void updateCallSetting() {
        //拉取电子叫号的版本号
        ApiManager.getInstance().getSettingServerApi().getVoiceSetting(mView.getEntityId(), TYPE_CALLVOICE, mView.getVoiceSetting(AppSetting.SETTING_CALLVOICE).getVersion()).subscribe(new SubscriberCallback(new ApiCallback<ApiResponse<VoiceSettingDO>>() {
            @Override
            public void onSuccess(ApiResponse<VoiceSettingDO> response) {
                // A change of sex clears the local list, which makes handleCallVoiceUpdate see an
                // empty list and download every file again. Num, sex and the server version are
                // then stored either way.
                VoiceSettingDO serverVoiceSettingDO = response.getData();
                VoiceSettingDO localVoiceSettingDO = mView.getVoiceSetting(AppSetting.SETTING_CALLVOICE);
                if (localVoiceSettingDO.getSex() != serverVoiceSettingDO.getSex()) {
                    List<VoiceFileDO> vfList = localVoiceSettingDO.getVoiceList();
                    vfList.clear();
                }
                localVoiceSettingDO.setNum(serverVoiceSettingDO.getNum());
                localVoiceSettingDO.setSex(serverVoiceSettingDO.getSex());
                localVoiceSettingDO.setVersion(serverVoiceSettingDO.getVersion());
                AppSetting.CallVoice.add(ContextUtils.getContext(), localVoiceSettingDO);
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {
                FireQueueErrorHandler.handleError(code, msg, error);
            }

            @Override
            public void onCompleted() {
                // Always runs the non-forced call voice comparison next, then hides the loading
                // indicator.
                handleCallVoiceUpdate(false);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }));
    }

    /**
     * 处理电子叫号的更新
     */
    public void handleCallVoiceUpdate(final boolean forceUpdate) {
        // The file list depends on the local play speed and the app language, so a change in
        // either needs a new comparison.
        int audioSpeed = AppSetting.Setting.getLocalSetting(ContextUtils.getContext()).getAudioPlaySpeed();
        addSubscription(ApiManager.getInstance().getSettingServerApi().getAllVoiceList(String.valueOf(audioSpeed), FireQueueApplication.getInstance().getLangStr(), 0L), new SubscriberCallback<>(new ApiCallback<ApiResponse<List<VoiceFileDO>>>() {
            @Override
            public void onSuccess(ApiResponse<List<VoiceFileDO>> response) {
                VoiceSettingDO voiceSettingDO = mView.getVoiceSetting(AppSetting.SETTING_CALLVOICE);
                //从服务器更新的列表
                List<VoiceFileDO> newList = response.getData();
                List<VoiceFileDO> oldList = voiceSettingDO.getVoiceList();
                // A full download happens when forced, when no files are known yet, or when the
                // server list length differs. Otherwise entries are compared index by index, which
                // assumes both lists keep the same order.
                if (forceUpdate) {
                    mView.showLoading();
                    resetDownloadVoice(voiceSettingDO, newList, "");
                } else {
                    if (oldList.size() == 0) {
                        resetDownloadVoice(voiceSettingDO, newList, "");
                    } else {
                        if (oldList.size() != newList.size()) {
                            resetDownloadVoice(voiceSettingDO, newList, "");
                        } else {
                            int size = newList.size();
                            String dyUrl = "";
                            for (int i = 0; i < size; i++) {
                                VoiceFileDO vsdo = oldList.get(i);
                                VoiceFileDO serverVfdo = newList.get(i);
                                String code = serverVfdo.getCode();
                                // Entries of type 6 take the code SUFFIX on both sides, so they
                                // match the uppercased file-name prefix that makeUpVoiceFile
                                // derives.
                                vsdo.setCode(serverVfdo.getType() == 6 ? "SUFFIX" : code);
                                serverVfdo.setCode(serverVfdo.getType() == 6 ? "SUFFIX" : code);
                                // Example: if only the entries with codes X and Y carry a new
                                // lastVer, dyUrl becomes "X,Y" and only those files are requested.
                                // The old entries take the new lastVer at once.
                                if (vsdo.getLastVer() != serverVfdo.getLastVer()) {
                                    if (TextUtils.isEmpty(dyUrl)) {
                                        dyUrl = vsdo.getCode();
                                    } else {
                                        dyUrl = dyUrl + "," + vsdo.getCode();
                                    }
                                    vsdo.setLastVer(serverVfdo.getLastVer());
                                }
                            }

                            //更新
                            if (!TextUtils.isEmpty(dyUrl)) {
                                //拿到url
                                getVoiceZipUrl(dyUrl, newList);
                            } else {
                                // No version changed, so the existing files are only relinked and
                                // the view reloads its call audio.
                                makeUpVoiceFile(callVoicePath, AppSetting.SETTING_CALLVOICE);
                                mView.resetCallAudio();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {

            }

            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }));
    }

    /**
     * 重置所有的电子叫号
     *
     * @param voiceSettingDO
     * @param newList
     * @param dyUrl
     */
    private void resetDownloadVoice(VoiceSettingDO voiceSettingDO, List<VoiceFileDO> newList, String dyUrl) {
        // Builds a comma list of every code in server order. The caller passes an empty prefix, so
        // the first code goes in without a leading comma; for example, codes A, B and SUFFIX give
        // "A,B,SUFFIX".
        int size = newList.size();
        for (int i = 0; i < size; i++) {
            VoiceFileDO vsdo = newList.get(i);
            if (vsdo.getType() == 6) {
                vsdo.setCode("SUFFIX");
            }
            if (i == 0) {
                dyUrl = dyUrl + vsdo.getCode();
            } else {
                dyUrl = dyUrl + "," + vsdo.getCode();
            }
        }
        getVoiceZipUrl(dyUrl, newList);
    }

    /**
     * 获得语音zip包的地址
     *
     * @param dyUrl
     * @param newList
     */
    private void getVoiceZipUrl(String dyUrl, final List<VoiceFileDO> newList) {
        mView.showLoading();

        int audioSpeed = AppSetting.Setting.getLocalSetting(ContextUtils.getContext()).getAudioPlaySpeed();
        // The server turns the code list, play speed and language into one zip URL. An empty
        // answer means nothing is downloaded.
        ApiManager.getInstance().getSettingServerApi().getVoiceFile(dyUrl, String.valueOf(audioSpeed), FireQueueApplication.getInstance().getLangStr(), 0L)
                .subscribe(new SubscriberCallback(new ApiCallback<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        String url = response.getData();
                        if (!TextUtils.isEmpty(url)) {
                            downloadCallVoiceZip(url, newList);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable error) {
                        FireQueueErrorHandler.handleError(code, msg, error);
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                }));
    }


    /**
     * 下载呼叫音频zip文件
     *
     * @param zipUrl
     * @param newList
     */
    private void downloadCallVoiceZip(final String zipUrl, final List<VoiceFileDO> newList) {
        final File outputFile = new File(callVoicePath, callVoiceFileName);
        ApiManager.getInstance().getDownloadServerApi(null).download(zipUrl, outputFile, new Subscriber() {
            @Override
            public void onCompleted() {
                try {
                    L.i("下载叫号音频完成，正在开始解压..");
                    if (outputFile.exists()) {
                        ZipUtils.unzipFile(callVoicePath + callVoiceFileName, callVoicePath);
                        File zipFile = new File(callVoicePath + callVoiceFileName);
                        if (zipFile.exists()) {
                            zipFile.delete();
                        }
                        L.i("叫号解压完成..");
                        // The server list replaces the stored call voice list only after the
                        // unzip. makeUpVoiceFile then fills in local paths for it, and the view
                        // reloads its audio.
                        VoiceSettingDO voiceSettingDO = AppSetting.CallVoice.getCallVoiceSetting(ContextUtils.getContext());
                        voiceSettingDO.setVoiceList(newList);
                        AppSetting.CallVoice.add(ContextUtils.getContext(), voiceSettingDO);
                        makeUpVoiceFile(callVoicePath, AppSetting.SETTING_CALLVOICE);

                        if (mView != null) {
                            mView.resetCallAudio();
                            mView.hideLoading();
                        }
                    } else {
                        L.d("叫号解压包不存在");
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    /**
     * 解压完成之后更新语音文件的本地路径
     *
     * @param path
     * @param voiceType
     */
    public void makeUpVoiceFile(String path, String voiceType) {
        // 遍历后进行本地存储
        File folder = new File(path);
        // File.list returns null when the folder does not exist, which leaves every entry
        // unmatched; the setting is still saved.
        String[] fileNames = folder.list();
        VoiceSettingDO voiceSettingDO = mView.getVoiceSetting(voiceType);
        List<VoiceFileDO> voiceList = voiceSettingDO.getVoiceList();
        // Broadcast paths are cleared first, so an entry whose file is gone ends up with an empty
        // path. Call voice entries keep any earlier path unless a file matches.
        if (voiceType == AppSetting.SETTING_BROADCAST) {
            for (int i = 0; i < voiceList.size(); i++) {
                voiceList.get(i).setLocalPath("");
            }
        }
        if (fileNames != null) {
            for (int i = 0; i < fileNames.length; i++) {
                int index = fileNames[i].indexOf(".");
                // The code is the part of the name before the first dot, uppercased: suffix.mp3
                // gives SUFFIX and 3.wav gives 3. Each matching entry gets the folder path plus
                // the full file name.
                String code = fileNames[i].substring(0, index).toUpperCase();
                for (int j = 0; j < voiceList.size(); j++) {
                    if (voiceList.get(j).getCode().equals(code)) {
                        voiceList.get(j).setLocalPath(path + fileNames[i]);
                    }
                }
            }
        }
        if (voiceType.equals(AppSetting.SETTING_BROADCAST)) {
            //保存广播语音设置
            AppSetting.BroadcastVoice.add(ContextUtils.getContext(), voiceSettingDO);
        } else {
            //保存电子叫号设置
            AppSetting.CallVoice.add(ContextUtils.getContext(), voiceSettingDO);
        }
    }

    /**
     * 同步所有排队数据
     */
    public void startUploadSyncQueueData() {
        // Example: 30 changed tickets and 20 new ones give a total of 52; the extra 2 are the
        // seat-type and batch steps, which each add one. After the first 30 the bar shows 30/52,
        // which is 57 after truncation.
        curDataProgress = 0;
        totalDataProgress = 0;
        totalDataProgress += DBManager.getInstance().getQueueTicketByOfflineUpdateDatasCount(mView.getEntityId(), mView.getOfflineTime());
        totalDataProgress += DBManager.getInstance().getQueueTicketByOfflineInsertDatasCount(mView.getEntityId(), mView.getOfflineTime());
        totalDataProgress += 2;
        mView.showLoading();
        // Pages start at 1. Each step calls the next only from its success callback, so the steps
        // run strictly one after another.
        updateSyncQueueData(1);
    }

    /**
     * 分批上传数据
     *
     * @param pageIndex
     */
    public void updateSyncQueueData(final int pageIndex) {
        // Pages of 50 changed tickets are sent until an empty page is read, and then the new
        // tickets follow. A null result ends the whole upload without the later steps.
        final List<QueueTicket> datas = DBManager.getInstance().getQueueTicketByOfflineUpdateDatas(mView.getEntityId(), mView.getOfflineTime(), pageIndex, 50);
        if (datas == null) {
            if (mView != null) {
                mView.hideLoading();
            }
            return;
        }
        //判断当前数据的大小
        if (datas.size() > 0) {
            // Each page is sent as a JSON array of QueueTicket, built with Gson and an explicit
            // list type.
            addSubscription(getQueueServerApi().updateSyncQueueData(mView.getEntityId(), GsonUtils.gson().toJson(datas, new TypeToken<List<QueueTicket>>() {
            }.getType())), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse response) {
                    // Progress counts the tickets in this page before the next page is requested.
                    curDataProgress = curDataProgress + datas.size();
                    mView.updateProgress(ContextUtils.getContext().getString(R.string.updatedialog_syncdata), (int) (((float) curDataProgress / (float) totalDataProgress) * 100f));
                    updateSyncQueueData(pageIndex + 1);
                }

                @Override
                public void onFailure(String code, String msg, Throwable error) {
                    FireQueueErrorHandler.handleError(code, msg, error);
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }

                @Override
                public void onCompleted() {
                }
            }));
        } else {
            insertSyncQueueData();
        }
    }

    /**
     * 分批插入数据
     */
    public void insertSyncQueueData() {
        // All new tickets are read in one query rather than in pages. After a successful upload
        // they are marked isOfflineTake 0 and isUploaded 1 and saved, and the query runs again;
        // the flow moves on only when it returns an empty list.
        final List<QueueTicket> datas = DBManager.getInstance().getQueueTicketByOfflineInsertDatas(mView.getEntityId(), mView.getOfflineTime());
        if (datas == null) {
            return;
        }
        if (datas.size() > 0) {
            addSubscription(getQueueServerApi().insertSyncQueueData(mView.getEntityId(), GsonUtils.gson().toJson(datas, new TypeToken<List<QueueTicket>>() {
            }.getType())), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse response) {
                    int size = datas.size();
                    for (int i = 0; i < size; i++) {
                        datas.get(i).setIsOfflineTake(0);
                        datas.get(i).setIsUploaded(1);
                    }
                    DBManager.getInstance().insertQueueTicket(datas);
                    curDataProgress = curDataProgress + datas.size();
                    mView.updateProgress(ContextUtils.getContext().getString(R.string.updatedialog_syncdata), (int) (((float) curDataProgress / (float) totalDataProgress) * 100f));
                    insertSyncQueueData();
                }

                @Override
                public void onFailure(String code, String msg, Throwable error) {
                    // This one server code is treated as if the upload had succeeded: the current
                    // set is re-read, marked uploaded and counted, and the loop continues.
                    if (code.equals("ERR_LE9999")) {
                        List<QueueTicket> datas = DBManager.getInstance().getQueueTicketByOfflineInsertDatas(mView.getEntityId(), mView.getOfflineTime());
                        int size = datas.size();
                        for (int i = 0; i < size; i++) {
                            datas.get(i).setIsOfflineTake(0);
                            datas.get(i).setIsUploaded(1);
                        }
                        DBManager.getInstance().insertQueueTicket(datas);
                        curDataProgress = curDataProgress + datas.size();
                        if (mView != null) {
                            mView.updateProgress(ContextUtils.getContext().getString(R.string.updatedialog_syncdata), (int) (((float) curDataProgress / (float) totalDataProgress) * 100f));
                        }
                        insertSyncQueueData();
                    } else {
                        FireQueueErrorHandler.handleError(code, msg, error);
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }

                }

                @Override
                public void onCompleted() {
                }
            }));
        } else {
            updateSyncSeatType();
        }
    }

    /**
     * 上传座位类型
     */
    public void updateSyncSeatType() {
        // Sends all seat types together with the current batch number, or an empty batch number
        // when no shop row exists. A null list stops the upload here.
        List<SeatType> seatTypeList = DBManager.getInstance().getSeatTypeAll(mView.getEntityId());
        if (seatTypeList == null) {
            return;
        }
        ShopStatus shopStatus = DBManager.getInstance().getShopStatus(mView.getEntityId());
        String currentBatchNo = "";
        if (shopStatus != null) {
            currentBatchNo = shopStatus.getCurrentBatchNo();
        }
        RequestSeatTypeBean syncSeatTypeBean = new RequestSeatTypeBean();
        syncSeatTypeBean.currentBatchNo = currentBatchNo;
        syncSeatTypeBean.seatType = GsonUtils.gson().toJson(seatTypeList, new TypeToken<List<SeatType>>() {
        }.getType());

        // The seat list is serialized to a JSON string first and embedded in the request bean, so
        // it is sent as a nested string inside the outer JSON.
        addSubscription(getQueueServerApi().UpdateSyncSeatData(mView.getEntityId(), GsonUtils.gson().toJson(syncSeatTypeBean)), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                curDataProgress++;
                if (mView != null) {
                    mView.updateProgress(ContextUtils.getContext().getString(R.string.updatedialog_syncdata), (int) (((float) curDataProgress / (float) totalDataProgress) * 100f));
                }

                updateSyncBatch();
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {
                FireQueueErrorHandler.handleError(code, msg, error);
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * 同步信息至服务器
     */
    public void updateSyncBatch() {
        // The final step uploads the whole ShopStatus row. On success the view switches to online
        // mode, the config is sent with offline set to false, and the list page is shown with
        // progress updated.
        ShopStatus syncShopStatusBean = DBManager.getInstance().getShopStatus(mView.getEntityId());
        addSubscription(getQueueServerApi().updateSyncBatch(mView.getEntityId(), GsonUtils.gson().toJson(syncShopStatusBean, ShopStatus.class)), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                curDataProgress++;
                if (mView != null) {
                    mView.handleChangeOnlineMode();
                }
                updateOfflineConfig(false);

                if (mView != null) {
                    mView.refreshImgQueueStatus();
                    mView.resetBtnTab();
                    mView.showBottomTab();
                    mView.showFragmentByIndex(1);
                    mView.initOfflineBar("");
                    mView.checkRightTakeTicket(null);
                    mView.updateProgress(ContextUtils.getContext().getString(R.string.updatedialog_syncdata), (int) (((float) curDataProgress / (float) totalDataProgress) * 100f));
                }
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {
                FireQueueErrorHandler.handleError(code, msg, error);
            }

            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }));
    }

    /**
     * 更新本地配置信息至服务器 模式 是否在线
     */
    public void updateLocalConfig() {
        // Keeps a map from device key to last-seen time. Entries older than 24 hours (86,400,000
        // ms) are dropped, then this device's key is stamped with the current time.
        // ConcurrentHashMap allows removal while its entry set is being iterated.
        ConcurrentHashMap<String, Long> macCaches = FireQueueApplication.getInstance().getMacCaches();
        if (EmptyUtils.isEmpty(macCaches)) {
            macCaches = new ConcurrentHashMap<>();
        }
        for (Map.Entry<String, Long> entry : macCaches.entrySet()) {
            if (System.currentTimeMillis() - entry.getValue() > 24 * 60 * 60 * 1000) {
                macCaches.remove(entry.getKey());
            }
        }

        if (EmptyUtils.isNotEmpty(FireQueueApplication.getInstance().getTcpKey())) {
            macCaches.put(FireQueueApplication.getInstance().getTcpKey(), System.currentTimeMillis());
        } else {
            // Without a stored TCP key, one is derived as the MD5 of the Android ID joined with
            // the device ID, and cached on the application for later calls.
            String macKey = MD5Util.encode(DeviceUtils.getAndroidID() + DeviceUtils.getDeviceId(FireQueueApplication.getInstance()));
            if (EmptyUtils.isNotEmpty(macKey)) {
                FireQueueApplication.getInstance().setTcpKey(macKey);
                macCaches.put(macKey, System.currentTimeMillis());
            }
        }
        FireQueueApplication.getInstance().setMacCaches(macCaches);

        LocalSetting localSetting = AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        localSetting.setMacCaches(macCaches);
        // Here the offline flag comes from the application state. updateOfflineConfig runs the
        // same steps but takes the flag as a parameter.
        localSetting.setOffline(FireQueueApplication.getInstance().isOffline());

        AppSetting.Setting.add(ContextUtils.getContext(), localSetting);

        // The settings are saved locally before the view check, so they persist even when no
        // upload happens.
        String conf = localSetting.toString();
        if (mView == null) {
            return;
        }
        final ConcurrentHashMap finalMacs = macCaches;
        addSubscription(ApiManager.getInstance().getSettingServerApi().updateShopConfig(mView.getEntityId(), conf), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                Log.i("mac", "上传成功" + finalMacs.toString());
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {
                FireQueueErrorHandler.handleError(code, msg, error);
                // The view is told about the failure. Success only logs the key map.
                mView.upConfigFail();
                Log.i("mac", "上传失败");
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * 获取排队码相关配置
     */
    public void getMultiApplyTmplList(final Context context) {
        Map<String, Object> params = new HashMap<>();
        // Requests templates of the PAD_QUEUE_TAKEOUT type for the logged-in entity.
        params.put("entityId", FireQueueApplication.getInstance().getAccountInfo().getEntityId());
        params.put("tmplType", "PAD_QUEUE_TAKEOUT");

        addSubscription(ApiManager.getInstance().getBossGateWayServerApi().getMultiApplyTmplList(params), new SubscriberCallback<>(
                new ApiCallback<ApiResponse<GateWayDO<List<MultiApplyTmplBean>>>>() {

                    @Override
                    public void onSuccess(ApiResponse<GateWayDO<List<MultiApplyTmplBean>>> response) {
                        // 服务器返回data为空，则关闭多码开关
                        if (response.getData() == null || response.getData().getData() == null) {
                            // Null data turns multi-code use off and leaves the stored template
                            // list as it was.
                            AppSetting.PrintTemplateData.saveUseApplyStatus(context, false);
                            return;
                        } else {
                            // 保存服务端返回的数据
                            AppSetting.PrintTemplateData.add(context, response.getData().getData());
                            List<MultiApplyTmplBean> list = response.getData().getData();
                            boolean hasNotUsed = true;
                            // Any non-null list, even an empty one, has already been stored before
                            // this check.
                            if (list.isEmpty()) {
                                AppSetting.PrintTemplateData.saveUseApplyStatus(context, false);
                            } else {
                                // 是否具有使用的模板数据
                                for (MultiApplyTmplBean bean : list) {
                                    // Each template marked used turns the switch on and sets the
                                    // print template type to 7. Every template's file and custom
                                    // images are downloaded, whether the template is used or not.
                                    if (bean.used) {
                                        hasNotUsed = false;
                                        AppSetting.PrintTemplateData.saveUseApplyStatus(context, true);

                                        PrintTemplateSetting templateSetting = AppSetting.Setting.getPrinTemplateSetting(context);
                                        templateSetting.setTemplateType(7);
                                        AppSetting.Setting.addPrintTemplateSetting(context, templateSetting);
                                    }

                                    // 下载并保存本地
                                    File localTemplateFile = new File(FileUtils.getPrintTemplatePath(mView.getEntityId(), bean.tmplId));
                                    String tmplFilePath = bean.tmplFilePath;
                                    if (!TextUtils.isEmpty(tmplFilePath) && !tmplFilePath.startsWith("http")) {
                                        tmplFilePath = "https://" + tmplFilePath;
                                    }
                                    downloadFile(tmplFilePath, localTemplateFile);

                                    List<QueueImageBean> imageList = bean.applyImageList;
                                    if (imageList != null && !imageList.isEmpty()) {
                                        for (int i = 0; i < imageList.size(); i++) {
                                            QueueImageBean imageBean = imageList.get(i);
                                            if (!imageBean.useDefaultQr) {
                                                // Only images that do not use the default QR are
                                                // downloaded. Each is saved under the template id
                                                // plus its index; for example, template T's third
                                                // image uses T_2.
                                                File localImageFile = new File(FileUtils.getCustomImagePath(mView.getEntityId(), bean.tmplId + "_" + i));
                                                downloadFile(imageBean.imgPath, localImageFile);
                                            }
                                        }
                                    }
                                }

                                // The flag is still true only when no template is used. In that
                                // case the switch is turned off, and a stored template type 7
                                // falls back to 1; other types are kept.
                                if (hasNotUsed) {
                                    // 可以使用某个模板，但是都没选择
                                    AppSetting.PrintTemplateData.saveUseApplyStatus(context, false);

                                    PrintTemplateSetting templateSetting = AppSetting.Setting.getPrinTemplateSetting(context);
                                    if (templateSetting.getTemplateType() == 7) {
                                        templateSetting.setTemplateType(1);
                                        AppSetting.Setting.addPrintTemplateSetting(context, templateSetting);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable error) {
                        FireQueueErrorHandler.handleError(code, msg, error);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }
        ));
    }

    /**
     * 更新本地配置信息至服务器 模式 是否在线
     */
    public void updateOfflineConfig(final boolean isOfflineState) {
        // Same key refresh and local save as updateLocalConfig, but the offline value stored and
        // uploaded is the argument. The sync finish passes false.
        ConcurrentHashMap<String, Long> macCaches = FireQueueApplication.getInstance().getMacCaches();
        if (EmptyUtils.isEmpty(macCaches)) {
            macCaches = new ConcurrentHashMap<>();
        }
        for (Map.Entry<String, Long> entry : macCaches.entrySet()) {
            if (System.currentTimeMillis() - entry.getValue() > 24 * 60 * 60 * 1000) {
                macCaches.remove(entry.getKey());
            }
        }

        if (EmptyUtils.isNotEmpty(FireQueueApplication.getInstance().getTcpKey())) {
            macCaches.put(FireQueueApplication.getInstance().getTcpKey(), System.currentTimeMillis());
        } else {
            String macKey = MD5Util.encode(DeviceUtils.getAndroidID() + DeviceUtils.getDeviceId(FireQueueApplication.getInstance()));
            if (EmptyUtils.isNotEmpty(macKey)) {
                FireQueueApplication.getInstance().setTcpKey(macKey);
                macCaches.put(macKey, System.currentTimeMillis());
            }
        }
        FireQueueApplication.getInstance().setMacCaches(macCaches);

        LocalSetting localSetting = AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        localSetting.setMacCaches(macCaches);
        localSetting.setOffline(isOfflineState);

        AppSetting.Setting.add(ContextUtils.getContext(), localSetting);

        String conf = localSetting.toString();
        if (mView == null) {
            return;
        }
        final ConcurrentHashMap finalMacs = macCaches;
        addSubscription(ApiManager.getInstance().getSettingServerApi().updateShopConfig(mView.getEntityId(), conf), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                Log.i("mac", "上传成功" + finalMacs.toString());
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {
                FireQueueErrorHandler.handleError(code, msg, error);
                mView.upConfigFail();
                Log.i("mac", "上传失败");
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * 下载图片
     *
     * @param url
     */
    public void downloadPic(final String url, final File file) {
        // A null target file skips the download. The result is only logged, so callers get no
        // completion signal.
        if (file == null)
            return;
        ApiManager.getInstance().getDownloadServerApi(null).download(url, file, new Subscriber() {
            @Override
            public void onCompleted() {
                L.i("下载图片完成，文件地址 - " + file.getAbsolutePath() + "|| url -" + url);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    /**
     * 下载文件
     *
     * @param url
     */
    public void downloadFile(final String url, final File file) {
        if (file == null)
            return;
        // The same fire-and-forget download, used for print templates and their images.
        ApiManager.getInstance().getDownloadServerApi(null).download(url, file, new Subscriber() {
            @Override
            public void onCompleted() {
                Log.e("com.elnolin.firequeue", "下载完成，文件地址 - " + file.getAbsolutePath() + "|| url -" + url);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    public void checkUpdate() {
        // The app version code is sent as a string, defaulting to "0". Nothing is requested
        // without a view or an entity ID, and the response is passed straight to the view.
        String versionCode = ConvertUtils.toString(AppUtils.getAppVersionCode(ContextUtils.getContext()), "0");
        if (mView == null || mView.getEntityId() == null || versionCode == null) {
            return;
        }
        addSubscription(ApiManager.getInstance().getSettingServerApi().getAppUpdateInfo(mView.getEntityId(), "1013", versionCode), new SubscriberCallback<>(new ApiCallback<ApiResponse<CashUpdateInfoDO>>() {
            @Override
            public void onSuccess(ApiResponse<CashUpdateInfoDO> response) {
                CashUpdateInfoDO data = response.getData();
                mView.handlerUpdate(data);
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {
                FireQueueErrorHandler.handleError(code, msg, error);
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }

    /**
     * 服务器断网后更新操作时间
     *
     * @param lastTicketTakeTime
     */
    public void upNetData(long lastTicketTakeTime) {
        // Uses the application's entity ID rather than the view's. It starts at page 0 with pages
        // of 20 tickets in the current batch that changed after the given time.
        ShopStatus shopStatus = DBManager.getInstance().getShopStatus(FireQueueApplication.getInstance().getEntityId());
        if (shopStatus == null) {
            return;
        }
        syncQueueTicketListByOptTime(shopStatus.getEntityId(), 0, String.valueOf(lastTicketTakeTime), 20, shopStatus.getCurrentBatchNo());
    }

    /**
     * 同步断网之后的时间
     *
     * @param entityId
     * @param pageIndex
     * @param optTime
     * @param pageSize
     * @param batchNo
     */
    private void syncQueueTicketListByOptTime(final String entityId, final int pageIndex, final String optTime, final int pageSize, final String batchNo) {
        // Both the subscription and its callbacks run on the IO scheduler, so the database writes
        // and EventBus posts below happen off the main thread.
        ApiManager.getInstance().getQueueServerApi().syncQueueByTime(entityId, pageIndex, optTime, pageSize, batchNo).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SubscriberCallback(new ApiCallback<ApiResponse<QueueTakeTicketOfflineDO>>() {
            @Override
            public void onSuccess(ApiResponse<QueueTakeTicketOfflineDO> response) {
                if (response.getData() == null) {
                    return;
                }
                QueueTakeTicketOfflineDO queueDo = response.getData();
                if (queueDo == null || queueDo.getQueueVOList() == null || queueDo.getQueueVOList().size() <= 0) {
                    // An empty page after a full one ends the sync too.
                    if (pageIndex > 0) {
                        EventBus.getDefault().post(new QueueEvents.RefreshQueueList());
                        EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());
                    }
                    return;
                }
                List<QueueTicket> queueTickets = queueDo.getQueueVOList();
                int size = queueTickets.size();
                for (int i = 0; i < size; i++) {
                    // Server tickets replace local ones, but a ticket keeps its local call
                    // operation count when a local copy with the same ID exists.
                    QueueTicket ticket = DBManager.getInstance().getQueueTicketById(queueTickets.get(i).getId());
                    if (ticket != null) {
                        queueTickets.get(i).setCallOprationCount(ticket.getCallOprationCount());
                    }
                }
                DBManager.getInstance().insertQueueTicket(queueTickets);
                if (queueDo.getSeatTypeList() != null) {
                    DBManager.getInstance().insertSeatType(entityId, queueDo.getSeatTypeList());
                }
                ShopStatus shopStatus = DBManager.getInstance().getShopStatus(entityId);
                if (shopStatus != null) {
                    // The shop's batch sequence number is taken from the last ticket in the page,
                    // so the order in which the server returns tickets decides the value.
                    shopStatus.setCurrentBatchSequenceNo(queueTickets.get(queueTickets.size() - 1).getBatchSequenceNo());
                    DBManager.getInstance().insertShopStatus(entityId, shopStatus);
                }
                //如果同步数据量等于分页大小,继续同步下一页
                if (queueTickets.size() == pageSize && pageSize != 0) {
                    // Example: a full page of 20 asks for the next page index with the same time
                    // and batch. A page of 7 takes the else branch, ending the sync and posting
                    // the list and badge refresh events.
                    syncQueueTicketListByOptTime(entityId, pageIndex + 1, optTime, pageSize, batchNo);
                } else {
                    EventBus.getDefault().post(new QueueEvents.RefreshQueueList());
                    EventBus.getDefault().post(new QueueEvents.RefreshQueueBadge());
                }
            }

            @Override
            public void onFailure(String code, String msg, Throwable error) {
                FireQueueErrorHandler.handleError(code, msg, error);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
