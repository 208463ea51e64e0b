/*
 * Drives the MissileConsoles push client. initConfig hands it server settings, the entity id and
 * the application's tcp key through prepare. start registers a broadcast receiver and then starts
 * pushing; shutdown stops the client, and restart stops it synchronously before initTcpConnect
 * sets it up again. Broadcast message bodies go to MessageReceiverHelper.
 */
package com.elnolin.firequeue.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.constant.UrlConstants;
import com.elnolin.firequeue.manager.MessageReceiverHelper;
import com.elnolin.missile.MissileConsoles;

/**
 * 长连接推送（missile）。连接参数来自 UrlConstants，账号为 entityId@tcpKey@appKey；收到的推送消息交给
 * MessageReceiverHelper 处理。
 */
public class MissileUtils {

    /**
     * MissileCoreService 转发推送消息的广播（MissileConsoles.INTENT_ACTION）
     */
    private static final String ACTION_MISSILE_MESSAGE = "com.elnolin.missile.MISSILE";

    /**
     * Assigned only while null and never cleared, so repeated start calls register a single
     * receiver for the life of the process.
     */
    private static BroadcastReceiver sMessageReceiver;

    private MissileUtils() {
    }

    public static void initConfig(String entityId) {
        FireQueueApplication application = FireQueueApplication.getInstance();
        MissileConsoles.Config config = new MissileConsoles.Config()
                .context(application)
                .serverName(UrlConstants.getMissileServer())
                .serverPort(UrlConstants.getMissilePort())
                .entityId(entityId)
                .userId(ConvertUtils.toString(application.getTcpKey(), ""))
                .missileKey(UrlConstants.getMissileAppKey())
                .missileSecret(UrlConstants.getMissileAppSecret())
                .packageName(application.getPackageName())
                .version(AppUtils.getAppVersionName(application))
                .dataCacheDir(application.getCacheDir().getAbsolutePath());
        MissileConsoles.instance().prepare(config);
    }

    /**
     * 启动推送服务，并开始接收推送消息
     */
    public static void start() {
        // The receiver is registered before startPush, so messages broadcast right after the
        // connection opens are not missed.
        registerMessageReceiver(FireQueueApplication.getInstance());
        MissileConsoles.instance().startPush();
    }

    public static void shutdown() {
        MissileConsoles.instance().shutDown();
    }

    /**
     * 断开后按当前账号重新连接
     */
    public static void restart() {
        // The synchronous shutdown lets the old connection end before initTcpConnect sets the
        // connection up again.
        MissileConsoles.instance().shutDownSync();
        FireQueueApplication.getInstance().initTcpConnect();
    }

    public static boolean isConnected() {
        // Only LAUNCHED counts as connected; every other console status returns false.
        return MissileConsoles.instance().getConsoleStatus() == MissileConsoles.ConsoleStatus.LAUNCHED;
    }

    /**
     * synchronized together with the null check, so two concurrent start calls cannot both create
     * and register a receiver.
     */
    private static synchronized void registerMessageReceiver(Context context) {
        if (sMessageReceiver != null) {
            return;
        }
        sMessageReceiver = new BroadcastReceiver() {
            // One helper per receiver, so every push message goes through the same instance.
            private final MessageReceiverHelper helper = new MessageReceiverHelper();

            @Override
            public void onReceive(Context context, Intent intent) {
                String body = intent.getStringExtra(MissileConsoles.EXTRA_BODY);
                // Broadcasts without a body extra are ignored.
                if (body != null) {
                    helper.handle(body);
                }
            }
        };
        // RECEIVER_NOT_EXPORTED exists from API 33; it keeps other apps from delivering this
        // action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(sMessageReceiver, new IntentFilter(ACTION_MISSILE_MESSAGE),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(sMessageReceiver, new IntentFilter(ACTION_MISSILE_MESSAGE));
        }
    }
}
