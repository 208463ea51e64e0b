/*
 * Registers the device with XGPushManager under an account and logs the outcome. It also registers
 * one receiver per process for pass-through messages and forwards their text content to
 * MessageReceiverHelper.
 */
package com.elnolin.firequeue.utils;

import android.content.Context;
import android.content.IntentFilter;

import com.elnolin.firequeue.manager.MessageReceiverHelper;
import com.elnolin.log.L;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * 信鸽推送：按账号注册，收到的透传消息交给 MessageReceiverHelper 处理
 */
public class XGPushUtils {

    private static final String TAG = "XGPushUtils";

    /**
     * Assigned only while null and never cleared, so repeated initXG calls register one receiver.
     */
    private static MessageReceiver sMessageReceiver;

    private XGPushUtils() {
    }

    public static void initXG(Context context, String account) {
        // The application context keeps the receiver registered beyond the activity that called
        // initXG.
        registerMessageReceiver(context.getApplicationContext());
        // The result arrives only through this callback, which logs the token passed as data on
        // success and the error code and message on failure.
        XGPushManager.registerPush(context, account, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                L.d(TAG, "注册成功，token：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                L.e(TAG, "注册失败，错误码：" + errCode + "，" + msg);
            }
        });
    }

    /**
     * synchronized together with the null check, so concurrent initXG calls cannot register two
     * receivers.
     */
    private static synchronized void registerMessageReceiver(Context context) {
        if (sMessageReceiver != null) {
            return;
        }
        sMessageReceiver = new MessageReceiver();
        context.registerReceiver(sMessageReceiver, new IntentFilter(XGPushBaseReceiver.ACTION_PUSH_MESSAGE));
    }

    /**
     * 透传消息
     */
    public static class MessageReceiver extends XGPushBaseReceiver {

        private final MessageReceiverHelper helper = new MessageReceiverHelper();

        @Override
        public void onTextMessage(Context context, XGPushTextMessage message) {
            // Messages with no content are dropped.
            if (message != null && message.getContent() != null) {
                helper.handle(message.getContent());
            }
        }
    }
}
