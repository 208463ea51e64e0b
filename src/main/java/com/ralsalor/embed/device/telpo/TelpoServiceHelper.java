/*
 * Delivers peripheral commands as broadcasts to a separate adapter app, restricted by a permission
 * string. Before each send it checks whether the adapter package is installed and whether its
 * service runs, keeping the answers in static flags. If the package is missing, it posts a toast
 * on the main thread. If the package is installed but its service is not running, it launches the
 * adapter's main activity and blocks the calling thread for one second. The broadcast is sent in
 * every case.
 */
package com.ralsalor.embed.device.telpo;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.ralsalor.embed.device.R;

import java.util.ArrayList;
import java.util.List;

public class TelpoServiceHelper {
	
	/**
	 * Both flags are only ever set to true once a check succeeds, so after a positive result later
	 * sends skip the package and service lookups.
	 */
	private static boolean inService;
	private static boolean installed;
	
	static void sendToService(final Context context, Intent intent) {
		if (!installed) {
			installed = checkInstalled(context);
			if (!installed) {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
					Toast.makeText(context, R.string.device_telpo_require_service, Toast.LENGTH_LONG).show();
					}
				});

			}
		}

		if (installed && !inService) {
			inService = isServiceRunning(context);
			Log.i("TELPO", "Service running : " + inService);
			if (!inService) {
				Intent launchIntent = new Intent(Intent.ACTION_MAIN);
				launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				launchIntent.setComponent(new ComponentName("com.elnolin.cash.adapter.telpo", "com.elnolin.cash.adapter.telpo.MainActivity"));
				context.startActivity(launchIntent);
				// Gives the launched app time to start before the broadcast; inService stays
				// false, so the next send checks the running services again.
				SystemClock.sleep(1000);
			}
		}
		context.sendBroadcast(intent, "com.elnolin.cash.telpo.PERIPHERAL");
	}
	
	private static boolean checkInstalled(Context context) {
		boolean installed = false;
		PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> list = packageManager.getInstalledPackages(0);
		
		if (list != null) {
			for (int i = 0; i < list.size(); ++i) {
				// Walks the whole installed-package list, and a match anywhere sets the flag.
				if ("com.elnolin.cash.adapter.telpo".equals(list.get(i).packageName)) {
					installed = true;
				}
			}
		}
		
		return installed;
	}
	
	private static boolean isServiceRunning(Context context) {
		boolean running = false;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 30 running services are returned, so the adapter service counts as
		// stopped if it is not among them.
		ArrayList<ActivityManager.RunningServiceInfo> serviceList = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager.getRunningServices(30);
		for (int i = 0; i < serviceList.size(); ++i) {
			if (serviceList.get(i).service.getClassName().toString().equals("com.elnolin.cash.adapter.telpo.TelpoService")) {
				running = true;
			}
		}
		return running;
	}
}
