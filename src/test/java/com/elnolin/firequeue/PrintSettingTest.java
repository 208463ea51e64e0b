/*
 * Drives the printer settings screen and the Bluetooth device list under Robolectric, then checks
 * what is saved through AppSetting.Printer, which toasts, broadcasts and activity results appear,
 * and what reaches a shared PrinterPeer. Each test logs in, builds a screen, clicks its views and
 * picks entries from the latest item list dialog through chooseItem. The peer is started once for
 * the class and shared, so a test counts its jobs before acting and waits only for jobs past that
 * count. Bluetooth tests create fake devices on Robolectric's default adapter and send the
 * discovery and bond broadcasts themselves.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolin.firequeue.entity.PrintSettingDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.setting.print.bluetooth.BluetoothDevicesListActivity;
import com.elnolin.firequeue.module.setting.print.view.PrintSettingActivity;
import com.elnolin.firequeue.stub.PrinterPeer;
import com.elnolin.firequeue.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;

/**
 * Printer settings (type, address, row width, test print) kept on the device, and the Bluetooth
 * printer pairing screen with Robolectric's Bluetooth as the host.
 */
public class PrintSettingTest extends AppTestCase {
    /**
     * The list screen must hand this value back as its "uuid" extra, and the saved setting must
     * keep it.
     */
    private static final String SPP = "00001101-0000-1000-8000-00805f9b34fb";
    /**
     * Shared by every test in the class and null until startPrinter runs.
     */
    private static PrinterPeer printer;

    @BeforeClass
    public static void startPrinter() throws Exception {
        // A peer that is already running is reused, not started a second time.
        if (printer == null) {
            printer = new PrinterPeer();
            // The port that start returns is not kept by this class.
            printer.start(0);
        }
    }

    @Test
    public void printerSettingsAreKeptAndTheTestPagePrintsAtTheKeptWidth() throws Exception {
        logIn();
        PrintSettingActivity a = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        // A fresh screen shows the network printer type and a row width of 32.
        assertEquals(a.getString(R.string.network_printer), text(a, R.id.tv_printer_type));
        assertEquals("32", text(a, R.id.tv_printer_char_Num));
        a.findViewById(R.id.rl_char_num).performClick();
        // Entry 3 of the width list is 48, as the next assertion shows.
        chooseItem(3);
        assertEquals("48", text(a, R.id.tv_printer_char_Num));
        ((EditText) a.findViewById(R.id.et_ip_address)).setText("127.0.0.1");
        // The navbar's right button saves, and the screen finishes only when the save succeeds.
        a.findViewById(R.id.tv_navbar_right).performClick();
        assertTrue(a.isFinishing());
        PrintSettingDO kept = AppSetting.Printer.getPrintSetting(a);
        // The network printer is stored as type 0.
        assertEquals(0, kept.getType());
        assertEquals("127.0.0.1", kept.getIp());
        assertEquals(48, kept.getRowCharMaxNum());

        // A second screen shows the saved address, so the setting lives beyond the first activity.
        PrintSettingActivity b = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        assertEquals("127.0.0.1", text(b, R.id.et_ip_address));
        // The job count is taken before the click so that awaitJob waits only for a job sent after
        // it.
        int jobs = printer.jobs().size();
        b.findViewById(R.id.btn_printer_test).performClick();
        assertEquals(b.getString(R.string.printer_setting_send_start), ShadowToast.getTextOfLatestToast());
        // Waits up to 10000 ms for a job past the counted ones; null would mean nothing came.
        byte[] job = printer.awaitJob(jobs, 10000);
        assertNotNull(job);
        String page = new String(job, Charset.forName("GBK"));
        // The page starts with ESC @, the printer reset command.
        assertTrue(page.startsWith("\u001b@"));
        assertTrue(page.contains("The printer is connected"));
        // The divider holds 48 dashes but never 49, so its width equals the saved row width.
        assertTrue(page.contains("-".repeat(48)));
        assertFalse(page.contains("-".repeat(49)));
    }

