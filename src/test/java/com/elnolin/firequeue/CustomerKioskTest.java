/*
 * Runs the customer kiosk under Robolectric. The helpers start it with window focus and type on
 * its on-screen digit pad one key at a time. The tests then press take-ticket and check toasts,
 * dialogs, the printed bytes and the server's tickets. Queue state and the serial printer come
 * from helpers shared with TicketDetailTest. The last test leaves kiosk mode, which binds the call
 * service again and returns to ChooseActivity.
 */
package com.elnolin.firequeue;

import static com.elnolin.firequeue.TicketDetailTest.SHOP;
import static com.elnolin.firequeue.TicketDetailTest.api;
import static com.elnolin.firequeue.TicketDetailTest.line;
import static com.elnolin.firequeue.TicketDetailTest.printed;
import static com.elnolin.firequeue.TicketDetailTest.serialPrinter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.module.choose.ChooseActivity;
import com.elnolin.firequeue.module.customer.view.CustomerTakeTicketActivity;
import com.elnolin.firequeue.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The customer kiosk: take a ticket, and leave kiosk mode. */
public class CustomerKioskTest extends AppTestCase {

    /**
     * Only the activity is returned, so callers cannot drive its lifecycle further.
     */
    private CustomerTakeTicketActivity kiosk() {
        ActivityController<CustomerTakeTicketActivity> controller = Robolectric.buildActivity(CustomerTakeTicketActivity.class).setup();
        idle(800);
        // the window gets its focus back once the loading dialog of the status call has gone
        controller.windowFocusChanged(true);
        return controller.get();
    }

