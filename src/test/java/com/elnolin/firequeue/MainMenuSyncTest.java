/*
 * Robolectric tests that drive the main activity against the stub backend, one job of the screen
 * per test. Each test sets up server state first through blocking calls to the queue and setting
 * APIs, then logs in and builds the activity with startMain. It then polls with waitFor on the
 * local database, shared preferences, shown dialogs or started intents. The application singleton,
 * DBManager, the default EventBus and SPUtils are shared with the app, so anything a test
 * registers or changes there is undone in a finally block. The two tests that rewrite the second
 * shop's conf restore the snapshot they took.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolin.firequeue.broadcast.DBClearReceiver;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.db.QueueTicketDao;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.PrintTemplateSetting;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.SeatStatusDO;
import com.elnolin.firequeue.entity.VoiceFileDO;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.socketmessage.UDPSocketMessageDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.customer.view.CustomerTakeTicketActivity;
import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.module.queue.call.view.QueueCallFragment;
import com.elnolin.firequeue.module.queue.ticketdetail.view.TicketDetailActivity;
import com.elnolin.firequeue.module.reporter.view.ReporterActivity;
import com.elnolin.firequeue.module.search.view.QueueSearchActivity;
import com.elnolin.firequeue.module.setting.other.aboutus.view.AboutUsActivity;
import com.elnolin.firequeue.module.setting.other.bg.view.BgSettingActivity;
import com.elnolin.firequeue.module.setting.other.feedback.view.FeedbackActivity;
import com.elnolin.firequeue.module.setting.other.profile.view.ProfileActivity;
import com.elnolin.firequeue.module.setting.other.voice.view.VoiceSettingActivity;
import com.elnolin.firequeue.module.setting.view.SettingsActivity;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.api.QueueServerApi;
import com.elnolin.firequeue.network.api.SettingServerApi;
import com.elnolin.firequeue.service.udpservice.FireCallMonitorService;
import com.elnolin.firequeue.utils.FileUtils;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Main screen: seat status, history, sync, the expiry
 * and update checks, shop conf, device registration, print templates, voices, the offline prompt,
 * back online, customer mode, the daily clean, navigation and exit. The screen runs on a pad in
 * landscape, as at the door. The shop-expiry dialog shows on every start (the check stays in
 * force); each test works behind it.
 */
@Config(qualifiers = "xlarge-land")
public class MainMenuSyncTest extends AppTestCase {
    /**
     * Entity id that the plain logIn() leaves in the application, as logoutAsksFirst checks; every
     * queue API call on the first shop uses it.
     */
    private static final String SHOP = "e1000001";
    /** The second shop, for the jobs that change the shop's conf or its templates. */
    private static final String SHOP2 = "e1000002";
    /**
     * Shop code passed to logIn with the admin credentials to log in as the shop whose entity id
     * is SHOP2.
     */
    private static final String SHOP2_CODE = "100002";

    // ---- job 12: seat status

    @Test
    public void seatStatusTabShowsEveryTableOfTheSeatType() {
        logIn();
        QueueTicket ticket = takeTicket(2);
        // Seating this ticket on the server makes at least one table dining, which the final
        // assertion needs.
        ok(api().dining(SHOP, ticket.getId()));
        // Fetches the expected tables straight from the server: page 1, up to 50 rows, seat type
        // "1".
        List<SeatStatusDO> seats = api().getSeatStatusListBySeatType(SHOP, 1, 50, "1").toBlocking().first().getData();
        MainActivity main = startMain();

        main.findViewById(R.id.btn_tab_seat_status).performClick();
        RecyclerView list = list(main, R.id.fl_seat_status_container);
        // The adapter holds one item more than the server list, so the wait is for that size; with
        // 6 tables it waits for 7 items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == seats.size() + 1, 5000);
        // Lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition returns null
        // for a position that has not been bound.
        idle(300);
        int dining = 0;
        for (int i = 0; i < seats.size(); i++) {
            View cell = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(string(R.string.table_num) + seats.get(i).getSeatName(), text(cell, R.id.tv_seat_name));
            // Only dining tables are checked for the people count, shown as the number followed by
            // the people suffix.
            if (seats.get(i).getSeatStatus() == 2) {
                dining++;
                assertEquals(seats.get(i).getCustomerNum() + string(R.string.people), text(cell, R.id.tv_customer_num));
            }
        }
        // Proves the table seated above reached the tab as dining.
        assertTrue(dining > 0);
    }

