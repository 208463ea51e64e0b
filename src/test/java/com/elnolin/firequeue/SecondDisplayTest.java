/*
 * Checks the customer-facing second display. attachSecondDisplay adds a Robolectric display,
 * grants the overlay right and gives the app's bindService the real PresentationService binder.
 * presentation() finds the shown InternalPresentation among the dialogs. The tests go through the
 * splash screen's choice of target, the device layer choosing a display kind from system settings
 * and build brand, the welcome screen's clock, the keypad take-ticket flow ending in a printed
 * ticket, and the main menu switch that also saves the mode in SPUtils.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.elnolin.firequeue.module.choose.ChooseActivity;
import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.module.splash.view.SplashActivity;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.utils.SPUtils;
import com.ralsalor.embed.device.seconddisplay.DefaultSecondDisplay;
import com.ralsalor.embed.device.seconddisplay.InternalPresentation;
import com.ralsalor.embed.device.seconddisplay.PresentationService;
import com.ralsalor.embed.device.seconddisplay.RalsalorSecondDisplay;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

/**
 * The customer-facing second display: found through the device layer, the welcome
 * screen, the take-ticket screen and the switch between them. Robolectric's display manager adds
 * the second screen; the host runs the presentation service the app binds.
 */
public class SecondDisplayTest extends AppTestCase {
    private Application app;

    @Before
    public void printer() throws Exception {
        // Each test also points printing at the printer peer, so a ticket taken on the second
        // screen can be read back.
        app = RuntimeEnvironment.getApplication();
        PrintTest.pointAtThePrinterPeer();
    }

    @Test
    public void splashShowsTheWelcomeOnTheSecondScreenOnlyWhenThereIsOne() {
        logIn();
        assertFalse(FireQueueApplication.getInstance().isSecondView());
        Intent next = splashTarget();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Without a second display the splash goes to MainActivity with no mode extra and shows no
        // presentation.
        assertNull(next.getExtras());
        assertNull(presentation());

        attachSecondDisplay();
        assertTrue(FireQueueApplication.getInstance().isSecondView());
        next = splashTarget();
        // With a display attached and no saved preference, the splash asks for queue mode and
        // shows the welcome view there.
        assertEquals("queueTakeTicket", next.getStringExtra("isCustomerTakeTicketMode"));
        InternalPresentation shown = presentation();
        assertNotNull(shown);
        assertEquals(secondDisplay().getDisplayId(), shown.getDisplay().getDisplayId());
        assertNotNull(shown.findViewById(R.id.view_welcome));

        // The saved flag switches the splash to customer mode and shows the take-ticket view
        // instead.
        SPUtils.put(app, "isCustomerTakeTicket", true);
        next = splashTarget();
        assertEquals("customerTakeTicket", next.getStringExtra("isCustomerTakeTicketMode"));
        assertNotNull(presentation().findViewById(R.id.view_second));
    }

    @Test
    public void theDeviceLayerPicksTheSecondDisplayKind() throws Exception {
        ShadowDisplayManager.addDisplay("w800dp-h480dp");
        // without the overlay right the display first sends the user to grant it
        assertTrue(FireQueueApplication.getInstance().isSecondView());
        assertTrue(FireQueueApplication.getInstance().getSecondDisplay() instanceof DefaultSecondDisplay);
        // The display exists but the overlay right was never granted, so the app first starts the
        // system overlay settings screen for its own package.
        Intent grant = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", grant.getAction());
        assertEquals("package:" + app.getPackageName(), grant.getDataString());

        // a terminal that switches its dual screen by a system setting
        Settings.System.putInt(app.getContentResolver(), "dual_screen_mode", 1);
        Settings.System.putInt(app.getContentResolver(), "dual_screen_icon_used", 1);
        assertTrue(FireQueueApplication.getInstance().isSecondView());
        // Both settings are set to 1 here, and the device layer then picks the settings-driven
        // display kind.
        assertTrue(FireQueueApplication.getInstance().getSecondDisplay() instanceof RalsalorSecondDisplay);
        assertEquals(1, FireQueueApplication.getInstance().getSecondDisplay().status());
        assertEquals(0, FireQueueApplication.getInstance().getSecondDisplay().start());

        // the maker's own terminals show nothing there unless that setting is on
        Settings.System.putInt(app.getContentResolver(), "dual_screen_mode", 0);
        // Each brand change is followed by a new cash terminal, so the new brand is read.
        ShadowBuild.setBrand("RYAEH");
        PrintTest.newCashTerminal();
        assertFalse(FireQueueApplication.getInstance().isSecondView());
        // the Landi terminal decides once, when its factory starts
        ShadowBuild.setBrand("QUALCOMM");
        PrintTest.newCashTerminal();
        assertTrue(FireQueueApplication.getInstance().isSecondView());
        assertTrue(FireQueueApplication.getInstance().getSecondDisplay() instanceof DefaultSecondDisplay);
    }

