/*
 * Checks the screen after login that picks between the queue screen and the customer kiosk: which
 * activity each button starts, with and without a second display, what the screen uploads, and the
 * expired-shop dialog. Each test logs in, starts the screen through startChoose, then taps its
 * buttons or reads the server and local settings.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.choose.ChooseActivity;
import com.elnolin.firequeue.module.customer.view.CustomerTakeTicketActivity;
import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.network.ApiManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

/**
 * The mode choice after login. The backend replacement always answers that the
 * shop has expired, so the dialog shows on every Choose screen; the mode buttons are tried behind it.
 */
public class ChooseTest extends AppTestCase {

    /**
     * With one display, the queue button starts MainActivity and finishes the chooser; the
     * customer button starts the kiosk directly.
     */
    @Test
    public void withoutASecondDisplayTheModesOpenTheQueueScreenOrTheKiosk() {
        logIn();
        ChooseActivity choose = startChoose();
        tap(choose.findViewById(R.id.btn_queue));
        assertEquals(MainActivity.class.getName(), nextStarted(choose, 1000).getComponent().getClassName());
        assertTrue(choose.isFinishing());

        choose = startChoose();
        tap(choose.findViewById(R.id.btn_customer));
        assertEquals(CustomerTakeTicketActivity.class.getName(), nextStarted(choose, 1000).getComponent().getClassName());
    }

    @Test
    public void withASecondDisplayBothModesOpenTheQueueScreenWithTheMode() {
        // With a second display, both buttons start MainActivity, and only the
        // isCustomerTakeTicketMode string tells the modes apart.
        ShadowDisplayManager.addDisplay("w480dp-h800dp");
        logIn();
        ChooseActivity choose = startChoose();
        tap(choose.findViewById(R.id.btn_customer));
        Intent next = nextStarted(choose, 1000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("customerTakeTicket", next.getStringExtra("isCustomerTakeTicketMode"));

        choose = startChoose();
        tap(choose.findViewById(R.id.btn_queue));
        assertEquals("queueTakeTicket", nextStarted(choose, 1000).getStringExtra("isCustomerTakeTicketMode"));
    }

    /**
     * After start, the chooser has stored the least number length, 3, locally; the conf read back
     * for the shop holds the lang entry and the same length.
     */
    @Test
    public void chooseFetchesTheShopConfAndUploadsItWithTheLanguage() {
        logIn();
        startChoose();
        assertEquals(3, AppSetting.Setting.getLocalSetting(RuntimeEnvironment.getApplication()).getQueueNumberLeastLength());
        String conf = ApiManager.getInstance().getSettingServerApi().getQueueStatus("e1000001")
                .toBlocking().first().getData().getConf();
        assertTrue(conf, conf.contains("\"lang\":\"en_US\"") && conf.contains("\"queueNumberLeastLength\":3"));
    }

    @Test
    public void anExpiredShopShowsADialogThatOnlyLogsOut() {
        logIn();
        ChooseActivity choose = startChoose();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(textOf(dialog).contains(choose.getString(R.string.shop_is_expired)));
        dialog.onBackPressed();
        assertTrue("cannot be dismissed", dialog.isShowing());

        clickText(dialog, choose.getString(R.string.i_know));
        // The login intent is read from the application's shadow, not the chooser's.
        Intent login = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(choose.isFinishing());
        // Logging out clears the session: entity id "" and a null token.
        assertEquals("", FireQueueApplication.getInstance().getEntityId());
        assertNull(FireQueueApplication.getInstance().getAccountInfo().getToken());
    }

    private static ChooseActivity startChoose() {
        // Lets 1500 ms pass so the start-up calls can answer and the dialog appears before callers
        // check.
        ChooseActivity choose = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        idle(1500);
        return choose;
    }
}