    /** Presses the keys of the on-screen pad (one press per key, as a finger does). */
    private static void keys(CustomerTakeTicketActivity activity, String digits) {
        // Indexed by digit value: ids[d] is the button for digit d.
        int[] ids = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
                R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};
        for (char c : digits.toCharArray()) {
            // c - '0' turns '3' into 3, giving btn_three; a character outside 0-9 indexes outside
            // the array and throws.
            press(activity, ids[c - '0']);
        }
    }

    private static void press(CustomerTakeTicketActivity activity, int key) {
        activity.findViewById(key).performClick();
        // a frame passes between two presses (the edit's layout, then the pad's debounce post)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /**
     * The take button stays disabled until input arrives. The party field has focus first, so "3"
     * lands there; the phone digits follow after focus moves. The ticket shows the success toast,
     * clears the party field, prints with the activity tip, and a phone search finds it exactly
     * once.
     */
    @Test
    public void customerTakesATicketThatPrintsWithTheActivityTip() {
        logIn();
        line(true);
        serialPrinter();
        CustomerTakeTicketActivity activity = kiosk();
        assertTrue((boolean) SPUtils.get(activity, "isCustomerTakeTicket", false));
        assertFalse(activity.findViewById(R.id.btn_take_ticket).isEnabled());
        keys(activity, "3");
        activity.findViewById(R.id.et_phone).requestFocus();
        keys(activity, "13812340000");
        assertEquals("3", text(activity, R.id.et_customer_num));
        assertEquals("13812340000", text(activity, R.id.et_phone));

        activity.findViewById(R.id.btn_take_ticket).performClick();
        idle(1000);
        assertEquals(activity.getString(R.string.take_ticket_success), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.et_customer_num));
        String bytes = printed(5000);
        assertNotNull("no print job", bytes);
        assertTrue(bytes, bytes.contains("周一会员日全场九折"));
        assertEquals(1, api().search(SHOP, "13812340000", 1, 15).toBlocking().first().getData().size());
    }

    /** An activity tip holding a clock time (a colon in its text) prints whole on the kiosk's ticket. */
    @Test
    public void anActivityTipWithAClockTimePrintsWhole() {
        logIn();
        line(true);
        serialPrinter();
        CustomerTakeTicketActivity activity = kiosk();
        // the shop's tip as the status call stored it, now with a time in it
        ShopStatus status = DBManager.getInstance().getShopStatus(SHOP);
        status.setActivityTip("{\"1\":\"每晚21:00后全场八折\"}");
        DBManager.getInstance().insertShopStatus(SHOP, status);
        keys(activity, "2");
        activity.findViewById(R.id.btn_take_ticket).performClick();
        idle(1000);
        String bytes = printed(5000);
        assertNotNull("no print job", bytes);
        assertTrue(bytes, bytes.contains("每晚21:00后全场八折"));
    }

    /**
     * Checks the order of refusals. With party 0 and a 3-digit phone, the phone error comes first.
     * After clear, the party size error shows. A party of 12 on a stopped queue passes the confirm
     * dialog and then opens a second dialog.
     */
    @Test
    public void phoneAndPartySizeAreCheckedAndAStoppedQueueShowsItsDialog() {
        logIn();
        line(false);
        CustomerTakeTicketActivity activity = kiosk();
        keys(activity, "0");
        activity.findViewById(R.id.et_phone).requestFocus();
        keys(activity, "123");
        activity.findViewById(R.id.btn_take_ticket).performClick();
        assertEquals(activity.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());

        // Pressed while the phone field has focus, yet the party field is empty afterwards, as
        // checked below.
        press(activity, R.id.btn_clear);
        sleep(350);
        activity.findViewById(R.id.btn_take_ticket).performClick();
        assertEquals(activity.getString(R.string.take_ticket_customer_number_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.et_customer_num));

        activity.findViewById(R.id.et_customer_num).requestFocus();
        keys(activity, "12");
        sleep(350);
        activity.findViewById(R.id.btn_take_ticket).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        TicketDetailTest.confirmLatestDialog(activity);
        idle(1000);
        Dialog stopped = ShadowDialog.getLatestDialog();
        // Reference inequality shows this is a new dialog, not the confirm dialog still open.
        assertTrue(stopped != confirm && stopped.isShowing());
        assertNotNull(findText(stopped.getWindow().getDecorView(), activity.getString(R.string.queue_customer_take_number_dialog_desc)));
        assertTrue(TicketDetailTest.clickText(stopped.getWindow().getDecorView(), activity.getString(R.string.confirm)));
    }

    @Test
    public void offlineTheKioskRefuses() {
        logIn();
        line(true);
        FireQueueApplication.getInstance().setOffline(true);
        // The flag lives on the application singleton; finally resets it even when the assertion
        // fails.
        try {
            CustomerTakeTicketActivity activity = kiosk();
            assertEquals(activity.getString(R.string.take_ticket_online_forbid_offilne), ShadowToast.getTextOfLatestToast());
        } finally {
            FireQueueApplication.getInstance().setOffline(false);
        }
    }

    /**
     * Back, menu and home are consumed (onKeyDown returns true) and onBackPressed does not finish;
     * three title taps leave kiosk mode.
     */
    @Test
    public void threeQuickTitleTapsLeaveKioskModeWhileKeysAreSwallowed() {
        logIn();
        // as the application starts in kiosk mode: the pad's call service is not bound
        idle(100);
        FireQueueApplication.getInstance().unBindRemoteCallService();
        CustomerTakeTicketActivity activity = kiosk();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        assertTrue(Shadows.shadowOf(activity.getApplication()).getBoundServiceConnections().isEmpty());
        // the code reads the wall clock: a tap more than 2 s after the last one starts counting again
        TextView title = activity.findViewById(R.id.tv_navbar_title);
        title.performClick();
        title.performClick();
        sleep(2100);
        // After the 2100 ms pause this tap counts as the first again, so the count is 1, not 3;
        // two more taps make 3 and finish the kiosk.
        title.performClick();
        assertFalse(activity.isFinishing());
        title.performClick();
        title.performClick();
        assertTrue(activity.isFinishing());
        assertFalse((boolean) SPUtils.get(activity, "isCustomerTakeTicket", true));
        // One service connection now, where there was none before the taps.
        assertEquals(1, Shadows.shadowOf(activity.getApplication()).getBoundServiceConnections().size());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseActivity.class.getName(), next.getComponent().getClassName());
    }
}
