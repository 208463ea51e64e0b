/*
 * Tests the device layer under Robolectric. ShadowBuild's brand, manufacturer and model pick the
 * factory behind CashTerminal, and each case checks the device classes it yields. Vendor AIDL
 * services are implemented in the test and bound through the application shadow, so print, drawer,
 * display, scan and card calls are recorded. USB printers come from Robolectric's UsbManager
 * shadow plus system broadcasts, with ShadowUsbDeviceId giving each device an id from its node
 * name. Serial printing writes to a plain file, and Bluetooth output is read back from the shadow
 * socket's sink.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import cn.jalmero.zhejiang.escprint.DemoActivity;

import com.elnolin.demo.device.feifan.FeiFanPrinter;
import com.elnolin.demo.device.liandi.LandiPrinter;
import com.elnolin.firequeue.module.setting.utils.PrinterUtils;
import com.hisense.pos.aidl.LD;
import com.hisense.pos.aidl.MagCard;
import com.hisense.pos.aidl.Scanner;
import com.hisense.pos.aidl.hk716Api;
import com.hisense.pos.api.para.TrackResult;
import com.ralsalor.embed.device.CashTerminal;
import com.ralsalor.embed.device.Device;
import com.ralsalor.embed.device.cashdrawer.HisenseCashDrawer;
import com.ralsalor.embed.device.cashdrawer.RalsalorCashDrawer;
import com.ralsalor.embed.device.cashdrawer.SunmiCashDrawer;
import com.ralsalor.embed.device.cashdrawer.XSCashDrawer;
import com.ralsalor.embed.device.customerdisplay.DefaultCustomerDisplay;
import com.ralsalor.embed.device.customerdisplay.HisenseCustomerDisplay;
import com.ralsalor.embed.device.customerdisplay.RalsalorCustomerDisplay;
import com.ralsalor.embed.device.customerdisplay.SunmiCustomerDisplay;
import com.ralsalor.embed.device.magcard.HisenseMagCardReader;
import com.ralsalor.embed.device.magcard.MagCardReader;
import com.ralsalor.embed.device.printer.HisensePrinter;
import com.ralsalor.embed.device.printer.Printer;
import com.ralsalor.embed.device.printer.RalsalorPrinter;
import com.ralsalor.embed.device.printer.SerialPrinter;
import com.ralsalor.embed.device.printer.SunmiPrinter;
import com.ralsalor.embed.device.scanner.HisenseScanner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * The device layer: the factory CashTerminal picks by brand and model,
 * the devices of each factory on the vendor services' stand-ins, and PrinterManager's USB and
 * serial printers. Robolectric's Build, USB and service binding are the host.
 */
@Config(shadows = DeviceTest.ShadowUsbDeviceId.class)
public class DeviceTest extends AppTestCase {
    /**
     * Every print check compares the received bytes with this page exactly.
     */
    private final byte[] page = "\u001b@device page\n".getBytes();
    private Application app;

