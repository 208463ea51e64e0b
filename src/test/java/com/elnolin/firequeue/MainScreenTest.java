/*
 * Exercises the main activity under Robolectric against a reachable queue server, checking each
 * result both on screen and through blocking RxJava calls to the same server and reads of the
 * local database. The before method records the shop's settings, clears and stops the server
 * queue, and marks both voice packages as current. It also puts a recording subclass into the
 * speech singleton. The after method removes that subclass and writes the recorded settings back.
 * Tests open the screen through launch, which also swaps the application's pad binder for one that
 * records messages. The view helpers walk the whole view tree because each seat type keeps its own
 * list under the same ids.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.entity.VoiceFileDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.entity.local.OprationRecord;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.module.setting.other.voice.utils.AudioUtils;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.api.QueueServerApi;
import com.elnolin.firequeue.service.udpservice.FireCallMonitorService;
import com.elnolin.firequeue.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The main screen's queue jobs online against the backend replacement: status and tab routing,
 * start / stop / all over, the call tab, call, dining, over, the broadcast popup and taking tickets.
 * Each test starts as a new install (fresh local database, see AppTestCase) with the server's queue
 * of shop 100001 emptied (the shop-expiry dialog the app shows stays up behind the screens). The
 * screen is a phone's; the tests of the take-ticket panel beside the list run on a pad's.
 */
public class MainScreenTest extends AppTestCase {
    /**
     * Shop id returned by the login; every server call and local lookup in the tests is keyed by
     * it.
     */
    private String entityId;
    /** The shop's settings before the test, put back after it. */
    private String conf;
    /**
     * Kept so a test can pause and resume the same activity it launched; each launch replaces it.
     */
    private ActivityController<MainActivity> controller;
    /** What the call service was handed for the pad (203 call, 202 broadcast). */
    private final List<String> padMessages = new ArrayList<>();
    /** What was handed to AudioUtils to be spoken. */
    private final List<String> spoken = new ArrayList<>();

    @Before
    public void freshShop() throws Exception {
        // The steps run in a fixed order: log in for the id, then capture settings before any test
        // calls setConf, then clear the queue.
        entityId = logIn().getEntityId();
        conf = api().getQueueStatus(entityId).toBlocking().first().getData().getConf();
        // All-over runs before stop, so tickets left by an earlier test are closed and the queue
        // ends up stopped with none waiting.
        api().doAllOver(entityId).toBlocking().first();
        api().stopLine(entityId).toBlocking().first();
        // this pad's voice packages are as new as the server's, so no voice download runs
        SPUtils.put(RuntimeEnvironment.getApplication(), "initVoice", true);
        // Type "6" is stored as the call voice setting and "3" as the broadcast one (see
        // upToDate).
        upToDate(AppSetting.CallVoice.getCallVoiceSetting(RuntimeEnvironment.getApplication()), "6");
        upToDate(AppSetting.BroadcastVoice.getBroadcastVoiceSetting(RuntimeEnvironment.getApplication()), "3");
        // Every media source reports a 300 ms duration and no preparation delay, so clips prepare
        // at once and finish after 300 ms of shadow time.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(300, 0));

        // The static field is set with a null target and replaced by a subclass that only records
        // call codes; its other methods keep the parent's behaviour.
        setField(AudioUtils.class, null, "instance", new AudioUtils() {
            @Override
            public void addCallCodeStr(String codes) {
                spoken.add(codes);
            }
        });
    }

    @After
    public void restoreShop() throws Exception {
        // Nulled so this test's recording instance does not stay in the static field for the next
        // test.
        setField(AudioUtils.class, null, "instance", null);
        // Puts back the settings captured in freshShop, which undoes any setConf a test made.
        setConf(conf);
    }

