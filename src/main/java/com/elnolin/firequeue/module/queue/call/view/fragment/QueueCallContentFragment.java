/*
 * Runs one tab of the queue-calling screen. It keeps the loaded tickets in mDatas and shows them
 * through QueueCallAdapter, which is wrapped in a HeaderAndFooterWrapper with one footer, and it
 * lets staff call, seat or skip a ticket. The presenter drives loading: requestRefresh starts a
 * load, fillDatas appends rows, and refreshDatas or loadMoreDatas notify the adapter and clear
 * isPullToRefreshing, which blocks list touches meanwhile. Calling a ticket queues a spoken code
 * in AudioUtils, records the call in the local database and sends a UDP message through the
 * application's call binder. After each refresh, a summary per seat type is sent the same way.
 */
package com.elnolin.firequeue.module.queue.call.view.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.mapleslong.widget.MPStatusLayout;
import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.entity.local.OprationRecord;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.entity.socketmessage.UDPQueueCodeDO;
import com.elnolin.firequeue.entity.socketmessage.UDPSocketMessageDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.module.queue.call.adapter.QueueCallAdapter;
import com.elnolin.firequeue.module.queue.call.presenter.QueueCallContentPresenter;
import com.elnolin.firequeue.module.setting.other.voice.utils.AudioUtils;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.utils.EmptyUtils;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.CallBadgeView;
import com.elnolin.firequeue.widget.NoAlphaItemAnimator;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerScrollListener;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;
import com.elnolin.log.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the queue tickets for one seat type code, or for every type when the code is "all". Data
 * loads lazily, once the view exists and the tab is visible. EventBus events remove rows and play
 * broadcasts (the visible tab only).
 */
public class QueueCallContentFragment extends BaseMvpFragment<QueueCallContentView, QueueCallContentPresenter> implements QueueCallContentView {

    private View rootView;

    @BindView(R.id.status_layout)
    MPStatusLayout statusLayout;
    @BindView(R.id.rv_list)
    MPRecyclerView rvList;
    @BindView(R.id.ll_content)
    LinearLayout         llContent;
    @BindView(R.id.tv_no_data)
    TextView             tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout         llNoData;

    /**
     * Built together with the adapter on the first refreshDatas call and kept for the fragment's
     * life.
     */
    private MPRecyclerScrollListener recyclerScrollListener;
    private RecyclerView.LayoutManager layoutManager;

    private QueueCallAdapter mQueueCallAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    /**
     * The presenter owns this counter and moves it through setCurPage, getCurPage and curPageAdd.
     */
    private int curPage = 1;//默认从第一页开始
    /**
     * removeQueueCall reloads the list when a removal leaves 1 or 2 rows, that is fewer than this
     * but not zero.
     */
    private static final int MIN_ITEM_SIZE = 3;

    /**
     * The same list is handed to QueueCallAdapter when it is built. fillDatas appends, clearDatas
     * empties and removals shrink it, and every change needs a wrapper notify so adapter positions
     * stay in step.
     */
    private List<QueueTicket> mDatas = new ArrayList<>();

    /**
     * 布局是否加载完毕标识
     */
    private boolean isPrepared = false;
    /**
     * 为当前tab是否可见标识
     */
    private boolean isVisible = false;
    //是否正在请求数据
    private boolean isPullToRefreshing = false;
    /**
     * The value "all" turns off paging, makes every removal reload the list, and lets dining and
     * over skip the jump confirmation.
     */
    private String seatTypeCode;//编码

    private LocalSetting localSetting;
    private VoiceSettingDO mVoiceSettingDO;


