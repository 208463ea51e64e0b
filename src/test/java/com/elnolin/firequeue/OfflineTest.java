/*
 * Drives offline mode through the real main screen under Robolectric: switching to it, detecting
 * that the backend is out of reach, running the queue from the local database, and uploading that
 * work when the app goes back online. Every test starts from @Before, which signs in, builds
 * MainActivity, makes sure the queue is running and waits until seat types are stored locally.
 * Most tests then call goOffline() and act through the helpers click, shown, row and act, which
 * search the live view tree; the results are checked in DBManager's tables and, where uploads
 * matter, through ApiManager against the backend. The heartbeat tests swap the Rx computation
 * scheduler for a TestScheduler and advance it five seconds per beat, and setOffline() points the
 * API at a closed local port. Both are static, so @After resets them for the next test.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.db.QueueTicketDao;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.module.queue.ticketdetail.view.TicketDetailActivity;
import com.elnolin.firequeue.module.search.view.QueueSearchActivity;
import com.elnolin.firequeue.module.setting.other.voice.utils.AudioUtils;
import com.elnolin.firequeue.module.setting.basic.view.BasicSettingActivity;
import com.elnolin.firequeue.module.setting.view.SettingsActivity;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.service.SyncHeartService;
import com.elnolin.firequeue.utils.OfflineUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.utils.TimeUtils;
import com.elnolin.missile.MissileCoreService;

import ch.ielse.view.SwitchView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * Offline mode: the switch, the detection, the queue run from the local database and the upload
 * when going back online. The tests sign in to shop 100002 (prefixes S/M, two digits, small-table
 * limit 20 by current number) and start from the main screen with the queue running.
 */
public class OfflineTest extends AppTestCase {
    /**
     * Built fresh by openRunningQueue() for every test; the helpers look up all their views in
     * this activity.
     */
    private MainActivity main;
    /**
     * Read from the application after sign-in and used as the shop key for every database query
     * and API call.
     */
    private String entityId;

    @Before
    public void openRunningQueue() throws Exception {
        logIn("100002", "admin", "abc123");
        entityId = FireQueueApplication.getInstance().getEntityId();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        // The stop button toggles the queue: when the queue is not running, a click starts it with
        // no confirmation, as allOverStopAndStart() also relies on.
        if (!FireQueueApplication.getInstance().isQueueing()) {
            click(main.findViewById(R.id.btn_stop_queue));
        }
        assertTrue(FireQueueApplication.getInstance().isQueueing());
        // The call list stores the seat types, which offline mode needs.
        long end = System.currentTimeMillis() + 10000;
        // Polls up to ten seconds in 200 ms steps; if no seat type ever arrives the loop just
        // ends, and later offline takes fail instead.
        while (DBManager.getInstance().getSeatTypeAll(entityId).isEmpty() && System.currentTimeMillis() < end) {
            idle(200);
        }
    }

    /** The Rx scheduler hooks and the backend address a test changed are static: put them back. */
    @After
    public void dropOfflineState() {
        RxJavaHooks.reset();
        setOnline();
    }

    @Test
    public void promptSwitchesOfflineAndTheBarBackOnline() {
        goOffline();
        // The defaults passed to SPUtils are the opposite of the expected value, so a pass proves
        // the value was written; after going online the default flips to true for the same reason.
        assertTrue((Boolean) SPUtils.get(main, "ISOFFLINE", false));
        assertTrue((Long) SPUtils.get(main, "OFFLINE_TIME", 0L) > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_offline_bar).getVisibility());
        // stopped() drains the recorded stop intents, so it is checked once, right after the
        // switch.
        assertTrue(stopped(MissileCoreService.class));

