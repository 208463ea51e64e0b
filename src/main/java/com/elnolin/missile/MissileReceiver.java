/*
 * Broadcast receiver that only logs the two actions MissileCoreService sends, a push message or a
 * login notice, with its class name; the static name holds the class name set by the latest
 * constructor call.
 */
package com.elnolin.missile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MissileReceiver extends BroadcastReceiver {

    public static String name="";

    public MissileReceiver() {
        Log.d("MissileMsgReceiver","onCreate");
        name = this.getClass().getName();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("MissileMsgReceiver","Class: "+name);
        if (MissileConsoles.INTENT_ACTION.equals(action)) {
            Log.d("MissileMsgReceiver","Receive a push message");
        } else if (MissileConsoles.INTENT_CASHDESK_LOGIN.equals(action)) {
            Log.d("MissileMsgReceiver","CashDesk login OK");
        }
    }
}