    @Test
    public void seatStatusOfflineShowsItsDialogAndGoesBackToTheCallTab() {
        logIn();
        // The offline flag is set before the activity starts, so the tab click takes the offline
        // branch.
        FireQueueApplication.getInstance().setOffline(true);
        MainActivity main = startMain();

        main.findViewById(R.id.btn_tab_seat_status).performClick();
        assertTrue(clickDialog(R.string.seattype_offline_desc, R.string.confirm));
        // After the dialog is confirmed, the shown fragment index is back to 1, the call tab.
        assertEquals(1, main.getCurFragmentIndex());
    }

    // ---- job 13: history

    @Test
    public void historyUndoesSeatsAndOpensTheDetail() {
        logIn();
        QueueTicket passed = takeTicket(2);
        // Passing the ticket on the server puts it on the history tab, where the dining and undo
        // buttons act on it.
        ok(api().over(SHOP, passed.getId()));
        MainActivity main = startMain();

        main.findViewById(R.id.btn_tab_history).performClick();
        RecyclerView list = list(main, R.id.fl_queue_history_container);
        View row = firstRow(list, passed.getCode());
        row.findViewById(R.id.btn_dining).performClick();
        // The click goes through the network, so the test polls the server until the status
        // reaches 2, the value that dining sets.
        waitFor(() -> serverStatus(passed) == 2, 5000);

        // The row is looked up again because the list is rebuilt after the status change, and the
        // old view holder may be recycled.
        row = firstRow(list, passed.getCode());
        row.findViewById(R.id.btn_undo).performClick();
        waitFor(() -> serverStatus(passed) == 1, 5000);
        // The undo also has to reach the local database, not just the server.
        waitFor(() -> DBManager.getInstance().getQueueTicketById(passed.getId()).getStatus() == 1, 2000);

        QueueTicket seated = takeTicket(2);
        ok(api().dining(SHOP, seated.getId()));
        // Clicking the tab again reloads the history, so the newly seated ticket becomes the first
        // row.
        main.findViewById(R.id.btn_tab_history).performClick();
        firstRow(list, seated.getCode()).findViewById(R.id.rl_btn_detail).performClick();
        Intent detail = nextStarted(main, 2000);
        assertEquals(TicketDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is opened with the ticket's id under the "queueId" extra.
        assertEquals(seated.getId(), detail.getStringExtra("queueId"));
    }

    // ---- job 14: sync of tickets changed elsewhere

    @Test
    public void ticketsChangedElsewhereAreSyncedPageByPage() {
        // The closed ticket is already stored, so the sync must update an existing row as well as
        // insert new ones.
        QueueTicket first = syncedTicketClosedElsewhere();
        // Together with the closed ticket, this makes 26 changed tickets, more than one page. With
        // pages of 20 it takes a full page and then one of 6.
        String[] taken = takeTickets(25);
        startMain();
        // The last ticket taken is the newest, so once it is stored every page has been read.
        waitFor(() -> DBManager.getInstance().getQueueTicketById(taken[taken.length - 1]) != null, 5000);
        for (String id : taken) {
            assertNotNull(DBManager.getInstance().getQueueTicketById(id));
        }
        // Status 3 is what a ticket shows on the server after over(), as
        // backOnlineUploadsWhatWasDoneOffline also checks.
        waitFor(() -> DBManager.getInstance().getQueueTicketById(first.getId()).getStatus() == 3, 2000);
    }

    @Test
    public void aSyncThatEndsOnAnEmptyPageStillRefreshesTheList() {
        syncedTicketClosedElsewhere();
        String[] taken = takeTickets(19); // with the closed one a full page, then an empty one
        SyncRefreshes refreshes = new SyncRefreshes();
        // The counter is registered before the activity starts, so the refresh posted during the
        // startup sync is counted.
        EventBus.getDefault().register(refreshes);
        try {
            startMain();
            waitFor(() -> DBManager.getInstance().getQueueTicketById(taken[taken.length - 1]) != null, 5000);
            waitFor(() -> refreshes.count > 0, 3000);
        } finally {
            // Unregistered in finally so the subscriber does not stay on the shared default bus
            // for later tests.
            EventBus.getDefault().unregister(refreshes);
        }
    }

    /** A ticket that the pad has synced, then closed on the server while the pad is away. */
    private QueueTicket syncedTicketClosedElsewhere() {
        logIn();
        QueueTicket first = takeTicket(3);
        MainActivity main = startMain();
        // Waits until the first sync has stored the ticket locally.
        waitFor(() -> DBManager.getInstance().getQueueTicketById(first.getId()) != null, 5000);
        // Finishing the activity makes the next startMain a fresh start, which runs the sync
        // again.
        main.finish();
        // The ticket is closed only after the pad stored it, so the pad holds a stale status.
        ok(api().over(SHOP, first.getId()));
        return first;
    }

    private String[] takeTickets(int count) {
        String[] taken = new String[count];
        for (int i = 0; i < taken.length; i++) {
            // Each ticket is for 3 people; ids are kept in taking order, so the last element is
            // the newest ticket.
            taken[i] = takeTicket(3).getId();
        }
        return taken;
    }

    /** Counts the queue-list refreshes that a ticket sync's reply posts. */
    public static class SyncRefreshes {
        /**
         * Volatile because the test thread polls it while subscribers run on whichever thread
         * posted the event.
         */
        volatile int count;

        @Subscribe
        public void onRefresh(QueueEvents.RefreshQueueList event) {
            // EventBus delivers on the posting thread by default, so the posting call chain is on
            // the stack here. A refresh is counted only when one of those frames is a method named
            // onSuccess; refreshes posted from elsewhere are ignored.
            for (StackTraceElement caller : new Throwable().getStackTrace()) {
                if (caller.getMethodName().equals("onSuccess")) {
                    count++;
                    return;
                }
            }
        }
    }

    // ---- job 15: shop expiry and update checks

    @Test
    public void expiredShopLogsOutOnIKnow() {
        logIn();
        MainActivity main = startMain();

        assertTrue(clickDialog(R.string.shop_is_expired, R.string.i_know));
        // Other screens may have been started before the login screen, so the queue of started
        // intents is drained until LoginActivity turns up or runs out.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(main.isFinishing());
        // Logging out clears the entity id held by the application's account info.
        assertNull(FireQueueApplication.getInstance().getAccountInfo().getEntityId());
    }

    @Test
    public void olderBuildIsOfferedTheUpdateAndDownloadsIt() {
        logIn();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Lowering the installed versionCode to 3000 makes the build the backend offers count as
        // newer, so the update dialog appears.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 3000;
        MainActivity main = startMain();

        // The dialog title is formatted with the version name the backend offers; the wait covers
        // the asynchronous update check.
        waitFor(() -> shownDialog(String.format(string(R.string.updatedialog_title), "v3.5.30")) != null, 5000);
        assertTrue(clickDialog(String.format(string(R.string.updatedialog_title), "v3.5.30"), string(R.string.updatedialog_now)));
        Intent install = nextStarted(main, 5000);
        // The download ends in an ACTION_VIEW intent whose data points at the .apk file.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().toString().endsWith(".apk"));
    }

    // ---- job 16: shop conf and its custom images

    @Test
    public void shopConfIsKeptAndItsCustomImagesDownloaded() {
        logIn(SHOP2_CODE, "admin", "abc123");
        // Raw conf snapshot, written back in the finally block so other tests see the shop
        // unchanged.
        String before = serverConf();
        LocalSetting conf = GsonUtils.gson().fromJson(before, LocalSetting.class);
        conf.setCombineMode(true);
        PrintTemplateSetting print = new PrintTemplateSetting();
        // Both image URLs point at the stub backend's file route, so the downloads can really
        // complete.
        print.setQrUrl(backend.getBaseUrl() + "/stub/files/shop-logo.png");
        print.setQrImageFileName("qr.png");
        print.setCustomImageLeftUrl(backend.getBaseUrl() + "/stub/files/cover-1.png");
        print.setCustomImageLeftFileName("left.png");
        conf.setPrintTemplateSetting(print);
        // The conf is uploaded as its toString() form, the same string form the snapshot is
        // restored from.
        ok(settings().updateShopConfig(SHOP2, conf.toString()));
        try {
            startMain();
            File qr = new File(FileUtils.getCustomQrPath(SHOP2, "qr.png"));
            File left = new File(FileUtils.getCustomLeftPath(SHOP2, "left.png"));
            // File.length() is 0 for a missing file, so this waits until both images are written
            // and non-empty.
            waitFor(() -> qr.length() > 0 && left.length() > 0, 5000);
            // Combine mode must hold both in the running application and in the persisted local
            // setting.
            assertTrue(FireQueueApplication.getInstance().isCombineMode());
            LocalSetting kept = AppSetting.Setting.getLocalSetting(RuntimeEnvironment.getApplication());
            assertTrue(kept.isCombineMode());
            assertEquals("qr.png", kept.getPrintTemplateSetting().getQrImageFilename());
        } finally {
            ok(settings().updateShopConfig(SHOP2, before));
        }
    }

    // ---- job 17: device registration

    @Test
    public void deviceRegistersInTheShopConfAndStaleDevicesAreDropped() {
        logIn(SHOP2_CODE, "admin", "abc123");
        String before = serverConf();
        LocalSetting conf = GsonUtils.gson().fromJson(before, LocalSetting.class);
        ConcurrentHashMap<String, Long> macs = new ConcurrentHashMap<>();
        // One device was last seen 25 hours ago (90,000,000 ms) and one 1 hour ago; the test
        // expects only the older one to be dropped.
        macs.put("stale-device", System.currentTimeMillis() - 25 * 3600 * 1000L);
        macs.put("other-device", System.currentTimeMillis() - 3600 * 1000L);
        conf.setMacCaches(macs);
        ok(settings().updateShopConfig(SHOP2, conf.toString()));
        try {
            startMain();
            // Waits until the application has loaded the server's device cache.
            waitFor(() -> FireQueueApplication.getInstance().getMacCaches() != null
                    && FireQueueApplication.getInstance().getMacCaches().containsKey("other-device"), 5000);
            // Runs main-looper tasks due within the next 5 seconds, so delayed work such as the
            // registration upload gets to run.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // The tcp key is the id this device registers under, as the following wait shows.
            String device = FireQueueApplication.getInstance().getTcpKey();
            waitFor(() -> serverMacs().containsKey(device), 5000);
            assertTrue(serverMacs().containsKey("other-device"));
            assertFalse(serverMacs().containsKey("stale-device"));
        } finally {
            ok(settings().updateShopConfig(SHOP2, before));
        }
    }

    // ---- job 18: applied print templates

    @Test
    public void appliedPrintTemplateIsStoredAndDownloaded() {
        logIn(SHOP2_CODE, "admin", "abc123");
        Map<String, Object> use = new HashMap<>();
        use.put("entityId", SHOP2);
        use.put("tmplId", "tmpl-1");
        // Marks template tmpl-1 as applied to the second shop through the gateway API before the
        // activity starts.
        ok(ApiManager.getInstance().getBossGateWayServerApi().updateApplyRelationUse(use));
        android.app.Application app = RuntimeEnvironment.getApplication();
        startMain();

        File template = new File(FileUtils.getPrintTemplatePath(SHOP2, "tmpl-1"));
        // Template images are stored under the template id with an index suffix; index 0 must
        // exist.
        File image = new File(FileUtils.getCustomImagePath(SHOP2, "tmpl-1_0"));
        waitFor(() -> template.length() > 0 && image.length() > 0, 5000);
        assertTrue(AppSetting.PrintTemplateData.getUseApplyStatus(app));
        assertEquals("tmpl-1", AppSetting.PrintTemplateData.getPrintTemplateData(app).get(0).tmplId);
        // No second image is downloaded for this template.
        assertFalse(new File(FileUtils.getCustomImagePath(SHOP2, "tmpl-1_1")).exists());
    }

    // ---- job 19: voice packages

    @Test
    public void firstRunFetchesAndUnpacksTheCallVoices() {
        logIn();
        startMain();

        android.app.Application app = RuntimeEnvironment.getApplication();
        // Only voices with a local path count as unpacked; the test expects 15 of them from the
        // stub packs.
        waitFor(() -> unpacked(AppSetting.CallVoice.getCallVoiceSetting(app).getVoiceList()).size() == 15, 5000);
        for (VoiceFileDO voice : unpacked(AppSetting.CallVoice.getCallVoiceSetting(app).getVoiceList())) {
            assertTrue(voice.getCode(), new File(voice.getLocalPath()).length() > 0);
        }
        // The initVoice flag is set once the first-run voice setup has run.
        assertTrue((Boolean) SPUtils.get(app, "initVoice", false));
    }

    /** The voices of the list that point at a file unpacked from a downloaded pack. */
    private static List<VoiceFileDO> unpacked(List<VoiceFileDO> voices) {
        List<VoiceFileDO> files = new java.util.ArrayList<>();
        for (VoiceFileDO voice : voices) {
            // TextUtils.isEmpty treats null and "" alike, so voices with no local path are
            // skipped.
            if (!TextUtils.isEmpty(voice.getLocalPath())) {
                files.add(voice);
            }
        }
        return files;
    }

    @Test
    public void voiceUpdateNoticeAsksThenTakesTheNewBroadcastPack() {
        logIn(SHOP2_CODE, "admin", "abc123");
        // Broadcast voice version now on the server for type "3", read before the activity starts.
        String current = settings().getVoiceSetting(SHOP2, "3", "").toBlocking().first().getData().getVersion();
        MainActivity main = startMain();
        waitFor(() -> current.equals(AppSetting.BroadcastVoice.getBroadcastVoiceSetting(main).getVersion()), 5000);
        // A notice carrying the version the pad already holds must not raise the update dialog.
        EventBus.getDefault().post(new QueueEvents.CheckVoice((short) 3, current));
        idle(200);
        assertNull(shownDialog(string(R.string.voice_dialog_update_desc)));

        // Resetting the shop's broadcast voices gives the server a new version, read again below.
        ok(settings().resetVoiceSetting(SHOP2, "2", 3));
        String version = settings().getVoiceSetting(SHOP2, "3", "").toBlocking().first().getData().getVersion();
        EventBus.getDefault().post(new QueueEvents.CheckVoice((short) 3, version));
        assertTrue(clickDialog(string(R.string.voice_dialog_update_desc), string(R.string.confirm)));
        waitFor(() -> version.equals(AppSetting.BroadcastVoice.getBroadcastVoiceSetting(main).getVersion()), 5000);
        // The new pack holds 5 voices.
        assertEquals(5, AppSetting.BroadcastVoice.getBroadcastVoiceSetting(main).getVoiceList().size());
    }

    // ---- job 20: the offline-switch prompt

    @Test
    public void offlinePromptWaitsOrSwitchesToOffline() throws Exception {
        logIn();
        takeTicket(2);
        MainActivity main = startMain();
        // The prompt is raised only after the shop's seat types are stored locally.
        waitFor(() -> !DBManager.getInstance().getSeatTypeAll(SHOP).isEmpty(), 5000);

        EventBus.getDefault().post(new QueueEvents.ToggleChangeOfflieDialog(true));
        // Choosing to wait dismisses the prompt and keeps the pad online.
        assertTrue(clickDialog(R.string.change_offline_dialog_desc, R.string.wait_for_while));
        assertFalse(FireQueueApplication.getInstance().isOffline());

        List<String> padMessages = new java.util.ArrayList<>();
        // The pad link is replaced before the second prompt, so the message sent on switching is
        // recorded.
        linkPad(padMessages);
        EventBus.getDefault().post(new QueueEvents.ToggleChangeOfflieDialog(true));
        assertTrue(clickDialog(R.string.change_offline_dialog_desc, R.string.change));
        assertTrue(FireQueueApplication.getInstance().isOffline());
        // The switch time is stored under OFFLINE_TIME.
        assertTrue((Long) SPUtils.get(main, "OFFLINE_TIME", 0L) > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_offline_bar).getVisibility());
        // The first message the pad receives is the mode payload {"mode":1}, wrapped with type
        // 201.
        assertEquals(UDPSocketMessageDO.socketMessage2JsonStr("{\"mode\":1}", 201), padMessages.get(0));
    }

