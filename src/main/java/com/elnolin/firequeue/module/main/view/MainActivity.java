/*
 * Runs the main queue screen: one container swaps five tab fragments (start queue, call, take
 * ticket, seat status, history), a side panel hosts a second take-ticket fragment, and left and
 * right drawers hold the menus. onCreate binds views and wires listeners in a fixed order,
 * schedules a 23:00 database-clear alarm and a daily config refresh, and syncs tickets from the
 * last stored operation time; onResume refreshes shop status, the heartbeat service and the
 * offline UI. Network and data work goes through MainPresenter, while this class implements the
 * MainView callbacks (setQueueStatus, showFragmentByIndex, updateLocalSetting, the update dialogs)
 * that change the screen. EventBus subscriptions let other screens toggle the side panel, the
 * offline dialog, voice checks and the refresh flag. curFragmentIndex, isQueueing and the
 * application's offline flag together decide which views and dialogs appear.
 */
package com.elnolin.firequeue.module.main.view;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsalor.mobile.cashupdate.CashUpdateManager;
import com.ralsalor.mobile.cashupdate.bean.CashUpdateInfoDO;
import com.ralsalor.mobile.cashupdate.service.CashUpdateDialogService;
import com.google.gson.Gson;
import com.mapleslong.widget.MPStatusLayout;
import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.nineoldandroids.view.ViewHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.broadcast.DBClearReceiver;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.db.QueueTicketDao;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.CountryCodeVO;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.PrintTemplateSetting;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.manager.ActivityStackManager;
import com.elnolin.firequeue.manager.Cache;
import com.elnolin.firequeue.manager.FragmentUtils;
import com.elnolin.firequeue.manager.MessageReceiverHelper;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.customer.view.CustomerTakeTicketActivity;
import com.elnolin.firequeue.module.main.presenter.MainPresenter;
import com.elnolin.firequeue.module.queue.call.view.QueueCallFragment;
import com.elnolin.firequeue.module.queue.history.view.QueueHistoryFragment;
import com.elnolin.firequeue.module.queue.seatstatus.view.SeatStatusFragment;
import com.elnolin.firequeue.module.queue.startqueue.view.StartQueueFragment;
import com.elnolin.firequeue.module.queue.taketicket.view.TakeTicketFragment;
import com.elnolin.firequeue.module.reporter.view.ReporterActivity;
import com.elnolin.firequeue.module.search.view.QueueSearchActivity;
import com.elnolin.firequeue.module.setting.other.aboutus.view.AboutUsActivity;
import com.elnolin.firequeue.module.setting.other.bg.view.BgSettingActivity;
import com.elnolin.firequeue.module.setting.other.feedback.view.FeedbackActivity;
import com.elnolin.firequeue.module.setting.other.profile.view.ProfileActivity;
import com.elnolin.firequeue.module.setting.other.voice.view.VoiceSettingActivity;
import com.elnolin.firequeue.module.setting.view.SettingsActivity;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.service.SyncHeartService;
import com.elnolin.firequeue.service.udpservice.FireCallMonitorService;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.utils.FileUtils;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.ImageLoadUtils;
import com.elnolin.firequeue.utils.NetworkUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.utils.StringUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.BroadCastDialogPopup;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.rootmenu.RootActivityLeftMenu;
import com.elnolin.firequeue.widget.rootmenu.RootActivityRightMenu;
import com.elnolin.log.L;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseMvpActivity<MainView, MainPresenter> implements MainView,
        CashUpdateManager.CashUpdateDialogListener {
    /**
     * Holds both menus; initVariables disables it and initDrawerLayout enables it again, and the
     * navigation bar buttons open a drawer only while it is enabled.
     */
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.btn_tab_call)
    Button btnTabCall;
    @BindView(R.id.btn_tab_take_num)
    Button btnTabTakeNum;
    @BindView(R.id.btn_tab_seat_status)
    Button btnTabSeatStatus;
    @BindView(R.id.btn_tab_history)
    Button btnTabHistory;
    @BindView(R.id.btn_online)
    Button btnOnline;
    /**
     * Not bound by ButterKnife: initLeftMenuViews finds it inside the left menu, and
     * setQueueStatus switches its label between start and stop.
     */
    Button btnStopQueue;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.rl_offline_bar)
    LinearLayout rlOfflineBar;
    @BindView(R.id.tv_offline_desc)
    TextView tvOfflineDesc;
    /**
     * These left-menu views are not annotated, so they stay null until initLeftMenuViews looks
     * them up in navLeftMenu; every listener and visibility call on them must run after that.
     */
    TextView tvAllOver;
    TextView tvSetting;
    LinearLayout llReporter;
    LinearLayout llCustomerTakeTicket;
    private LinearLayout llSwitchCustomer;
    FrameLayout flTakeTicket;//右侧取号
    LinearLayout tvSeachQueueTicket;
    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.nav_left_menu)
    RootActivityLeftMenu navLeftMenu;
    @BindView(R.id.nav_right_menu)
    RootActivityRightMenu navRightMenu;
    @BindView(R.id.status_layout)
    MPStatusLayout statusLayout;
    /**
     * Right-menu views, filled by initMenuRightViews from navRightMenu; they are null before
     * initViews runs.
     */
    CircleImageView imgAvatar;
    TextView tvUserName;
    TextView tvUserInfo;
    RelativeLayout rlUserInfo;
    TextView tvBgSetting;
    TextView tvAboutUs;
    TextView tvFeedBack;
    TextView tvLogout;
    LinearLayout tvBroadcast;
    ImageView imgQueueStatus;
    View lineCustomerTakeTicket;
    View lineReporter;
    /**
     * 顾客取号开关
     */
    private TextView tvSwitchCustomer;

    /**
     * TabFragment
     */
    private QueueCallFragment mQueueCallFragment;
    /**
     * Each tab fragment is created on its first showFragmentByIndex call and from then on is only
     * shown or hidden, so its state survives tab switches.
     */
    private TakeTicketFragment mTakeTicketFragment;
    private StartQueueFragment mStartQueueFragment;
    private SeatStatusFragment mSeatStatusFragment;
    private QueueHistoryFragment mQueueHistoryFragment;
    /**
     * 右侧取号fragment
     */
    private TakeTicketFragment mTakeTicketSideFragment;
    /**
     * 监听网络变化
     */
    private BroadcastReceiver mNetworkChangeReceiver;
    /**
     * 账号信息
     */
    private AccountInfo mAccountInfo;
    /**
     * 是否在排队状态
     */
    public boolean isQueueing = false;
    /**
     * 是否需要刷新数据
     */
    public boolean needRefreshData = true;
    /**
     * 退出时的时间
     */
    private long exitTime = 0;
    /**
     * 当前显示的fragment
     */
    private int curFragmentIndex = -1;
    /**
     * Built once by showMsgDialog and reused; offlineDialog is rebuilt on every show event, and
     * shopIsExpiredDialog is replaced each time the shop is reported expired.
     */
    MPAlertDialog voiceDialog = null;
    MPAlertDialog offlineDialog = null;
    MPAlertDialog noNetworkDialog = null;
    MPAlertDialog shopIsExpiredDialog = null;

    /**
     * Kept so onDestroy can cancel the same repeating alarm that initDBClear registered.
     */
    private PendingIntent dbClearPendingIntent;
    /**
     * 界面停止时暂存的语音检查事件，恢复后再处理
     */
    private QueueEvents.CheckVoice mCheckVoice;

    /**
     * Created on the first broadcast-button tap and reused after that.
     */
    private BroadCastDialogPopup broadCastDialogPopup;

    /**
     * 顾客取号模式
     */
    private String mMode;
    /**
     * True from onStop until the next onResume; while it is set, onCheckVoice stores the event in
     * mCheckVoice instead of showing a dialog.
     */
    private boolean isOnStop;

    /**
     * Registered in registerSerialPrint for the USB print return action and unregistered in
     * onDestroy; it only logs the received intent.
     */
    private BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action.firequeue.back.usb.print".equals(intent.getAction())) {
                Log.d("usb.print", intent.toString());
            }
        }
    };

    static {
        // Runs once when the class loads and reads strings through
        // FireQueueApplication.getInstance(), so the application object must already exist before
        // this activity class is first used.
        new MPStatusLayout.MPStatusLayoutConfig()
                .setTextTipColor(R.color.white)
                .setTextTipSize(16)
                .setReloadTextColor(R.color.white)
                .setReloadTextSize(16)
                .setReloadButtonText(FireQueueApplication.getInstance().getString(R.string.click_retry))
                .setReloadBackground(R.drawable.btn_white_line_radius_style)
                .setErrorImage(R.drawable.icon_status_error)
                .setLoadingImage(R.drawable.loading_run_big)
                .setLoadingTitle(FireQueueApplication.getInstance().getString(R.string.loading))
                .setEmptyTitle(FireQueueApplication.getInstance().getString(R.string.no_queue_data))
                .setEmptyImage(R.drawable.icon_status_no_network)
                .setNoNetworkTitle(FireQueueApplication.getInstance().getString(R.string.no_network))
                .setErrorTitle(FireQueueApplication.getInstance().getString(R.string.load_error))
                .setNoNetworkImage(R.drawable.icon_status_no_network);
    }

    /**
     * Created in onCreate on the main thread; it drives the daily upMacTimeTask chain, which
     * onDestroy removes.
     */
    private Handler handler;

    /**
     * 更新mac缓存
     */
    private void upMacTimeCach() {
        // The presenter can be missing if this runs outside the activity's lifetime, so the call
        // is skipped rather than throwing.
        if (presenter != null) {
            presenter.updateLocalConfig();
        }
    }

    /**
     * 定时更新mac缓存，在onCreate和onDestroy中开启和关闭
     * 5s 后执行一次
     * 执行完成后每隔一天执行一次
     */
    private Runnable upMacTimeTask = new Runnable() {
        @Override
        public void run() {
            upMacTimeCach();
            // The task reposts itself, so one post in onCreate gives a run after 5 s and then one
            // every 1*24*60*60*1000 = 86,400,000 ms; removeCallbacks in onDestroy breaks the
            // chain.
            handler.postDelayed(upMacTimeTask, 1 * 24 * 60 * 60 * 1000);
        }
    };

    /**
     * 尝试次数
     */
    private int tryNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before any init method below, since they all read the annotated
        // fields.
        ButterKnife.bind(this);
        registerEventBus();
        initVariables();
        // initViews must come before initEvents, because the listeners are set on menu views that
        // initLeftMenuViews looks up.
        initViews();
        initEvents();
        removeAllFragment();
        initDBClear();
        registerSerialPrint();

        //顾客取号开关是否显示的情况
        isShowCustomer();

        handler = new Handler();
        //定时更新mac
        handler.postDelayed(upMacTimeTask, 5 * 1000);

        upData();
        //查询模板列表
        presenter.getMultiApplyTmplList(MainActivity.this);

    }


    /**
     * 按最后操作时间同步排队单
     */
    private void upData() {
        // Without a stored shop status there is no current batch number to sync against, so no
        // sync is started.
        ShopStatus shopStatus = DBManager.getInstance().getShopStatus(FireQueueApplication.getInstance().getEntityId());
        if (shopStatus == null) {
            return;
        }


        // The newest locally stored ticket operation time becomes the lower bound sent to the
        // sync, as a string, together with the shop's current batch number.
        long time = DBManager.getInstance().getLastTicketOpTime(FireQueueApplication.getInstance().getEntityId());
        MessageReceiverHelper messageReceiverHelper = new MessageReceiverHelper();
        messageReceiverHelper.syncQueueTicketListByOptTime(FireQueueApplication.getInstance().getEntityId(),
                0,
                String.valueOf(time),
                20,
                shopStatus.getCurrentBatchNo());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Message registration is repeated on each resume so it is active again after logout or a
        // pause.
        FireQueueApplication.getInstance().registMessage();
        //步骤1：判断是否需要刷新数据
        if (needRefreshData) {
            getShopQueueStatus();
        } else {
            needRefreshData = true;
        }

        handleHeartService();
        //初始化离线条
        initOfflineBar("init");

        //更新系列按钮
        EventBus.getDefault().post(new QueueEvents.RefreshSeriesBtn());

        // Only hidden, not dismissed, so the dialog object stays in offlineDialog and
        // showOfflineTip can dismiss it later.
        if (NetworkUtils.isConnected()) {
            if (offlineDialog != null && offlineDialog.isShowing()) offlineDialog.hide();
        }

        FireCallMonitorService.FireCallBinder fireCallBinder = FireQueueApplication.getInstance().getFireCallBinder();
        // The binder is null until the monitor service is bound, in which case no IP is sent.
        if (fireCallBinder != null) {
            fireCallBinder.sendIp();
        }

        // Passes null because the method ignores its event argument; it only checks the layout and
        // curFragmentIndex.
        checkRightTakeTicket(null);

        // Sales reports need the network, so their entry and divider are hidden while the
        // application is offline.
        llReporter.setVisibility(FireQueueApplication.getInstance().isOffline() ? View.GONE : View.VISIBLE);
        lineReporter.setVisibility(FireQueueApplication.getInstance().isOffline() ? View.GONE : View.VISIBLE);
        isOnStop = false;
        // Replays a voice check that arrived while the screen was stopped; onCheckVoice clears
        // mCheckVoice when done.
        if (mCheckVoice != null) {
            onCheckVoice(mCheckVoice);
        }

        // Both queries repeat on every resume, so an expired shop or a changed country list is
        // picked up when the user returns to this screen.
        presenter.queryShopIsExpired();

        presenter.listCountry();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isOnStop = true;
    }

    @Override
    protected void onDestroy() {
        unRegisterEventBus();
        //取消定时任务
        if (dbClearPendingIntent != null) {
            AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarm.cancel(dbClearPendingIntent);
        }
        unRegisterNetworkChangeBroadcast();
        super.onDestroy();

        //取消监听USB广播
        try {
            unregisterReceiver(myBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stops the daily config chain; handler is always set here because onCreate creates it.
        handler.removeCallbacks(upMacTimeTask);
    }

    /**
     * 初始化清除DB，每天23:00清除
     */
    private void initDBClear() {
        // Request code 10 with FLAG_CANCEL_CURRENT makes each new activity instance replace the
        // pending intent left by an earlier one, so only the newest alarm target remains.
        Intent intent = new Intent(MainActivity.this, DBClearReceiver.class);
        // 参数：应用上下文，请求码，pendingIntent中带的参数，标识符FLAG
        dbClearPendingIntent = PendingIntent.getBroadcast(MainActivity.this, 10, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // 获取AlarmManager系统服务
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        //23:00
        Calendar calendar = Calendar.getInstance();
        // The trigger is the next 23:00:00 in the device's local time zone. Milliseconds
        // are left as they are.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Example: at 23:30 today's 23:00:00 has passed, so the first trigger moves to tomorrow
        // 23:00; at 22:00 it stays today.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Both branches repeat every AlarmManager.INTERVAL_DAY and wake the device; above KitKat
        // setRepeating is used, otherwise setInexactRepeating.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //23:00
            am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, dbClearPendingIntent);
        } else {
            am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, dbClearPendingIntent);
        }
        // Runs once right away on an IO thread, so one day's queue data and the cached "1" and
        // "opTime" entries are cleared on every creation, not only at 23:00. The presenter calls
        // that follow therefore start from a background thread, which is why shopIsExpired
        // switches to the UI thread.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        //清除一天的排队数据
                        DBManager.getInstance().clearOneDayQueueDatas();
                        //清除缓存
                        Cache.remove("1");
                        Cache.remove("opTime");
                        presenter.queryShopIsExpired();
                        presenter.checkUpdate();
                    }
                });
    }

    /**
     * 注册打印广播
     */
    private void registerSerialPrint() {
        // The receiver is registered before the open request is sent, so a reply on the USB print
        // action can already be received.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("action.firequeue.back.usb.print");
        //注册广播
        registerReceiver(myBroadcastReceiver, myIntentFilter);

        // The flag defaults to false, so the open-serial broadcast is sent only after the setting
        // has been stored as true.
        boolean isSrialPrint = (boolean) SPUtils.get(this, "isSerialPort", false);
        //当且仅当打开 默认是关闭的
        if (isSrialPrint) {
            Intent intent = new Intent();
            intent.setAction("action.openserial.print");
            sendBroadcast(intent);
        }
    }

    /**
     * 顾客取号开关是否显示的情况
     */
    private void isShowCustomer() {
        // Outside second-view mode the customer entry follows the offline flag and the switch is
        // hidden; in second-view mode the customer entry is hidden and the switch label follows
        // the launch mode.
        if (!FireQueueApplication.getInstance().isSecondView()) {
            //非远程
            //顾客取号
            llCustomerTakeTicket.setVisibility(FireQueueApplication.getInstance().isOffline() ? View.GONE : View.VISIBLE);
            lineCustomerTakeTicket.setVisibility(FireQueueApplication.getInstance().isOffline() ? View.GONE : View.VISIBLE);
            llSwitchCustomer.setVisibility(View.GONE);
        } else {
            llCustomerTakeTicket.setVisibility(View.GONE);
            lineCustomerTakeTicket.setVisibility(View.GONE);
            llSwitchCustomer.setVisibility(View.VISIBLE);
            // Requires the launching intent to carry the isCustomerTakeTicketMode extra in this
            // mode; a mode other than the two below leaves the label and the stored flag
            // unchanged.
            mMode = this.getIntent().getExtras().getString("isCustomerTakeTicketMode");
            if (mMode.equals("customerTakeTicket")) {//是打开第二屏的状态
                tvSwitchCustomer.setText(R.string.close_customer);
                //记录第二屏是否打开
                SPUtils.put(MainActivity.this, "isCustomerTakeTicket", true);
            } else if (mMode.equals("queueTakeTicket")) {//是关闭第二屏的状态
                tvSwitchCustomer.setText(R.string.open_customer);
                SPUtils.put(MainActivity.this, "isCustomerTakeTicket", false);
            }
        }
    }

    private void handleHeartService() {
        // The heartbeat service is started only when the application reports it as not running, so
        // repeated resumes do not restart it.
        boolean heartServiceRunning = FireQueueApplication.getInstance().isHeartServiceRunning();
        if (!heartServiceRunning) {
            FireQueueApplication.getInstance().isOffline();
            startService(new Intent(this, SyncHeartService.class));
        }
    }

    @Override
    public void initVariables() {
        // Must be loaded here because initNavigationBar and initMenuRightViews, called from
        // initViews, read the shop and user fields.
        mAccountInfo = FireQueueApplication.getInstance().getAccountInfo();

        //设置bugly的userId
        CrashReport.setUserId(getEntityId());

        drawer.setEnabled(false);
    }

    @Override
    public void initViews() {
        // initLeftMenuViews has to run before initOfflineBar, which sets visibility on the
        // reporter and customer views it finds.
        initNavigationBar();
        initDrawerLayout();
        initLeftMenuViews();
        initMenuRightViews();
        //初始化离线条
        initOfflineBar("");
    }

    private void initLeftMenuViews() {
        btnStopQueue = (Button) navLeftMenu.findViewById(R.id.btn_stop_queue);
        tvAllOver = (TextView) navLeftMenu.findViewById(R.id.tv_all_over);
        tvSeachQueueTicket = (LinearLayout) navLeftMenu.findViewById(R.id.tv_search_queue_ticket);
        tvSetting = (TextView) navLeftMenu.findViewById(R.id.tv_setting);
        tvBroadcast = (LinearLayout) navLeftMenu.findViewById(R.id.tv_broadcast);
        llReporter = (LinearLayout) navLeftMenu.findViewById(R.id.ll_reporter);
        llSwitchCustomer = (LinearLayout) navLeftMenu.findViewById(R.id.ll_switch_customer);
        tvSwitchCustomer = (TextView) navLeftMenu.findViewById(R.id.tv_switch_customer);
        llCustomerTakeTicket = (LinearLayout) navLeftMenu.findViewById(R.id.ll_customer_take_ticket);
        imgQueueStatus = (ImageView) navLeftMenu.findViewById(R.id.img_queue_status);
        lineReporter = navLeftMenu.findViewById(R.id.line_reporter);
        lineCustomerTakeTicket = navLeftMenu.findViewById(R.id.line_customer_take_ticket);
        // On pads the search and broadcast entries leave the left menu; the search stays reachable
        // through onSearchQueueListClick.
        if (DeviceUtils.isPad(this)) {
            //pad下隐藏搜索排队单入口
            tvSeachQueueTicket.setVisibility(View.GONE);
            //pad下隐藏广播入口
            tvBroadcast.setVisibility(View.GONE);
        }
    }

    private void initMenuRightViews() {
        imgAvatar = (CircleImageView) navRightMenu.findViewById(R.id.img_avatar);
        tvUserName = (TextView) navRightMenu.findViewById(R.id.tv_user_name);
        tvUserInfo = (TextView) navRightMenu.findViewById(R.id.tv_user_info);
        rlUserInfo = (RelativeLayout) navRightMenu.findViewById(R.id.rl_user_info);
        tvBgSetting = (TextView) navRightMenu.findViewById(R.id.tv_background_setting);
        tvAboutUs = (TextView) navRightMenu.findViewById(R.id.tv_about_us);
        tvFeedBack = (TextView) navRightMenu.findViewById(R.id.tv_feed_back);
        tvLogout = (TextView) navRightMenu.findViewById(R.id.tv_logout);

        //显示用户信息
        tvUserName.setText(ConvertUtils.toString(mAccountInfo.getName(), getString(R.string.no_data)));
        // Example: shop "A" with title "B" shows "A、B"; with an empty title it shows just "A". The
        // no-shop text is the fallback handed to ConvertUtils.toString.
        tvUserInfo.setText(ConvertUtils.toString(mAccountInfo.getShopName()
                + (StringUtils.isEmpty(mAccountInfo.getUserTitle()) ? "" : ("、" + mAccountInfo.getUserTitle())), getString(R.string.no_shop_info)));
        ImageLoadUtils.showAvatar(this,
                mAccountInfo.getAvatarUrl(),
                R.drawable.default_avatar,
                imgAvatar);
    }

    @Override
    public void initEvents() {
        // Thai labels get a text size of 11 (sp, as TextView.setTextSize uses) on all four bottom
        // tabs.
        if (FireQueueApplication.getInstance().getLanguage().equals("th")) {
            setBtnTextSize(btnTabTakeNum, btnTabSeatStatus, btnTabHistory, btnTabCall, 11);
        }
        initBottomBtnTab();
        initLeftMenuEvents();
        initRightMenuEvents();
        initOfflineBarEvents();
        //对用户首次使用进行语音的处理
        initIsNeedUpdateVoice();

        getAllSetting();


    }

    /*
     *对用户首次使用进行语音的处理
     */
    private void initIsNeedUpdateVoice() {
        // The first online run clears the stored call voice list, saves it, downloads all voice
        // packs and sets initVoice; later online runs only check versions. Offline runs do
        // nothing, so initVoice stays false and the first-time path waits for the next online
        // start.
        boolean initVoice = (boolean) SPUtils.get(ContextUtils.getContext(), "initVoice", false);
        //如果不是离线状态才进行语音的初始化
        boolean offline = FireQueueApplication.getInstance().isOffline();
        if (!offline) {
            if (!initVoice) {
                //只有第一次初始化
                VoiceSettingDO voiceSetting = AppSetting.CallVoice.getCallVoiceSetting(ContextUtils.getContext());
                voiceSetting.getVoiceList().clear();
                AppSetting.CallVoice.add(ContextUtils.getContext(), voiceSetting);
                //下载语音包
                presenter.updateAllVoice();
                SPUtils.put(ContextUtils.getContext(), "initVoice", true);
            } else {
                //只有在线状态的时候才会进入
                checkVoiceSetting();
            }
        }
    }

    private void initOfflineBarEvents() {
        // Tapping the online button on the offline bar starts uploading the queue data that was
        // recorded offline.
        btnOnline.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                presenter.startUploadSyncQueueData();
            }
        });
    }

    @Override
    public void handleChangeOnlineMode() {
        // Clears the offline flag first so initOfflineBar hides the bar and shows the online-only
        // entries again.
        FireQueueApplication.getInstance().setOffline(false);
        //界面刷新
        initOfflineBar("");
    }

    @Override
    public long getOfflineTime() {
        // Stored when the user switches to offline in showOfflineTip; 0 means no switch has been
        // recorded.
        long offlineTime = (long) SPUtils.get(ContextUtils.getContext(), "OFFLINE_TIME", 0l);
        return offlineTime;
    }

    @Override
    public void shopIsExpired() {
        // Built on the UI thread because the expiry query can start from the IO thread in
        // initDBClear. The dialog cannot be cancelled, and its one button logs out.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shopIsExpiredDialog = new MPAlertDialog(MainActivity.this, getString(R.string.tip), getString(R.string.shop_is_expired), null, new String[]{getString(R.string.i_know)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object item, int position) {
                        if (position == 0) {
                            logout();
                        }
                    }
                });
                shopIsExpiredDialog.setCancelable(false);
                shopIsExpiredDialog.show();
            }
        });

    }

    @Override
    public void getCountryCodeListSuccess(List<CountryCodeVO> countryCodeVOList) {
        // A null list leaves the stored country list unchanged.
        if (countryCodeVOList != null) {
            AppSetting.CountryList.add(this, countryCodeVOList);
        }
    }

    @Override
    public void handlerUpdate(CashUpdateInfoDO cashUpdateInfoDO) {
        // Passes this activity as the listener, so the update manager answers through
        // showForceUpdateDialog, showUpdateDialog, showNoAdviceUpdateDialog or noUpdate.
        CashUpdateManager.getInstance().handlerUpdate(this, cashUpdateInfoDO, this);

    }

    @Override
    public void upConfigFail() {
        // Allows at most two retries: failures 1 and 2 each schedule upMacTimeCach after
        // 10*20*1000 = 200,000 ms (200 s) on a one-thread executor, and failure 3 resets the count
        // and stops.
        tryNum++;
        if (tryNum < 3) {
            ExecutorService executorService = Executors.newFixedThreadPool(1);
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(10 * 20 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    upMacTimeCach();
                }
            });
            // shutdown lets the queued task finish and then ends the executor's thread, so each
            // retry leaves no idle thread.
            executorService.shutdown();
        } else {
            tryNum = 0;
            return;
        }

    }

    /**
     * Applies one size to all four buttons; TextView.setTextSize(float) reads the value in sp.
     */
    private void setBtnTextSize(Button btn1, Button btn2, Button btn3, Button btn4, int btnSize) {
        btn1.setTextSize(btnSize);
        btn2.setTextSize(btnSize);
        btn3.setTextSize(btnSize);
        btn4.setTextSize(btnSize);
    }


    private void initBottomBtnTab() {
        btnTabCall.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Tapping the tab that is already shown refreshes its list instead of rebuilding
                // it; the same pattern holds for the seat status and history tabs.
                if (curFragmentIndex != 1) {
                    //普通tab栏的切换
                    showFragmentByIndex(1);
                } else {
                    //当前的就是队列呼叫界面
                    if (mQueueCallFragment != null) {
                        //主动刷新排队列表
                        mQueueCallFragment.autoRefresh();
                    }
                }
            }
        });

        btnTabTakeNum.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Always goes through showFragmentByIndex(2), which itself refuses to show the
                // take-ticket page while the queue is stopped.
                showFragmentByIndex(2);
            }
        });

        btnTabSeatStatus.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (curFragmentIndex != 3) {
                    //普通tab栏的切换
                    showFragmentByIndex(3);
                } else {
                    //当前的就是桌位状态界面
                    if (mSeatStatusFragment != null) {
                        //主动刷新桌位状态
                        mSeatStatusFragment.autoRefresh();
                    }
                }
            }
        });

        btnTabHistory.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (curFragmentIndex != 4) {
                    //普通tab栏的切换
                    showFragmentByIndex(4);
                } else {
                    //当前的就是队历史记录界面
                    if (mQueueHistoryFragment != null) {
                        //主动刷新历史列表
                        mQueueHistoryFragment.autoRefresh();
                    }
                }
            }
        });
    }

    private void initLeftMenuEvents() {
        btnStopQueue.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Starting needs no confirmation: tabs are cleared, the drawer closes and the
                // presenter starts the queue; stopping asks first.
                if (!isQueueing) {
                    resetBtnTab();
                    drawer.closeDrawer(Gravity.LEFT);
                    presenter.doStartQueue();
                } else {
                    new MPAlertDialog(MainActivity.this, getString(R.string.tip),
                            getString(R.string.queue_stop_dialog_desc), getString(R.string.cancel),
                            new String[]{getString(R.string.confirm)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object item, int position) {
                            // Position 0 is the confirm entry of the item array; the cancel text
                            // is a separate button that does not reach this branch.
                            if (position == 0) {
                                drawer.closeDrawer(Gravity.LEFT);
                                presenter.doStopQueue();
                            }
                        }
                    }).show();
                }
            }
        });

        tvAllOver.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Ending all tickets always asks for confirmation, whether or not queueing is on.
                new MPAlertDialog(MainActivity.this, getString(R.string.tip),
                        getString(R.string.queue_all_over_dialog_desc), getString(R.string.cancel),
                        new String[]{getString(R.string.confirm)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object item, int position) {
                        if (position == 0) {
                            drawer.closeDrawer(Gravity.LEFT);
                            presenter.doAllOver();
                        }
                    }
                }).show();
            }
        });

        tvSeachQueueTicket.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(MainActivity.this, QueueSearchActivity.class);
                startActivity(intent);
            }
        });

        tvSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(intent);
            }
        });

        tvBroadcast.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(MainActivity.this, VoiceSettingActivity.class);
                startActivity(intent);
            }
        });

        llCustomerTakeTicket.setOnClickListener(new OnSingleClickListener() {//顾客取号
            @Override
            protected void onSingleClick(View v) {
                // The remote call service is unbound before the customer take-ticket screen opens.
                FireQueueApplication.getInstance().unBindRemoteCallService();
                Intent intent = new Intent(MainActivity.this, CustomerTakeTicketActivity.class);
                startActivity(intent);
            }
        });

        llReporter.setOnClickListener(new OnSingleClickListener() {//销售报表
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(MainActivity.this, ReporterActivity.class);
                startActivity(intent);
            }
        });

        llSwitchCustomer.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The current mode is read back from the label text, so the label must match the
                // open_customer or close_customer string exactly; any other text does nothing. The
                // new state is stored under isCustomerTakeTicket.
                String modeName = tvSwitchCustomer.getText().toString();
                if (modeName.equals(getString(R.string.open_customer))) {//远程进来 打开第二屏
                    FireQueueApplication.getInstance().showSecondView(MainActivity.this);
                    tvSwitchCustomer.setText(R.string.close_customer);

                    //记录第二屏是否打开
                    SPUtils.put(MainActivity.this, "isCustomerTakeTicket", true);
                } else if (modeName.equals(getString(R.string.close_customer))) {//远程进来 关闭第二屏
                    FireQueueApplication.getInstance().showWelSecondView(MainActivity.this);
                    tvSwitchCustomer.setText(R.string.open_customer);

                    //记录第二屏是否打开
                    SPUtils.put(MainActivity.this, "isCustomerTakeTicket", false);
                }
            }
        });
    }

    private void initRightMenuEvents() {
        rlUserInfo.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(MainActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });

        tvBgSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(MainActivity.this, BgSettingActivity.class);
                // Request code 10 is matched in onActivityResult, where RESULT_OK reloads the
                // background.
                startActivityForResult(intent, 10);
            }
        });

        tvFeedBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(MainActivity.this, FeedbackActivity.class);
                startActivity(intent);
            }
        });

        tvAboutUs.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
                startActivity(intent);
            }
        });

        tvLogout.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                MPAlertDialog mpAlertDialog = new MPAlertDialog(MainActivity.this, getString(R.string.tip),
                        getString(R.string.is_exit), getString(R.string.cancel),
                        new String[]{getString(R.string.main_menu_logout)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object item, int position) {
                        if (position == 0) {
                            logout();
                        }
                    }
                });
                mpAlertDialog.show();
                // Set after show, so touches outside do not close the logout confirmation.
                mpAlertDialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    private void logout() {
        // The entity id is cleared before push messages are unregistered and the login screen
        // opens.
        FireQueueApplication.getInstance().setEntityId("");
        //取消消息推送
        FireQueueApplication.getInstance().unRegistMessage();
        FireQueueApplication.getInstance().clearAndJumpToLogin(null);
    }

    private void initNavigationBar() {
        navBar.setCenterTitle(ConvertUtils.toString(mAccountInfo.getShopName(), getString(R.string.no_shop_name)));
        navBar.setLeftTitleWithIcon("", R.drawable.main_nav_menu_more);
        navBar.setRightTitleWithIcon("", R.drawable.main_nav_menu_user);
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                // The drawer is opened and then its side is unlocked; the right side is locked
                // closed again in onDrawerClosed, so it can only be opened from this button, while
                // the left side stays unlocked once opened.
                if (drawer.isEnabled()) {
                    drawer.openDrawer(Gravity.LEFT);
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
                }
            }

            @Override
            public void onRightButtonClick() {
                if (drawer.isEnabled()) {
                    drawer.openDrawer(Gravity.RIGHT);
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
                }
            }
        });
    }

    private void initDrawerLayout() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        drawer.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // With scale = 1 - slideOffset, the menu grows from 0.7 to 1 and fades in from 0.6
                // to 1 alpha while the content shrinks from 1 to 0.8. Example: slideOffset 0.5
                // gives scale 0.5, leftScale 0.85, leftAlpha 0.8, rightScale 0.9.
                View mContent = drawer.getChildAt(0);
                float scale = 1 - slideOffset;
                float rightScale = 0.8f + scale * 0.2f;
                float leftScale = 1 - 0.3f * scale;

                float leftAlpha = 0.6f + 0.4f * (1 - scale);

                ViewHelper.setScaleX(drawerView, leftScale);
                ViewHelper.setScaleY(drawerView, leftScale);
                ViewHelper.setAlpha(drawerView, leftAlpha);
                // Each drawer view needs a string tag; "LEFT" moves the content right and pins its
                // left edge, any other tag moves it left and pins its right edge, and a missing
                // tag would throw here.
                if (drawerView.getTag().equals("LEFT")) {
                    ViewHelper.setTranslationX(mContent, drawerView.getMeasuredWidth() * (1 - scale));
                    ViewHelper.setPivotX(mContent, 0);
                } else {
                    ViewHelper.setTranslationX(mContent, -drawerView.getMeasuredWidth() * (1 - scale));
                    ViewHelper.setPivotX(mContent, mContent.getMeasuredWidth());
                }
                // The content is scaled about its vertical middle so it shrinks evenly toward the
                // open menu.
                ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight() / 2);
                mContent.invalidate();

                ViewHelper.setScaleX(mContent, rightScale);
                ViewHelper.setScaleY(mContent, rightScale);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Any drawer closing relocks the right side, keeping swipe-open off for it.
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // 启用抽屉
        drawer.setEnabled(true);
    }

    /**
     * 初始化离线条
     */
    @Override
    public void initOfflineBar(String from) {
        // Rebuilds all offline-dependent visibility from the application's flag, so it can be
        // called after any online/offline change; it also posts RefreshQueueList each time.
        rlOfflineBar.setVisibility(FireQueueApplication.getInstance().isOffline() ? View.VISIBLE : View.GONE);
        //销售报表
        llReporter.setVisibility(FireQueueApplication.getInstance().isOffline() ? View.GONE : View.VISIBLE);
        lineReporter.setVisibility(FireQueueApplication.getInstance().isOffline() ? View.GONE : View.VISIBLE);
        //顾客取号
        if (FireQueueApplication.getInstance().isSecondView()) {
            llCustomerTakeTicket.setVisibility(View.GONE);
            lineCustomerTakeTicket.setVisibility(View.GONE);
        } else {
            llCustomerTakeTicket.setVisibility(FireQueueApplication.getInstance().isOffline() ? View.GONE : View.VISIBLE);
            lineCustomerTakeTicket.setVisibility(FireQueueApplication.getInstance().isOffline() ? View.GONE : View.VISIBLE);
        }

        EventBus.getDefault().post(new QueueEvents.RefreshQueueList());

    }


    @Override
    public void setQueueStatus(boolean isQueueing) {
        // Mirrors the flag into the application so code outside this activity reads the same queue
        // state.
        this.isQueueing = isQueueing;
        btnStopQueue.setText(isQueueing ? getText(R.string.queue_stop) : getText(R.string.queue_start));
        FireQueueApplication.getInstance().setIsQueueing(isQueueing);
    }

    @Override
    public boolean getQueueStatus() {
        return isQueueing;
    }

    @Override
    public int getCurFragmentIndex() {
        return curFragmentIndex;
    }

    @Override
    public void refreshImgQueueStatus() {
        String language = FireQueueApplication.getInstance().getLanguage();
        String country = FireQueueApplication.getInstance().getCountry();

        // Taiwan gets its own running-queue icon; the stopped icon is the same for every country.
        if (getQueueStatus()) {
            if (country.equals("TW")) {
                imgQueueStatus.setImageResource(R.drawable.main_menu_left_queue_staring_f);
            } else {
                imgQueueStatus.setImageResource(R.drawable.main_menu_left_queue_staring);
            }
        } else {
            imgQueueStatus.setImageResource(R.drawable.main_menu_left_queue_status_stop);
        }


    }

    @Override
    public void resetBtnTab() {
        btnTabCall.setSelected(false);
        btnTabTakeNum.setSelected(false);
        btnTabSeatStatus.setSelected(false);
        btnTabHistory.setSelected(false);
    }

    @Override
    public void hideBottomTab() {
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBottomTab() {
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAllFragment() {
        // Hides every fragment that exists in one transaction; exceptions, such as
        // IllegalStateException from committing after state has been saved, are dropped.
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (mQueueCallFragment != null) {
                ft.hide(mQueueCallFragment);
            }
            if (mTakeTicketFragment != null) {
                ft.hide(mTakeTicketFragment);
            }
            if (mStartQueueFragment != null) {
                ft.hide(mStartQueueFragment);
            }
            if (mSeatStatusFragment != null) {
                ft.hide(mSeatStatusFragment);
            }
            if (mQueueHistoryFragment != null) {
                ft.hide(mQueueHistoryFragment);
            }
            ft.commit();
        } catch (Exception e) {

        }

    }

    public void removeAllFragment() {
        // Removes rather than hides, but the fragment fields keep their references.
        try {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (mQueueCallFragment != null) {
                ft.remove(mQueueCallFragment);
            }
            if (mTakeTicketFragment != null) {
                ft.remove(mTakeTicketFragment);
            }
            if (mStartQueueFragment != null) {
                ft.remove(mStartQueueFragment);
            }
            if (mSeatStatusFragment != null) {
                ft.remove(mSeatStatusFragment);
            }
            if (mQueueHistoryFragment != null) {
                ft.remove(mQueueHistoryFragment);
            }
            ft.commit();
        } catch (Exception ok) {

        }

    }

    @Override
    public void showFragmentByIndex(int index) {
        // The index is stored before the switch, so even when a dialog blocks a page,
        // curFragmentIndex already reports the new index. Example: tab 2 while stopped selects the
        // take-number tab, shows no fragment, and the dialog's button then goes to index 1.
        resetBtnTab();
        hideAllFragment();
        curFragmentIndex = index;
        switch (index) {
            case 0:
                if (mStartQueueFragment == null) {
                    mStartQueueFragment = new StartQueueFragment();
                    FragmentUtils.addFragmentNoAnimToActivity(getSupportFragmentManager(), mStartQueueFragment, R.id.fl_container);
                } else {
                    FragmentUtils.showFragmentNoAnimToActivity(getSupportFragmentManager(), mStartQueueFragment, R.id.fl_container);
                }

                // Only index 0 changes the tab bar; the other indices leave its visibility as it
                // is, and showBottomTab brings it back.
                hideBottomTab();

                break;
            case 1:
                btnTabCall.setSelected(true);
                if (mQueueCallFragment == null) {
                    mQueueCallFragment = new QueueCallFragment();
                    FragmentUtils.addFragmentNoAnimToActivity(getSupportFragmentManager(), mQueueCallFragment, R.id.fl_container);
                } else {
                    FragmentUtils.showFragmentNoAnimToActivity(getSupportFragmentManager(), mQueueCallFragment, R.id.fl_container);
                }
                break;
            case 2:
                btnTabTakeNum.setSelected(true);
                // Tickets can be taken only while queueing is on; otherwise the non-cancelable
                // dialog sends the user back to the call page.
                if (getQueueStatus()) {//当且仅当排队开启 才可以进行取号
                    if (mTakeTicketFragment == null) {
                        mTakeTicketFragment = new TakeTicketFragment();
                        FragmentUtils.addFragmentNoAnimToActivity(getSupportFragmentManager(), mTakeTicketFragment, R.id.fl_container);
                    } else {
                        FragmentUtils.showFragmentNoAnimToActivity(getSupportFragmentManager(), mTakeTicketFragment, R.id.fl_container);
                    }
                } else {
                    MPAlertDialog takeNumberDialog = new MPAlertDialog(MainActivity.this, getString(R.string.tip),
                            getString(R.string.queue_take_number_dialog_desc), null,
                            new String[]{getString(R.string.confirm)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object item, int position) {
                            if (position == 0) {
                                showFragmentByIndex(1);
                            }
                        }
                    });
                    takeNumberDialog.show();
                    takeNumberDialog.setCanceledOnTouchOutside(false);
                    takeNumberDialog.setCancelable(false);
                }
                break;
            case 3:
                btnTabSeatStatus.setSelected(true);
                // Seat status needs the network, so offline the dialog again leads back to index
                // 1.
                if (FireQueueApplication.getInstance().isOffline()) {
                    MPAlertDialog mpAlertDialog = new MPAlertDialog(MainActivity.this, getString(R.string.tip),
                            getString(R.string.seattype_offline_desc), null,
                            new String[]{getString(R.string.confirm)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object item, int position) {
                            if (position == 0) {
                                showFragmentByIndex(1);
                            }
                        }
                    });
                    mpAlertDialog.show();
                    mpAlertDialog.setCanceledOnTouchOutside(false);
                    mpAlertDialog.setCancelable(false);
                } else {
                    if (mSeatStatusFragment == null) {
                        mSeatStatusFragment = new SeatStatusFragment();
                        FragmentUtils.addFragmentNoAnimToActivity(getSupportFragmentManager(), mSeatStatusFragment, R.id.fl_container);
                    } else {
                        FragmentUtils.showFragmentNoAnimToActivity(getSupportFragmentManager(), mSeatStatusFragment, R.id.fl_container);
                    }
                }
                break;
            case 4:
                btnTabHistory.setSelected(true);
                if (mQueueHistoryFragment == null) {
                    mQueueHistoryFragment = new QueueHistoryFragment();
                    FragmentUtils.addFragmentNoAnimToActivity(getSupportFragmentManager(), mQueueHistoryFragment, R.id.fl_container);
                } else {
                    FragmentUtils.showFragmentNoAnimToActivity(getSupportFragmentManager(), mQueueHistoryFragment, R.id.fl_container);
                }
                break;
            // An index outside 0 to 4 leaves every tab unselected and every fragment hidden.
            default:
                break;
        }
    }

    @Override
    public void removeAllQueueTicket() {
        EventBus.getDefault().post(new QueueEvents.RemoveAllQueueTicket());
    }

    @Override
    public MPStatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public boolean isExistQueueDatasExact() {
        int count = 0;
        // Offline, it counts local tickets of the current batch whose status is 1; without a
        // stored batch number the count stays 0.
        if (FireQueueApplication.getInstance().isOffline()) {
            String batchNo = null;
            ShopStatus shopStatus = DBManager.getInstance().getShopStatus(getEntityId());
            if (shopStatus != null) {
                batchNo = shopStatus.getCurrentBatchNo();
            }
            if (!TextUtils.isEmpty(batchNo)) {
                count = DBManager.getInstance().getDaoSession().getQueueTicketDao().queryBuilder()
                        .where(QueueTicketDao.Properties.BatchNo.eq(batchNo))
                        .where(QueueTicketDao.Properties.Status.eq(1))
                        .list().size();
            }
        } else {
            //有网状态：允许在主线程上进行网络请求，请求后恢复原有策略
            StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // This call blocks the calling thread until the server answers.
            count = ApiManager.getInstance().getQueueServerApi().getCountQueueingNumber(getEntityId());
            StrictMode.setThreadPolicy(oldPolicy);
        }

        // Returns true only for a positive count, so 0 or a negative answer both mean no queue
        // data.
        if (count <= 0) {
            return false;
        } else {
            return true;
        }
    }

    /***
     * 显示语音弹框
     */
    private void showMsgDialog() {
        // The dialog and its listener are created once; later calls only show it again.
        if (voiceDialog == null) {
            voiceDialog = new MPAlertDialog(this, getString(R.string.tip),
                    getString(R.string.voice_dialog_update_desc), getString(R.string.cancel),
                    new String[]{getString(R.string.confirm)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object item, int position) {
                    if (position == 0) {
                        presenter.updateAllVoice();
                    }
                }
            });
        }

        voiceDialog.show();
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    public void checkVoiceSetting() {
        // Offline the check is skipped, and initIsNeedUpdateVoice only calls this when not in
        // offline mode.
        if (NetworkUtils.isConnected()) {
            //具体操作
            presenter.checkBroadcastVoice();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 comes from the background setting screen; the background reloads only
        // when it returned RESULT_OK.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            updateBackground();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits; otherwise the press time is stored and a toast asks
        // for another. Example: presses at 0 and 1500 ms exit, while 0 and 2500 ms show the toast
        // again and restart the window.
        if ((System.currentTimeMillis() - exitTime) < 2000) {
            if (mQueueCallFragment != null) {
                // When the call page holds unhandled tickets, exiting needs confirmation with
                // their count; without a call fragment the app exits at once.
                if (mQueueCallFragment.isExistQueueDatas()) {
                    MPAlertDialog mpAlertDialog = new MPAlertDialog(MainActivity.this,
                            getString(R.string.tip),
                            String.format(getString(R.string.queue_unprocessed_exit), mQueueCallFragment.getExistQueueCount()),
                            getString(R.string.cancel),
                            new String[]{getString(R.string.confirm)},
                            null,
                            MPAlertDialog.Style.Alert,
                            new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object item, int position) {
                                    if (position == 0) {
                                        ActivityStackManager.getInstance().AppExit(FireQueueApplication.getInstance());
                                    }
                                }
                            });
                    if (!mpAlertDialog.isShowing()) {
                        mpAlertDialog.show();
                    }

                    mpAlertDialog.setCanceledOnTouchOutside(false);
                } else {
                    ActivityStackManager.getInstance().AppExit(FireQueueApplication.getInstance());
                }
            } else {
                ActivityStackManager.getInstance().AppExit(FireQueueApplication.getInstance());
            }
        } else {
            exitTime = System.currentTimeMillis();
            ToastUtils.showShortToast(R.string.press_exit_again);
        }
    }

    @Override
    public String getVoicePathFolder(String type) {
        String folderPath;
        // Example: broadcast gives <external storage>/<vendor>/FireQueue/<entityId>/broadcast/ (the folder the settings screens use);
        // any other type falls back to .../call/. Both paths end with a slash.
        if (type.equals(AppSetting.SETTING_BROADCAST)) {//呼叫广播语音包地址
            folderPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/2dfire/FireQueue/"
                    + getEntityId() + "/broadcast/";
        } else {
            folderPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/2dfire/FireQueue/"
                    + getEntityId() + "/call/";
        }
        return folderPath;
    }

    @Override
    public void resetCallAudio() {
        // Other screens reload their call audio when they receive this event.
        EventBus.getDefault().post(new QueueEvents.InitCallVoice());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void checkRightTakeTicket(QueueEvents.CheckRightTakeTicket checkRightTakeTicket) {
        // The panel is looked up on every call because some layouts lack it. It is hidden on the
        // start-queue page (index 0) and otherwise shown with its own take-ticket fragment, which
        // is added once and then re-shown.
        flTakeTicket = (FrameLayout) findViewById(R.id.fl_taketicket);
        if (flTakeTicket != null) {//顾客取号时会为空
            if (curFragmentIndex != 0) {
                flTakeTicket.setVisibility(View.VISIBLE);

                if (mTakeTicketSideFragment == null) {
                    mTakeTicketSideFragment = new TakeTicketFragment();
                    FragmentUtils.addFragmentNoAnimToActivity(getSupportFragmentManager(), mTakeTicketSideFragment, R.id.fl_taketicket);
                } else {
                    FragmentUtils.showFragmentNoAnimToActivity(getSupportFragmentManager(), mTakeTicketSideFragment, R.id.fl_taketicket);
                }

                ((RelativeLayout) findViewById(R.id.rl_bottom_tab_take_num)).setVisibility(View.GONE);
            } else {
                flTakeTicket.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideRightTakeTicket(QueueEvents.HideRightTakeTicket hideRightTakeTicket) {
        flTakeTicket = (FrameLayout) findViewById(R.id.fl_taketicket);
        if (flTakeTicket != null) {//顾客取号时会为空
            flTakeTicket.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRightTackTicket(QueueEvents.ShowRightTakeTicket showRightTakeTicket) {
        flTakeTicket = (FrameLayout) findViewById(R.id.fl_taketicket);
        if (flTakeTicket != null) {
            flTakeTicket.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shares its name with the overload above; EventBus picks the method by event type, and this
     * one refetches shop queue status when settings change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showRightTackTicket(QueueEvents.UpSettingConfig config) {
        getShopQueueStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needRefreshMainData(QueueEvents.RefreshMainDataEvent event) {
        // Read once by the next onResume, which then sets it back to true.
        needRefreshData = event.isNeed;
    }

    @Override
    public void updateLocalSetting(String json) {
        // Parses the settings, pushes combine mode, predicted time and the mac caches into the
        // application, stores them, refreshes the series buttons, then fetches missing template
        // images. Without a print template the method returns after storing. A parse error or any
        // other exception is printed and leaves the remaining steps undone.
        try {
            Gson gson = GsonUtils.gson();
            if (!TextUtils.isEmpty(json)) {
                LocalSetting localSetting = gson.fromJson(json, LocalSetting.class);
                if (localSetting != null) {

                    //混排的消息
                    FireQueueApplication.getInstance().setCombineMode(localSetting.isCombineMode());
                    FireQueueApplication.getInstance().setIsOpenPredictTime(localSetting.isOpenPredictTime());

                    FireQueueApplication.getInstance().setMacCaches(localSetting.getMacCaches());

                    AppSetting.Setting.add(this, localSetting);

                    EventBus.getDefault().post(new QueueEvents.RefreshSeriesBtn());

                    PrintTemplateSetting printTemplateSetting = localSetting.getPrintTemplateSetting();
                    if (printTemplateSetting == null) {
                        return;
                    }
                    // Each image downloads only when its URL is non-empty and no file exists at
                    // its derived path, so an image that is already on disk is not fetched again.
                    if (!StringUtils.isEmpty(printTemplateSetting.getQrUrl())) {
                        File qrFile = new File(FileUtils.getCustomQrPath(getEntityId(), printTemplateSetting.getQrImageFilename()));
                        if (!qrFile.exists()) {
                            presenter.downloadPic(printTemplateSetting.getQrUrl(), qrFile);
                        }
                    }
                    if (!StringUtils.isEmpty(printTemplateSetting.getCustomImageUrl())) {
                        File offLineQRFile = new File(FileUtils.getCustomImagePath(this.getEntityId(), printTemplateSetting.getCustomImageFilename()));
                        if (!offLineQRFile.exists()) {
                            presenter.downloadPic(printTemplateSetting.getCustomImageUrl(), offLineQRFile);
                        }
                    }
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(printTemplateSetting.getCustomImageLeftUrl())) {
                        File leftQRFile = new File(FileUtils.getCustomLeftPath(this.getEntityId(), printTemplateSetting.getCustomImageLeftFileName()));
                        if (!leftQRFile.exists()) {
                            presenter.downloadPic(printTemplateSetting.getCustomImageLeftUrl(), leftQRFile);
                        }
                    }
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(printTemplateSetting.getCustomImageRightUrl())) {
                        File rightQRFile = new File(FileUtils.getCustomRightPath(this.getEntityId(), printTemplateSetting.getCustomImageRightFileName()));
                        if (!rightQRFile.exists()) {
                            presenter.downloadPic(printTemplateSetting.getCustomImageRightUrl(), rightQRFile);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updataActivityTip(String tip) {
        List<String> list = new ArrayList<>();
    }

    /**
     * 接受离线状态切换消息
     *
     * @param toggleChangeOfflieDialog
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showOfflineTip(QueueEvents.ToggleChangeOfflieDialog toggleChangeOfflieDialog) {
        if (toggleChangeOfflieDialog == null) {
            return;
        }
        // The switch offer appears only when seat types are stored locally, since offline queueing
        // uses them.
        if (toggleChangeOfflieDialog.isShow()) {
            List<SeatType> seatTypeList = DBManager.getInstance().getSeatTypeAll(getEntityId());

            if (seatTypeList == null || seatTypeList.isEmpty()) {
                return;
            }
            //解决多条弹框，所以先销毁之前的dialog，再显示最新的dialog
            if (offlineDialog != null) {
                offlineDialog.dismiss();
                offlineDialog = null;
            }
            String tip = null;
            tip = getString(R.string.change_offline_dialog_desc);
            offlineDialog = new MPAlertDialog(this, getString(R.string.tip), tip,
                    null, new String[]{getString(R.string.change)}, new String[]{getString(R.string.wait_for_while), getString(R.string.not_tip_again)}, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object item, int position) {
                    // Only position 0, the change button, is handled: it sets offline mode, stores
                    // the switch time under OFFLINE_TIME for getOfflineTime, and refreshes the
                    // bar, queue status and seat types.
                    switch (position) {
                        case 0: {
                            FireQueueApplication.getInstance().setOffline(true);
                            long recordTime = System.currentTimeMillis();
                            SPUtils.put(ContextUtils.getContext(), "OFFLINE_TIME", recordTime);
                            L.d("记录一下离线时间" + recordTime);
                            initOfflineBar("");
                            presenter.getShopQueueStatus();
                            EventBus.getDefault().post(new QueueEvents.RefreshSeatType());
                            break;
                        }
                    }
                }
            });
            // Already on the main thread through ThreadMode.MAIN, so this runs at once;
            // hideLoading clears any spinner behind the dialog.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    if (!offlineDialog.isShowing()) {
                        offlineDialog.show();
                        offlineDialog.setCanceledOnTouchOutside(false);
                    }
                }
            });
        } else {
            // A hide event only hides a dialog that is showing; the instance stays in
            // offlineDialog.
            if (offlineDialog != null && offlineDialog.isShowing()) {
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        offlineDialog.hide();
                    }
                });
            }
        }
    }

    private void getAllSetting() {
        if (presenter != null) {
            presenter.getAllSetting();
        }
    }

    private void getShopQueueStatus() {
        if (presenter != null) {
            presenter.getShopQueueStatus();
        }
    }

    @Override
    public VoiceSettingDO getVoiceSetting(String type) {
        // Returns null for any type other than broadcast or call voice, so callers must handle
        // null.
        if (type.equals(AppSetting.SETTING_BROADCAST)) {
            return AppSetting.BroadcastVoice.getBroadcastVoiceSetting(this);
        } else if (type.equals(AppSetting.SETTING_CALLVOICE)) {
            return AppSetting.CallVoice.getCallVoiceSetting(this);
        }
        return null;
    }

    private void unRegisterNetworkChangeBroadcast() {
        // The field is cleared afterward, so a second call does not unregister twice.
        if (mNetworkChangeReceiver != null) {
            unregisterReceiver(mNetworkChangeReceiver);
        }
        mNetworkChangeReceiver = null;
    }

    /**
     * Public with a single View parameter, the signature a layout android:onClick handler needs.
     */
    public void onSearchQueueListClick(View view) {
        startActivity(new Intent(this, QueueSearchActivity.class));
    }

    /**
     * 播放广播语音
     *
     * @param view
     */
    public void onPlayBroadcastClick(View view) {
        // Exceptions while showing the popup are printed and the tap does nothing.
        try {
            if (broadCastDialogPopup == null) {
                broadCastDialogPopup = new BroadCastDialogPopup(this);
            }
            broadCastDialogPopup.showPopupWindow(view);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckVoice(QueueEvents.CheckVoice checkVoice) {
        if (checkVoice == null) {
            return;
        }
        // While stopped only the newest event is kept; onResume replays it.
        if (isOnStop) {
            mCheckVoice = checkVoice;
        } else {
            try {
                // Update type 3 compares the event's file version with the stored broadcast voice
                // version; any other type compares with the call voice version. Example: stored
                // "2" and event "3" show the update dialog, while equal versions do nothing.
                if (checkVoice.getUpdateType() == 3) {
                    VoiceSettingDO broadcastVoiceSetting = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(MainActivity.this);
                    if (!checkVoice.getFileVersion().equals(broadcastVoiceSetting.getVersion())) {
                        showMsgDialog();
                    }
                } else {
                    VoiceSettingDO callVoiceSetting = AppSetting.CallVoice.getCallVoiceSetting(MainActivity.this);
                    if (!checkVoice.getFileVersion().equals(callVoiceSetting.getVersion())) {
                        showMsgDialog();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared in finally so a replayed event is handled once even when the comparison
                // throws.
                mCheckVoice = null;
            }
        }
    }

    @Override
    public void showForceUpdateDialog(final CashUpdateInfoDO cashUpdateInfoDO) {
        // The title puts "v" before the version, for example 1.2 becomes "v1.2"; with no release
        // notes the default message is shown. A forced update has no cancel or later button and
        // cannot be dismissed.
        MPAlertDialog dialog = new MPAlertDialog(this, String.format(getString(R.string.updatedialog_title), "v" + cashUpdateInfoDO.getVersion()),
                TextUtils.isEmpty(cashUpdateInfoDO.getContent()) ? getString(R.string.updatedialog_message) : cashUpdateInfoDO.getContent(),
                null,
                new String[]{getString(R.string.updatedialog_now)},
                null, MPAlertDialog.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object item, int position) {
                        if (position == 0) {
                            CashUpdateManager.getInstance().startDialogUpdate(MainActivity.this, cashUpdateInfoDO.getUrl(), mOnUpdateDialogListener);
                        }
                    }
                });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void showUpdateDialog(final CashUpdateInfoDO cashUpdateInfoDO) {
        // Unlike the forced dialog this one has a later button and can be cancelled; only the
        // update button starts the download.
        MPAlertDialog dialog = new MPAlertDialog(this, String.format(getString(R.string.updatedialog_title), "v" + cashUpdateInfoDO.getVersion()),
                TextUtils.isEmpty(cashUpdateInfoDO.getContent()) ? getString(R.string.updatedialog_message) : cashUpdateInfoDO.getContent(),
                null,
                new String[]{getString(R.string.updatedialog_now)},
                new String[]{getString(R.string.updatedialog_later)},
                MPAlertDialog.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object item, int position) {
                        if (position == 0) {
                            CashUpdateManager.getInstance().startDialogUpdate(MainActivity.this, cashUpdateInfoDO.getUrl(), mOnUpdateDialogListener);
                        }
                    }
                });
        dialog.show();
    }


    @Override
    public void noUpdate() {
    }

    @Override
    public void showNoAdviceUpdateDialog(final CashUpdateInfoDO cashUpdateInfoDO) {

    }

    /**
     * Connects download progress to this activity's loading UI: show and hide toggle the loading
     * view, update reports progress with the downloading text, and success starts the intent
     * handed over by the update service.
     */
    public CashUpdateDialogService.OnUpdateDialogListener mOnUpdateDialogListener = new CashUpdateDialogService.OnUpdateDialogListener() {
        @Override
        public void show() {
            showLoading();
        }

        @Override
        public void update(int progress) {
            updateProgress(getString(R.string.updatedialog_downloading), progress);
        }

        @Override
        public void success(Intent intent) {
            startActivity(intent);
        }

        @Override
        public void hide() {
            hideLoading();
        }
    };
}
