/*
 * Holds the process-wide push connection state and moves it through the ConsoleStatus values.
 * prepare validates and stores a Config, giving PREPARED, and startPush starts MissileCoreService,
 * whose onStartCommand calls launch to start the native MsgService link on a worker thread. The
 * service's handler then reports CONNECTED (onConnectSuccess, giving LAUNCHED) or DISCONNECTED
 * (tryReconnect, giving DISCONNECT and a retry 5 seconds later). sendMessage sends only while
 * LAUNCHED, and the HTTP helpers forward to MsgService. shutDown and shutDownSync stop the
 * service, cancel queued retries and close the native link, returning to IDLE unless prepare ran
 * in between.
 */
package com.elnolin.missile;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.elnolin.jni.MsgService;

import java.util.Locale;

public final class MissileConsoles {

    private static final String TAG = "MissileConsoles";

    /**
     * Created lazily by instance(); every caller, MissileCoreService included, shares this one
     * object and its status.
     */
    private static MissileConsoles sInstance;

    static final String INTENT_ACTION = "com.elnolin.missile.MISSILE";
    static final String INTENT_CASHDESK_LOGIN = "com.elnolin.missile.CashDeskLogin";
    public static final String EXTRA_BODY = "body";

    /**
     * Volatile because it is written from worker threads (shutDownInternal) and handler callbacks
     * and read from callers' threads; changes that depend on mShutDownPending are made under the
     * instance lock.
     */
    private volatile ConsoleStatus mConsoleStatus = ConsoleStatus.IDLE;

    /**
     * Set by prepareShutDown and cleared by prepare; shutDownInternal resets the status to IDLE
     * only while it is still set, so a prepare that runs before the native shutdown finishes keeps
     * PREPARED.
     */
    private boolean mShutDownPending;

    private Config mConfig;

    private Handler mMessageHandler;

    /**
     * Identity passed to MsgService.init and sent as deviceId by httpUploadConfig; it is assigned
     * in launch, so it is null before the first launch.
     */
    private String mClientId;

    /**
     * Created on the first tryReconnect and discarded by prepareShutDown, which also drops its
     * queued retries.
     */
    private RetryHandler mRetryHandler;

    /**
     * Delay in milliseconds before each reconnect attempt.
     */
    private static final long RECONNECT_INTERNAL = 5000;

    private static final int REQUEST_RETRY = 0;

    private long mLastTryTime;

    private MissileConsoles() {

    }

    /**
     * get instance.
     *
     * @return the singleton.
     */
    public static MissileConsoles instance() {
        if (sInstance == null) {
            sInstance = new MissileConsoles();
        }
        return sInstance;
    }

    /**
     * Prepare config parameters. Does nothing once launched; an invalid
     * config causes an {@link IllegalStateException}.
     *
     * @param config config.
     */
    public void prepare(Config config) {
        // Once launched, a new config is ignored without being validated, so an invalid config
        // raises no error in that state.
        if (mConsoleStatus == ConsoleStatus.LAUNCHED) {
            return;
        }
        // Validation runs before any state changes, so a rejected config leaves the status and the
        // previous mConfig as they were.
        checkConfig(config);
        synchronized (this) {
            // Clearing the pending flag here stops an in-flight shutDownInternal from overwriting
            // PREPARED with IDLE.
            mShutDownPending = false;
            mConsoleStatus = ConsoleStatus.PREPARED;
        }
        mConfig = config;

    }

    void tryReconnect() {
        // Called from the service handler on DISCONNECTED; the status change lets the delayed
        // retry check whether a CONNECTED message arrived meanwhile.
        mConsoleStatus = ConsoleStatus.DISCONNECT;
        if (mRetryHandler == null) {
            // A Handler built with no Looper binds to the looper of the calling thread, the thread
            // running the service handler.
            mRetryHandler = new RetryHandler(this);
        }
        // Each DISCONNECTED message queues one more retry 5000 ms out, and the retry
        // re-initialises only if the status is still DISCONNECT when it fires.
        mRetryHandler.sendEmptyMessageDelayed(REQUEST_RETRY, RECONNECT_INTERNAL);
    }

    void onConnectSuccess() {
        // Reached through the service handler's CONNECTED message, and from this point sendMessage
        // is allowed to send.
        mConsoleStatus = ConsoleStatus.LAUNCHED;
    }

    /**
     * get console Status.
     *
     * @return the current status.
     */
    public ConsoleStatus getConsoleStatus() {
        return mConsoleStatus;
    }