    /**
     * Binds the call service's link to the pad as the application does, recording what it is
     * handed instead of opening sockets.
     */
    private static void linkPad(List<String> messages) throws Exception {
        FireCallMonitorService service = Robolectric.buildService(FireCallMonitorService.class).get();
        // mFireCallBinder is a private field of the application, so it is replaced by reflection.
        java.lang.reflect.Field binder = FireQueueApplication.class.getDeclaredField("mFireCallBinder");
        binder.setAccessible(true);
        // FireCallBinder is an inner class of the service, so the anonymous subclass needs a built
        // service instance as its outer object.
        binder.set(FireQueueApplication.getInstance(), service.new FireCallBinder() {
            @Override
            public void sendMessage(String message) {
                messages.add(message);
            }
        });
    }

    // ---- job 21: back online from the offline bar

    @Test
    public void backOnlineUploadsWhatWasDoneOffline() {
        logIn();
        QueueTicket passed = takeTicket(2);
        ok(api().over(SHOP, passed.getId()));
        MainActivity main = startMain();
        // Switching offline is prompted only after both the ticket and the seat types are stored
        // locally.
        waitFor(() -> DBManager.getInstance().getQueueTicketById(passed.getId()) != null
                && !DBManager.getInstance().getSeatTypeAll(SHOP).isEmpty(), 5000);
        EventBus.getDefault().post(new QueueEvents.ToggleChangeOfflieDialog(true));
        assertTrue(clickDialog(R.string.change_offline_dialog_desc, R.string.change));
        idle(500);

        main.findViewById(R.id.btn_tab_history).performClick();
        firstRow(list(main, R.id.fl_queue_history_container), passed.getCode()).findViewById(R.id.btn_dining).performClick();
        // While offline, the seat action changes only the local row: locally 2, while the server
        // still has 3.
        assertEquals(2, DBManager.getInstance().getQueueTicketById(passed.getId()).getStatus());
        assertEquals(3, serverStatus(passed));

        main.findViewById(R.id.btn_online).performClick();
        // Going back online uploads the offline changes; this waits up to 10 seconds for the flag
        // to clear.
        waitFor(() -> !FireQueueApplication.getInstance().isOffline(), 10000);
        // The server now has the status set offline.
        assertEquals(2, serverStatus(passed));
        assertEquals(View.GONE, main.findViewById(R.id.rl_offline_bar).getVisibility());
    }

