/*
 * Drives the ticket detail and search screens against the live test backend and checks what they
 * show, print, dial and change on the server. The static helpers set up state first. They open or
 * close the shop's line, take tickets through the server API, route printing to a recorded
 * broadcast and register an EventBus counter. Each test then opens a screen with Robolectric and
 * works its views. Screen results are read either from the views or back from the server. Most
 * tests begin with logIn and line(true), so the line is running before any ticket is taken.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.PrintSettingDO;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.entity.local.OprationRecord;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.queue.ticketdetail.view.TicketDetailActivity;
import com.elnolin.firequeue.module.search.view.QueueSearchActivity;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.api.QueueServerApi;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Ticket detail and search, online, against the backend replacement. */
public class TicketDetailTest extends AppTestCase {
    /**
     * The shop every call in these tests goes to.
     */
    static final String SHOP = "e1000001";

    static QueueServerApi api() {
        return ApiManager.getInstance().getQueueServerApi();
    }

    /** Puts the shop's line in the given state and keeps its status in the DB, as the main screen does. */
    static void line(boolean running) {
        // Reads the server's state first, so the start or stop call is only sent when the line is
        // not already as wanted.
        ShopStatusDO status = api().getQueueStatus(SHOP).toBlocking().first().getData();
        // A running line reports isRunning as 1; anything else counts as stopped.
        if ((status.getIsRunning() == 1) != running) {
            (running ? api().startLine(SHOP, "3530") : api().stopLine(SHOP)).toBlocking().first();
            // The status is fetched again after the change, so the row saved below is the server's
            // new state and not the stale one.
            status = api().getQueueStatus(SHOP).toBlocking().first().getData();
        }
        // Saved in both branches, so the local DB matches the server even when no change was
        // needed.
        DBManager.getInstance().insertShopStatus(SHOP, ShopStatus.convert(status));
    }

    static QueueTicketDetailDO take(int people, String mobile) {
        // Blocks until the server answers and returns only its data part; a failed call surfaces
        // as an exception from toBlocking.
        return api().doTakeTicketByCustomer(SHOP, people, mobile).toBlocking().first().getData();
    }

    static QueueTicketDetailDO serverTicket(String queueId) {
        return api().getQueueTicket(SHOP, queueId).toBlocking().first().getData();
    }

    /** Prints go to the serial-port printer: the bytes leave as the app's print broadcast. */
    static void serialPrinter() {
        // A setting with type 2 is the serial-port printer that the helper's own comment names.
        PrintSettingDO setting = new PrintSettingDO();
        setting.setType(2);
        AppSetting.Printer.add(RuntimeEnvironment.getApplication(), setting);
    }