    @Test
    public void aBadAddressStopsSavingAndTheTestPrint() throws Exception {
        logIn();
        PrintSettingActivity a = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_ip_address)).setText("127.0.0.300");
        int jobs = printer.jobs().size();
        a.findViewById(R.id.btn_printer_test).performClick();
        assertEquals(a.getString(R.string.printer_setting_ip_error), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_navbar_right).performClick();
        // A bad address also blocks saving, so the screen stays open.
        assertFalse(a.isFinishing());
        // A 500 ms wait that returns null shows that the test print sent no job.
        assertNull(printer.awaitJob(jobs, 500));
        // No address was saved.
        assertNull(AppSetting.Printer.getPrintSetting(a).getIp());
    }

    @Test
    public void serialAndTerminalTypesHideTheAddressAndSerialAsksFirst() {
        logIn();
        PrintSettingActivity a = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        a.findViewById(R.id.rl_print_type).performClick();
        // Entry 2, the serial printer, asks for confirmation first; cancelling keeps the network
        // type and sends no broadcast.
        chooseItem(2);
        clickDialogButton(a.getString(R.string.cancel));
        assertEquals(a.getString(R.string.network_printer), text(a, R.id.tv_printer_type));
        // The application's broadcast list is still empty, so the cancelled choice sent nothing.
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        a.findViewById(R.id.rl_print_type).performClick();
        chooseItem(2);
        clickDialogButton(a.getString(R.string.confirm));
        assertEquals(a.getString(R.string.serial_printer), text(a, R.id.tv_printer_type));
        // Once serial is confirmed, the address row is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.rl_ipaddr).getVisibility());
        // The default is false, so a true result shows the flag was written.
        assertTrue((Boolean) SPUtils.get(a, "isSerialPort", false));
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent is the one that opens the serial port.
        assertEquals("action.openserial.print", sent.get(sent.size() - 1).getAction());

        a.findViewById(R.id.rl_print_type).performClick();
        // Entry 3, the terminal's own printer, applies at once without a confirmation dialog.
        chooseItem(3);
        assertEquals(a.getString(R.string.local_print), text(a, R.id.tv_printer_type));
        // The default is true here, so false shows the flag was written back to false.
        assertFalse((Boolean) SPUtils.get(a, "isSerialPort", true));
        ((EditText) a.findViewById(R.id.et_ip_address)).setText("127.0.0.1");
        a.findViewById(R.id.tv_navbar_right).performClick();
        // The type is saved as 3 even though the screen hides the address.
        assertEquals(3, AppSetting.Printer.getPrintSetting(a).getType());
    }

    @Test
    public void aBluetoothPrinterIsFoundPairedAndChosen() {
        logIn();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
        // The name ends in a space, and the list shows it trimmed.
        BluetoothDevice printer58 = device(adapter, "00:11:22:33:44:55", "Receipt58 ", 0x0680);
        BluetoothDevice phone = device(adapter, "00:11:22:33:44:66", "Phone", 0x020C);
        // A bonded device with no name; the list should label it by its address.
        BluetoothDevice bonded = device(adapter, "00:11:22:33:44:77", null, 0x1F00);
        Shadows.shadowOf(bonded).setBondState(BluetoothDevice.BOND_BONDED);
        // Only this device is reported as already paired.
        Shadows.shadowOf(adapter).setBondedDevices(Collections.singleton(bonded));

        // the printer screen opens the device list and takes its answer
        PrintSettingActivity settings = Robolectric.buildActivity(PrintSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_print_type).performClick();
        // Entry 1 picks Bluetooth and shows the row that opens the device list.
        chooseItem(1);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_bluetooth).getVisibility());
        settings.findViewById(R.id.rl_bluetooth).performClick();
        Intent open = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(BluetoothDevicesListActivity.class.getName(), open.getComponent().getClassName());

        // The list is built from the intent the settings screen started, so its result goes back
        // to that request.
        BluetoothDevicesListActivity list = Robolectric.buildActivity(BluetoothDevicesListActivity.class, open).setup().get();
        // Discovery starts only once permissions are granted, as the next assertion checks.
        grantRequestedPermissions(list);
        assertTrue(adapter.isDiscovering());
        // printer58 is found twice and phone once, to check that duplicates and other devices are
        // left out of the list.
        for (BluetoothDevice d : new BluetoothDevice[]{printer58, phone, printer58, bonded}) {
            list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d));
        }
        list.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle(200);
        assertEquals(View.GONE, list.findViewById(R.id.empty_text).getVisibility());
        RecyclerView rv = list.findViewById(R.id.rv);
        layout(rv, 800, 1200);
        // Two rows remain: printer58 once and the bonded device; phone is not listed.
        assertEquals(2, rv.getChildCount());
        assertEquals("Receipt58", ((TextView) rv.getChildAt(0).findViewById(R.id.deviceName)).getText().toString());
        // The status label stays hidden for a device that is not bonded.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.deviceStatus).getVisibility());
        // a device without a name shows its address; a bonded one says so
        assertEquals("00:11:22:33:44:77", ((TextView) rv.getChildAt(1).findViewById(R.id.deviceName)).getText().toString());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.deviceStatus).getVisibility());

        // a tap on the new printer pairs it; a failed pairing frees the row again
        rv.getChildAt(0).performClick();
        // The RecyclerView is laid out again so the row shows the state changed by the click.
        layout(rv, 800, 1200);
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.progress_loading).getVisibility());
        // A tap on another row while pairing is pending does not close the list.
        rv.getChildAt(1).performClick();
        assertFalse(list.isFinishing());
        // The bond state of printer58 never became bonded, so this broadcast counts as a failed
        // pairing and clears the row's progress.
        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer58));
        idle(100);
        layout(rv, 800, 1200);
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.progress_loading).getVisibility());

        // a tap on the bonded printer connects and hands back its name and service
        rv.getChildAt(1).performClick();
        // Waits up to 5 s, because connecting ends the screen only after the socket is made.
        waitFor(list::isFinishing, 5000);
        // The connected socket is kept on the application object.
        assertNotNull(FireQueueApplication.getInstance().getBluetoothSocket());
        Intent answer = Shadows.shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(list).getResultCode());
        assertEquals(SPP, answer.getStringExtra("uuid"));

        // Delivers the list's answer to the settings screen by hand, with the extras it reads.
        Shadows.shadowOf(settings).receiveResult(open, Activity.RESULT_OK,
                new Intent().putExtra("bluetoothName", "Receipt58").putExtra("uuid", SPP));
        assertEquals("Receipt58", text(settings, R.id.tv_bluetooth));
        settings.findViewById(R.id.tv_navbar_right).performClick(); // a fresh pad: no printer IP kept
        assertTrue(settings.isFinishing());
        PrintSettingDO kept = AppSetting.Printer.getPrintSetting(settings);
        assertEquals(1, kept.getType());
        assertEquals("Receipt58", kept.getBluetoothName());
        assertEquals(SPP, kept.getUuid().toString());
        // Clears the socket kept on the application so that later tests start without one.
        FireQueueApplication.getInstance().setBluetoothSocket(null);
    }

    @Test
    public void scanningNeedsBluetoothOnAndPairingEndsTheListOnceBonded() {
        logIn();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, the list shows a toast and never starts discovery.
        Shadows.shadowOf(adapter).setEnabled(false);
        BluetoothDevicesListActivity off = Robolectric.buildActivity(BluetoothDevicesListActivity.class).setup().get();
        grantRequestedPermissions(off);
        // The toast text is compared as the exact string the screen shows.
        assertEquals("请先打开蓝牙", ShadowToast.getTextOfLatestToast());
        assertFalse(adapter.isDiscovering());

        Shadows.shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer58 = device(adapter, "00:11:22:33:44:55", "Receipt58", 0x0680);
        BluetoothDevicesListActivity list = Robolectric.buildActivity(BluetoothDevicesListActivity.class).setup().get();
        grantRequestedPermissions(list);
        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer58));
        list.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle(100);
        RecyclerView rv = list.findViewById(R.id.rv);
        layout(rv, 800, 1200);
        // A tap on an unbonded device starts pairing and stops discovery.
        rv.getChildAt(0).performClick();
        assertFalse(adapter.isDiscovering());
        // Once the device reports bonded, the bond broadcast closes the list.
        Shadows.shadowOf(printer58).setBondState(BluetoothDevice.BOND_BONDED);
        list.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, printer58));
        idle(100);
        assertTrue(list.isFinishing());
    }

    @Test
    public void aLocationRefusedForGoodClosesTheListWithoutAskingAgain() {
        logIn();
        ActivityController<BluetoothDevicesListActivity> screen = Robolectric.buildActivity(BluetoothDevicesListActivity.class).setup();
        BluetoothDevicesListActivity list = screen.get();
        // The location request the list made when it opened.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(list).getLastRequestedPermission();
        // Answers with a denial, which the list handles as refused for good.
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The last request is still the same object, so the list did not ask again.
        assertSame(asked, Shadows.shadowOf(list).getLastRequestedPermission());
        assertTrue(list.isFinishing());
        screen.pause().stop().destroy(); // the receiver was never registered
    }

    /**
     * Builds a remote device on the shadow adapter with the given name and device class, both of
     * which the list reads.
     */
    private static BluetoothDevice device(BluetoothAdapter adapter, String mac, String name, int deviceClass) {
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        Shadows.shadowOf(device).setName(name);
        // BluetoothClass is made through its int constructor by reflection, with the raw class
        // value passed in.
        Shadows.shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, deviceClass)));
        return device;
    }

    /** Picks an entry of the item list dialog shown last. */
    private static void chooseItem(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the row at that position with no view, going through the dialog's item click
        // listener.
        dialog.getListView().performItemClick(null, position, position);
        // the rows ignore a second tap within 300 ms
        idle(400);
    }
}