    // ---- job 22: customer mode

    @Test
    public void customerItemOpensTheKioskScreenWithoutASecondDisplay() {
        logIn();
        MainActivity main = startMain();

        main.findViewById(R.id.ll_customer_take_ticket).performClick();
        // With only the default display, the customer item starts the kiosk activity.
        assertEquals(CustomerTakeTicketActivity.class.getName(), nextStarted(main, 1000).getComponent().getClassName());
    }

    @Test
    public void customerModeToggleSwitchesTheSecondDisplay() {
        // Adds a second display; it is removed in finally so later tests see a single display.
        int display = ShadowDisplayManager.addDisplay("w480dp-h272dp");
        try {
            logIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
            // This extra starts the activity in customer take-ticket mode.
            intent.putExtra("isCustomerTakeTicketMode", "queueTakeTicket");
            MainActivity main = startMain(intent);
            TextView label = main.findViewById(R.id.tv_switch_customer);
            // With a second display present, the item that opens the kiosk screen is hidden and
            // the toggle is shown instead.
            assertEquals(View.GONE, main.findViewById(R.id.ll_customer_take_ticket).getVisibility());
            assertEquals(string(R.string.open_customer), label.getText().toString());

            main.findViewById(R.id.ll_switch_customer).performClick();
            assertEquals(string(R.string.close_customer), label.getText().toString());
            // Each toggle is also persisted under isCustomerTakeTicket.
            assertTrue((Boolean) SPUtils.get(main, "isCustomerTakeTicket", false));
            idle(400);
            main.findViewById(R.id.ll_switch_customer).performClick();
            assertEquals(string(R.string.open_customer), label.getText().toString());
            assertFalse((Boolean) SPUtils.get(main, "isCustomerTakeTicket", true));
        } finally {
            ShadowDisplayManager.removeDisplay(display);
        }
    }

