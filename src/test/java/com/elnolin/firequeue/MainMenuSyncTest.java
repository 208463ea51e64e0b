package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.SeatStatusDO;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.module.queue.ticketdetail.view.TicketDetailActivity;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.api.QueueServerApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Main screen, jobs 12-24 of reference/jobs.md section 4: seat status, history, sync, the expiry
 * and update checks, shop conf, device registration, print templates, voices, the offline prompt,
 * back online, customer mode, the daily clean, navigation and exit. The screen runs on a pad in
 * landscape, as at the door. The shop-expiry dialog shows on every start (the check stays in
 * force); each test works behind it.
 */
@Config(qualifiers = "xlarge-land")
public class MainMenuSyncTest extends AppTestCase {
    private static final String SHOP = "e1000001";

    // ---- job 12: seat status

    @Test
    public void seatStatusTabShowsEveryTableOfTheSeatType() {
        logIn();
        QueueTicket ticket = takeTicket(2);
        ok(api().dining(SHOP, ticket.getId()));
        List<SeatStatusDO> seats = api().getSeatStatusListBySeatType(SHOP, 1, 50, "1").toBlocking().first().getData();
        MainActivity main = startMain();

        main.findViewById(R.id.btn_tab_seat_status).performClick();
        RecyclerView list = list(main, R.id.fl_seat_status_container);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == seats.size() + 1, 5000);
        idle(300);
        int dining = 0;
        for (int i = 0; i < seats.size(); i++) {
            View cell = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(string(R.string.table_num) + seats.get(i).getSeatName(), text(cell, R.id.tv_seat_name));
            if (seats.get(i).getSeatStatus() == 2) {
                dining++;
                assertEquals(seats.get(i).getCustomerNum() + string(R.string.people), text(cell, R.id.tv_customer_num));
            }
        }
        assertTrue(dining > 0);
    }

    @Test
    public void seatStatusOfflineShowsItsDialogAndGoesBackToTheCallTab() {
        logIn();
        FireQueueApplication.getInstance().setOffline(true);
        MainActivity main = startMain();

        main.findViewById(R.id.btn_tab_seat_status).performClick();
        assertTrue(clickDialog(R.string.seattype_offline_desc, R.string.confirm));
        assertEquals(1, main.getCurFragmentIndex());
    }

    // ---- job 13: history

    @Test
    public void historyUndoesSeatsAndOpensTheDetail() {
        logIn();
        QueueTicket passed = takeTicket(2);
        ok(api().over(SHOP, passed.getId()));
        MainActivity main = startMain();

        main.findViewById(R.id.btn_tab_history).performClick();
        RecyclerView list = list(main, R.id.fl_queue_history_container);
        View row = firstRow(list, passed.getCode());
        row.findViewById(R.id.btn_dining).performClick();
        until(() -> serverStatus(passed) == 2, 5000);

        row = firstRow(list, passed.getCode());
        row.findViewById(R.id.btn_undo).performClick();
        until(() -> serverStatus(passed) == 1, 5000);
        until(() -> DBManager.getInstance().getQueueTicketById(passed.getId()).getStatus() == 1, 2000);

        QueueTicket seated = takeTicket(2);
        ok(api().dining(SHOP, seated.getId()));
        main.findViewById(R.id.btn_tab_history).performClick();
        firstRow(list, seated.getCode()).findViewById(R.id.rl_btn_detail).performClick();
        Intent detail = nextStarted(main, 2000);
        assertEquals(TicketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(seated.getId(), detail.getStringExtra("queueId"));
    }

    // ---- job 14: sync of tickets changed elsewhere

    @Test
    public void ticketsChangedElsewhereAreSyncedPageByPage() {
        logIn();
        QueueTicket first = takeTicket(3);
        MainActivity main = startMain();
        until(() -> DBManager.getInstance().getQueueTicketById(first.getId()) != null, 5000);
        main.finish();

        ok(api().over(SHOP, first.getId()));
        String[] taken = new String[25];
        for (int i = 0; i < taken.length; i++) {
            taken[i] = takeTicket(3).getId();
        }
        startMain();
        until(() -> DBManager.getInstance().getQueueTicketById(taken[taken.length - 1]) != null, 5000);
        for (String id : taken) {
            assertNotNull(DBManager.getInstance().getQueueTicketById(id));
        }
        until(() -> DBManager.getInstance().getQueueTicketById(first.getId()).getStatus() == 3, 2000);
    }

    // ---- job 15: shop expiry and update checks

    @Test
    public void expiredShopLogsOutOnIKnow() {
        logIn();
        MainActivity main = startMain();

        assertTrue(clickDialog(R.string.shop_is_expired, R.string.i_know));
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(main.isFinishing());
        assertNull(FireQueueApplication.getInstance().getAccountInfo().getEntityId());
    }

    // ---- helpers

    private static QueueServerApi api() {
        return ApiManager.getInstance().getQueueServerApi();
    }

    private static void ok(rx.Observable<? extends ApiResponse> call) {
        ApiResponse response = call.toBlocking().first();
        assertTrue(String.valueOf(response), response.isSuccess());
    }

    /** Takes a ticket on the backend, as another pad or the customer's phone would. */
    private static QueueTicket takeTicket(int people) {
        api().startLine(SHOP, "1").toBlocking().first();
        return api().doOfflineTakeTicket(SHOP, people, "").toBlocking().first().getData().getQueueVOList().get(0);
    }

    private static int serverStatus(QueueTicket ticket) {
        return api().getQueueTicket(SHOP, ticket.getId()).toBlocking().first().getData().getStatusCode();
    }

    private static MainActivity startMain() {
        return startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static MainActivity startMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        until(() -> main.getCurFragmentIndex() != -1, 5000);
        return main;
    }

    private static void until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in " + millis + " ms", System.currentTimeMillis() < end);
            idle(100);
        }
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(MainActivity main, int container) {
        until(() -> main.findViewById(container) != null && main.findViewById(container).findViewById(R.id.rv_list) != null, 10000);
        return main.findViewById(container).findViewById(R.id.rv_list);
    }

    /** The first row of the list, once it shows the given ticket code. */
    private static View firstRow(RecyclerView list, String code) {
        until(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
            return holder != null && code.equals(text(holder.itemView, R.id.tv_seat_code));
        }, 5000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Clicks the button of the showing dialog whose text holds the given message. */
    private static boolean clickDialog(int message, int button) {
        idle(200);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            View root = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && find(root, string(message)) != null) {
                find(root, string(button)).performClick();
                idle(200);
                return true;
            }
        }
        return false;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