        click(main.findViewById(R.id.btn_online));
        idle(2000);
        assertFalse(FireQueueApplication.getInstance().isOffline());
        assertFalse((Boolean) SPUtils.get(main, "ISOFFLINE", true));
        assertEquals(View.GONE, main.findViewById(R.id.rl_offline_bar).getVisibility());
        // started() consumes start intents in the same way; the services the main screen started
        // during setup are read and skipped here.
        assertTrue(started(MissileCoreService.class));
    }

    @Test
    public void sixFailuresWithinTwentySecondsRaiseTheOfflinePrompt() {
        // Reported first, so the failures counted below start after a success.
        OfflineUtils.handleSuccess();
        // Another pad stops the queue: every take fails on the server while this pad still queues.
        ApiManager.getInstance().getQueueServerApi().stopLine(entityId).toBlocking().first();
        click(main.findViewById(R.id.btn_tab_take_num));
        // Each round checks that no prompt has been shown yet, so after 0 to 5 failures none may
        // appear and only the sixth raises it; with a 570 ms click and a 500 ms idle per round,
        // the six takes fit in about 6.5 s, well within twenty seconds.
        for (int i = 1; i <= 6; i++) {
            assertNull("prompt after " + (i - 1) + " failures", shownDialog(R.string.change_offline_dialog_desc));
            shown(EditText.class, R.id.et_customer_num).setText("2");
            click(shown(View.class, R.id.btn_take_ticket));
            idle(500);
        }
        assertNotNull(shownDialog(R.string.change_offline_dialog_desc));
    }

    @Test
    public void heartbeatBelowSixtyPercentRaisesThePrompt() throws Exception {
        // Started-service intents are drained until the heartbeat's own intent is found; if none
        // is found the loop ends at null and the next assertion fails.
        Intent intent = shadowOf(main.getApplication()).getNextStartedService();
        while (intent != null && !intent.getComponent().getClassName().equals(SyncHeartService.class.getName())) {
            intent = shadowOf(main.getApplication()).getNextStartedService();
        }
        assertNotNull("the main screen starts the heartbeat", intent);
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler now returns this clock, so the heartbeat's
        // timer fires only when the test advances it.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        // The service is created from the intent the main screen sent and started with flags 0 and
        // start id 1.
        ServiceController<SyncHeartService> heart = Robolectric.buildService(SyncHeartService.class, intent).create().startCommand(0, 1);
        idle(100);
        assertTrue(FireQueueApplication.getInstance().isHeartServiceRunning());

        // Worked numbers: 7 answered beats, then 4 unanswered give 7 of 11, about 64 percent, so
        // no prompt; the twelfth beat makes it 7 of 12, about 58 percent, below sixty.
        beats(clock, 7);
        setOffline("backend unreachable");
        beats(clock, 4);
        assertNull(shownDialog(R.string.change_offline_dialog_desc));
        beats(clock, 1);
        assertNotNull("7 of 12 beats answered", shownDialog(R.string.change_offline_dialog_desc));
        // Destroying the service is expected to clear the running flag that the application
        // reports.
        heart.destroy();
        assertFalse(FireQueueApplication.getInstance().isHeartServiceRunning());
    }

    @Test
    public void outageAfterAHealthyMinuteStillRaisesThePrompt() {
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        // Unlike the test above, this builds the service without the main screen's intent.
        ServiceController<SyncHeartService> heart = Robolectric.buildService(SyncHeartService.class).create().startCommand(0, 1);
        idle(100);
        // Twelve answered beats at five seconds each make the healthy minute.
        beats(clock, 12);
        setOffline("backend unreachable");
        // After twelve unanswered beats no prompt is shown yet; the prompt is expected on the
        // twenty-fifth beat overall.
        beats(clock, 12);
        assertNull(shownDialog(R.string.change_offline_dialog_desc));
        beats(clock, 1);
        assertNotNull(shownDialog(R.string.change_offline_dialog_desc));
        heart.destroy();
    }

    @Test
    public void localNumbersRestartWithTheNextLocalBatch() {
        goOffline();
        String batch = shopStatus().getCurrentBatchNo();
        takeTicket(2);
        allOverStopAndStart();
        String today = TimeUtils.date2String(new Date(), "yyyyMMdd");
        // Expected next batch: today's date plus four digits, one more than the current batch, for
        // example a batch of today's date ending 0041 becomes the same date ending 0042; with no
        // batch, another day's batch, or one ending 9999, it restarts at today's date plus 0001.
        String next = batch != null && batch.matches(today + "\\d{4}") && !batch.endsWith("9999")
                ? String.valueOf(Long.parseLong(batch) + 1) : today + "0001";
        assertEquals(next, shopStatus().getCurrentBatchNo());
        // All over followed by stop and start leaves no waiting tickets in the local database.
        assertEquals(0, DBManager.getInstance().getWaittingNum(entityId));

        takeTicket(2);
        LocalSetting setting = AppSetting.Setting.getLocalSetting(main);
        // A series count of 3 is saved, so takeSeries() below takes three tickets at once.
        setting.setTakeTicketSeriesNum(3);
        AppSetting.Setting.add(main, setting);
        takeSeries(2);
        // Only tickets of the new batch are read, oldest first, so the single take and the series
        // show as S01, then S02 to S04.
        List<QueueTicket> batchTickets = DBManager.getInstance().getDaoSession().getQueueTicketDao().queryBuilder()
                .where(QueueTicketDao.Properties.BatchNo.eq(next)).orderAsc(QueueTicketDao.Properties.TakeTime).list();
        StringBuilder codes = new StringBuilder();
        for (QueueTicket t : batchTickets) {
            codes.append(t.getCode()).append(' ');
            // Each local ticket is marked as taken offline and has status 1, the status the
            // waiting count of 4 below counts.
            assertEquals(1, t.getIsOfflineTake());
            assertEquals(1, t.getStatus());
        }
        assertEquals("S01 S02 S03 S04 ", codes.toString());
        assertEquals(4, DBManager.getInstance().getWaittingNum(entityId));

        // A small-table limit of 6 by current number leaves room for two of a series of three,
        // and then for none.
        setting.setSmallDeskLimit(6);
        AppSetting.Setting.add(main, setting);
        takeSeries(2);
        // With current number 4 and limit 6, a series of three would reach 7, so only S05 and S06
        // are taken and the dialog reports 2 tickets.
        assertEquals("S06", lastTaken(1).get(0).getCode());
        assertNotNull(shownDialog(main.getString(R.string.success_take_ticket) + 2 + main.getString(R.string.zhang)));
        // The single take that follows would be number 7, so it is refused with the limit dialog
        // and six tickets still wait.
        takeTicket(2);
        assertEquals(6, DBManager.getInstance().getWaittingNum(entityId));
        assertNotNull(shownDialog(main.getString(R.string.limit_num)));
    }

    /** Offline, stopping and starting the queue while tickets still wait goes on with their numbers. */
    @Test
    public void restartWhileTicketsWaitGoesOnWithTheirNumbers() {
        goOffline();
        takeTicket(2);
        takeTicket(2);
        // The code's number after its one-letter prefix, for example 2 for "S02".
        int last = Integer.parseInt(lastTaken(1).get(0).getCode().substring(1));
        click(main.findViewById(R.id.btn_stop_queue));
        // Stopping asks for confirmation through the latest dialog; starting again on the next
        // click does not.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.confirm)));
        assertFalse(FireQueueApplication.getInstance().isQueueing());
        click(main.findViewById(R.id.btn_stop_queue));
        assertTrue(FireQueueApplication.getInstance().isQueueing());

        takeTicket(2);
        // The next code continues from the last one in two digits, for example S03 after S02,
        // instead of restarting at S01.
        assertEquals(String.format("S%02d", last + 1), lastTaken(1).get(0).getCode());
    }


    @Test
    public void aSeriesForTheLargestTablesStopsAtItsOwnLimit() {
        goOffline();
        // Seat type "4" is read from the local database before the takes, and its current number
        // sets the limit below.
        int current = DBManager.getInstance().getSeatTypeByCode(entityId, "4").getCurrentQueueNum();
        long waiting = DBManager.getInstance().getWaittingNumBySeatTypeCode(entityId, "4");
        LocalSetting setting = AppSetting.Setting.getLocalSetting(main);
        setting.setTakeTicketSeriesNum(3);
        // A limit of the current number plus one leaves room for exactly one ticket of the series
        // of three.
        setting.setOtherDeskLimit(current + 1);
        AppSetting.Setting.add(main, setting);
        // A party of 9 is expected to land in seat type "4", whose codes start with F.
        takeSeries(9);
        assertEquals(waiting + 1, DBManager.getInstance().getWaittingNumBySeatTypeCode(entityId, "4"));
        assertEquals(String.format("F%02d", current + 1), lastTaken(1).get(0).getCode());
        assertNotNull(shownDialog(main.getString(R.string.success_take_ticket) + 1 + main.getString(R.string.zhang)));
    }

    @Test
    public void callSeatAndFinishWorkOnLocalTicketsAndShowInTheLocalHistory() {
        goOffline();
        takeTicket(2);
        takeTicket(2);
        takeTicket(2);
        List<QueueTicket> mine = lastTaken(3);
        click(main.findViewById(R.id.btn_tab_call));
        long end = System.currentTimeMillis() + 8000;
        // Waits up to eight seconds until the audio helper holds as many sounds as the voice
        // setting lists, before any ticket is called.
        while (AudioUtils.getInstance().getSoundSize() != AppSetting.CallVoice.getCallVoiceSetting(main).getVoiceList().size()
                && System.currentTimeMillis() < end) {
            idle(200);
        }

        // The first ticket is called and then seated, the second is finished with the over button,
        // and the third is left waiting.
        act(mine.get(0).getCode(), R.id.btn_call);
        act(mine.get(0).getCode(), R.id.btn_dining);
        act(mine.get(1).getCode(), R.id.btn_over);
        QueueTicket seated = DBManager.getInstance().getQueueTicketById(mine.get(0).getId());
        assertEquals(2, seated.getStatus());
        // Work done offline stays marked as not uploaded.
        assertEquals(0, seated.getIsUploaded());
        assertEquals(1, seated.getCallOprationCount());
        // The call is counted once on the ticket and once among the operation records stored for
        // it.
        assertEquals(1, DBManager.getInstance().getOprationRecordCount(entityId, seated.getId(), 10));
        assertEquals(3, DBManager.getInstance().getQueueTicketById(mine.get(1).getId()).getStatus());
        assertEquals(1, DBManager.getInstance().getQueueTicketById(mine.get(2).getId()).getStatus());
        // A seated ticket leaves the call list, while the one still waiting stays in it.
        assertNull(row(mine.get(0).getCode()));
        assertNotNull(row(mine.get(2).getCode()));

        click(main.findViewById(R.id.btn_tab_history));
        idle(500);
        // The history tab shows the two finished tickets and not the one still waiting.
        assertNotNull(row(mine.get(0).getCode()));
        assertNotNull(row(mine.get(1).getCode()));
        assertNull(row(mine.get(2).getCode()));
        act(mine.get(1).getCode(), R.id.btn_dining);
        assertEquals(2, DBManager.getInstance().getQueueTicketById(mine.get(1).getId()).getStatus());
        // Undo turns the ticket from status 2 back to 1, so it is expected back in the call list.
        act(mine.get(1).getCode(), R.id.btn_undo);
        assertEquals(1, DBManager.getInstance().getQueueTicketById(mine.get(1).getId()).getStatus());
        click(main.findViewById(R.id.btn_tab_call));
        click(main.findViewById(R.id.btn_tab_call));
        idle(500);
        assertNotNull("back in the queue", row(mine.get(1).getCode()));
    }

    @Test
    public void searchAndDetailReadTheLocalDatabase() {
        goOffline();
        takeTicket(3);
        QueueTicket ticket = lastTaken(1).get(0);
        sleep(1100);
        QueueSearchActivity search = Robolectric.buildActivity(QueueSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(ticket.getCode());
        idle(800);
        assertNotNull(containing(search.getWindow().getDecorView(), ticket.getCode()));
        ((EditText) search.findViewById(R.id.et_search)).setText("ZZ9");
        idle(800);
        assertNull(containing(search.getWindow().getDecorView(), ticket.getCode()));

        // The detail screen is opened by the ticket's id under the "queueId" extra.
        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class,
                new Intent().putExtra("queueId", ticket.getId())).setup().get();
        idle(500);
        assertNotNull(containing(detail.getWindow().getDecorView(), ticket.getCode()));
        click(detail.findViewById(R.id.btn_cancel));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.confirm)));
        // Cancelling from the detail screen, once confirmed, leaves the local ticket at status 5.
        assertEquals(5, DBManager.getInstance().getQueueTicketById(ticket.getId()).getStatus());
    }

    @Test
    public void goingOnlineUploadsTheOfflineWorkAndTheBackendServesIt() {
        // One ticket is taken while still online, so the upload has to carry both new offline
        // tickets and an offline change to a ticket the server already knows.
        takeTicket(2);
        QueueTicket online = lastTaken(1).get(0);
        goOffline();
        takeTicket(2);
        takeTicket(6);
        List<QueueTicket> offline = lastTaken(2);
        click(main.findViewById(R.id.btn_tab_call));
        // The online ticket is seated from the local list while offline; the server is later
        // expected to report status 2 for it.
        act(online.getCode(), R.id.btn_dining);

        click(main.findViewById(R.id.btn_online));
        idle(2000);
        assertFalse(FireQueueApplication.getInstance().isOffline());
        for (QueueTicket t : offline) {
            QueueTicket local = DBManager.getInstance().getQueueTicketById(t.getId());
            // After the upload each offline ticket is marked uploaded and no longer marked as
            // taken offline.
            assertEquals(1, local.getIsUploaded());
            assertEquals(0, local.getIsOfflineTake());
            // The backend is asked directly, so this checks what the server stores and not the
            // local copy.
            QueueTicketDetailDO served = ApiManager.getInstance().getQueueServerApi()
                    .getQueueTicket(entityId, t.getId()).toBlocking().first().getData();
            assertEquals(t.getCode(), served.getTicketCode());
            assertEquals(1, served.getStatusCode());
        }
        assertEquals(2, ApiManager.getInstance().getQueueServerApi()
                .getQueueTicket(entityId, online.getId()).toBlocking().first().getData().getStatusCode());

        // The detail screen of an uploaded offline ticket still shows its code once back online.
        TicketDetailActivity detail = Robolectric.buildActivity(TicketDetailActivity.class,
                new Intent().putExtra("queueId", offline.get(1).getId())).setup().get();
        idle(800);
        assertNotNull(containing(detail.getWindow().getDecorView(), offline.get(1).getCode()));
    }

    @Test
    public void basicSettingsBackOnlineSyncsTheServerThenUploads() {
        goOffline();
        takeTicket(2);
        QueueTicket offline = lastTaken(1).get(0);
        // meanwhile other pads take a ticket on the server, and a page (20) more, and close them all
        String elsewhere = ApiManager.getInstance().getQueueServerApi().doOfflineTakeTicket(entityId, 3, "")
                .toBlocking().first().getData().getQueueVOList().get(0).getId();
        // Twenty more takes make 21 tickets on the server, more than a page of 20, so the pull
        // needs two pages.
        for (int i = 0; i < 20; i++) {
            ApiManager.getInstance().getQueueServerApi().doOfflineTakeTicket(entityId, 6, "").toBlocking().first();
        }
        ApiManager.getInstance().getQueueServerApi().doAllOver(entityId).toBlocking().first();
        // The count of batch uploads seen so far; the sync may add exactly one.
        long batchUploads = uploads("updateBatch");

        BasicSettingActivity settings = Robolectric.buildActivity(BasicSettingActivity.class).setup().get();
        SwitchView offlineMode = settings.findViewById(R.id.st_offline_mode);
        // While offline the switch shows as open; closing it and pressing the navbar's right
        // button saves the change.
        assertTrue(offlineMode.isOpened());
        click(offlineMode);
        assertFalse(offlineMode.isOpened());
        click(settings.findViewById(R.id.tv_navbar_right));
        // Waits up to ten seconds for the application to report online before checking that the
        // settings screen has finished.
        waitFor(() -> !FireQueueApplication.getInstance().isOffline(), 10000);
        assertTrue(settings.isFinishing());
        assertNotNull("pulled from the server", DBManager.getInstance().getQueueTicketById(elsewhere));
        assertEquals(1, DBManager.getInstance().getQueueTicketById(offline.getId()).getIsUploaded());
        QueueTicketDetailDO served = ApiManager.getInstance().getQueueServerApi()
                .getQueueTicket(entityId, offline.getId()).toBlocking().first().getData();
        assertEquals(offline.getCode(), served.getTicketCode());
        idle(1000);
        // Exactly one more batch upload arrives after both pages are pulled, not one per page.
        assertEquals("one upload after both pages", batchUploads + 1, uploads("updateBatch"));
    }

    private static long uploads(String action) {
        // Counts the entries equal to the action among those the backend field recorded under
        // "sync".
        return backend.received("sync").stream().filter(action::equals).count();
    }

    @Test
    public void onlineOnlyFeaturesAreHiddenOffline() {
        goOffline();
        // The reporter and the customer take-ticket entries are hidden while offline.
        assertEquals(View.GONE, main.findViewById(R.id.ll_reporter).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_customer_take_ticket).getVisibility());
        click(main.findViewById(R.id.btn_tab_seat_status));
        // The seat status tab shows an offline message instead of its content; after confirming,
        // the main screen's fragment index is 1.
        Dialog seatStatus = shownDialog(R.string.seattype_offline_desc);
        assertNotNull(seatStatus);
        click(findText(seatStatus.getWindow().getDecorView(), main.getString(R.string.confirm)));
        assertEquals(1, main.getCurFragmentIndex());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.view_queuelist_setting));
        // The queue list setting opens no activity while offline and shows the offline-mode
        // message instead.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.mode_offline_desc)));
    }

    // ------------------------------------------------------------------ helpers

    /** The tickets of this shop taken last, oldest first. */
    private List<QueueTicket> lastTaken(int count) {
        // Newest first with a limit picks the last count tickets; the list is then reversed, so
        // for count 3 the third newest comes first.
        List<QueueTicket> list = DBManager.getInstance().getDaoSession().getQueueTicketDao().queryBuilder()
                .where(QueueTicketDao.Properties.EntityId.eq(entityId))
                .orderDesc(QueueTicketDao.Properties.TakeTime).limit(count).list();
        // Fails when fewer tickets exist than asked for, so callers can index the list freely.
        assertEquals(count, list.size());
        java.util.Collections.reverse(list);
        return list;
    }

    /** Clicks a button of a ticket's row in the shown list, confirming a jump over earlier tickets. */
    private void act(String code, int button) {
        View row = row(code);
        assertNotNull("row " + code, row);
        // The latest dialog before the click tells a newly shown dialog apart from an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(row.findViewById(button));
        Dialog jump = ShadowDialog.getLatestDialog();
        // Only a new, showing dialog holding the jump text is confirmed; any other dialog, or
        // none, is left alone.
        if (jump != before && jump != null && jump.isShowing()
                && findText(jump.getWindow().getDecorView(), main.getString(R.string.queue_jump_tip_over_desc)) != null) {
            click(findText(jump.getWindow().getDecorView(), main.getString(R.string.confirm)));
        }
    }

    private static TextView containing(View root, String wanted) {
        List<View> found = new ArrayList<>();
        // Only shown text views count, and the text only has to contain the wanted string.
        collect(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(wanted), found);
        // The first match in the depth-first walk from the root is returned, or null when nothing
        // matches.
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    private ShopStatus shopStatus() {
        return DBManager.getInstance().getShopStatus(entityId);
    }

    /** The offline prompt, answered with "switch". */
    private void goOffline() {
        // Posting the event with true shows the offline prompt directly, without waiting for
        // failures or heartbeats.
        EventBus.getDefault().post(new QueueEvents.ToggleChangeOfflieDialog(true));
        idle(300);
        Dialog prompt = shownDialog(R.string.change_offline_dialog_desc);
        assertNotNull(prompt);
        // The prompt is answered with its "change" button, which switches the app offline.
        click(findText(prompt.getWindow().getDecorView(), main.getString(R.string.change)));
        idle(500);
        assertTrue(FireQueueApplication.getInstance().isOffline());
    }

    private void takeTicket(int party) {
        // The take-number tab is clicked first every time, because other steps may have left
        // another tab showing.
        click(main.findViewById(R.id.btn_tab_take_num));
        // shown() insists on exactly one visible field with this id, since hidden tabs keep views
        // with the same ids.
        shown(EditText.class, R.id.et_customer_num).setText(String.valueOf(party));
        click(shown(View.class, R.id.btn_take_ticket));
        idle(300);
    }

    private void takeSeries(int party) {
        // Posted before the take, since tests change the series count just before calling this.
        EventBus.getDefault().post(new QueueEvents.RefreshSeriesBtn());
        click(main.findViewById(R.id.btn_tab_take_num));
        shown(EditText.class, R.id.et_customer_num).setText(String.valueOf(party));
        click(shown(View.class, R.id.btn_take_ticket_series));
        idle(300);
    }

    /** Left menu: all over (confirmed), stop (confirmed), start. */
    private void allOverStopAndStart() {
        // Each step that asks for confirmation is confirmed through the latest dialog; the final
        // start click needs none.
        click(main.findViewById(R.id.tv_all_over));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.confirm)));
        click(main.findViewById(R.id.btn_stop_queue));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.confirm)));
        assertFalse(FireQueueApplication.getInstance().isQueueing());
        click(main.findViewById(R.id.btn_stop_queue));
        assertTrue(FireQueueApplication.getInstance().isQueueing());
    }

    /** Points the app's API at a closed local port (the backend out of reach), or back. */
    private static void setOffline(String why) {
        // Port 0 binds a free local port, and the socket is closed when the try block ends, so
        // nothing listens at the address handed to the app.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("firequeue.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        } catch (Exception e) {
            // The reason text is only used as the message when no port can be bound.
            throw new IllegalStateException(why, e);
        }
        // The cached server API is cleared after every change of the property, in both directions.
        ApiManager.getInstance().clearServerApi();
    }

    private static void setOnline() {
        // The trailing slash matches the form the offline address uses.
        System.setProperty("firequeue.url", backend.getBaseUrl() + "/");
        ApiManager.getInstance().clearServerApi();
    }

    /** Heartbeats: each one fires the 5 s timer and lets its answer arrive. */
    private static void beats(TestScheduler clock, int count) {
        for (int i = 0; i < count; i++) {
            // Five seconds is one heartbeat period; the 250 ms idle gives each beat's answer time
            // to arrive.
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            idle(250);
        }
    }

    private boolean stopped(Class<?> service) {
        Intent intent;
        // Stop intents are consumed while searching, so a second call finds only services stopped
        // after the first.
        while ((intent = shadowOf(main.getApplication()).getNextStoppedService()) != null) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return true;
            }
        }
        return false;
    }

    private boolean started(Class<?> service) {
        Intent intent;
        // Start intents are consumed the same way, and the search stops at the first match,
        // leaving later intents for the next call.
        while ((intent = shadowOf(main.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return true;
            }
        }
        return false;
    }

    private static void click(View view) {
        assertNotNull(view);
        // Every click waits 320 ms before and idles 250 ms after, so each one costs at least 570
        // ms of test time.
        sleep(320);
        view.performClick();
        idle(250);
    }

    /** The showing dialog that holds the given text. */
    private Dialog shownDialog(int textId) {
        return shownDialog(main.getString(textId));
    }

    /** The shown view of that id in the main screen's tab area (hidden tabs keep their views). */
    private <T extends View> T shown(Class<T> type, int id) {
        List<View> found = new ArrayList<>();
        // Only the main screen's tab container is searched, and only views currently shown match.
        collect(main.findViewById(R.id.fl_container), v -> v.getId() == id && v.isShown(), found);
        // The message names the id's resource entry, so a wrong count shows which view was looked
        // for.
        assertEquals("shown views " + main.getResources().getResourceEntryName(id), 1, found.size());
        return type.cast(found.get(0));
    }

    private interface Match {
        boolean test(View v);
    }

    /**
     * Pre-order walk: a view is tested before its children, and children of a matching group are
     * still searched.
     */
    private static void collect(View view, Match match, List<View> found) {
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, found);
            }
        }
    }

    /** The row of the shown list that holds the ticket code. */
    private View row(String code) {
        List<View> found = new ArrayList<>();
        // The code must equal the seat-code text exactly, and the text view must be shown, so rows
        // of hidden lists don't match.
        collect(main.getWindow().getDecorView(), v -> v.getId() == R.id.tv_seat_code && v.isShown()
                && code.equals(((TextView) v).getText().toString()), found);
        if (found.isEmpty()) {
            return null;
        }
        View v = found.get(0);
        // Climbs from the text view until its parent is the RecyclerView, so the returned view is
        // the whole list row holding the row's buttons.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
