/*
 * Keeps a Paho MQTT client connected to the broker named by the AppConstants environment,
 * subscribed to one topic, and turns incoming JSON pushes into EventBus events. onCreate loads the
 * topic and client id, builds the connect options with a password from MacSignature, and starts a
 * poll thread that reconnects when needed; connectionLost and MqttReconnect events reconnect as
 * well. Each reconnect closes the old client, builds a new one and posts the blocking connect and
 * subscribe to a dedicated HandlerThread. The topic field doubles as a ready flag: connect does
 * nothing while it is null.
 */
package com.elnolin.firequeue.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import com.ralsalor.mobile.config.security.SecurityConfig;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueuePushMessageVo;
import com.elnolin.firequeue.entity.UpdateType;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.MacSignature;
import com.elnolin.log.L;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MqttReceiveService extends Service implements MqttCallback {

    public final static String DEBUG_TAG = "MqttReceiveService";

    private static final String ACTION_START = "MqttReceiveService.START";

    /**
     * Bound to the looper of the HandlerThread started in onCreate; connect posts its blocking
     * connect and subscribe work here, so callers on the main or poll thread return at once.
     */
    private Handler mConnHandler;
    private MemoryPersistence mDataStore;

    /**
     * Null means not loaded; getConnect sets it to null to force a reload, and connect returns
     * without creating a client while it stays null.
     */
    private String current_topic = null;

    private MqttConnectOptions mOpts;

    private MqttClient mClient;

    private static final String MQTT_THREAD_NAME = "MqttReceiveService" + "[" + DEBUG_TAG + "]";
    private String mDeviceId = null;

    private ScheduledExecutorService executorService = null;

    private Thread mPollThread;

    public MqttReceiveService() {


    }

    @Override
    public void onCreate() {
        super.onCreate();
        //获取当前话题
        initCurrentTopic();
        //获取当前设备id
        initMDeviceId();

        // The thread must be started before getLooper, which waits until the looper exists; the
        // handler built on it runs connect work one post at a time off the main thread.
        HandlerThread thread = new HandlerThread(MQTT_THREAD_NAME);
        thread.start();
        EventBus.getDefault().register(this);
        mConnHandler = new Handler(thread.getLooper());
        mDataStore = new MemoryPersistence();
        try {
            // The password is the string MacSignature returns for the client id and the MQTT
            // secret; if signing throws, the exception is swallowed and mOpts stays null.
            String timestamp = MacSignature.macSignature(AppConstants.getEnvir().getMqtt_cid(), SecurityConfig.getMqttSecret());
            mOpts = new MqttConnectOptions();
            mOpts.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
            mOpts.setUserName(SecurityConfig.getMqttAccess());
            mOpts.setServerURIs(new String[]{AppConstants.getEnvir().getMqtt_broke()});
            mOpts.setPassword(timestamp.toCharArray());
            // Connect attempts give up after 10 s, and the client pings the broker after 20 s
            // without traffic.
            mOpts.setConnectionTimeout(10);
            mOpts.setKeepAliveInterval(20);
            //设定是否清空session,设置为false表示服务器会保留客户端的连接记录，设置为true表示每次连接到服务端都是以新的身份
            mOpts.setCleanSession(false);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
        }

        // Runs until the service is destroyed. Every 10 s it reloads the topic and client id if the
        // topic has been cleared, then reconnects if the client is not connected. An interrupt
        // ends the loop.
        mPollThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {

                        Thread.sleep(10 * 1000);
                        if (current_topic == null) {
                            initCurrentTopic();
                            initMDeviceId();
                        }
                        if (!isConnected()) {
                            reConnect();
                        }
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        mPollThread.start();

    }


    private void initCurrentTopic() {
        current_topic = AppConstants.getEnvir().getMqtt_topic();
    }

    private void initMDeviceId() {
        AccountInfo accountInfo = FireQueueApplication.getInstance().getAccountInfo();
        // For example, cid C and entity id 42 give the client id C@@@NB_42_FireQueue; with a blank
        // entity id the Android id is used instead, giving C@@@<androidId>ServedDesk.
        if (!StringUtils.isBlank(accountInfo.getEntityId())) {
            mDeviceId = String.format("%s@@@NB_%s_%s", AppConstants.getEnvir().getMqtt_cid(), accountInfo.getEntityId(), "FireQueue");
        } else {
            mDeviceId = String.format("%s@@@%s%s", AppConstants.getEnvir().getMqtt_cid(), DeviceUtils.getAndroidID(), "ServedDesk");
        }
    }

    /**
     * Forces a full reconnect: clearing the topic makes the reload below run, disconnect drops the
     * current session, and since the client is then normally not connected, reConnect builds a new
     * client with the reloaded topic and id.
     */
    private void getConnect() {
        current_topic = null;
        disconnect();
        if (current_topic == null) {
            initCurrentTopic();
            initMDeviceId();
        }
        if (!isConnected()) {
            reConnect();
        }

    }

    /**
     * 启动MQTT接收服务
     */
    public static void actionStart(Context context) {
        Intent i = new Intent(context, MqttReceiveService.class);
        i.setAction(ACTION_START);
        context.startService(i);
    }

    private void disconnect() {
        try {
            // Only a connected client is disconnected; an MqttException from the disconnect is
            // swallowed, so callers carry on with teardown either way.
            if (mClient != null && mClient.isConnected()) {
                mClient.disconnect();
            }
        } catch (MqttException e) {
        }
    }

    /**
     * Creates a new client with the current client id and the shared in-memory persistence, stores
     * it in mClient at once, then posts the connect to the handler thread, so isConnected reports
     * false until that post has run. Synchronized with reConnect, so teardown and creation from
     * the poll thread, the Paho callback and the event handler do not interleave.
     */
    private synchronized void connect() {
        if (current_topic == null) {
            return;
        }
        try {
            // Any exception from creating the client is swallowed by the outer catch, leaving
            // mClient as it was, which is null when called from reConnect.
            final MqttClient client = new MqttClient(AppConstants.getEnvir().getMqtt_broke(), mDeviceId, mDataStore);
            mClient = client;
            mConnHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (client != null) {
                            client.setCallback(MqttReceiveService.this);
                            if (current_topic != null && client != null) {
                                // Registers a retained message close at QoS 0 on the topic, which
                                // the broker publishes if this client drops without a clean
                                // disconnect.
                                mOpts.setWill(current_topic, "close".getBytes(), 0, true);
                            }
                            if (mOpts != null && client != null) {
                                client.connect(mOpts);
                            }

                            if (current_topic != null && client != null) {
                                // The topic is listed twice, both at QoS 1; an exception in
                                // connect or subscribe is only logged, and the poll thread retries
                                // after its next 10 s sleep.
                                String[] topic = new String[]{current_topic, current_topic};
                                client.subscribe(topic, new int[]{1, 1});
                            }

                            Log.i("MQTT", "Successfully connected and subscribed starting keep alives");
                        }
                    } catch (Exception ex) {
                        Log.e(DEBUG_TAG, "MQTT connect or subscribe failed", ex);
                    }
                }
            });
        } catch (Exception ex) {
        }

    }

    private boolean isConnected() {
        boolean connected = false;

        try {
            if (mClient != null && !mClient.isConnected()) {
                Log.i(DEBUG_TAG, "Mismatch between what we think is connected and what is connected");
            }

            if (mClient != null && mClient.isConnected()) {
                connected = true;
            }
        } catch (Exception e) {
        }

        return connected;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void connectionLost(Throwable cause) {
        // Called by Paho on its own thread after the link drops; it reloads the topic and client
        // id from the current environment and account before rebuilding the client.
        cause.printStackTrace();
        initCurrentTopic();
        initMDeviceId();
        reConnect();
    }

    /**
     * A closed client cannot be reused, so the field is cleared and connect creates a fresh one;
     * re-entering connect works because both methods lock the same service instance.
     */
    private synchronized void reConnect() {
        Log.i("DEBUG_TAG", "MqttReceiveService cy====== connectionLost");
        disconnect();
        if (mClient != null) {
            try {
                mClient.close();
            } catch (MqttException e) {
            }
        }
        mClient = null;
        this.connect();
    }

    @Override
    public synchronized void messageArrived(String topic, MqttMessage message) {
        // Every exception, malformed JSON included, is swallowed here; an exception escaping this
        // Paho callback would make the client shut down.
        try {
            String body = new String(message.getPayload());
            Log.i("TAG", "messageArrived: &&&&&&&&&&&&&&&&" + body);
            L.d(DEBUG_TAG, "mqtt消息：" + body);
            // Without an entity id, every message is taken as a scan-login signal, whatever its
            // body.
            if (StringUtils.isBlank(FireQueueApplication.getInstance().getAccountInfo().getEntityId())) {
                EventBus.getDefault().post(new QueueEvents.ScanLogin());
            } else {
                QueuePushMessageVo queuePushMessageVo = GsonUtils.gson().fromJson(body, QueuePushMessageVo.class);
                if (queuePushMessageVo == null) {
                    return;
                }
                // Type 1 reads the content as an UpdateType and forwards update types 2, 3, 4 and
                // 6 as CheckVoice with the file version; other update types are dropped. Type 7
                // forwards the content as text, with an empty string as the default, as a remote
                // cancel. Any other type is ignored.
                switch (queuePushMessageVo.getType()) {
                    // 语音文件更新
                    case 1:
                        if (!com.elnolin.firequeue.utils.StringUtils.isEmpty(queuePushMessageVo.getContent())) {
                            UpdateType updateType = GsonUtils.gson().fromJson(queuePushMessageVo.getContent(), UpdateType.class);
                            if (updateType == null) {
                                return;
                            }
                            switch (updateType.getUpdateType()) {
                                case 2:
                                case 3:
                                case 4:
                                case 6:
                                    EventBus.getDefault().post(new QueueEvents.CheckVoice(updateType.getUpdateType(), updateType.getFileVersion()));
                                    break;
                            }
                        }
                        break;
                    // 小二过号
                    case 7:
                        EventBus.getDefault().post(new QueueEvents.DoCustomerCancelRemote(ConvertUtils.toString(queuePushMessageVo.getContent(),"")));
                        Log.d(DEBUG_TAG,"小二过号" + queuePushMessageVo.getContent());
                        break;
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns the stored broadcast or call voice setting for the matching key and null for any
     * other key; a null key throws NullPointerException.
     */
    public VoiceSettingDO getVoiceSetting(String settingKey) {
        if (settingKey.equals(AppSetting.SETTING_BROADCAST)) {
            return AppSetting.BroadcastVoice.getBroadcastVoiceSetting(this);
        } else if (settingKey.equals(AppSetting.SETTING_CALLVOICE)) {
            return AppSetting.CallVoice.getCallVoiceSetting(this);
        } else {
            return null;
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

        System.out.println(System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no reconnect event arrives mid-teardown. Interrupting the poll
        // thread wakes its sleep so the loop returns, and quitting the looper drops any connect
        // still queued on the handler thread before the client is disconnected.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (executorService != null) {
            executorService.shutdownNow();
        }
        if (mPollThread != null) {
            mPollThread.interrupt();
        }
        mConnHandler.getLooper().quit();
        disconnect();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReConnectMqttEvent(QueueEvents.MqttReconnect mqttReconnect) {
        // Runs on the main thread, so the disconnect inside getConnect blocks it until the broker
        // call returns; the new connect itself runs on the handler thread.
        getConnect();
        Log.i(DEBUG_TAG, "--- onReConnectMqttEvent -cid- " + mDeviceId);
    }

}