    /** The bytes of the next print broadcast, waiting for the app's print thread. */
    static String printed(long timeoutMillis) {
        // Polls until the deadline, checking the recorded broadcasts after each 100 ms idle step,
        // so a print finishing late on another thread is still seen.
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            idle(100);
            List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            for (Intent intent : sent) {
                if ("action.usb.print".equals(intent.getAction())) {
                    // The matching intent is removed so a later call looks for the next job, and
                    // the loop returns at once so it never iterates over the changed list.
                    sent.remove(intent);
                    // The payload is decoded as GBK, which is why the Chinese promotion text in a
                    // test can be matched directly.
                    return new String(intent.getByteArrayExtra("data.pos"), Charset.forName("GBK"));
                }
            }
        } while (System.currentTimeMillis() < end);
        // No print broadcast before the deadline; the caller asserts on this null.
        return null;
    }

    /** Clicks the first shown clickable text under root whose text is the given one (any, for null). */
    static boolean clickText(View root, String text) {
        // Depth-first and pre-order: a node is tested before its children, and the first hit stops
        // the walk. A null text matches any clickable text view that is shown.
        if (root instanceof TextView && root.isShown() && root.hasOnClickListeners()
                && (text == null || text.contentEquals(((TextView) root).getText()))) {
            // The click runs synchronously on the calling thread.
            root.performClick();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void confirmLatestDialog(Activity activity) {
        // Fails with a null pointer if no dialog has been shown yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The button is found by the localised "confirm" string, so it has to be a clickable
        // TextView in the dialog's view tree.
        assertTrue(clickText(dialog.getWindow().getDecorView(), activity.getString(R.string.confirm)));
    }

    /**
     * A pull-down as the layout ends it: its handler's onRefreshBegin. (The header's own scroll
     * animation re-posts itself at one instant of the paused clock, so it cannot run here.)
     */
    static void pullDown(PtrFrameLayout ptr) throws Exception {
        // Reaches the private handler field by name; if that field is renamed, this throws
        // NoSuchFieldException and the test fails.
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(ptr)).onRefreshBegin(ptr);
    }

    /**
     * Counts each kind of EventBus event it gets once registered. Tests register a fresh instance,
     * so the counts start at zero.
     */
    public static class Events {
        int refreshMain, offlinePrompt;

        @Subscribe
        public void on(QueueEvents.RefreshMainDataEvent event) {
            refreshMain++;
        }

        @Subscribe
        public void on(QueueEvents.ToggleChangeOfflieDialog event) {
            offlinePrompt++;
        }
    }

    private TicketDetailActivity openDetail(String queueId) {
        // The screen reads the ticket to show from the "queueId" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketDetailActivity.class).putExtra("queueId", queueId);
        // setup() takes the activity through create, start and resume before it is returned.
        TicketDetailActivity activity = Robolectric.buildActivity(TicketDetailActivity.class, intent).setup().get();
        // Gives the screen's server load time to fill the list before the caller reads any card.
        idle(1500);
        return activity;
    }

    private static View card(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Returns null if the row at that position has not been laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void detailShowsTheTicketDialsReprintsAndSeats() {
        logIn();
        line(true);
        serialPrinter();
        QueueTicketDetailDO ticket = take(3, "13912345678");
        Events events = new Events();
        EventBus.getDefault().register(events);

        TicketDetailActivity activity = openDetail(ticket.getQueueId());
        // Opening the detail posts exactly one refresh of the main screen.
        assertEquals(1, events.refreshMain);
        View card = card(activity, 0);
        assertTrue(text(card, R.id.tv_seat_code).contains(ticket.getTicketCode()));
        assertTrue(text(card, R.id.tv_shop_addr).endsWith("人民路88号"));
        assertTrue(text(card, R.id.tv_shop_tel).endsWith("021-55550001"));
        assertTrue(text(card, R.id.tv_mobile).endsWith("13912345678"));
        // The waiting count has a space on each side, so for example 4 cannot match inside 14.
        assertTrue(text(card, R.id.tv_waitting).contains(" " + ticket.getWaitingNum() + " "));

        card.findViewById(R.id.img_dial).performClick();
        // The dial button starts an activity instead of placing the call; the test reads back the
        // recorded intent.
        Intent dial = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());

        card.findViewById(R.id.btn_printer).performClick();
        String bytes = printed(5000);
        assertNotNull("no print job", bytes);
        // The bytes must hold both the ticket code and the shop's promotion line.
        assertTrue(bytes, bytes.contains(ticket.getTicketCode()) && bytes.contains("周一会员日全场九折"));

        card.findViewById(R.id.btn_dining).performClick();
        idle(1000);
        // The server reports status 2 for this ticket once the seat button has been pressed.
        assertEquals(2, serverTicket(ticket.getQueueId()).getStatusCode());
        assertEquals(View.GONE, card.findViewById(R.id.btn_dining).getVisibility());
        assertEquals(activity.getString(R.string.dining_success), ShadowToast.getTextOfLatestToast());
    }

    /** A ticket already seated shows no line about the tables still waiting before it. */
    @Test
    public void aSeatedTicketShowsNoWaitingLine() {
        logIn();
        line(true);
        QueueTicketDetailDO ticket = take(2, "");
        api().dining(SHOP, ticket.getQueueId()).toBlocking().first();
        // The ticket is seated on the server before the screen opens, so the first load already
        // sees it.
        View card = card(openDetail(ticket.getQueueId()), 0);
        assertEquals(View.GONE, card.findViewById(R.id.tv_waitting).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.btn_dining).getVisibility());
    }

    @Test
    public void cancelAsksFirstAndAnUnknownTicketOffersReloadThenTheOfflinePrompt() {
        logIn();
        line(true);
        // Taken with an empty mobile, so the card offers no number to dial.
        QueueTicketDetailDO ticket = take(1, "");
        // The newest of the two call records below; the shown time is taken from this one.
        long lastCall = System.currentTimeMillis();
        for (int call = 0; call < 2; call++) {
            // what the call screen keeps for each call of the ticket
            OprationRecord record = new OprationRecord();
            record.setEntityId(SHOP);
            record.setQueueId(ticket.getQueueId());
            record.setType(10);
            // The records are 0 and 60000 ms before lastCall, so the later one is what the "last
            // call" text shows.
            record.setOpTime(lastCall - call * 60000L);
            DBManager.getInstance().insertOprationRecord(record);
        }
        TicketDetailActivity activity = openDetail(ticket.getQueueId());
        View card = card(activity, 0);
        assertEquals(View.GONE, card.findViewById(R.id.img_dial).getVisibility());
        // The expected HH:mm string uses the default time zone and locale of the JVM running the
        // test.
        assertEquals("Called 2 times, last call at " + new SimpleDateFormat("HH:mm").format(new Date(lastCall)),
                text(card, R.id.tv_call_info));
        card.findViewById(R.id.btn_cancel).performClick();
        // The cancel only reaches the server after the confirmation dialog is accepted.
        confirmLatestDialog(activity);
        idle(1000);
        // The server reports status 5 for the ticket once the cancel is confirmed.
        assertEquals(5, serverTicket(ticket.getQueueId()).getStatusCode());
        assertEquals(View.GONE, card.findViewById(R.id.btn_cancel).getVisibility());

        Events events = new Events();
        EventBus.getDefault().register(events);
        // An id the server does not know, so the screen shows its status layout in place of a
        // card.
        TicketDetailActivity unknown = openDetail("no-such-ticket");
        View status = unknown.findViewById(R.id.status_layout);
        // Each tap clicks the first clickable text in the status layout, whatever its label. After
        // three taps, one offline prompt has been posted.
        for (int tap = 1; tap <= 3; tap++) {
            assertTrue(clickText(status, null));
            idle(800);
        }
        assertEquals(1, events.offlinePrompt);
    }

    // ------------------------------------------------------------------ search

    @Test
    public void searchRunsHalfASecondAfterTypingStopsAndPages() throws Exception {
        logIn();
        line(true);
        // 17 tickets with mobiles 13966600000 to 13966600016, two more than the first page of 15
        // checked below.
        for (int i = 0; i < 17; i++) {
            take(2, "1396660" + String.format("%04d", i));
        }
        QueueSearchActivity activity = Robolectric.buildActivity(QueueSearchActivity.class).setup().get();
        TextView search = activity.findViewById(R.id.et_search);
        RecyclerView list = activity.findViewById(R.id.rv_list);

        search.setText("13966");
        // Idling the looper 400 ms between the two edits is below the half-second wait, so the
        // first text never triggers a search.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        search.setText("139666");
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // The real sleep and the plain idle still leave no adapter, so nothing has been searched
        // while typing went on.
        sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull("searched before typing stopped", list.getAdapter());
        idle(1500);
        // The first page holds 15 of the 17 matches.
        assertEquals(15, list.getAdapter().getItemCount());

        // Jumping to row 13 and then smooth-scrolling to 14 brings the list's end into view, which
        // fetches the next page: 15 + 2 = 17.
        list.scrollToPosition(13);
        idle(300);
        list.smoothScrollToPosition(14);
        idle(1500);
        assertEquals(17, list.getAdapter().getItemCount());

        // The refresh reloads from the first page, so the count falls back to 15.
        pullDown(activity.findViewById(R.id.ptr_layout));
        idle(1500);
        assertEquals(15, list.getAdapter().getItemCount());

        // Blank text sent with the search action gives the hint toast and an emptied list.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(activity.getString(R.string.queue_search_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
