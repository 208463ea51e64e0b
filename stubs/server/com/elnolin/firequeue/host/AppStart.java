// The app's start command on this machine (README): Robolectric stands in for the Android device
// that hosts the app. This class does the host's part and no more: it starts the backend
// replacement and the MQTT broker on 127.0.0.1, launches the activity the manifest declares as
// MAIN/LAUNCHER in the app's own process (FireQueueApplication), grants what the app asks of the
// user (permissions), and then follows the app's own routing: each screen the app starts is
// started in turn, its texts are printed and a PNG of it is written under target/screens/.
//   -Dstart.login=SHOPCODE/ACCOUNT/PASSWORD  sign in first (e.g. 100001/admin/abc123), as a user
//                                            who logged in before, so the app starts on its main side
//   -Dstart.kiosk=true                       with start.login: the stored customer-kiosk flag is set
//   -Dstart.screen=NAME                      stop at the first screen whose class name contains NAME
//   -Dstart.qualifiers=large                 the device's resource qualifiers (a pad's screen; a phone's by default)
package com.elnolin.firequeue.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.stub.QueueBackend;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.ralsalor.sdk.util.MD5Util;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static QueueBackend backend;

    /** Runs before the host creates the application, so the app's settings point at this machine. */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new QueueBackend();
        System.out.println("backend replacement: " + backend.start() + ", MQTT broker: " + backend.startBroker(0));
    }

    @Test
    public void start() throws Exception {
        // the app's frame monitor asks for every frame: frames run as the host's clock advances
        ShadowChoreographer.setPaused(true);
        if (!System.getProperty("start.qualifiers", "").isEmpty()) {
            RuntimeEnvironment.setQualifiers("+" + System.getProperty("start.qualifiers"));
        }
        String login = System.getProperty("start.login", "");
        if (!login.isEmpty()) {
            String[] p = login.split("/");
            AppSetting.Account.add(ContextUtils.getContext(), AppSetting.Account.fill(ApiManager.getInstance()
                    .getLoginServerApi().accountLogin(p[0], p[1], MD5Util.encode(p[2].toUpperCase()))
                    .toBlocking().first().getData()));
            SPUtils.put(ContextUtils.getContext(), "isCustomerTakeTicket", Boolean.getBoolean("start.kiosk"));
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        Intent next = new Intent(launch).setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        String stopAt = System.getProperty("start.screen", "");
        new File("target/screens").mkdirs();
        for (int step = 1; next != null && step <= 8; step++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            idle(1500);
            answerPermissionRequest(activity);
            runStartedServices();
            idle(1500);
            show(step, activity);
            if (!stopAt.isEmpty() && type.getSimpleName().contains(stopAt)) {
                break;
            }
            next = nextStarted(activity, 8000);
        }
        backend.stop();
    }

    private final java.util.Set<String> running = new java.util.HashSet<>();

    /** Services the app started run, each once, as the system would run them. */
    private void runStartedServices() throws Exception {
        Intent service;
        while ((service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = service.getComponent() == null ? null : service.getComponent().getClassName();
            if (name != null && running.add(name)) {
                System.out.println("-- service started: " + name);
                Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), service)
                        .create().startCommand(0, 1);
            }
        }
    }

    /** The user grants what the app asks for. */
    private static void answerPermissionRequest(Activity activity) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            Shadows.shadowOf(activity).getNextStartedActivity();
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
    }

    private static Intent nextStarted(Activity activity, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent next;
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle(100);
        }
        // only the app's own screens are followed
        return next != null && next.getComponent() != null ? next : null;
    }

    private static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Prints the texts the screen shows and writes its picture. */
    private static void show(int step, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== screen " + step + ": " + activity.getClass().getSimpleName()
                + (activity.getTitle() == null ? "" : " (" + activity.getTitle() + ")"));
        for (String text : texts) {
            System.out.println("   " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens", step + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getPath());
    }

    private static void collectTexts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                into.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                into.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), into);
            }
        }
    }
}