    // ---- job 23: the daily clean

    @Test
    public void dailyCleanRunsAtStartAndFromThe23hAlarm() throws Exception {
        logIn();
        // Two days earlier, so the ticket falls outside the day the clean keeps.
        long twoDaysAgo = System.currentTimeMillis() - 2 * 24 * 3600 * 1000L;
        DBManager.getInstance().insertQueueTicket(localTicket("old-1", twoDaysAgo));
        MainActivity main = startMain();
        // The clean run at startup removes the old ticket.
        waitFor(() -> !stored("old-1"), 5000);

        // The clean is also scheduled with AlarmManager; the next alarm must fire at 23:00.
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(23, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The alarm's PendingIntent targets DBClearReceiver.
        Intent fired = Shadows.shadowOf(alarm.operation).getSavedIntent();
        assertEquals(DBClearReceiver.class.getName(), fired.getComponent().getClassName());

        DBManager.getInstance().insertQueueTicket(localTicket("old-2", twoDaysAgo));
        DBManager.getInstance().insertQueueTicket(localTicket("today", System.currentTimeMillis()));
        // Firing the PendingIntent delivers the broadcast, which removes the old ticket and keeps
        // today's.
        alarm.operation.send();
        waitFor(() -> !stored("old-2"), 5000);
        assertTrue(stored("today"));
    }

    // ---- job 24: navigation and exit

    @Test
    public void menusOpenTheirScreens() {
        logIn();
        MainActivity main = startMain();

        // Each item starts its screen as the next started activity.
        assertOpens(main, R.id.tv_search_queue_ticket, QueueSearchActivity.class);
        assertOpens(main, R.id.tv_setting, SettingsActivity.class);
        assertOpens(main, R.id.tv_broadcast, VoiceSettingActivity.class);
        assertOpens(main, R.id.ll_reporter, ReporterActivity.class);
        assertOpens(main, R.id.rl_user_info, ProfileActivity.class);
        assertOpens(main, R.id.tv_feed_back, FeedbackActivity.class);
        assertOpens(main, R.id.tv_about_us, AboutUsActivity.class);
    }

    @Test
    public void backgroundChosenOnItsScreenIsAppliedOnReturn() {
        logIn();
        MainActivity main = startMain();

        main.findViewById(R.id.tv_background_setting).performClick();
        ShadowActivity.IntentForResult started = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BgSettingActivity.class.getName(), started.intent.getComponent().getClassName());
        // The background screen is started for a result with request code 10.
        assertEquals(10, started.requestCode);
        // Stores index 3 as if it had been chosen on the background screen, before the result
        // comes back.
        AppSetting.BackgroundIndex.add(main, 3);
        // Delivering RESULT_OK makes the activity reapply the background.
        Shadows.shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        View content = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // Index 3 in landscape maps to the bg_03_land drawable on the content view's root.
        assertEquals(R.mipmap.bg_03_land, Shadows.shadowOf(content.getBackground()).getCreatedFromResId());
    }