    /**
     * Minimum gap in milliseconds between two accepted call clicks when play-once is on. lastTime
     * holds the time of the latest click, accepted or not.
     */
    private final long delay = 1000;//计时器
    private long lastTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscriptions last from here to onDestroy, longer than the view, so the handlers guard
        // view fields against null.
        this.registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_queue_call_content, container, false);
        ButterKnife.bind(this, rootView);

        initVariables();
        initViews();


        statusLayout.setStatus(4);
        // Marks the view ready, then tries the first load. If the tab is not visible yet,
        // setUserVisibleHint calls lazyLoad again later.
        isPrepared = true;
        lazyLoad();
        return rootView;
    }

    @Override
    public void onDestroy() {
        unRegisterEventBus();
        super.onDestroy();
    }


    private void wrapperNotifyDataChanged() {
        if (mHeaderAndFooterWrapper != null) {
            mHeaderAndFooterWrapper.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls to the top, fades the list in, then asks for page one again. The refresh still does
     * nothing while the tab is hidden.
     */
    public void autoRefreshDatas() {
        if (rvList != null) {
            rvList.smoothScrollToPosition(0);
            flash(rvList);
        }
        requestRefresh(true);
    }

    /**
     * Fades the view from fully transparent to opaque over 200 ms by feeding each animated value
     * into setAlpha.
     */
    private void flash(final View view) {
        view.setAlpha(0f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float f = (Float) animation.getAnimatedValue();
                view.setAlpha(f);
            }
        });
        valueAnimator.start();
    }

    @Override
    public void initVariables() {
        //初始化本地设置
        localSetting = AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        //初始化语音设置
        mVoiceSettingDO = AppSetting.CallVoice.getCallVoiceSetting(ContextUtils.getContext());
        //设置recycleview的触摸事件
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches are consumed while a request runs, so the list cannot be scrolled during
                // a reload. requestRefresh sets the flag, and refreshDatas or loadMoreDatas clear
                // it.
                if (isPullToRefreshing) {
                    return true;//不让滑动
                }
                return false;//可以滑动
            }
        });
    }

    @Override
    public String getSeatTypeCode() {
        return ConvertUtils.toString(seatTypeCode, "");
    }

    public void setSeatTypeCode(String code) {
        seatTypeCode = code;
    }

    @Override
    public void initViews() {
        tvNoData.setText(R.string.queue_call_no_customer);
        rvList.setHasFixedSize(true);
        // The animator set here is replaced with none once the adapter is attached in
        // refreshDatas.
        rvList.setItemAnimator(new NoAlphaItemAnimator());
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 初始化presenter
     *
     * @return presenter
     */
    @Override
    protected QueueCallContentPresenter initPresenter() {
        return new QueueCallContentPresenter();
    }

    /**
     * 获取实体id
     *
     * @return 实体id
     */
    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    /**
     * 显示无数据界面
     */
    @Override
    public void showNoData() {
        if (llNoData != null) {
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏无数据界面
     */
    @Override
    public void hideNoData() {
        if (llNoData != null) {
            llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCurPage(int page) {
        this.curPage = page;
    }

    @Override
    public int getCurPage() {
        return this.curPage;
    }

    @Override
    public void curPageAdd() {
        this.curPage++;
    }

    @Override
    public MPStatusLayout getMPStatusLayout() {
        return this.statusLayout;
    }

    @Override
    public void fillDatas(List<QueueTicket> results) {
        mDatas.addAll(results);
    }

    @Override
    public void refreshDatas() {
        try {
            // Only the first call builds the adapter on mDatas, the footer, the layout manager and
            // the scroll listener. Later calls only notify the wrapper.
            if (mQueueCallAdapter == null || mHeaderAndFooterWrapper == null) {
                mQueueCallAdapter = new QueueCallAdapter(getActivity(), R.layout.item_queue_call, mDatas, mCallQueueEventListener);
                mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mQueueCallAdapter);
                //初始化底部
                View footView = LayoutInflater.from(getActivity()).inflate(R.layout.include_list_bottom_tv_desc, null, false);
                TextView tvDesc = footView.findViewById(R.id.tv_desc);
                tvDesc.setText(getString(R.string.queue_item_bootom_desc));
                mHeaderAndFooterWrapper.addFootView(footView);

                // Tablets get a one-column GridLayoutManager and phones a vertical
                // LinearLayoutManager. GridLayoutManager extends LinearLayoutManager, so the cast
                // below holds in both cases.
                if (DeviceUtils.isPad(getActivity())) {
                    //平板
                    layoutManager = new GridLayoutManager(getActivity(), 1);
                } else {
                    //手机
                    layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                }


                recyclerScrollListener = new MPRecyclerScrollListener((LinearLayoutManager) layoutManager) {
                    @Override
                    public void onLoadMore() {
                        if (!getSeatTypeCode().equals("all")) {
                            //全部不加载
                            requestRefresh(false);
                        }
                    }
                };

                rvList.setLayoutManager(layoutManager);
                rvList.addOnScrollListener(recyclerScrollListener);
                rvList.setAdapter(mHeaderAndFooterWrapper);
                rvList.setItemAnimator(null);
            }
            wrapperNotifyDataChanged();
            // Only the "all" tab shows the empty view here. For a single type, the empty view
            // comes from removeQueueCall when its last row goes, or from other callers of
            // showNoData.
            if (getSeatTypeCode().equals("all")) {
                if (mDatas.size() == 0) {
                    showNoData();
                }
            }
            isPullToRefreshing = false;
            //排队数据刷新完了就刷新对应叫号界面
            sendCallSeatTypeListMessage();
        } catch (Exception e) {
            // The flag is cleared on failure too; otherwise the list would stay locked against
            // touches.
            isPullToRefreshing = false;
            L.e("refreshDatas failed: " + e);
        }
    }


    @Override
    public void loadMoreDatas(int size) {
        isPullToRefreshing = false;
        if (mHeaderAndFooterWrapper != null) {
            // Subtracts the single footer view added in refreshDatas and the rows fillDatas has
            // already appended.
            int curSize = mHeaderAndFooterWrapper.getItemCount() - 1 - size;
            // Example: 20 rows are shown and fillDatas adds 10, so the wrapper counts 31 items. 31
            // - 1 - 10 = 20, so rows 20 to 29 are announced as inserted after the old ones.
            mHeaderAndFooterWrapper.notifyItemRangeInserted(curSize, size);
        }
    }

    @Override
    public void removeQueueCall(int position) {
        try {
            //除去操作的数据
            mDatas.remove(position);

            // Removal is announced first, then every position is re-bound, because each row after
            // the removed one has moved up one place.
            if (mHeaderAndFooterWrapper != null) {
                mHeaderAndFooterWrapper.notifyItemRemoved(position);
                mHeaderAndFooterWrapper.notifyItemRangeChanged(0, mHeaderAndFooterWrapper.getItemCount());
            }

            //判断还剩下多少个内容，并且这个剩余数量还在1-2个之间，则刷新一次数据
            int lastCount = mDatas.size();
            // Outcome by rows left: 1 or 2 reloads. With "all", 0 or 3 or more also reloads.
            // Otherwise 0 shows the empty view and 3 or more does nothing. Example: removing one
            // of three rows leaves 2, so the list reloads.
            if (lastCount < MIN_ITEM_SIZE && lastCount > 0) {
                requestRefresh(true);
                return;
            }
            if (getSeatTypeCode().equals("all")) {
                requestRefresh(true);
                return;
            }
            if (lastCount == 0) {
                //没有数据了，显示无数据界面
                showNoData();
            }
        } catch (Exception e) {
            // Any failure, such as a position out of range for mDatas.remove, falls back to a full
            // reload.
            requestRefresh(true);
        }
    }

    /**
     * 清除当前所有的数据
     *
     * @param removeAllQueueTicket 清除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeAllQueueCall(QueueEvents.RemoveAllQueueTicket removeAllQueueTicket) {
        try {
            mDatas.clear();
            if (mHeaderAndFooterWrapper != null) {
                mHeaderAndFooterWrapper.notifyDataSetChanged();
            }
            // Posts RemoveAllBadge so other subscribers drop their badge counts as well.
            removeAllBadgeCount();
            //没有数据了，显示无数据界面
            showNoData();
        } catch (Exception e) {
            requestRefresh(true);
        }
    }

    /**
     * 播放广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doPlayBrocast(QueueEvents.DoPlayBroatcast doPlayBroatcast) {
        // Only the tab currently shown plays the broadcast, so one event is not spoken by every
        // registered instance.
        if (isVisible) {
            presenter.doPlayBroadcast(doPlayBroatcast.getVoiceDO(), doPlayBroatcast.getCode());
        }
    }

    public void removeAllBadgeCount() {
        EventBus.getDefault().post(new QueueEvents.RemoveAllBadge());
    }


    /**
     * 播放语音的功能
     */
    public void playVoice(String queueCode) {
        // The code is upper-cased before it is handed to AudioUtils.addCallCodeStr.
        String code = queueCode.toUpperCase();
        AudioUtils.getInstance().addCallCodeStr(code);
    }


    /**
     * 排队号的叫号、就餐、过号操作监听
     */
    private final QueueCallAdapter.OnCallQueueEventListener mCallQueueEventListener = new QueueCallAdapter.OnCallQueueEventListener() {

        @Override
        public void onCallClick(int position, QueueTicket queueTicket, final CallBadgeView callBadgeView) {
            //是否开启叫号cd开关
            if (AppSetting.Setting.getLocalSetting(getContext()).isAudioPlayOnce()) {
                long currentTIme = System.currentTimeMillis();
                if (currentTIme - lastTime > delay) {
                    clickCall(position, queueTicket);
                }
                lastTime = currentTIme;
            } else {
                clickCall(position, queueTicket);
            }
        }

        @Override
        public boolean onCallTouch(View view, MotionEvent event) {
            // The layout stays frozen while a call button is pressed and is released on ACTION_UP
            // or ACTION_CANCEL.
            // Returning false lets the click still fire.
            rvList.setLayoutFrozen(true);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                rvList.setLayoutFrozen(false);
            }
            return false;
        }

        @Override
        public void onDiningClick(final int position, final QueueTicket queueTicket) {
            if (seatTypeCode.equals("all")) {
                //全部座位类型
                presenter.doDining(position, queueTicket.getId());
            } else {
                // For a single seat type, dining a ticket that is not first in the list needs
                // confirmation. Index 0 of the dialog's item array is its only entry, confirm;
                // cancel is passed separately.
                if (position > 0) {
                    //不是列表里面的第一个，提示
                    new MPAlertDialog(getActivity(), getString(R.string.tip), getString(R.string.queue_jump_tip_over_desc), getString(R.string.cancel), new String[]{getString(R.string.confirm)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int i) {
                            if (i == 0) {
                                presenter.doDining(position, queueTicket.getId());
                            }
                        }
                    }).show();
                } else {
                    //是列表里面的第一个，不提示
                    presenter.doDining(position, queueTicket.getId());
                }
            }
        }

        @Override
        public void onOverClick(final int position, final QueueTicket queueTicket) {

            if (seatTypeCode.equals("all")) {
                //全部座位类型
                presenter.doOver(position, queueTicket.getId());
            } else {
                // Same confirmation rule as onDiningClick, applied to doOver.
                if (position > 0) {
                    //不是列表里面的第一个，提示
                    new MPAlertDialog(getActivity(), getString(R.string.tip), getString(R.string.queue_jump_tip_over_desc), getString(R.string.cancel), new String[]{getString(R.string.confirm)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int i) {
                            if (i == 0) {
                                presenter.doOver(position, queueTicket.getId());
                            }
                        }
                    }).show();

                } else {
                    //是列表里面的第一个，不提示
                    presenter.doOver(position, queueTicket.getId());
                }
            }
        }
    };

    private void clickCall(int position, QueueTicket queueTicket) {
        // Voice settings are re-read on every call, so a changed voice list is what the sound
        // count is compared with.
        mVoiceSettingDO = AppSetting.CallVoice.getCallVoiceSetting(ContextUtils.getContext());
        // A call goes ahead only when AudioUtils holds as many loaded sounds as the voice list has
        // entries. Otherwise it posts InitCallVoice and shows a loading toast.
        if (AudioUtils.getInstance().getSoundSize() == mVoiceSettingDO.getVoiceList().size()) {
            showToast(getResources().getString(R.string.voice_call) + "：" + queueTicket.getCode());
            presenter.doCall(queueTicket.getId());

            if (localSetting == null) {
                localSetting = AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
            }
            String queueNo = queueTicket.getCode();

            // Prefixes are checked in the order small, normal, big, ultra, P5, P6. The first
            // non-empty one found inside the code picks the spoken letter, which is followed by
            // the type sequence number; a code that matches none is spoken as is. Example: with
            // only the normal prefix set and present in the code, "B" plus the sequence number is
            // spoken.
            if (EmptyUtils.isNotEmpty(localSetting.getSmallPrefix()) && queueNo.contains(localSetting.getSmallPrefix())) {
                playVoice("A" + queueTicket.getTypeSequenceNo());
            } else if (EmptyUtils.isNotEmpty(localSetting.getNormalPrefix()) && queueNo.contains(localSetting.getNormalPrefix())) {
                playVoice("B" + queueTicket.getTypeSequenceNo());
            } else if (EmptyUtils.isNotEmpty(localSetting.getBigPrefix()) && queueNo.contains(localSetting.getBigPrefix())) {
                playVoice("C" + queueTicket.getTypeSequenceNo());
            } else if (EmptyUtils.isNotEmpty(localSetting.getUltraPrefix()) && queueNo.contains(localSetting.getUltraPrefix())) {
                playVoice("F" + queueTicket.getTypeSequenceNo());
            } else if (EmptyUtils.isNotEmpty(localSetting.getP5Prefix()) && queueNo.contains(localSetting.getP5Prefix())) {
                playVoice("K" + queueTicket.getTypeSequenceNo());
            } else if (EmptyUtils.isNotEmpty(localSetting.getP6Prefix()) && queueNo.contains(localSetting.getP6Prefix())) {
                playVoice("Q" + queueTicket.getTypeSequenceNo());
            } else {
                playVoice(queueTicket.getCode());
            }

            //本地记录
            OprationRecord oprationRecord = new OprationRecord();
            // Logs the call locally, raises the ticket's call count and saves the ticket, then
            // redraws only that row.
            oprationRecord.setEntityId(queueTicket.getEntityId());
            oprationRecord.setQueueId(queueTicket.getId());
            oprationRecord.setType(10);
            oprationRecord.setOpTime(System.currentTimeMillis());
            DBManager.getInstance().insertOprationRecord(oprationRecord);
            queueTicket.setCallOprationCount(queueTicket.getCallOprationCount() + 1);
            DBManager.getInstance().insertQueueTicket(queueTicket);
            mHeaderAndFooterWrapper.notifyItemChanged(position);

            //发送叫号通知
            LocalSetting localSetting = AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
            // Settings are re-read into a local variable that shadows the field. Each field of the
            // shared queueCodeDO is overwritten before sending, and the pre-audio flag goes out as
            // 1 or 0.
            queueCodeDO.setQueueCode(queueTicket.getCode());
            queueCodeDO.setSeatTypeCode(queueTicket.getSeatTypeCode());
            queueCodeDO.setOpenPreAudio(localSetting.isOpenAudioPre() ? 1 : 0);
            queueCodeDO.setVoiceSpeed(localSetting.getAudioPlaySpeed());
            // Without a call binder the message is not sent, but the local call, speech and record
            // still happen.
            if (FireQueueApplication.getInstance().getFireCallBinder() != null) {
                FireQueueApplication.getInstance().getFireCallBinder().sendMessage(UDPSocketMessageDO.socketMessage2JsonStr(queueCodeDO.toString(), 203));
            }
        } else {
            EventBus.getDefault().post(new QueueEvents.InitCallVoice());
            ToastUtils.showShortToast(getString(R.string.voice_call_loading));
        }
    }

    /**
     * One instance reused by clickCall for every outgoing call message.
     */
    UDPQueueCodeDO queueCodeDO = new UDPQueueCodeDO();

    /**
     * 当前队列是否存在可用的排队数据，根据本地数据判断
     *
     * @return true 存在，false 不存在
     */
    @Override
    public boolean isExistQueueDatasExact() {
        // True when the local database reports at least one waiting ticket for this entity.
        return getOfflineExistQueueCount() > 0;
    }

    private int getOnlineExistQueueCount() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        return ApiManager.getInstance().getQueueServerApi().getCountQueueingNumber(getEntityId());
    }

    public int getOfflineExistQueueCount() {
        // The database count is narrowed to int by a cast.
        return (int) DBManager.getInstance().getWaittingNum(getEntityId());
    }

    /**
     * 回到首页
     */
    @Override
    public void jumpToStartFragment() {
        ((MainActivity) getActivity()).showFragmentByIndex(0);
    }

    /**
     * 清理数据
     */
    @Override
    public void clearDatas() {
        // Only empties the list and does not notify the adapter, so the following refreshDatas
        // must do that.
        mDatas.clear();
    }

    @Override
    public void sendCallSeatTypeListMessage() {
        //获取全部种类桌通知信息
        List<SeatType> seatTypeList = DBManager.getInstance().getSeatTypeAll(FireQueueApplication.getInstance().getEntityId());
        List<SeatTypeDO> serverSeatTypeDO = new ArrayList<>();
        // Each local seat type becomes a SeatTypeDO that carries the code of its latest ticket, or
        // no last number when that type has no ticket.
        for (int i = 0; i < seatTypeList.size(); i++) {
            SeatTypeDO seatTypeDO = SeatTypeDO.convertToCall(seatTypeList.get(i));
            QueueTicket ticket = DBManager.getInstance().getLatestQueueTicketBySeatTypeCode(FireQueueApplication.getInstance().getEntityId(), seatTypeDO.getSeatTypeCode());
            if (ticket != null) {
                seatTypeDO.setLastQueueNo(ticket.getCode());
            }
            serverSeatTypeDO.add(seatTypeDO);
        }
        //发送udp通知
        if (FireQueueApplication.getInstance().getFireCallBinder() != null && EmptyUtils.isNotEmpty(serverSeatTypeDO)) {
            // The list is serialised as List<SeatTypeDO> and sent only when a binder exists and
            // the list is non-empty.
            FireQueueApplication.getInstance().getFireCallBinder().sendMessage(UDPSocketMessageDO.socketMessage2JsonStr(GsonUtils.gson().toJson(serverSeatTypeDO, new TypeToken<List<SeatTypeDO>>() {
            }.getType()), 204));
        }
    }

    @Override
    public void refreshPredictTimeList() {
        try {
            // Re-binds at most the first 10 rows: 4 rows gives 4, and 25 rows gives 10. An
            // exception, such as a missing wrapper before the first refresh, is ignored.
            int count = mDatas.size() > 10 ? 10 : mDatas.size();
            mHeaderAndFooterWrapper.notifyItemRangeChanged(0, count);
        } catch (Exception e) {

        }
    }


    @Override
    public void requestRefresh(Boolean refresh) {
        // A hidden tab never starts a request. Without a presenter nothing happens, and touches
        // stay enabled.
        if (!isVisible) {
            L.e("刷新排队列表但是没有显示不做操作");
            return;
        }
        if (presenter != null) {
            isPullToRefreshing = true;
            presenter.getQueueList(refresh);
        }
    }


    /**
     * 如果是与ViewPager一起使用，调用的是setUserVisibleHint
     *
     * @param isVisibleToUser 是否显示出来了
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility kept here is read by requestRefresh and doPlayBrocast. Becoming visible
        // may trigger the one-time first load.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            onInVisiable();
        }
    }


    /**
     * 是否第一次初始化
     */
    private boolean isFirstInit = true;

    private void lazyLoad() {
        // The first load runs once, and only after both onCreateView and a visible hint. Later
        // visibility changes load nothing here.
        if (isPrepared && isVisible) {
            if (isFirstInit) {
                //第一次初始化，进行数据加载
                requestRefresh(true);
                isFirstInit = false;
            }
        }
    }

    /**
     * 视图变为不可见
     */
    private void onInVisiable() {
    }

    /**
     * 移除顾客取消的排队号
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doOverEvent(QueueEvents.DoRemoveCustomerCancelTicket removeCustomerCancelTicket) {
        if (mDatas == null || removeCustomerCancelTicket == null) {
            return;
        }
        // Only the first ticket with a matching id is removed. The loop returns at once, because
        // removeQueueCall changes mDatas and continuing the for-each could throw
        // ConcurrentModificationException.
        for (QueueTicket queueTicket : mDatas) {
            if (queueTicket.getId() != null && queueTicket.getId().equals(removeCustomerCancelTicket.getQueueId())) {
                removeQueueCall(mDatas.indexOf(queueTicket));
                return;
            }
        }
    }
}
