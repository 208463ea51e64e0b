/*
 * Android service that carries the native push link. onStartCommand reads the start extras and,
 * when the console is PREPARED, calls MissileConsoles.launch with mMessageHandler. That handler
 * turns native messages into status changes on the MissileConsoles singleton, or into broadcasts
 * to installed packages signed with the same certificate. onDestroy sets an alarm that restarts
 * the service five seconds later with the same extras, and onCreate cancels any such pending
 * alarm.
 */
package com.elnolin.missile;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MissileCoreService extends Service {

    public static final String TAG = "MissileCoreService";

    public static final String EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME";
    public static final String EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION";
    public static final String EXTRA_FOREGROUND = "EXTRA_FOREGROUND";

    /**
     * Message codes matched against msg.what in mMessageHandler.
     */
    private static final int GET_MESSAGE = 73728;
    private static final int CONNECTED = 73729;
    private static final int DISCONNECTED = 73730;

    private static final int CASHDESK_LOGIN_IN = 65536;
    private static final int CASHDESK_LOGIN_IOCTRL = 69632;

    private static final int HTTPUPLOAD_OK = 73731;


    /**
     * Start extras are kept so getOperation can rebuild the same start intent for the restart
     * alarm.
     */
    private String mPackageName;
    private boolean mForeground;
    private Notification mNotification;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A no-arg Handler binds to the looper of the thread creating the service, the main thread, so
     * calls into MissileConsoles run there. It is removed and nulled in onDestroy.
     */
    private Handler mMessageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Log.i(TAG, "Handle Message: " + msg);

            if (msg.what == GET_MESSAGE) {
                handleMsg(msg);
            } else if (msg.what == CONNECTED) {
                MissileConsoles.instance().onConnectSuccess();
            } else if (msg.what == DISCONNECTED) {
                MissileConsoles.instance().tryReconnect();
            } else if (msg.what == CASHDESK_LOGIN_IN) {
                Log.i(TAG, "Handle Message: cashdesk login in ok");
                Intent intent = new Intent();

                intent.setAction(MissileConsoles.INTENT_CASHDESK_LOGIN);
                intent.putExtra(MissileConsoles.EXTRA_BODY, String.valueOf(msg.obj));

                // The set means each same-signature package gets the login broadcast once, even if
                // it declares several matching receivers.
                Set<String> packages = new HashSet<>();
                for (ResolveInfo ri : getPackageManager().queryBroadcastReceivers(intent, 0)) {
                    String pkg = ri.activityInfo.applicationInfo.packageName;
                    if (isSameSigner(pkg) && packages.add(pkg)) {
                        // The same Intent is reused, with only its target package changed on each
                        // round.
                        intent.setPackage(pkg);
                        sendBroadcast(intent);
                    }
                }
            } else if (msg.what == CASHDESK_LOGIN_IOCTRL) {

            } else if (msg.what == HTTPUPLOAD_OK) {
                Log.i(TAG, "Handle Message: http upload app info ok");
            }
        }
    };

    private void handleMsg(Message msg) {
        Intent intent = new Intent();
        intent.setAction(MissileConsoles.INTENT_ACTION);

        PackageManager packageManager = getPackageManager();
        // deliver the broadcast to each package signed with this app's certificate
        // that registered a receiver
        List<ResolveInfo> list = packageManager.queryBroadcastReceivers(intent, 0);

        Log.d("MissileMsgReceiver", "List:" + list);

        for (ResolveInfo ri : list) {
            String pkg = ri.activityInfo.applicationInfo.packageName;
            if (!isSameSigner(pkg)) {
                continue;
            }
            intent.setPackage(pkg);
            intent.putExtra(MissileConsoles.EXTRA_BODY, String.valueOf(msg.obj));

            sendBroadcast(intent);
        }

    }

    /**
     * True only for SIGNATURE_MATCH; any other result, such as an unknown package name, counts as
     * a different signer.
     */
    private boolean isSameSigner(String packageName) {
        return getPackageManager().checkSignatures(getPackageName(), packageName)
                        == PackageManager.SIGNATURE_MATCH;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Drops any restart alarm left by an earlier onDestroy, since the service is now running.
        cancelAutoStartService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_REDELIVER_INTENT, returned below, makes the system resend the last intent after
        // the process is killed, so these extras are available again on restart.
        mNotification = intent.getParcelableExtra(EXTRA_NOTIFICATION);
        mPackageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        mForeground = intent.getBooleanExtra(EXTRA_FOREGROUND, false);

        // Launch happens only from PREPARED; a redelivered start while LAUNCHED or DISCONNECT does
        // not initialise the link again here.
        if (MissileConsoles.instance().isPrepared()) {
            MissileConsoles.instance().launch(mMessageHandler);
            // On O and later every start that has a notification goes to the foreground, as
            // startForegroundService requires.
            if (mForeground || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (null != mNotification) {
                    // the package name's hash serves as the notification id
                    startForeground(mPackageName.hashCode(), mNotification);
                }
            }
        }
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopForeground(true);

        // Sets the alarm for now plus 5 × 1000 = 5000 ms with RTC_WAKEUP, so it fires even if the
        // device is asleep.
        startServiceAfterClosed(this, 5);

        Log.w(TAG, "onDestroy ");
        if (mMessageHandler != null) {
            mMessageHandler.removeCallbacksAndMessages(null);
            mMessageHandler = null;
        }
    }

    private void startServiceAfterClosed(Context context, int seconds) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = getOperation(context);
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000, pi);
    }

    private void cancelAutoStartService(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pi = getOperation(context);
        am.cancel(pi);
    }

    private PendingIntent getOperation(Context context) {
        // restarts this service with the current start parameters.
        Intent serviceIntent = new Intent(context, MissileCoreService.class);
        serviceIntent.putExtra(MissileCoreService.EXTRA_PACKAGE_NAME, mPackageName);
        serviceIntent.putExtra(MissileCoreService.EXTRA_NOTIFICATION, mNotification);
        serviceIntent.putExtra(MissileCoreService.EXTRA_FOREGROUND, mForeground);

        // Request code 0 and the same component give one shared PendingIntent. FLAG_CANCEL_CURRENT
        // replaces the old one so the new extras apply, and AlarmManager.cancel matches on the
        // intent without its extras.
        return PendingIntent.getService(context, 0, serviceIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