    @Test
    public void stoppedQueueOpensOnTheStartPageWithTheShopStatusStored() {
        MainActivity main = launch();
        // The start button belongs to the start page, so its presence means the page is laid out.
        waitFor(() -> main.findViewById(R.id.btn_start_queue) != null, 5000);

        // Index 0 is the start page; the call tab is index 1 in the other tests.
        assertEquals(0, main.getCurFragmentIndex());
        assertTrue(main.findViewById(R.id.btn_start_queue).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.tab_layout).getVisibility());
        // While stopped, the stop-queue button carries the start label.
        assertEquals(main.getString(R.string.queue_start), text(main.getWindow().getDecorView(), R.id.btn_stop_queue));
        // Waits until the local row exists and its phone is set, so the reads below do not race
        // the write.
        waitFor(() -> shopStatus() != null && shopStatus().getPhone() != null, 5000);
        assertEquals(0, shopStatus().getIsRunning());
        assertEquals("021-55550001", shopStatus().getPhone());
        // Read with default 0, so a missing key fails the check rather than passing.
        assertEquals(1, SPUtils.get(main, "ModuleFlag", 0));
    }

    @Test
    public void stoppedQueueWithTicketsStillWaitingOpensOnTheCallTab() {
        // Taking a ticket while running and then stopping leaves a stopped queue that still has
        // one ticket waiting.
        startOnServer();
        QueueTicket waiting = takeOnServer(2);
        api().stopLine(entityId).toBlocking().first();
        // the screen asks the server for the count on the main thread, then puts back its policy
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);
        MainActivity main = launch();
        waitFor(() -> rows(main) == 1, 8000);
        StrictMode.ThreadPolicy after = StrictMode.getThreadPolicy();
        // Reset to LAX so later tests do not inherit the network detection.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
        // Compared by string form, so a policy the screen rebuilt with the same settings passes as
        // well as the original object.
        assertEquals(policy.toString(), after.toString());

        assertEquals(1, main.getCurFragmentIndex());
        // Even though the call tab is shown, the queue is still not running.
        assertFalse(main.isQueueing);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_layout).getVisibility());
        assertEquals(waiting.getCode(), text(row(main, 0), R.id.tv_seat_code));
    }

    @Test
    public void startPageButtonStartsTheQueueAndOpensTheCallTabOnAPhoneWithoutThePanel() {
        MainActivity main = launch();
        waitFor(() -> main.findViewById(R.id.btn_start_queue) != null, 5000);
        main.findViewById(R.id.btn_start_queue).performClick();
        // Four seat tabs appear once the call tab has loaded the seat types.
        waitFor(() -> main.getCurFragmentIndex() == 1 && tabCount(main) == 4, 8000);

        // The server, the activity flag, the button label and the local status must all agree that
        // the queue is running.
        assertEquals(1, api().getQueueStatus(entityId).toBlocking().first().getData().getIsRunning());
        assertTrue(main.isQueueing);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_layout).getVisibility());
        assertEquals(main.getString(R.string.queue_stop), text(main.getWindow().getDecorView(), R.id.btn_stop_queue));
        assertEquals(1, shopStatus().getIsRunning());
        // a phone takes tickets through the bottom tab, and the call list has the whole width
        assertNull(main.findViewById(R.id.fl_taketicket));
        assertTrue(main.findViewById(R.id.rl_bottom_tab_take_num).isShown());
        // The list container spans the decor view's width because there is no side panel.
        assertEquals(main.getWindow().getDecorView().getWidth(), main.findViewById(R.id.fl_container).getWidth());
    }

    /**
     * The large qualifier gives the pad layout, which launchRunning needs.
     */
    @Test
    @Config(qualifiers = "large")
    public void stopAsksFirstThenStopsTheQueue() {
        MainActivity main = launchRunning();
        main.findViewById(R.id.btn_stop_queue).performClick();
        Dialog ask = dialog(main.getString(R.string.queue_stop_dialog_desc));
        // While the dialog is open nothing has been sent, so the server still reports running.
        assertEquals(1, api().getQueueStatus(entityId).toBlocking().first().getData().getIsRunning());

        clickText(ask, main.getString(R.string.confirm));
        waitFor(() -> main.getCurFragmentIndex() == 0, 8000);
        assertEquals(0, api().getQueueStatus(entityId).toBlocking().first().getData().getIsRunning());
        assertFalse(main.isQueueing);
        assertEquals(0, shopStatus().getIsRunning());
    }

    @Test
    public void allOverAsksFirstThenClosesEveryWaitingTicket() {
        startOnServer();
        QueueTicket waiting = takeOnServer(2);
        MainActivity main = launch();
        waitFor(() -> rows(main) == 1, 8000);

        main.findViewById(R.id.tv_all_over).performClick();
        clickText(dialog(main.getString(R.string.queue_all_over_dialog_desc)), main.getString(R.string.confirm));
        // The local ticket moves to status 3 once all-over completes; the server count below must
        // then be zero.
        waitFor(() -> DBManager.getInstance().getQueueTicketById(waiting.getId()).getStatus() == 3, 8000);
        assertEquals(0, api().getCountQueueingNumber(entityId));
        assertTrue(visibleView(main, R.id.ll_no_data).isShown());
    }

    @Test
    public void callTabShowsSeatTypesWithBadgesFreeTablesAndTheTicketsOfEachType() {
        startOnServer();
        QueueTicket small = takeOnServer(2);
        takeOnServer(2);
        QueueTicket medium = takeOnServer(4);
        MainActivity main = launch();
        // Two rows on the first tab means only the two small tickets are listed there.
        waitFor(() -> main.getCurFragmentIndex() == 1 && rows(main) == 2, 8000);

        ViewGroup tabs = seatTabs(main);
        assertEquals(4, tabs.getChildCount());
        assertEquals("Small(1~2)", text(tabs.getChildAt(0), R.id.tv_seat_title));
        // The badge may fill in after the rows do, so it is awaited separately.
        waitFor(() -> "2".equals(text(tabs.getChildAt(0), R.id.tv_badge)), 5000);
        assertEquals("1", text(tabs.getChildAt(1), R.id.tv_badge));
        // A seat type with no waiting tickets hides its badge rather than showing zero.
        assertEquals(View.GONE, tabs.getChildAt(2).findViewById(R.id.tv_badge).getVisibility());
        // The free-table count is read from the server for the first seat type and must appear in
        // that tab's label.
        long free = ApiManager.getInstance().getQueueServerApi().getSeatTypeList(entityId).toBlocking().first().getData().get(0).getFreeNum();
        assertTrue(text(tabs.getChildAt(0), R.id.tv_seat_free_num).contains(String.valueOf(free)));
        assertEquals(small.getCode(), text(row(main, 0), R.id.tv_seat_code));
        // The medium ticket is stored locally as waiting even though the first tab does not list
        // it.
        assertEquals(1, DBManager.getInstance().getQueueTicketById(medium.getId()).getStatus());

        // Switching tabs shows that type's list, which holds only the party of 4.
        tabs.getChildAt(1).performClick();
        waitFor(() -> rows(main) == 1, 5000);
        assertEquals(medium.getCode(), text(row(main, 0), R.id.tv_seat_code));
    }

    @Test
    public void combineModeLeadsWithTheAllTabAndEachTypeKeepsItsOwnFreeTables() {
        // Set before the queue starts and the screen opens, so the launch reads combine mode from
        // the server settings.
        setConf("{\"queueNumberLeastLength\":3,\"isCombineMode\":true,\"showFreeTable\":true,\"takeTicketSeriesNum\":3}");
        FireQueueApplication.getInstance().setCombineMode(true);
        startOnServer();
        takeOnServer(2);
        takeOnServer(2);
        takeOnServer(4);
        MainActivity main = launch();
        // Combine mode adds a tab in front of the four seat types, giving five.
        waitFor(() -> tabCount(main) == 5 && rows(main) == 2, 8000);

        ViewGroup tabs = seatTabs(main);
        assertEquals(main.getString(R.string.all), text(tabs.getChildAt(0), R.id.tv_seat_title));
        // The leading all tab hides the free-table count, while every seat type tab below shows
        // its own.
        assertEquals(View.GONE, tabs.getChildAt(0).findViewById(R.id.tv_seat_free_num).getVisibility());
        List<SeatTypeDO> types = api().getSeatTypeList(entityId).toBlocking().first().getData();
        // The tab index is offset by one because the all tab takes position 0.
        for (int i = 0; i < types.size(); i++) {
            View tab = tabs.getChildAt(i + 1);
            assertEquals(types.get(i).getChgedSeatTypeName(), text(tab, R.id.tv_seat_title));
            assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_seat_free_num).getVisibility());
            assertTrue(text(tab, R.id.tv_seat_free_num).contains(String.valueOf(types.get(i).getFreeNum())));
        }
    }

    @Test
    public void callTabWithNobodyWaitingShowsTheEmptyList() {
        startOnServer();
        MainActivity main = launch();
        // The empty view is looked up among shown views, because every hidden seat type list has
        // its own copy.
        waitFor(() -> main.getCurFragmentIndex() == 1 && visibleView(main, R.id.ll_no_data) != null
                && visibleView(main, R.id.ll_no_data).isShown(), 8000);
        assertEquals(0, rows(main));
        assertEquals(main.getString(R.string.queue_call_no_customer), text(visibleView(main, R.id.ll_no_data), R.id.tv_no_data));
    }

    @Test
    public void callSpeaksTheMappedNumberRecordsTheCallAndTellsServerAndPad() {
        // With prefixes on, a small ticket gets smallPrefix "XS" plus a number padded to
        // queueNumberLeastLength 3, so the first one reads "XS001".
        setConf("{\"queueNumberLeastLength\":3,\"settingQueuePrefix\":true,\"smallPrefix\":\"XS\",\"takeTicketSeriesNum\":3}");
        startOnServer();
        QueueTicket ticket = takeOnServer(2);
        MainActivity main = launch();
        // Calling needs every voice clip loaded, so the test waits for that as well as for the
        // row.
        waitFor(() -> rows(main) == 1 && voicesLoaded(), 8000);
        assertEquals("XS001", ticket.getCode());

        row(main, 0).findViewById(R.id.btn_call).performClick();
        // The server's call count is the signal that the click finished.
        waitFor(() -> serverTicket(ticket.getId()).getCallOprationCount() == 1, 5000);
        // Exactly one string is spoken, and it is the code the voice mapping yields rather than
        // the printed ticket code.
        assertEquals(List.of("A1"), spoken);
        List<OprationRecord> records = DBManager.getInstance().getOprationRecords(ticket.getId(), 10);
        assertEquals(1, records.size());
        assertEquals(1, DBManager.getInstance().getQueueTicketById(ticket.getId()).getCallOprationCount());
        // The pad is told with a type 203 message that carries the printed code.
        assertTrue(padMessages.stream().anyMatch(m -> m.contains("\"type\":203") && m.contains("XS001")));
    }

    @Test
    public void callWithTheVoicesNotLoadedAsksForThemAndCallsNothing() {
        startOnServer();
        QueueTicket ticket = takeOnServer(2);
        MainActivity main = launch();
        waitFor(() -> rows(main) == 1 && voicesLoaded(), 8000);
        VoiceSettingDO voices = AppSetting.CallVoice.getCallVoiceSetting(main);
        // An entry with code "K" but no loaded sound makes the configured list longer than the
        // loaded set, so voicesLoaded turns false.
        VoiceFileDO notLoaded = new VoiceFileDO();
        notLoaded.setCode("K");
        voices.getVoiceList().add(notLoaded);
        AppSetting.CallVoice.add(main, voices);

        row(main, 0).findViewById(R.id.btn_call).performClick();
        // The toast is checked straight after the click, before any idling.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.voice_call_loading)));
        // Gives any async call time to land before the test asserts that none happened.
        idle(500);
        assertEquals(0, serverTicket(ticket.getId()).getCallOprationCount());
        assertTrue(spoken.isEmpty());
        assertTrue(DBManager.getInstance().getOprationRecords(ticket.getId(), 10).isEmpty());
    }

    @Test
    public void diningSeatsTheFirstTicketWithoutAsking() {
        startOnServer();
        QueueTicket first = takeOnServer(2);
        takeOnServer(2);
        MainActivity main = launch();
        waitFor(() -> rows(main) == 2, 8000);

        // Dining the first row opens no dialog; the ticket's local status goes straight to 2.
        row(main, 0).findViewById(R.id.btn_dining).performClick();
        waitFor(() -> DBManager.getInstance().getQueueTicketById(first.getId()).getStatus() == 2, 5000);
        assertEquals(2, serverTicket(first.getId()).getStatus());
        // The seated ticket leaves the list, so one row remains.
        assertEquals(1, rows(main));
    }

    @Test
    public void passingATicketBehindTheFirstAsksFirst() {
        startOnServer();
        takeOnServer(2);
        QueueTicket second = takeOnServer(2);
        MainActivity main = launch();
        waitFor(() -> rows(main) == 2, 8000);

        // Passing a ticket that is not at the head of the list raises the jump warning first.
        row(main, 1).findViewById(R.id.btn_over).performClick();
        Dialog ask = dialog(main.getString(R.string.queue_jump_tip_over_desc));
        // Before the confirm nothing has changed, so the server still holds the ticket at status
        // 1.
        assertEquals(1, serverTicket(second.getId()).getStatus());
        clickText(ask, main.getString(R.string.confirm));
        waitFor(() -> DBManager.getInstance().getQueueTicketById(second.getId()).getStatus() == 3, 5000);
        assertEquals(3, serverTicket(second.getId()).getStatus());
        assertEquals(1, rows(main));
    }

    @Test
    @Config(qualifiers = "th")
    public void passingATicketAlreadyPassedOnAnotherPadTakesItOffHere() {
        startOnServer();
        QueueTicket ticket = takeOnServer(2);
        MainActivity main = launch();
        waitFor(() -> rows(main) == 1, 8000);
        // The ticket is passed on the server first, so the screen's own over request reaches a
        // ticket that is already passed.
        assertTrue(api().over(entityId, ticket.getId()).toBlocking().first().isSuccess());

        row(main, 0).findViewById(R.id.btn_over).performClick();
        // Even so, the local ticket ends at status 3 and drops from the list, leaving the empty
        // view.
        waitFor(() -> DBManager.getInstance().getQueueTicketById(ticket.getId()).getStatus() == 3, 5000);
        assertEquals(0, rows(main));
        assertTrue(visibleView(main, R.id.ll_no_data).isShown());
    }

    @Test
    public void broadcastPopupPlaysTheClipAndTellsServerAndPad() {
        startOnServer();
        MainActivity main = launch();
        waitFor(() -> tabCount(main) == 4 && visibleView(main, R.id.rv_list) != null, 8000);
        // Opens seat tabs 1 and 2 before the broadcast, so the popup is used after the tabs have
        // been switched.
        for (int tab = 1; tab < 3; tab++) { // two more seat tabs opened first
            tap(seatTabs(main).getChildAt(tab));
            idle(300);
        }
        // Counts earlier broadcasts so only the one made by this click is checked.
        int before = backend.received("broadcast").size();

        findText(main.getWindow().getDecorView(), main.getString(R.string.btn_broadcast)).performClick();
        // The popup is found as the application's latest popup window, since it has no place in
        // the activity's view tree.
        RecyclerView clips = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mpr_broadcast);
        // Without a measured size the RecyclerView creates no child views to count or click.
        layout(clips, 1000, 1600);
        assertEquals(5, clips.getChildCount());
        assertTrue(((TextView) clips.getChildAt(0)).getText().toString().endsWith(main.getString(R.string.welcome_shop)));
        clips.getChildAt(0).performClick();

        // After the first broadcast arrives, the test idles a little longer so any duplicate would
        // also be counted.
        waitFor(() -> backend.received("broadcast").size() > before, 5000);
        idle(500);
        assertEquals(before + 1, backend.received("broadcast").size());
        // The server records each broadcast as shop id and clip number; the first clip is sent as
        // 1.
        assertEquals(entityId + ":1", backend.received("broadcast").get(before));
        // The pad gets a type 202 message.
        assertTrue(padMessages.stream().anyMatch(m -> m.contains("\"type\":202")));
    }

    @Test
    @Config(qualifiers = "large")
    public void takeTicketWithAPhoneStoresItAndRefreshesListAndBadge() {
        MainActivity main = launchRunning();
        View panel = main.findViewById(R.id.fl_taketicket);
        // The first key goes to the party-size field; the focus request then sends the later keys
        // to the phone field.
        press(panel, R.id.btn_two);
        panel.findViewById(R.id.et_phone).requestFocus();
        press(panel, R.id.btn_one, R.id.btn_three, R.id.btn_eight, R.id.btn_zero, R.id.btn_zero, R.id.btn_zero,
                R.id.btn_zero, R.id.btn_zero, R.id.btn_zero, R.id.btn_zero, R.id.btn_nine);
        assertEquals("13800000009", text(panel, R.id.et_phone));
        panel.findViewById(R.id.btn_take_ticket).performClick();

        waitFor(() -> rows(main) == 1, 8000);
        // A party of 2 falls under seat type code "1", the same type shown by the first tab.
        QueueTicket taken = DBManager.getInstance().getLatestQueueTicketBySeatTypeCode(entityId, "1");
        assertEquals("13800000009", taken.getMobile());
        assertEquals(2, taken.getCustomerNum());
        // The ticket carries the server's current batch number.
        assertEquals(taken.getBatchNo(), api().getQueueStatus(entityId).toBlocking().first().getData().getCurrentBatchNo());
        assertEquals("1", text(seatTabs(main).getChildAt(0), R.id.tv_badge));
        assertTrue(ShadowToast.showedToast(main.getString(R.string.take_ticket_success)));
        // The party-size field is cleared after a successful take, ready for the next party.
        assertEquals("", text(panel, R.id.et_customer_num));
    }

    @Test
    @Config(qualifiers = "large")
    public void takeSeriesTakesTheConfiguredNumberOfTickets() {
        MainActivity main = launchRunning();
        View panel = main.findViewById(R.id.fl_taketicket);
        TextView series = panel.findViewById(R.id.btn_take_ticket_series);
        assertEquals(View.VISIBLE, series.getVisibility());
        // The series button shows how many tickets it will take.
        assertTrue(series.getText().toString().contains("3"));
        // A party of 4 falls under seat type code "2", so all three tickets go to the second tab.
        press(panel, R.id.btn_four);
        series.performClick();

        waitFor(() -> DBManager.getInstance().getWaittingNumBySeatTypeCode(entityId, "2") == 3, 8000);
        assertEquals(3, api().getCountQueueingNumber(entityId));
        waitFor(() -> "3".equals(text(seatTabs(main).getChildAt(1), R.id.tv_badge)), 5000);
    }

    @Test
    @Config(qualifiers = "large")
    public void aPartyOfMoreThanTenIsConfirmedFirst() {
        MainActivity main = launchRunning();
        View panel = main.findViewById(R.id.fl_taketicket);
        // Keys 1 then 2 enter a party of 12, which raises the size confirmation with 12 filled in.
        press(panel, R.id.btn_one, R.id.btn_two);
        panel.findViewById(R.id.btn_take_ticket).performClick();
        Dialog ask = dialog(String.format(main.getString(R.string.take_ticket_querycustomer), 12));
        // Nothing is taken while the confirmation is open.
        assertEquals(0, api().getCountQueueingNumber(entityId));

        clickText(ask, main.getString(R.string.confirm));
        // A party of 12 lands in seat type code "4".
        waitFor(() -> DBManager.getInstance().getWaittingNumBySeatTypeCode(entityId, "4") == 1, 8000);
        assertEquals(12, DBManager.getInstance().getLatestQueueTicketBySeatTypeCode(entityId, "4").getCustomerNum());
    }

    @Test
    @Config(qualifiers = "large")
    public void aSeriesCutShortByTheLimitSaysHowManyWereTaken() {
        // mediumDeskLimit 2 caps seat type "2", so a series of 3 for a party of 3 stops after two
        // tickets.
        setConf("{\"queueNumberLeastLength\":3,\"showConQueueVolume\":true,\"mediumDeskLimit\":2,\"takeTicketSeriesNum\":3}");
        MainActivity main = launchRunning();
        View panel = main.findViewById(R.id.fl_taketicket);
        press(panel, R.id.btn_three);
        panel.findViewById(R.id.btn_take_ticket_series).performClick();

        // The expected message joins the success text, the count 2 and the unit string.
        String taken = main.getString(R.string.success_take_ticket) + 2 + main.getString(R.string.zhang);
        assertNotNull(waitForDialog(taken, 8000));
        assertEquals(2, DBManager.getInstance().getWaittingNumBySeatTypeCode(entityId, "2"));
        assertEquals(2, api().getCountQueueingNumber(entityId));
    }

    @Test
    @Config(qualifiers = "large")
    public void takingWhenTheSeatTypeIsFullShowsTheFullDialog() {
        // smallDeskLimit 1 lets the first party of 1 in and blocks the second.
        setConf("{\"queueNumberLeastLength\":3,\"showConQueueVolume\":true,\"smallDeskLimit\":1,\"takeTicketSeriesNum\":3}");
        MainActivity main = launchRunning();
        View panel = main.findViewById(R.id.fl_taketicket);
        press(panel, R.id.btn_one);
        panel.findViewById(R.id.btn_take_ticket).performClick();
        waitFor(() -> DBManager.getInstance().getWaittingNum(entityId) == 1, 8000);
        sleep(350); // the button ignores a second click within 300 ms as a double click

        press(panel, R.id.btn_one);
        panel.findViewById(R.id.btn_take_ticket).performClick();
        Dialog full = waitForDialog(main.getString(R.string.limit_num), 8000);
        assertNotNull(full);
        // After the full dialog, the server and the local store both still hold one ticket.
        assertEquals(1, api().getCountQueueingNumber(entityId));
        assertEquals(1, DBManager.getInstance().getWaittingNum(entityId));
    }

    @Test
    public void queueStartedOnAnotherPadIsStartedHereOnResume() {
        // The queue is stopped at launch, so the start page shows first.
        MainActivity main = launch();
        assertEquals(0, main.getCurFragmentIndex());
        startOnServer();

        // Pausing and resuming the same activity makes it query the server again and find the
        // queue running.
        controller.pause().resume();
        waitFor(() -> main.getCurFragmentIndex() == 1, 8000);
        assertTrue(main.isQueueing);
        assertEquals(1, shopStatus().getIsRunning());
        // The queue is taken up silently, with no take-number dialog.
        assertNull(shownDialog(main.getString(R.string.queue_take_number_dialog_desc)));
    }

    // ---- the app and the server

    private static QueueServerApi api() {
        return ApiManager.getInstance().getQueueServerApi();
    }

    private void startOnServer() {
        // Asserts success so a failed start stops the test at once.
        assertTrue(api().startLine(entityId, "3.5.30").toBlocking().first().isSuccess());
    }

    /** A ticket taken on another pad. */
    private QueueTicket takeOnServer(int people) {
        // Returns the first ticket in the response's list; the party size is sent as given.
        return api().doOfflineTakeTicket(entityId, people, "").toBlocking().first().getData().getQueueVOList().get(0);
    }

    private QueueTicket serverTicket(String id) {
        // Syncs from time 0 with a limit of 500 and scans for the id.
        for (QueueTicket t : api().syncQueueByTime(entityId, 0, "0", 500, null).toBlocking().first().getData().getQueueVOList()) {
            if (t.getId().equals(id)) {
                return t;
            }
        }
        // Fails with the id so a missing ticket is easy to trace.
        throw new AssertionError("no ticket " + id);
    }

    private void upToDate(VoiceSettingDO local, String type) {
        // Copies the server's version, count and sex into the local setting, so the app treats its
        // own package as current.
        VoiceSettingDO server = ApiManager.getInstance().getSettingServerApi().getVoiceSetting(entityId, type, "0")
                .toBlocking().first().getData();
        local.setVersion(server.getVersion());
        local.setNum(server.getNum());
        local.setSex(server.getSex());
        if (type.equals("6")) {
            AppSetting.CallVoice.add(RuntimeEnvironment.getApplication(), local);
        } else {
            AppSetting.BroadcastVoice.add(RuntimeEnvironment.getApplication(), local);
        }
    }

    private void setConf(String conf) {
        // Asserts success, so a rejected settings update fails the test here.
        assertTrue(ApiManager.getInstance().getSettingServerApi().updateShopConfig(entityId, conf).toBlocking().first().isSuccess());
    }

    private ShopStatus shopStatus() {
        // Can be null until the screen has stored the shop's status.
        return DBManager.getInstance().getShopStatus(entityId);
    }

    private MainActivity launch() {
        // setup runs the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The binder is swapped after setup, so only messages sent after this point are recorded.
        padIsLinked();
        // The fragment index stays -1 until the screen has picked a page.
        waitFor(() -> main.getCurFragmentIndex() != -1, 8000);
        try {
            // the launch's later status query (after the settings sync) is answered before a test goes on
            awaitQuietNetwork(true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return main;
    }

    private MainActivity launchRunning() {
        // Needs the pad layout, since the wait below reads the take-ticket panel, which a phone
        // does not have.
        startOnServer();
        MainActivity main = launch();
        waitFor(() -> main.getCurFragmentIndex() == 1 && main.findViewById(R.id.fl_taketicket).isShown()
                && tabCount(main) == 4, 8000);
        return main;
    }

    /**
     * The call service's link to the pad, as the application binds it, recording what it is
     * handed: no socket is opened and no address announced here.
     */
    private void padIsLinked() {
        // The service is only built, never created; it serves solely as the outer instance the
        // inner binder class needs.
        FireCallMonitorService service = Robolectric.buildService(FireCallMonitorService.class).get();
        try {
            // Overriding initSocket and sendIp with empty bodies keeps the binder offline, and
            // sendMessage records each pad message.
            setField(FireQueueApplication.class, FireQueueApplication.getInstance(), "mFireCallBinder", service.new FireCallBinder() {
                @Override
                public void initSocket() {
                }

                @Override
                public void sendIp() {
                }

                @Override
                public void sendMessage(String message) {
                    padMessages.add(message);
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean voicesLoaded() {
        // Counts loaded sounds against configured call voice entries, so any entry without a
        // loaded sound makes this false.
        return AudioUtils.getInstance().getSoundSize()
                == AppSetting.CallVoice.getCallVoiceSetting(RuntimeEnvironment.getApplication()).getVoiceList().size();
    }

    // ---- views

    private static ViewGroup seatTabs(MainActivity main) {
        return main.findViewById(R.id.seat_tab_view_group);
    }

    private static int tabCount(MainActivity main) {
        // Returns 0 before the tab group has been inflated, so waits can poll it safely.
        return seatTabs(main) == null ? 0 : seatTabs(main).getChildCount();
    }

    /** Keys of the number keypad (its keys take one click per frame, so a frame runs after each). */
    private static void press(View panel, int... keys) {
        for (int key : keys) {
            panel.findViewById(key).performClick();
            // Runs 20 ms of the main looper after each key.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** The shown view with this id (the call tab keeps one hidden list per seat type). */
    private static View visibleView(MainActivity main, int id) {
        // Walks the whole decor tree depth first and returns the first match that is shown, or
        // null if none is.
        List<View> found = new ArrayList<>();
        collect(main.getWindow().getDecorView(), id, found);
        for (View v : found) {
            if (v.isShown()) {
                return v;
            }
        }
        return null;
    }

    private static void collect(View v, int id, List<View> found) {
        // A view is checked itself before its children, so a matching parent comes ahead of its
        // descendants.
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /** Rows of the shown ticket list (its footer left out). */
    private static int rows(MainActivity main) {
        RecyclerView list = (RecyclerView) visibleView(main, R.id.rv_list);
        // Returns -1 when no list or adapter exists yet, which differs from 0 for an empty list:
        // an empty list's adapter still counts its footer, giving 1 - 1 = 0.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount() - 1;
    }

    private static View row(MainActivity main, int position) {
        RecyclerView list = (RecyclerView) visibleView(main, R.id.rv_list);
        // Lays out the list so it binds rows; the position is a child index among the rows on
        // screen.
        layout(list, 1000, 1600);
        return list.getChildAt(position);
    }

    // ---- dialogs

    private static Dialog dialog(String message) {
        Dialog d = shownDialog(message);
        // Fails with the expected message when no shown dialog has it.
        assertNotNull("no dialog: " + message, d);
        return d;
    }

    private static Dialog waitForDialog(String message, long millis) {
        // Waits, then looks the dialog up again and returns that result.
        waitFor(() -> shownDialog(message) != null, millis);
        return shownDialog(message);
    }

    private static void setField(Class<?> type, Object target, String name, Object value) throws Exception {
        // getDeclaredField looks only at the given class, not its superclasses; a null target is
        // used for static fields.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