    @Test
    public void theWelcomeScreenShowsTheShopNameAndAClockTickingEachSecond() {
        attachSecondDisplay();
        logIn();
        FireQueueApplication.getInstance().showWelSecondView(app);
        idle(500);
        InternalPresentation shown = presentation();
        // The shop name comes from the logged-in shop.
        assertEquals("老街火锅(人民路店)", ((TextView) shown.findViewById(R.id.tv_shop_name)).getText().toString());
        TextView clock = shown.findViewById(R.id.tv_time);
        idle(1200);
        String first = clock.getText().toString();
        // The clock reads HH:mm:ss. After another 1.2 s its text must have changed.
        assertTrue(first, first.matches("\\d\\d:\\d\\d:\\d\\d"));
        idle(1200);
        assertFalse(first.equals(clock.getText().toString()));
    }

    @Test
    public void customersTakeATicketOnTheSecondScreenAndItPrints() throws Exception {
        attachSecondDisplay();
        logIn();
        PrintTest.usePrinter(0, 32);
        PrintTest.useTemplateType(5);
        // the queue is stopped: the screen says so
        ApiManager.getInstance().getQueueServerApi().stopLine("e1000001").toBlocking().first();
        FireQueueApplication.getInstance().showSecondView(app);
        idle(1000);
        View screen = presentation().findViewById(R.id.view_second);
        // With the queue stopped on the server, taking a ticket shows the stopped dialog.
        // Confirming only hides it.
        keys(screen, "btn_two");
        tap(screen.findViewById(R.id.btn_take_ticket));
        assertEquals(app.getString(R.string.queue_customer_take_number_dialog_desc), dialogText(screen));
        tap(screen.findViewById(R.id.pop_confirme));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_bg).getVisibility());

        ApiManager.getInstance().getQueueServerApi().startLine("e1000001", "1").toBlocking().first();
        // Sets the app's local queueing flag as well as the server's.
        FireQueueApplication.getInstance().setIsQueueing(true);
        // a party of 12 is asked to confirm; cancel takes nothing
        keys(screen, "btn_clear", "btn_one", "btn_two");
        idle(400);
        tap(screen.findViewById(R.id.btn_take_ticket));
        assertEquals(String.format(app.getString(R.string.make_sure_number_of_diners), 12), dialogText(screen));
        tap(screen.findViewById(R.id.pop_confirme));
        // No print job may appear within 500 ms.
        assertNull(PrintTest.nextJobWithin(500));
        // 60 is refused, and so is a phone number that does not fit
        keys(screen, "btn_back_space", "btn_back_space", "btn_six", "btn_zero");
        idle(400);
        tap(screen.findViewById(R.id.btn_take_ticket));
        assertEquals(app.getString(R.string.take_ticket_customer_number_error), dialogText(screen));
        assertEquals("", ((TextView) screen.findViewById(R.id.et_customer_num)).getText().toString());
        keys(screen, "btn_three");
        screen.findViewById(R.id.et_phone).requestFocus();
        // A party of 3 with a three-digit phone number fails the phone check.
        keys(screen, "btn_one", "btn_two", "btn_three");
        idle(400);
        tap(screen.findViewById(R.id.btn_take_ticket));
        assertEquals(app.getString(R.string.phone_error), dialogText(screen));

        // Clears the focused phone field and leaves 3 people, so this take succeeds and prints.
        keys(screen, "btn_clear");
        idle(400);
        tap(screen.findViewById(R.id.btn_take_ticket));
        idle(1500);
        // The print bytes are decoded as GBK, the encoding the ticket text is checked in.
        String ticket = new String(PrintTest.nextJob(), Charset.forName("GBK"));
        assertTrue(ticket, ticket.contains("中桌(3-4人)") && ticket.contains("Queue No."));
        assertTrue(ticket, ticket.contains("\n周一会员日全场九折 ") && ticket.contains("\n生日当天送长寿面 "));
        // After a successful take the people field is emptied for the next customer.
        assertEquals("", ((TextView) screen.findViewById(R.id.et_customer_num)).getText().toString());
    }

    @Test
    public void theMainScreenMenuSwitchesTheSecondScreenAndKeepsTheMode() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a second display the switch item is hidden and the customer take-ticket entry is
        // shown.
        assertEquals(View.GONE, main.findViewById(R.id.ll_switch_customer).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_customer_take_ticket).getVisibility());

        attachSecondDisplay();
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("isCustomerTakeTicketMode", "customerTakeTicket")).setup().get();
        idle(1000);
        TextView label = main.findViewById(R.id.tv_switch_customer);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_switch_customer).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_customer_take_ticket).getVisibility());
        assertEquals(main.getString(R.string.close_customer), label.getText().toString());
        // Opening in customer mode saves the mode flag as true.
        assertTrue((Boolean) SPUtils.get(app, "isCustomerTakeTicket", false));

        tap(main.findViewById(R.id.tv_navbar_left));
        // the host draws no frames, which move the menu: the slide the tap started ends at once
        ((DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(Gravity.LEFT, false);
        tap(main.findViewById(R.id.ll_switch_customer));
        idle(1000);
        assertNotNull(presentation().findViewById(R.id.view_welcome));
        assertEquals(main.getString(R.string.open_customer), label.getText().toString());
        // The first switch shows the welcome view, relabels the item and saves false. The second
        // switch brings back the take-ticket view and saves true.
        assertFalse((Boolean) SPUtils.get(app, "isCustomerTakeTicket", true));

        idle(400);
        tap(main.findViewById(R.id.ll_switch_customer));
        idle(1000);
        assertNotNull(presentation().findViewById(R.id.view_second));
        assertTrue((Boolean) SPUtils.get(app, "isCustomerTakeTicket", false));

        // the mode screen after login does the same
        ChooseActivity choose = Robolectric.buildActivity(ChooseActivity.class).setup().get();
        // Choosing queue mode after login shows the welcome view, as the menu switch does.
        tap(choose.findViewById(R.id.btn_queue));
        idle(1000);
        assertNotNull(presentation().findViewById(R.id.view_welcome));
    }

    private Intent splashTarget() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Permissions are granted before waiting up to 5000 ms for the next activity. The extra
        // idle lets the presentation appear.
        grantRequestedPermissions(splash);
        Intent next = nextStarted(splash, 5000);
        idle(1000);
        return next;
    }

    private static void keys(View screen, String... keys) {
        for (String key : keys) {
            // Keypad buttons are looked up by resource name. A wrong name returns id 0 and
            // findViewById fails.
            int id = screen.getResources().getIdentifier(key, "id", screen.getContext().getPackageName());
            screen.findViewById(id).performClick();
            // a tap every 100 ms: the keypad takes one tap per frame
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static String dialogText(View screen) {
        // Fails unless the dialog overlay is showing, then returns its content text.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_bg).getVisibility());
        return ((TextView) screen.findViewById(R.id.rl_bg).findViewById(R.id.tv_content)).getText().toString();
    }

    /** The presentation shown on the second screen, if any. */
    static InternalPresentation presentation() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Skips presentations that were dismissed. The first one still showing wins.
            if (dialog instanceof InternalPresentation && dialog.isShowing()) {
                return (InternalPresentation) dialog;
            }
        }
        return null;
    }

    private static Display secondDisplay() {
        DisplayManager dm = (DisplayManager) RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class);
        // Index 0 is the default display and index 1 the added one. With no display added this
        // index is out of range.
        return dm.getDisplays()[1];
    }

    /**
     * Adds a second screen, as a customer display plugged in, with the overlay right the app asks
     * the user for, and runs the presentation service the app binds (the host's part).
     */
    static void attachSecondDisplay() {
        ShadowDisplayManager.addDisplay("w800dp-h480dp");
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PresentationService.class);
        // Creates the service and calls onBind directly, since Robolectric does not run bound
        // services on its own.
        IBinder binder = Robolectric.buildService(PresentationService.class, intent).create().get().onBind(intent);
        // Registers the binder so the app's bindService with an equal intent receives it.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, PresentationService.class), binder);
    }
}