    @Test
    public void logoutAsksFirst() {
        logIn();
        MainActivity main = startMain();

        main.findViewById(R.id.tv_logout).performClick();
        // Cancel leaves the login in place.
        assertTrue(clickDialog(R.string.is_exit, R.string.cancel));
        assertEquals(SHOP, FireQueueApplication.getInstance().getEntityId());
        // Lets the first dialog close before the logout item is clicked again.
        idle(400);
        main.findViewById(R.id.tv_logout).performClick();
        assertTrue(clickDialog(R.string.is_exit, R.string.main_menu_logout));
        assertTrue(main.isFinishing());
        // Confirming logout clears the entity id and finishes the activity.
        assertTrue(TextUtils.isEmpty(FireQueueApplication.getInstance().getEntityId()));
    }

    @Test
    public void serialPortFlagOpensTheSerialPrinter() {
        logIn();
        // The flag is set before start so the activity reads it on creation.
        SPUtils.put(RuntimeEnvironment.getApplication(), "isSerialPort", true);
        startMain();

        boolean sent = false;
        for (Intent broadcast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Any broadcast carrying the serial-print action sets the flag; broadcasts with other
            // actions leave it unchanged.
            sent |= "action.openserial.print".equals(broadcast.getAction());
        }
        assertTrue(sent);
    }

