// Stand-in for the Tencent XG push SDK (com.tencent.android.tpush, not served): a push service that
// is not rebuilt, only the members the app's XGPushUtils uses. The app's receiver extends it and is
// registered for ACTION_PUSH_MESSAGE; a broadcast with that action and a "content" extra is
// handed to onTextMessage, as the SDK hands on a pass-through message.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra("content")));
        }
    }

    public abstract void onTextMessage(Context context, XGPushTextMessage message);
}