    /**
     * Fetched before each test; used for service binding, broadcasts and the USB manager.
     */
    @Before
    public void app() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Each row sets all three Build values, builds a terminal, and compares three device classes,
     * with null meaning the factory gives none. The row's text is the failure message, so a
     * failure names its case.
     */
    @Test
    public void theTerminalsFactoryIsChosenByBrandManufacturerAndModel() throws Exception {
        // brand, manufacturer, model -> printer, drawer, customer display
        Object[][] cases = {
                {"robolectric", "robolectric", "robolectric", null, RalsalorCashDrawer.class, RalsalorCustomerDisplay.class},
                {"SUNMI", "SUNMI", "T1mini", SunmiPrinter.class, SunmiCashDrawer.class, SunmiCustomerDisplay.class},
                {"alps", "sunmi", "V1s", SunmiPrinter.class, SunmiCashDrawer.class, DefaultCustomerDisplay.class},
                {"SUNMI-P", "SUNMI", "P2", null, SunmiCashDrawer.class, SunmiCustomerDisplay.class},
                {"HISENSE", "Hisense", "HK716", HisensePrinter.class, HisenseCashDrawer.class, HisenseCustomerDisplay.class},
                {"HISENSE", "Hisense", "HM386", RalsalorPrinter.class, RalsalorCashDrawer.class, RalsalorCustomerDisplay.class},
                {"PayDevice", "xs", "X1", null, XSCashDrawer.class, RalsalorCustomerDisplay.class},
                {"FFAN", "ffan", "F1", FeiFanPrinter.class, null, null},
                {"QUALCOMM", "landi", "APOS A8", LandiPrinter.class, null, null},
                // the Telpo factory is never registered
                {"Rockchip", "telpo", "TPS650", null, RalsalorCashDrawer.class, RalsalorCustomerDisplay.class},
        };
        for (Object[] c : cases) {
            ShadowBuild.setBrand((String) c[0]);
            ShadowBuild.setManufacturer((String) c[1]);
            ShadowBuild.setModel((String) c[2]);
            // The rows expect different classes, so a new terminal precedes each getInstance, as
            // in terminal().
            PrintTest.newCashTerminal();
            CashTerminal terminal = CashTerminal.getInstance(app);
            String name = Arrays.toString(c);
            assertEquals(name, c[3], classOf(terminal.getDevice(Device.DEVICE_PRINTER)));
            assertEquals(name, c[4], classOf(terminal.getCashDrawer()));
            assertEquals(name, c[5], classOf(terminal.getCustomerDisplay()));
        }
        // terminal() sets only brand and model, so the last row's manufacturer is still set when
        // this scanner is checked.
        assertEquals(HisenseScanner.class, classOf(terminal("HISENSE", "HK716").getDevice(Device.DEVICE_SCANNER)));
        // No new terminal is built since the line above, so this checks the card reader of that
        // same terminal.
        assertEquals(HisenseMagCardReader.class, classOf(CashTerminal.getInstance(app).getDevice(Device.DEVICE_MAGCARD_READER)));
    }

    /**
     * sendRAWData keeps the buffers in order, so raw[0] is the page and raw[1] the drawer command.
     * The display call shows up only as a broadcast carrying the amount.
     */
    @Test
    public void aSunmiTerminalPrintsOpensItsDrawerAndShowsAmountsThroughItsService() throws Exception {
        logIn();
        List<byte[]> raw = new ArrayList<>();
        bind(new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5"),
                new IWoyouService.Stub() {
                    @Override
                    public void sendRAWData(byte[] data, ICallback callback) throws android.os.RemoteException {
                        raw.add(data);
                        if (callback != null) {
                            // The callback may be null, so it is answered only when one is given.
                            callback.onRunResult(true);
                        }
                    }
                });
        CashTerminal terminal = terminal("SUNMI", "T2");
        idle(300);
        PrinterUtils.print(PrintTest.setting(3), null, page, 0, 1);
        assertArrayEquals(page, raw.get(0));
        terminal.getCashDrawer().openDrawer();
        assertArrayEquals(new byte[]{0x10, 0x14, 0x00, 0x00, 0x00}, raw.get(1));
        terminal.getCustomerDisplay().display("12.50", "2");
        Intent shown = lastBroadcast();
        assertEquals("action.customer.display", shown.getAction());
        assertEquals("12.50", shown.getStringExtra("amount"));
    }

    /**
     * Binds an in-memory hk716Api service and waits for its printer. Printing, the drawer and the
     * display must each reach the service, and a scan and a swipe arrive through the registered
     * callbacks.
     */
    @Test
    public void aHisenseTerminalRegistersItsPrinterOnceInitedAndReadsScansAndCards() throws Exception {
        logIn();
        HisenseDevice device = new HisenseDevice();
        bind(new Intent("com.hisense.pos.service.HK716Service").setPackage("com.hisense.hk716api"), device);
        CashTerminal terminal = terminal("HISENSE", "HK716");
        // the service inits the printer, which announces it: the terminal's printer is then the embedded one
        long end = System.currentTimeMillis() + 5000;
        while (!(terminal.getPrinter() instanceof HisensePrinter) && System.currentTimeMillis() < end) {
            idle(100);
        }
        PrinterUtils.print(PrintTest.setting(3), null, page, 0, 1);
        // printSend appends to the device buffer, so one print leaves exactly one page there.
        assertArrayEquals(page, device.printed.toByteArray());
        terminal.getCashDrawer().openDrawer();
        assertEquals(1, device.drawerOpened);
        terminal.getCustomerDisplay().display("8.00", "1");
        assertEquals(1, device.displayed);

        String[] scanned = new String[1];
        ((com.ralsalor.embed.device.scanner.Scanner) terminal.getDevice(Device.DEVICE_SCANNER)).startScan(code -> scanned[0] = code);
        String[][] swiped = new String[1][];
        ((MagCardReader) terminal.getDevice(Device.DEVICE_MAGCARD_READER)).register(tracks -> swiped[0] = tracks);
        // With the card in, swipedMag reports 0 until readTrack clears cardIn.
        device.cardIn = true;
        end = System.currentTimeMillis() + 5000;
        while ((scanned[0] == null || swiped[0] == null) && System.currentTimeMillis() < end) {
            idle(100);
        }
        assertEquals("6901234567892", scanned[0]);
        // Only track 0x02 is valid, so of the three tracks read, just the middle one comes
        // through.
        assertArrayEquals(new String[]{null, "6222020200112233=2512", null}, swiped[0]);
    }

