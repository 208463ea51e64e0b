/*
 * Sets up the app process, but only when the process name equals this class's package name. In
 * that case it registers itself as the process-wide instance and starts utilities, event bus,
 * logging, crash reporting, printers, the call-monitor binding, the MQTT and data-sync services
 * and the saved UI language. It also holds session state the screens share: the cached account and
 * entity id, the offline, queueing and combine flags, a Bluetooth socket, a MAC cache and the
 * server time. registMessage derives a TCP key, opens the TCP channel through MissileUtils, starts
 * a 5-second reconnect loop and registers push; unRegistMessage stops the loop and the channel.
 * Changing language takes two calls: switchLanguage builds the locale and switchLanguageSuccess
 * applies it.
 */
package com.elnolin.firequeue;

import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.ralsalor.embed.device.CashTerminal;
import com.ralsalor.embed.device.Device;
import com.ralsalor.embed.device.seconddisplay.SecondDisplay;
import com.ralsalor.sdk.util.MD5Util;
import com.ffan.printer10.PrintSdk;
import com.mapleslong.utils.log.MPLog;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.elnolin.demo.device.feifan.FeiFanDeviceFactory;
import com.elnolin.demo.device.liandi.LandiDevFactory;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.constant.UrlConstants;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.socketmessage.UDPCallModeDO;
import com.elnolin.firequeue.entity.socketmessage.UDPSocketMessageDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.manager.ActivityStackManager;
import com.elnolin.firequeue.module.display.SecondView;
import com.elnolin.firequeue.module.display.WelcomeSecondView;
import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.module.setting.other.voice.utils.AudioUtils;
import com.elnolin.firequeue.service.DataSyncServer;
import com.elnolin.firequeue.service.MqttReceiveService;
import com.elnolin.firequeue.service.udpservice.FireCallMonitorService;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.CrashUtils;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.utils.EmptyUtils;
import com.elnolin.firequeue.utils.FileUtils;
import com.elnolin.firequeue.utils.MissileUtils;
import com.elnolin.firequeue.utils.MonitorHelper;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.utils.XGPushUtils;
import com.elnolin.log.L;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.velocity.app.Velocity;
import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ALL")
public class FireQueueApplication extends Application {

//网络框架UID
    private String account;
    private String entityId;
    private String tcpKey;
    private String language;

    Configuration configuration;
    Resources resources;
    DisplayMetrics displayMetrics;
    private AccountInfo accountInfo;
    /**
     * Set only by a successful onServiceConnected; getFireCallBinder returns it, and setOffline
     * uses it to send mode changes.
     */
    private FireCallMonitorService.FireCallBinder mFireCallBinder;
    private ServiceConnection mFireCallServiceConn;
    private SecondDisplay secondDisplay;
    private WelcomeSecondView mWelcomeSecondView;
    private SecondView mSecondView;

    /**
     * Static flags hold one value per process, whichever instance's setter wrote it.
     */
    private static boolean isQueueing;
    private static boolean isOffline;
    private static boolean isCombineMode;

    private Map<String, String> mCheckPatternMap;
    private BluetoothSocket mBluetoothSocket;
    private long serverOptime;
    private static final String LANGUAGE_FOLLOWING_SYSTOM = "LANGUAGE_FOLLOWING_SYSTOM";
    private static final String LANGUAGE_ENGLISH = "LANGUAGE_ENGLISH";
    private static final String LANGUAGE_SIMPLIFIED_CHINESE ="LANGUAGE_SIMPLIFIED_CHINESE";
    private static final String LANGUAGE_TRADITIONAL_CHINESE="LANGUAGE_TRADITIONAL_CHINESE";
    private static final String LANGUAGE_THAILAND = "LANGUAGE_THAILAND";
    private boolean isOpenPredictTime = false;

    /**
     * Written only through setMacCaches; while it is set, the reconnect loop logs its contents
     * every 5 seconds.
     */
    private ConcurrentHashMap<String,Long> macCaches;

    /**
     * Returns at once if the channel is already connected, so the 5-second loop never opens a
     * second connection. Otherwise it configures MissileUtils with the entity id and starts it.
     * When no account is loaded, it uses a fixed default id.
     */
    public void initTcpConnect() {
        if (MissileUtils.isConnected()) {
            return;
        }
        String entityId = FireQueueApplication.getInstance().getEntityId();
        if (EmptyUtils.isEmpty(entityId)) {
            entityId = "00000000";
        }
        MissileUtils.initConfig(entityId);
        MissileUtils.start();
    }