    /**
     * enum ConsoleStatus.
     */
    public enum ConsoleStatus {

        IDLE("idle"),

        PREPARED("prepared"),

        LAUNCHED("launched"),

        DISCONNECT("disConnect")

        ;

        /**
         * Lower-case label used only by toString, which is the form launch writes to the log. For
         * example, PREPARED renders as ConsoleStatus{status='prepared'}.
         */
        private String status;

        ConsoleStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "ConsoleStatus{" +
                            "status='" + status + '\'' +
                            '}';
        }
    }

    /**
     * Rules: missileKey and missileSecret must be non-empty, and foreground mode needs a
     * notification. loginPort 0 needs userId or entityId, loginPort 1202 needs clientId, and any
     * other port skips the identity check. For example, loginPort 0 with userId "" and entityId
     * "E1" passes.
     */
    private void checkConfig(Config config) {

        if (TextUtils.isEmpty(config.missileKey)) {
            throw new IllegalStateException("missileKey must be set!");
        }

        if (TextUtils.isEmpty(config.missileSecret)) {
            throw new IllegalStateException("missileSecret must be set!");
        }

        if (config.loginPort == 0) {
            if (TextUtils.isEmpty(config.userId) && TextUtils.isEmpty(config.entityId)) {
                throw new IllegalStateException("entityId or userId must be set!");
            }
        } else if (config.loginPort == 1202) {
            if (TextUtils.isEmpty(config.clientId)) {
                throw new IllegalStateException("clientId must be set!");
            }
        }

        if (config.foregroundService && config.notification == null) {
            throw new IllegalStateException("notification can not be null if foreground(true)!");
        }
    }

    /**
     * start push.To let our service running in the background.
     */
    public void startPush() {

        // Does nothing unless the status is exactly PREPARED, so a call before prepare or after
        // launch is ignored without an error.
        if (isPrepared()) {
            Intent serviceIntent = new Intent(mConfig.context, MissileCoreService.class);
            serviceIntent.putExtra(MissileCoreService.EXTRA_PACKAGE_NAME, mConfig.packageName);
            serviceIntent.putExtra(MissileCoreService.EXTRA_NOTIFICATION, mConfig.notification);
            serviceIntent.putExtra(MissileCoreService.EXTRA_FOREGROUND, mConfig.foregroundService);

            // start service
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mConfig.notification != null) {
                mConfig.context.startForegroundService(serviceIntent);
            } else {
                mConfig.context.startService(serviceIntent);
            }
        }
    }

    /**
     * stop console.
     */
    public void shutDown() {
        // Runs on the caller's thread before the worker starts, so the service is stopped and
        // retries are cancelled before the native shutdown begins.
        prepareShutDown();

        // the link is shut down on a child thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                shutDownInternal();
            }
        }).start();
    }

    /**
     * Shuts down on the calling thread; shutDown does the same work on a child thread.
     */
    public void shutDownSync() {
        prepareShutDown();
        shutDownInternal();
    }

    private void shutDownInternal() {
        MsgService.shutdownDevice();

        // Locked together with prepare's update, so checking the pending flag and resetting to
        // IDLE cannot interleave with a new prepare.
        synchronized (this) {
            if (mShutDownPending) {
                mShutDownPending = false;
                mConsoleStatus = ConsoleStatus.IDLE;
            }
        }
    }

    private void prepareShutDown() {
        synchronized (this) {
            mShutDownPending = true;
        }
        // Without a context there is no service to stop, but the pending flag is already set, so
        // the later reset to IDLE still happens.
        if (mConfig == null || mConfig.context == null) {
            return;
        }
        Intent serviceIntent = new Intent(mConfig.context, MissileCoreService.class);
        mConfig.context.stopService(serviceIntent);

        // Removing the queued messages keeps a pending REQUEST_RETRY from re-initialising the link
        // after shutdown.
        if (mRetryHandler != null) {
            mRetryHandler.removeCallbacksAndMessages(null);
            mRetryHandler = null;
        }
    }

    /**
     * True only for PREPARED; LAUNCHED and DISCONNECT both give false.
     */
    boolean isPrepared() {
        if (mConsoleStatus == ConsoleStatus.PREPARED) {
            return true;
        }
        return false;
    }

    /**
     * Called by MissileCoreService.onStartCommand with the handler that receives the native
     * callbacks. It needs status PREPARED and a non-null handler, otherwise it throws
     * IllegalStateException.
     */
    void launch(Handler messageHandler) {
        Log.d(TAG, mConsoleStatus.toString());
        if (!isPrepared()) {
            throw new IllegalStateException("must call prepare(config) first!");
        }
        if (messageHandler == null) {
            throw new IllegalStateException("handler must be set!");
        }

        if (mConsoleStatus == ConsoleStatus.LAUNCHED) {
            return;
        }

        mMessageHandler = messageHandler;

        // For login port 1202 the configured clientId is used as is. Otherwise the id is
        // entityId@userId@missileKey, so entityId "E1", userId "" and key "K" give "E1@@K".
        if (mConfig.loginPort == 1202) {
            mClientId = mConfig.clientId;
        } else {
            mClientId = String.format("%s@%s@%s", mConfig.entityId, mConfig.userId,
                            mConfig.missileKey);
        }

        // The status stays PREPARED until the native side reports CONNECTED through the handler.
        initJniService();
    }

    private void initJniService() {
        // initialise on a child thread so the caller is not blocked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJniServiceSync();
            }
        }).start();
    }

    private void initJniServiceSync() {
        // Reads mConfig, mMessageHandler and mClientId on the worker thread; prepare and launch
        // set them before the thread starts, and RetryHandler reaches this same call again through
        // initJniService.
        MsgService.init(mConfig.context, mMessageHandler, mConfig.loginPort, mConfig.dataCacheDir,
                        mConfig.serverName, mConfig.serverPort, mClientId, mConfig.packageName,
                        mConfig.version, mConfig.missileKey, mConfig.missileSecret, mConfig.heartbeat);
    }

    /**
     * send message.
     *
     * @param message message.
     */
    public void sendMessage(String message) {
        // Messages are dropped silently unless connected, and null, empty or whitespace-only text
        // is dropped as well.
        if (mConsoleStatus != ConsoleStatus.LAUNCHED) {
            return;
        }
        if (message == null || TextUtils.isEmpty(message.trim())) {
            return;
        }
        // Encoded with the platform default charset, which is UTF-8 on Android.
        byte[] msg_body = message.getBytes();
        String str =
                        String.valueOf(System.currentTimeMillis()) + mConfig.entityId
                                        + mConfig.missileKey;
        // The value passed as crc is the String hash of the current time in ms followed by
        // entityId and missileKey, so it normally changes from one millisecond to the next.
        int crc = str.hashCode();

        MsgService.sendUploadMsg(msg_body, msg_body.length, crc);
    }

    public String sendMessageByHttp(String message, int appCode, boolean isZip) {
        // Unlike sendMessage, this method does not check the status; blank text returns null
        // without calling MsgService.
        if (message == null || TextUtils.isEmpty(message.trim())) {
            return null;
        }
        byte[] msg_body = message.getBytes();
        // appCode is narrowed to short, so values outside -32768..32767 wrap; for example, 70000
        // becomes 4464.
        return MsgService.sendContents(msg_body, msg_body.length, (short) appCode, isZip);
    }

    public void httpUploadConfig(String urlHttp, int operation) {
        // Locale.US keeps the %d fields in ASCII digits, and type is fixed at 2. With key "K",
        // client id "E1@@K" and operation 1, the query begins
        // appKey=K&type=2&deviceId=E1@@K&operation=1. Before launch, mClientId is null and is
        // formatted as "null".
        String request = String.format(Locale.US,
                        "appKey=%s&type=%d&deviceId=%s&operation=%d&packageId=%s&brand=%s",
                        mConfig.missileKey, 2, mClientId, operation, mConfig.packageName,
                        mConfig.phoneBrand);

        if (urlHttp == null || request == null) {
            return;
        }

        MsgService.httpUploadConfig(urlHttp, request);
    }

    public void freeHttpUploadConfig() {
        MsgService.freeHttpUploadConfig();
    }

    /**
     * Receives the delayed REQUEST_RETRY from tryReconnect and restarts native initialisation only
     * if the status is still DISCONNECT. A retry that fires after CONNECTED, or after shutdown
     * reset the status, therefore does nothing.
     */
    private class RetryHandler extends Handler {

        MissileConsoles mConsoles;

        RetryHandler(MissileConsoles consoles) {
            mConsoles = consoles;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mConsoles != null) {
                ConsoleStatus status = mConsoles.getConsoleStatus();
                if (ConsoleStatus.DISCONNECT == status) {
                    mConsoles.initJniService();
                }
            }
        }
    }

    /**
     * Configuration parameters, set through chained calls.
     */
    public final static class Config {

        private Context context;

        /**
         * The serverName, packageName and version setters keep the current value when given null
         * or empty text; the other setters store whatever they receive, null included.
         */
        private String serverName = "missilegate.example";

        private short serverPort = 443;

        private String missileKey;

        private String missileSecret;

        /**
         * Default 0, which makes checkConfig require userId or entityId; 1202 makes launch use the
         * configured clientId instead.
         */
        private short loginPort = 0;

        private String userId = "";

        private String entityId = "";

        private String packageName = "com.elnolin.eatery.cashdesk.activity";

        private String version = "1.0";

        private String uploaddir = "/sdcard/zmcash_files/zm_upload";

        private String httpurl = "http://203.0.113.10:8080/missile-cfgserver/appConfig/config?";

        private String phoneBrand = "demobrand";

        private String clientId = "";

        private String dataCacheDir = "";

        private short heartbeat = 200;

        /**
         * When true, checkConfig requires a notification and onStartCommand moves the service to
         * the foreground.
         */
        private boolean foregroundService;

        private Notification notification;

        public Config() {
        }

        /**
         * set context.
         *
         * @param context context.
         * @return builder.
         */
        public Config context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * set server name.
         *
         * @param serverName server name.
         * @return builder.
         */
        public Config serverName(String serverName) {
            // Null or empty input keeps the previous value, so a blank argument cannot clear the
            // default server.
            serverName = TextUtils.isEmpty(serverName) ? this.serverName : serverName;
            this.serverName = serverName;
            return this;
        }

        /**
         * set server port.
         *
         * @param serverPort server port.
         * @return builder.
         */
        public Config serverPort(short serverPort) {
            this.serverPort = serverPort;
            return this;
        }

        /**
         * set user id.
         *
         * @param userId user id.
         * @return builder.
         */
        public Config userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * set entity id.
         *
         * @param entityId entity id.
         * @return builder.
         */
        public Config entityId(String entityId) {
            this.entityId = entityId;
            return this;
        }

        /**
         * set package name.
         *
         * @param packageName package name.
         * @return builder.
         */
        public Config packageName(String packageName) {
            packageName = TextUtils.isEmpty(packageName) ? this.packageName : packageName;
            this.packageName = packageName;
            return this;
        }

        /**
         * set missile key.
         *
         * @param missileKey missile key.
         * @return builder.
         */
        public Config missileKey(String missileKey) {
            this.missileKey = missileKey;
            return this;
        }

        /**
         * set missile secret.
         *
         * @param missileSecret missile secret.
         * @return builder.
         */
        public Config missileSecret(String missileSecret) {
            this.missileSecret = missileSecret;
            return this;
        }

        /**
         * set version.
         *
         * @param version version.
         * @return builder.
         */
        public Config version(String version) {
            version = TextUtils.isEmpty(version) ? this.version : version;
            this.version = version;
            return this;
        }

        /**
         * set loginPort.
         *
         * @param loginPort login port.
         * @return builder.
         *
         */
        public Config loginPort(short loginPort) {
            this.loginPort = loginPort;
            return this;
        }

        /**
         * set phone brand.
         *
         * @param phoneBrand phone brand.
         * @return builder.
         */
        public Config phoneBrand(String phoneBrand) {
            this.phoneBrand = phoneBrand;
            return this;
        }

        /**
         * set client id, required when loginPort is 1202.
         *
         * @param clientId client id.
         * @return builder.
         */
        public Config clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        /**
         * set data cache dir.
         *
         * @param dataCacheDir data cache dir.
         * @return builder.
         */
        public Config dataCacheDir(String dataCacheDir) {
            this.dataCacheDir = dataCacheDir;
            return this;
        }

        /**
         * set long heart beat.
         *
         * @param heartbeat long heart beat. Default 200.
         * @return builder.
         */
        public Config longHeartBeat(short heartbeat) {
            this.heartbeat = heartbeat;
            return this;
        }

        /**
         * set foreground service.
         *
         * @param foregroundService foreground service or not,default:false.
         * @return builder.
         */
        public Config foreground(boolean foregroundService) {
            this.foregroundService = foregroundService;
            return this;
        }

        /**
         * set foreground notification,must be set if foreground is true.
         *
         * @param notification notification.
         * @return builder.
         */
        public Config notification(Notification notification) {
            this.notification = notification;
            return this;
        }

    }
}