    /**
     * Two devices are present at start and two more appear through broadcasts. The handler records
     * each message the terminal sends, and the printer list is checked after a refusal and after a
     * detach. The serial part uses a fresh terminal with a file as the port.
     */
    @Test
    public void usbPrintersAreFoundAskedForAndDroppedAndSerialPrintersConnect() throws Exception {
        UsbManager usb = app.getSystemService(UsbManager.class);
        UsbDevice receipt = usbPrinter("/dev/bus/usb/001/002", 0x0fe6, 0x811e, UsbConstants.USB_CLASS_PRINTER);
        Shadows.shadowOf(usb).addOrUpdateUsbDevice(receipt, true);
        Shadows.shadowOf(usb).addOrUpdateUsbDevice(usbPrinter("/dev/bus/usb/001/003", 0x1a86, 0x7523, 0xFF), true);
        CashTerminal terminal = terminal("robolectric", "robolectric");
        List<Message> messages = new ArrayList<>();
        terminal.setMsgHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The Looper recycles a message once handleMessage returns, so a copy is kept.
                messages.add(Message.obtain(msg));
            }
        });
        idle(200);
        // the printer-class device is found (the other one is no printer) and prints over USB
        assertEquals(1, messages.size());
        assertEquals(8192, messages.get(0).what);
        // From the node name: 001 and 002 give 1 * 1000 + 2 = 1002.
        assertEquals(1002, messages.get(0).getData().getInt("id"));
        Printer printer = terminal.getPrinter();
        assertEquals(RalsalorPrinter.class, printer.getClass());
        assertEquals(1, printer.getType());
        assertEquals(0, printer.printUsb(page));

        // a label printer plugged in: the system's attach broadcast, then its permission answer
        UsbDevice label = usbPrinter("/dev/bus/usb/001/004", 0x0471, 0x0055, UsbConstants.USB_CLASS_PRINTER);
        Shadows.shadowOf(usb).addOrUpdateUsbDevice(label, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, label));
        idle(200);
        // After the attach broadcast, getPrinters(2) lists only the label device, id 1004 from
        // node 004.
        assertEquals(1, terminal.getPrinters(2).size());
        assertEquals(1004, terminal.getPrinters(2).get(0).getId());
        // This device is never added to the manager; the refusal yields message 8194 and leaves
        // the two known printers listed.
        UsbDevice refused = usbPrinter("/dev/bus/usb/001/005", 0x0483, 0x5720, UsbConstants.USB_CLASS_PRINTER);
        app.sendBroadcast(new Intent("printer.hardware.host.action.USB_PERMISSION")
                .putExtra(UsbManager.EXTRA_DEVICE, refused).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
        idle(200);
        assertEquals(8194, messages.get(messages.size() - 1).what);
        assertEquals(2, terminal.getPrinters().size());

        // The detach yields 8193 and drops the receipt device, leaving one printer.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, receipt));
        idle(200);
        assertEquals(8193, messages.get(messages.size() - 1).what);
        assertEquals(1, terminal.getPrinters().size());

        // a serial printer on a port of the terminal; a missing port does not connect
        File port = new File(app.getFilesDir(), "ttyS1");
        assertTrue(port.createNewFile());
        Shadows.shadowOf(usb).removeUsbDevice(label);
        Shadows.shadowOf(usb).removeUsbDevice(receipt);
        PrintTest.newCashTerminal();
        terminal = CashTerminal.getInstance(app);
        // A path with no file behind it returns -1; the created file returns 0.
        assertEquals(-1, terminal.connectSerialPrinter(new File(app.getFilesDir(), "ttyS9").getPath(), 9600));
        assertEquals(0, terminal.connectSerialPrinter(port.getPath(), 9600));
        Printer serial = terminal.getPrinter();
        assertEquals(SerialPrinter.class, serial.getClass());
        // A second connect to the same port returns 0 and keeps the same printer instance.
        assertEquals(0, terminal.connectSerialPrinter(port.getPath(), 9600));
        assertSame(serial, terminal.getPrinter());
        // result starts at 1, so end() polls until the callback reports 0; the port file must then
        // hold exactly the page.
        int[] result = {1};
        serial.printUsb(page, (code, msg) -> result[0] = code);
        end(() -> result[0] == 0);
        assertArrayEquals(page, Files.readAllBytes(port.toPath()));
    }

    /**
     * With Bluetooth off, the demo's print toasts a failure; with a bonded printer's socket, its
     * test line arrives there. The terminal built next prints the page to that same socket.
     */
    @Test
    public void theEscDemoAndTheLandiTerminalPrintThroughThePrinterModule() throws Exception {
        // with Bluetooth off the demo's print fails and says so
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Robolectric.buildActivity(DemoActivity.class).setup().get().findViewById(R.id.ALT).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("print failed"));

        BluetoothSocket socket = PrintTest.bondedBluetoothPrinter().createRfcommSocketToServiceRecord(PrintTest.SPP.getUuid());
        Robolectric.buildActivity(cn.jalmero.zhejiang.escprint.MainActivity.class).setup();
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        demo.findViewById(R.id.ALT).performClick();
        byte[] test = "1234567890qwertyuiopADFGHJKL\n\n\n\n\n\n\n\n\n".getBytes();
        assertArrayEquals(test, read(socket, test.length));

        // the Landi terminal's printer; the app prints from a worker thread
        terminal("QUALCOMM", "APOS A8");
        Thread print = new Thread(() -> PrinterUtils.print(PrintTest.setting(3), null, page, 0, 1));
        print.start();
        // join waits at most 5 s; read below polls the socket regardless.
        print.join(5000);
        assertArrayEquals(page, read(socket, page.length));
    }

    /**
     * Waits up to 5 s for length bytes in the socket's output sink. It then requires exactly that
     * many, so no extra bytes were written.
     */
    private static byte[] read(BluetoothSocket socket, int length) throws java.io.IOException {
        java.io.PipedInputStream sink = Shadows.shadowOf(socket).getOutputStreamSink();
        end(() -> {
            try {
                return sink.available() >= length;
            } catch (java.io.IOException e) {
                // An IOException ends the wait; the check below then reports the failure.
                return true;
            }
        });
        assertEquals(length, sink.available());
        byte[] bytes = new byte[length];
        new java.io.DataInputStream(sink).readFully(bytes);
        return bytes;
    }

    /**
     * Polls every 20 ms for up to 5 s and returns quietly on timeout; the caller's next assertion
     * shows the failure.
     */
    private static void end(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            sleep(20);
        }
    }

    /**
     * The manufacturer keeps whatever an earlier call set.
     */
    private CashTerminal terminal(String brand, String model) throws Exception {
        ShadowBuild.setBrand(brand);
        ShadowBuild.setModel(model);
        PrintTest.newCashTerminal();
        return CashTerminal.getInstance(app);
    }

    private static Class<?> classOf(Object device) {
        // Maps a null device to null, so assertEquals can match an expected null.
        return device == null ? null : device.getClass();
    }

    private Intent lastBroadcast() {
        // Throws IndexOutOfBoundsException if nothing was broadcast.
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    /** The vendor's service on the terminal: binding the app's intent reaches it (the host's part). */
    private void bind(Intent intent, IBinder service) {
        // ComponentName rejects a null package, so the intent must carry one; the action serves as
        // class name.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(intent.getPackage(), intent.getAction()), service);
    }

    /** A USB device with one interface of the given class and a bulk OUT endpoint. */
    static UsbDevice usbPrinter(String name, int vid, int pid, int interfaceClass) {
        UsbInterface intf = new UsbInterface(0, 0, "printer", interfaceClass, 1, 2);
        intf.setEndpoints(new Parcelable[]{new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "default", 0, 50);
        configuration.setInterfaces(new Parcelable[]{intf});
        // The name must have the /dev/bus/usb/BBB/DDD shape for ShadowUsbDeviceId. The serial is
        // SN plus the decimal product id, so SN33054 for 0x811e.
        return new UsbDevice.Builder(name, vid, pid, 0, 0, 0, "maker", "Receipt " + pid, "1.0",
                new UsbConfiguration[]{configuration}, null, false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "SN" + pid;
                    }
                });
    }

    /** The USB device id the system derives from the node name /dev/bus/usb/BBB/DDD (native code on a device). */
    @Implements(UsbDevice.class)
    public static class ShadowUsbDeviceId {
        /**
         * Replaces the native lookup so device ids can be computed under Robolectric.
         */
        @Implementation
        protected static int native_get_device_id(String name) {
            String[] parts = name.split("/");
            // Splitting "/dev/bus/usb/001/004" gives "", dev, bus, usb, 001, 004, so the result is
            // 1 * 1000 + 4 = 1004. A shorter name throws ArrayIndexOutOfBoundsException; a
            // non-numeric part throws NumberFormatException.
            return Integer.parseInt(parts[4]) * 1000 + Integer.parseInt(parts[5]);
        }
    }

    /** The HK716 service of a Hisense terminal, with a printer, display, scanner and card reader. */
    static class HisenseDevice extends hk716Api.Stub {
        /**
         * printed collects every printSend of any printer handed out; printOpenCashBox returns the
         * new drawerOpened count.
         */
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        int drawerOpened, displayed;
        /** A card is in the reader, until its tracks are read. */
        volatile boolean cardIn;

        @Override
        public com.hisense.pos.aidl.Printer getPrinter() {
            return new com.hisense.pos.aidl.Printer() {
                public int printerConfig(int baudRate, boolean flowControl) { return 0; }
                public int initPrinter(int mode) { return 0; }
                public int printStatus() { return 0; }
                public int printSend(byte[] data, int length) { printed.write(data, 0, length); return 0; }
                public int closePrinter() { return 0; }
                public int printOpenCashBox() { return ++drawerOpened; }
            };
        }

        @Override
        public LD getLd() {
            return new LD() {
                public int initLD(int baudRate) { return 0; }
                public int displayText(int type, int length, byte[] text) { displayed++; return 0; }
            };
        }

        @Override
        public Scanner getScanner() {
            return new Scanner() {
                public boolean openScanner(int mode) { return true; }
                public int startScan() { return 0; }
                // Fills the buffer with the same 13-byte code whatever the timeout; a buffer
                // shorter than 13 throws.
                public int readScanner(byte[] buffer, int timeout) {
                    byte[] code = "6901234567892".getBytes();
                    System.arraycopy(code, 0, buffer, 0, code.length);
                    return code.length;
                }
                public int stopScan() { return 0; }
                public boolean closeScanner() { return true; }
            };
        }

        @Override
        public MagCard getMagCard() {
            return new MagCard() {
                public int openMag() { return 0; }
                public int getMagErrCode() { return 0; }
                public int swipedMag() { return cardIn ? 0 : 1; }
                public int readTrack(TrackResult result) {
                    // Three byte arrays, the first and third null, are rewound and read into the
                    // TrackResult. Clearing cardIn makes each swipe readable once.
                    Parcel parcel = Parcel.obtain();
                    parcel.writeByteArray(null);
                    parcel.writeByteArray("6222020200112233=2512".getBytes());
                    parcel.writeByteArray(null);
                    parcel.setDataPosition(0);
                    result.readFromParcel(parcel);
                    cardIn = false;
                    return 0;
                }
                public boolean isTrackValid(int track) { return track == 0x02; }
                public int closeMag() { return 0; }
            };
        }
    }
}