    /**
     * Stays null until onCreate has run in the main process, because no other process ever assigns
     * mInstance.
     */
    public static FireQueueApplication getInstance() {
        FireQueueApplication application = mInstance;
        return application;
    }

    private static FireQueueApplication mInstance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // equals(null) is false, so if the process name can't be found nothing below runs.
        if (FireQueueApplication.class.getPackage().getName().equals(getCurrentProcessName(this))) {
            // Has to be assigned before the steps below, because initUtils and initBugly read the
            // instance through mInstance and getInstance.
            mInstance = this;
            initUtils();
            UMengUtils.initUMeng(this);
            initEventBus();
            MPLog.init(getApplicationContext());
            L.init(BuildConfig.DEBUG);
            initBugly();
            initPrinter();
            // With customer ticket-taking switched on and no customer display found, the
            // call-monitor binding is torn down rather than created.
            if ((boolean) SPUtils.get(this, "isCustomerTakeTicket", false)&&!isSecondView()) {
                unBindRemoteCallService();
            } else {
                initRemoteCallService();
            }
            // The MQTT push (scan login, voice update, customer cancel) and the data sync ticker run
            // for the whole process; the screens only ask for a reconnect (MqttReconnect).
            MqttReceiveService.actionStart(this);
            startService(new Intent(this, DataSyncServer.class));
            // Builds the saved locale, then applies it on the next line; switchLanguageSuccess
            // relies on the fields switchLanguage sets.
            switchLanguage(getCurrentLanguage());
            switchLanguageSuccess();
            MonitorHelper.init(this, "com.elnolin.firequeue", false);
        }
    }

    /**
     * Walks the running processes looking for the one whose pid matches this process. Returns null
     * if the ActivityManager or its process list is unavailable, or if no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null && mActivityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
                if (appProcess != null) {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }

            }
        }
        return null;
    }

    /**
     * The key is built once, as the MD5 of the Android ID followed by the device id. It is kept if
     * it is already set, for example through setTcpKey. initXG runs last because the push account
     * string includes this key.
     */
    public void registMessage() {
        if (EmptyUtils.isEmpty(tcpKey)) {
            tcpKey = MD5Util.encode(DeviceUtils.getAndroidID() + DeviceUtils.getDeviceId(getApplicationContext()));
        }
        initTcpConnect();

        if (EmptyUtils.isEmpty(handler)) {
            // new Handler() binds to the calling thread's Looper, so the reconnect loop runs on
            // whichever thread first called registMessage.
            handler = new Handler();
        }

        // Clearing any pending run first means repeated registMessage calls still leave only one
        // loop scheduled.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);

        initXG();
    }

    private Handler handler;

    // Reconnects the TCP channel if needed and reschedules itself every 5 seconds
    private Runnable runnable = new Runnable() {
        public void run() {
            if (!MissileUtils.isConnected()) {
                initTcpConnect();
            }
            if (getInstance().getMacCaches()!=null){
                Log.i("mac","macche"+getInstance().getMacCaches().toString());
            }

            // The runnable reposts itself, so only the removeCallbacks in registMessage or
            // unRegistMessage stops it.
            handler.postDelayed(runnable, 5000);
        }
    };


    public void unRegistMessage() {
        // The loop is stopped before shutdown; otherwise its next run would see the channel down
        // and reconnect it.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        MissileUtils.shutdown();
        if (!EmptyUtils.isEmpty(account)) {
        }
    }


    /**
     * Builds the push account as entityId@tcpKey@appKey. For example, entity "123", key "abc" and
     * app key "k" give "123@abc@k". It also stores the result in the account field.
     */
    private void initXG() {
        String entityId = FireQueueApplication.getInstance().getEntityId();
        if (EmptyUtils.isEmpty(entityId)) {
            entityId = "00000000";
        }

        account = entityId + "@" + tcpKey + "@" + UrlConstants.getMissileAppKey();

        XGPushUtils.initXG(getBaseContext(), account);

    }

    public Map<String, String> getCheckPatternMap() {
        // Fetched again whenever the cached map is null or empty, so an empty result is re-fetched
        // on every call.
        if (mCheckPatternMap == null || mCheckPatternMap.isEmpty()) {
            mCheckPatternMap = AppSetting.CountryList.getCheckPartternMap(this);
        }
        return mCheckPatternMap;
    }

    private void initEventBus() {
        // installDefaultEventBus throws if EventBus.getDefault() has already built the default
        // bus, so this must run before any subscriber or poster touches it.
        EventBus.builder().addIndex(new MyEventBusIndex())
                .installDefaultEventBus();
    }

    /**
     * Binds only when no connection object exists, so repeated calls don't bind twice.
     * BIND_AUTO_CREATE starts the service if it isn't running.
     */
    public void initRemoteCallService() {
        if (mFireCallServiceConn == null) {
            mFireCallServiceConn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    try {
                        // If the cast or initSocket fails, the error is reported, the binding is
                        // undone and both fields are cleared, so a later initRemoteCallService can
                        // bind afresh.
                        mFireCallBinder = (FireCallMonitorService.FireCallBinder) service;
                        mFireCallBinder.initSocket();
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashReport.postCatchedException(e);
                        mFireCallBinder = null;
                        unbindService(this);
                        mFireCallServiceConn = null;
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                    // Clearing the connection lets the next initRemoteCallService call bind again.
                    mFireCallServiceConn = null;
                }
            };

            Intent intent = new Intent(this, FireCallMonitorService.class);
            bindService(intent, mFireCallServiceConn, BIND_AUTO_CREATE);

        }

    }

    public void unBindRemoteCallService() {
        try {
            // Stops the binder's work before unbinding. Any exception, such as unbindService
            // rejecting an unregistered connection, is only printed.
            if (mFireCallBinder != null) {
                mFireCallBinder.stop();
                mFireCallBinder = null;
            }
            if (mFireCallServiceConn != null) {
                unbindService(mFireCallServiceConn);
                mFireCallServiceConn = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onTerminate() {
        // All cleanup sits in one try block, so the first exception silently skips the remaining
        // steps, while super.onTerminate still runs.
        try {
            if (mFireCallServiceConn != null) {
                unbindService(mFireCallServiceConn);
            }
            if (getBluetoothSocket() != null && getBluetoothSocket().isConnected()) {
                getBluetoothSocket().close();
                L.d("关闭蓝牙socket连接");
            }
            if (AudioUtils.isInited()) {
                AudioUtils.getInstance().release();
            }
            CashTerminal.onProcessDestroy(this);
        } catch (Exception e) {

        }

        super.onTerminate();
    }

    private void initBugly() {
        // Crash reports go to the server a setting names (runs and tests point it at this machine).
        String buglyUrl = AppConstants.setting("firequeue.bugly.url", null);
        if (buglyUrl != null) {
            CrashReport.setServerUrl(buglyUrl);
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Tags crash reports with the entity id when one is known. getEntityId may load it from
        // the stored account.
        String userId = FireQueueApplication.getInstance().getEntityId();
        if (!TextUtils.isEmpty(userId)) {
            CrashReport.setUserId(userId);
        }
    }

    private void initUtils() {
        ContextUtils.init(mInstance);
        CrashUtils.getInstance().init();
    }

    /**
     * 初始化打印
     */
    public void initPrinter() {
        // Sets Velocity's runtime log system before the print SDK is initialised.
        Velocity.setProperty("runtime.log.logsystem.class", "org.apache.velocity.runtime.log.SystemLogChute");
        PrintSdk.getInstance().init(this);

        initCashPrinter();

    }

    public void initCashPrinter() {
        try {
            // Registers the two device factory classes with CashTerminal. A failure is only
            // printed, and later device lookups such as isSecondView catch their own exceptions.
            Set<Class<? extends Device.Factory>> managers = new HashSet<>();
            managers.add(FeiFanDeviceFactory.class);
            managers.add(LandiDevFactory.class);
            CashTerminal.init(this, managers);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(mInstance)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(mInstance);
    }

    public AccountInfo getAccountInfo() {
        // Reloads from storage when nothing is cached and also when the cached token is empty. An
        // account cached before a token was saved is therefore picked up again later.
        if(accountInfo == null){
            accountInfo = AppSetting.Account.getAccountInfo(mInstance);
        }

        if(TextUtils.isEmpty(accountInfo.getToken())){
            accountInfo =  AppSetting.Account.getAccountInfo(mInstance);
        }

        return accountInfo;
    }

    public String getEntityId() {
        // The cached id is refreshed from the account whenever it is null or empty. ConvertUtils
        // falls back to "" when the account has no id.
        if(TextUtils.isEmpty(entityId)){
        this.entityId = ConvertUtils.toString(getAccountInfo().getEntityId(),"");
        }
        return entityId;
    }

    public String getMissileSever(){
        // Matches the environment case-insensitively: "daily" and "pre" each have their own host,
        // and any other value gets the production host.
        if (AppConstants.envir.equalsIgnoreCase("daily")) {
            return "missile.queue-daily.example";
        } else if (AppConstants.envir.equalsIgnoreCase("pre")) {
            return "missilegw.queue-pre.example";
        } else {
            return "missilegw.queue.example";
        }
    }

    public short getMissilePort(){
        // daily uses 10443 and every other environment uses 443; both fit in a short.
        if (AppConstants.envir.equalsIgnoreCase("daily")) {
            return 10443;
        } else if (AppConstants.envir.equalsIgnoreCase("pre")) {
            return 443;
        } else {
            return 443;
        }
    }



    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void clearAndJumpToLogin(String message2) {
        // Records the current entity id as LAST_LOGIN before the account is cleared.
        SPUtils.put(this, "LAST_LOGIN", getEntityId());
        AppSetting.Account.clear(mInstance);
        // The call and broadcast voice folders under the user's path are deleted along with their
        // matching settings.
        FileUtils.deleteDir(getUserPath() + "/call/");
        AppSetting.CallVoice.clear(mInstance);
        FileUtils.deleteDir(getUserPath() + "/broadcast/");
        AppSetting.BroadcastVoice.clear(mInstance);
        AppSetting.Setting.clear(mInstance);
        SPUtils.put(ContextUtils.getContext(), "initVoice", false);
        // Writes the offline flag back after the settings are cleared, so the current mode is kept
        // across the logout.
        SPUtils.put(FireQueueApplication.getInstance(), "ISOFFLINE", FireQueueApplication.getInstance().isOffline());
        ActivityStackManager.getInstance().finishAllActivity();
        if (isSecondView()) {
            showWelSecondView(FireQueueApplication.getInstance());
        }
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Dropping the cached id and account makes the next getters reload from the cleared
        // storage.
        entityId = null;
        accountInfo = null;

        startActivity(intent);
        // The toast appears only when a non-empty message is passed.
        if (TextUtils.isEmpty(message2)) return;
        ToastUtils.showLongToast(message2);
    }

    public SecondDisplay getSecondDisplay() {
        return secondDisplay;
    }

    /**
     * Looks up the device again on each call and stores it in secondDisplay, so getSecondDisplay
     * reflects the most recent check. Any exception is reported and treated as no display.
     */
    public boolean isSecondView() {
        boolean isSecondView = false;
        try {
            secondDisplay = (SecondDisplay) CashTerminal.getInstance(this).getDevice("dfirecash.device.seconddisplay");
            isSecondView = (secondDisplay != null);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        return isSecondView;
    }

    public void showWelSecondView(Context context) {
        try {
            if (isSecondView()) {
                // The welcome view is built once, with the first context passed in, and reused
                // after that; the shop name is refreshed every time it is shown.
                if (mWelcomeSecondView == null) {
                    mWelcomeSecondView = new WelcomeSecondView(context);
                    getSecondDisplay().show(mWelcomeSecondView.getView());
                    mWelcomeSecondView.resetShopName();
                } else {
                    getSecondDisplay().show(mWelcomeSecondView.getView());
                    mWelcomeSecondView.resetShopName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }

    }

    public void showSecondView(Context context) {
        try {
            if (isSecondView()) {
                // Like the welcome view, the queue view is created once with the first context
                // given and then shown again as it is.
                if (mSecondView == null) {
                    mSecondView = new SecondView(context);
                    getSecondDisplay().show(mSecondView.getView());
                } else {
                    getSecondDisplay().show(mSecondView.getView());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    public boolean isQueueing() {
        return isQueueing;
    }

    public void setIsQueueing(boolean isQueueing) {
        this.isQueueing = isQueueing;
    }

    public boolean isOffline() {
        return isOffline;
    }

    /**
     * Stores the flag in memory and preferences, then tells the call-monitor service the mode over
     * its binder: 1 for offline, 0 for online, sent as message type 201. Going offline shuts down
     * the TCP channel and uploads the entity id to monitoring; going online restarts the channel.
     */
    public void setOffline(boolean offline) {
        isOffline = offline;
        SPUtils.put(this, "ISOFFLINE", isOffline);
        if (getFireCallBinder() != null) {
            UDPCallModeDO udpCallModeDO = new UDPCallModeDO();
            udpCallModeDO.setMode(FireQueueApplication.getInstance().isOffline() ? 1 : 0);
            getFireCallBinder().sendMessage(UDPSocketMessageDO.socketMessage2JsonStr(udpCallModeDO.toString(), 201));
        }
        if (isOffline) {
            MissileUtils.shutdown();
            MonitorHelper.uploadCustomData("isOffline", FireQueueApplication.getInstance().getEntityId());
        }else{
            MissileUtils.restart();
        }
    }

    public boolean isCombineMode() {
        return isCombineMode;
    }

    public void setCombineMode(boolean isCombineMode) {
        this.isCombineMode = isCombineMode;
    }

    public FireCallMonitorService.FireCallBinder getFireCallBinder() {
        return mFireCallBinder;
    }

    public BluetoothSocket getBluetoothSocket() {
        return mBluetoothSocket;
    }

    public void setBluetoothSocket(BluetoothSocket bluetoothSocket) {
        this.mBluetoothSocket = bluetoothSocket;
    }

    /**
     * Builds a path on external storage that ends in the account's entity id; for entity "123" it
     * ends in "/FireQueue/123".
     */
    private String getUserPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/2dfire/FireQueue/" + FireQueueApplication.getInstance().getAccountInfo().getEntityId();
    }

    public boolean isOpenPredictTime() {
        return isOpenPredictTime;
    }

    public void setIsOpenPredictTime(boolean isOpenPredictTime) {
        this.isOpenPredictTime = isOpenPredictTime;
    }

    private boolean isHeartServiceRunning;

    public boolean isHeartServiceRunning() {
        return isHeartServiceRunning;
    }

    public void setHeartServiceRunning(boolean heartServiceRunning) {
        isHeartServiceRunning = heartServiceRunning;
    }

    /*
  entrance of switchLanguage
   */
    public void switchLanguage(String lan) {
        this.language = lan;
        resources = getResources();
        configuration = resources.getConfiguration();
        displayMetrics = resources.getDisplayMetrics();

        switch (lan) {
            case LANGUAGE_FOLLOWING_SYSTOM:
                configuration.locale = Locale.getDefault();
                break;
            case LANGUAGE_SIMPLIFIED_CHINESE:
                configuration.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case LANGUAGE_TRADITIONAL_CHINESE:
                configuration.locale = Locale.TRADITIONAL_CHINESE;
                break;
            case LANGUAGE_ENGLISH:
                configuration.locale = Locale.ENGLISH;
                break;
            case LANGUAGE_THAILAND:
                // Thai has no Locale constant, so the locale is built from language "th" and
                // country "TH".
                configuration.locale = new Locale("th", "TH");
                break;
        }
    }

    public void switchLanguageSuccess() {
        // Requires switchLanguage to have run first, since it supplies resources, configuration
        // and displayMetrics.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public String getLanguage() {
        // Reads the locale that switchLanguage set, not the live system locale.
        return configuration.locale.getLanguage();
    }

    public String getCountry() {
        return configuration.locale.getCountry();
    }

    public String getCurrentLanguage() {
        // Defaults to following the system language when no choice has been saved.
        return (String) SPUtils.get(this, "language", LANGUAGE_FOLLOWING_SYSTOM);
    }

    public ConcurrentHashMap<String,Long> getMacCaches() {
        return macCaches;
    }

    public void setMacCaches(ConcurrentHashMap<String,Long> macCaches) {
        this.macCaches = macCaches;
    }

    /**
     * Maps the current locale to a language tag: en gives en_US, zh with CN gives zh_CN, zh with
     * TW gives zh_TW, and a language ending in "th" gives th_TH. Any other case, including zh with
     * another country, returns null. For example, Locale.TRADITIONAL_CHINESE (zh, TW) gives
     * "zh_TW".
     */
    public String getLangStr() {
        String langStr = null;
        if (getLanguage().equals("en")) {
            langStr = "en_US";
        } else if (getLanguage().equals("zh")) {
            if (getCountry().equals("CN")) {
                langStr = "zh_CN";
            } else if (getCountry().equals("TW")) {
                langStr = "zh_TW";
            }
        } else if (getLanguage().endsWith("th")) {
            langStr = "th_TH";
        }
        return langStr;

    }

    public long getServerOptime() {
        return serverOptime;
    }

    public void setServerOptime(long serverOptime) {
        this.serverOptime = serverOptime;
    }

    public String getTcpKey() {
        return tcpKey;
    }

    public void setTcpKey(String tcpKey) {
        this.tcpKey = tcpKey;
    }

}
