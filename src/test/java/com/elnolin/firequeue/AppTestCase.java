package com.elnolin.firequeue;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.jalmero.zhejiang.escprint.PrinterMoudle;

import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.manager.ActivityStackManager;
import com.elnolin.firequeue.module.queue.call.presenter.QueueCallPresenter;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.service.MqttReceiveService;
import com.elnolin.firequeue.stub.QueueBackend;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.MissileUtils;
import com.elnolin.firequeue.utils.PrintReportUtils;
import com.elnolin.firequeue.utils.PrintTicketUtils;
import com.elnolin.firequeue.utils.XGPushUtils;
import com.elnolin.firequeue.widget.loopview.LoopView;
import com.elnolin.nezha.apm.Nezha;
import com.elnolin.uploadsls.SyncSLSToken;
import com.ralsalor.embed.device.CashTerminal;
import com.ralsalor.sdk.util.MD5Util;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the backend replacement and the MQTT broker run on 127.0.0.1 for the
 * whole test JVM (the app's API objects keep the base URL they were built with), and the app's
 * settings point at them before the application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static QueueBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = new QueueBackend();
            backend.start(0);
            backend.startBroker(0);
        }
    }

    /** Tests in another sandbox (another graphics mode) may have pointed the app at their backend. */
    @Before
    public void pointAtBackend() {
        backend.pointHere();
    }

    /**
     * The APM's frame monitor asks for every frame; Robolectric would then run frames without end
     * while idling. Paused, a frame runs only when a test advances the clock.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Logs in as a seeded account of the backend replacement through the app's own login call and
     * keeps the session as the login screen does (shop 100001: admin / abc123).
     */
    protected static AccountInfo logIn(String shopCode, String account, String password) {
        ApiResponse<QueueUserVO> response = ApiManager.getInstance().getLoginServerApi()
                .accountLogin(shopCode, account, MD5Util.encode(password.toUpperCase()))
                .toBlocking().first();
        AccountInfo accountInfo = AppSetting.Account.fill(response.getData());
        AppSetting.Account.add(ContextUtils.getContext(), accountInfo);
        return FireQueueApplication.getInstance().getAccountInfo();
    }

    protected static AccountInfo logIn() {
        return logIn("100001", "admin", "abc123");
    }

    /**
     * Each test starts the application again in the same class loader, as a new process would run
     * it: what the app keeps in static fields for its process is dropped after a test (the EventBus
     * default may only be installed once; the APM initialises once per process; the database helper
     * holds the previous test's files; the device singleton keeps the first app's context and so
     * its displays; the activity stack and the call tabs' shared presenter hold the old screens;
     * the offline, combine-mode and queueing flags are static; the print templates are loaded once
     * per process; the printer module keeps its Bluetooth connection; the push helpers keep the
     * receiver they registered with the old application). Calls still in flight finish first.
     */
    @After
    public void dropStaticState() throws Exception {
        awaitQuietNetwork(false);
        clearStatic(EventBus.class, "defaultInstance", null);
        clearStatic(Nezha.class, "hasInit", false);
        clearStatic(DBManager.class, "mInstance", null);
        clearStatic(SyncSLSToken.class, "isRunning", false);
        clearStatic(CashTerminal.class, "instance", null);
        clearStatic(ActivityStackManager.class, "instance", null);
        clearStatic(QueueCallPresenter.class, "sPresenter", null);
        for (String flag : new String[]{"isOffline", "isCombineMode", "isQueueing"}) {
            clearStatic(FireQueueApplication.class, flag, false);
        }
        clearStatic(PrintTicketUtils.class, "templateString", null);
        clearStatic(PrintReportUtils.class, "templateString", null);
        clearStatic(PrinterMoudle.class, "instance", null);
        clearStatic(DebouncingOnClickListener.class, "enabled", true);
        clearStatic(MissileUtils.class, "sMessageReceiver", null);
        clearStatic(XGPushUtils.class, "sMessageReceiver", null);
    }

    protected static void clearStatic(Class<?> type, String name, Object value) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Waits (up to 5 s) until the app's HTTP client has had no call running for 300 ms: callbacks
     * of calls still in flight post to the EventBus on io threads, and one posted after the reset
     * above would make a new default bus that the next application may not install. With
     * runLooper, the main looper runs meanwhile, so answers are handled and the calls they start
     * are waited for too.
     */
    protected static void awaitQuietNetwork(boolean runLooper) throws Exception {
        java.lang.reflect.Field field = ApiManager.class.getDeclaredField("mOkHttpClient");
        field.setAccessible(true);
        okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) field.get(ApiManager.getInstance())).dispatcher();
        long end = System.currentTimeMillis() + 5000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            if (dispatcher.runningCallsCount() > 0) {
                quietSince = System.currentTimeMillis();
            }
            if (runLooper) {
                ShadowLooper.idleMainLooper();
            }
            sleep(20);
        }
    }

    /** Runs the main looper for the given time, so delayed posts and network callbacks arrive. */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Answers the activity's last permission request as a user who grants everything (the host's
     * part: the request itself only records an intent under Robolectric).
     */
    protected static void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Shadows.shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static boolean mqttServiceRunning;

    /**
     * Runs the MqttReceiveService the application started (the host's part: Robolectric only
     * records the start). Once per test JVM: the service's client keeps one broker session under
     * one client id and never lets it go, so a second instance would fight the first for it.
     */
    protected static void runStartedMqttService() {
        Intent service;
        do {
            service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service == null) {
                throw new AssertionError("the application did not start MqttReceiveService");
            }
        } while (!MqttReceiveService.class.getName().equals(service.getComponent().getClassName()));
        if (!mqttServiceRunning) {
            Robolectric.buildService(MqttReceiveService.class, service).create().startCommand(0, 1);
            mqttServiceRunning = true;
        }
    }

    /** The next activity the given one started, waiting up to timeoutMillis for it. */
    protected static Intent nextStarted(Activity activity, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent next;
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            idle(100);
        }
        return next;
    }

    /** Runs the main looper until the condition holds, failing after millis. */
    protected static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in " + millis + " ms", System.currentTimeMillis() < end);
            idle(100);
        }
    }

    /** The text of the TextView with this id in the activity. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id under the view. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Lays a view out at this size, as a frame would (frames are paused in the tests). */
    protected static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** All texts of the dialog, a line each. */
    protected static String textOf(Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        collectTexts(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collectTexts(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The first TextView under root (itself included) that reads the text, or null. */
    protected static TextView findText(View root, String text) {
        return findText(root, text, false);
    }

    /** The first TextView under root that reads the text and has a click listener, or null. */
    protected static TextView findClickableText(View root, String text) {
        return findText(root, text, true);
    }

    private static TextView findText(View view, String text, boolean clickable) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && (!clickable || view.hasOnClickListeners())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root (itself included) of the type, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap as a user makes it: only on a view that is shown and enabled. */
    protected static void tap(View view) {
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
    }

    /** Taps the text of the dialog that reads the label. */
    protected static void clickText(Dialog dialog, String label) {
        View view = findText(dialog.getWindow().getDecorView(), label);
        assertNotNull(label, view);
        tap(view);
    }

    /** Clicks the button of the last dialog that carries the label (a text with a click listener). */
    protected static void clickDialogButton(String label) {
        View button = findClickableText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
    }

    /** The showing dialog that holds the text, the newest first, or null. */
    protected static Dialog shownDialog(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null && findText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Whether a loading spinner (the progress dialog) shows. */
    protected static boolean loadingShows() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), ProgressBar.class) != null) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row, sets the picker it opens to the item and confirms. */
    protected static void pick(Activity activity, int row, String item) {
        tap(activity.findViewById(row));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((LoopView) picker.findViewById(R.id.loopView)).setInitItem(item);
        tap(picker.findViewById(R.id.confirm));
    }
}