    @Test
    public void backTwiceWarnsWhileTicketsWait() {
        logIn();
        takeTicket(2);
        MainActivity main = startMain();
        // The exit warning depends on waiting tickets, so the test waits until the call fragment
        // holds some.
        waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof QueueCallFragment && ((QueueCallFragment) fragment).isExistQueueDatas()) {
                    return true;
                }
            }
            return false;
        }, 10000);

        main.onBackPressed();
        // The first back press only shows a toast.
        assertEquals(string(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        // The second press shows a warning dialog instead of leaving, because tickets are waiting.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertNotNull(findText(warning.getWindow().getDecorView(), string(R.string.cancel)));
        findText(warning.getWindow().getDecorView(), string(R.string.cancel)).performClick();
        // Cancel keeps the activity open.
        assertFalse(main.isFinishing());
    }

    // ---- helpers

    private static QueueServerApi api() {
        return ApiManager.getInstance().getQueueServerApi();
    }

    private static SettingServerApi settings() {
        return ApiManager.getInstance().getSettingServerApi();
    }

    private static String serverConf() {
        return settings().getQueueStatus(SHOP2).toBlocking().first().getData().getConf();
    }

    private static Map<String, Long> serverMacs() {
        Map<String, Long> macs = GsonUtils.gson().fromJson(serverConf(), LocalSetting.class).getMacCaches();
        return macs == null ? new HashMap<>() : macs;
    }

    private static void ok(rx.Observable<? extends ApiResponse> call) {
        // Blocks for the first response; the assertion message is the response's string form.
        ApiResponse response = call.toBlocking().first();
        assertTrue(String.valueOf(response), response.isSuccess());
    }

    /** Takes a ticket on the backend, as another pad or the customer's phone would. */
    private static QueueTicket takeTicket(int people) {
        // The line is started first; the ticket returned is the first entry of the reply's list.
        api().startLine(SHOP, "1").toBlocking().first();
        return api().doOfflineTakeTicket(SHOP, people, "").toBlocking().first().getData().getQueueVOList().get(0);
    }

    private static int serverStatus(QueueTicket ticket) {
        // Reads the status straight from the server, bypassing the pad's database.
        return api().getQueueTicket(SHOP, ticket.getId()).toBlocking().first().getData().getStatusCode();
    }

    private static void assertOpens(MainActivity main, int item, Class<?> screen) {
        main.findViewById(item).performClick();
        assertEquals(screen.getName(), nextStarted(main, 1000).getComponent().getClassName());
    }

    private static boolean stored(String ticketId) {
        // Counts rows through the DAO query builder, so a deleted ticket reads as false.
        return DBManager.getInstance().getDaoSession().getQueueTicketDao().queryBuilder()
                .where(QueueTicketDao.Properties.Id.eq(ticketId)).count() > 0;
    }

    /** A ticket kept on this pad only, taken at the given time. */
    private static QueueTicket localTicket(String id, long takeTime) {
        QueueTicket ticket = new QueueTicket();
        ticket.setId(id);
        ticket.setEntityId(SHOP);
        ticket.setSeatTypeCode("1");
        // A fixed code is used; the tests look these tickets up only by id.
        ticket.setCode("A999");
        ticket.setStatus(1);
        ticket.setTakeTime(takeTime);
        ticket.setOpTime(takeTime);
        return ticket;
    }

    private static MainActivity startMain() {
        return startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static MainActivity startMain(Intent intent) {
        // setup() takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // getCurFragmentIndex is -1 until a tab fragment is shown; the wait makes sure one is
        // showing before the test goes on.
        waitFor(() -> main.getCurFragmentIndex() != -1, 5000);
        return main;
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static RecyclerView list(MainActivity main, int container) {
        // The tab fragment is added asynchronously, so this waits up to 10 seconds for its
        // container and inner list.
        waitFor(() -> main.findViewById(container) != null && main.findViewById(container).findViewById(R.id.rv_list) != null, 10000);
        return main.findViewById(container).findViewById(R.id.rv_list);
    }

    /** The first row of the list, once it shows the given ticket code. */
    private static View firstRow(RecyclerView list, String code) {
        waitFor(() -> {
            // Only position 0 is checked, so the ticket must be the newest row in the list.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
            return holder != null && holder.itemView.findViewById(R.id.tv_seat_code) != null
                    && code.equals(text(holder.itemView, R.id.tv_seat_code));
        }, 5000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Clicks the button of the showing dialog whose text holds the given message. */
    private static boolean clickDialog(int message, int button) {
        return clickDialog(string(message), string(button));
    }

    private static boolean clickDialog(String message, String button) {
        // Lets a pending dialog show before it is looked up.
        idle(200);
        Dialog dialog = shownDialog(message);
        if (dialog == null) {
            // Returns false when no matching dialog shows, so callers can assert on the result.
            return false;
        }
        findText(dialog.getWindow().getDecorView(), button).performClick();
        // Lets the click's handlers run before the caller checks their effects.
        idle(200);
        return true;
    }
}
