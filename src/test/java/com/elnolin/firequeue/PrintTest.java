/*
 * Checks printed output from end to end: tickets, templates and the test page are built from
 * settings saved through AppSetting and sent to a PrinterPeer on loopback, and the raw bytes it
 * receives are decoded as GBK or searched for raster images. The peer is started once in a static,
 * and before each test the app is pointed at its port through the firequeue.printer.port system
 * property. usePrinter and nextJob keep a count of jobs already seen so that each print is matched
 * with its own job. Other tests call PrinterUtils directly for each printer type, run failing
 * prints on a thread while waiting for their toast, and run the template engine alone against
 * exact rows.
 */
package com.elnolin.firequeue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.ParcelUuid;

import com.elnolin.embed.print.provider.DefaultESCPOSProvider;
import com.elnolin.embed.print.template.PrintBuilder;
import com.elnolin.embed.print.template.convert.TemplateConvert;
import com.elnolin.firequeue.entity.PrintSettingDO;
import com.elnolin.firequeue.entity.PrintTemplateSetting;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.stub.PrinterPeer;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.PrintTicketUtils;
import com.elnolin.firequeue.module.setting.utils.PrinterUtils;
import com.ralsalor.embed.device.CashTerminal;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.DataInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Printing: tickets, the daily report and the test page built from the
 * asset templates and sent to the printer peer on 127.0.0.1 (stubs/server PrinterPeer), the
 * template engine itself, and each way a printer type sends its bytes.
 */
public class PrintTest extends AppTestCase {
    /**
     * Jobs are decoded and rows measured in GBK, where each Chinese character takes two bytes of
     * row width.
     */
    static final Charset GBK = Charset.forName("GBK");
    /**
     * Package-visible and static, so it is shared by every test that calls pointAtThePrinterPeer.
     */
    static PrinterPeer printer;
    /**
     * seen is the number of peer jobs already consumed, and nextJob waits for the job after it.
     */
    private static int port, seen;

    /** The network printer on 127.0.0.1, the app's printer port pointed at it for each test. */
    @Before
    public void printer() throws Exception {
        pointAtThePrinterPeer();
    }

    static void pointAtThePrinterPeer() throws Exception {
        if (printer == null) {
            printer = new PrinterPeer();
            port = printer.start(0);
        }
        // Set again for every test because the unreachable-printer test points this property at a
        // closed port.
        System.setProperty("firequeue.printer.port", String.valueOf(port));
    }

    @Test
    public void aTicketFillsEachRowWidthWithItsNumberSeatTypeAndShopName() throws Exception {
        logIn();
        useTemplateType(5);
        QueueTicketDetailDO ticket = takeTicket(3);
        // 33 checks an odd row width alongside the usual 32, 42 and 48.
        for (int width : new int[]{32, 33, 42, 48}) {
            usePrinter(0, width);
            PrintTicketUtils.printQueueTicket(Collections.singletonList(ticket));
            byte[] job = nextJob();
            assertNotNull("printed at " + width, job);
            // Every job starts with ESC @ (0x1B 0x40), so the text is read from byte 2 on.
            assertArrayEquals(new byte[]{0x1B, 0x40}, new byte[]{job[0], job[1]});
            String text = new String(job, 2, job.length - 2, GBK);
            String[] rows = text.split("\n");
            for (String row : rows) {
                // Measured in GBK bytes: a row holding 10 Chinese characters and 12 ASCII
                // characters takes 32 bytes and just fits a width of 32.
                assertTrue(width + ": " + row, row.getBytes(GBK).length <= width);
            }
            // The divider spans a whole line and is exactly one row wide.
            assertTrue(text, text.contains("\n" + "-".repeat(width) + "\n"));
            // Whitespace is removed because padding and wrapping can split the shop name or the
            // code across spaces or lines.
            String compact = text.replaceAll("\\s", "");
            assertTrue(compact, compact.contains(ticket.getTicketCode()));
            assertTrue(compact, compact.contains(ticket.getSeatType()));
            assertTrue(compact, compact.contains("老街火锅(人民路店)"));
            assertTrue(text, text.contains("\nAddress: 人民路88号"));
        }
    }

    @Test
    public void theTicketTemplateFollowsTheAppLanguage() throws Exception {
        logIn();
        useTemplateType(5);
        QueueTicketDetailDO ticket = takeTicket(1);
        String[][] cases = {{"LANGUAGE_SIMPLIFIED_CHINESE", "排队号"}, {"LANGUAGE_TRADITIONAL_CHINESE", "排隊號"},
                {"LANGUAGE_THAILAND", "Queue No."}, {"LANGUAGE_ENGLISH", "Queue No."}};
        for (String[] c : cases) {
            // what the language screen saves; the app starts again in it, with nothing cached
            FireQueueApplication.getInstance().switchLanguage(c[0]);
            FireQueueApplication.getInstance().switchLanguageSuccess();
            // usePrinter also clears the cached template, so the next print loads the template for
            // the new language.
            usePrinter(0, 32);
            PrintTicketUtils.printQueueTicket(Collections.singletonList(ticket));
            byte[] job = nextJob();
            assertNotNull(c[0], job);
            assertTrue(c[0], new String(job, GBK).contains(c[1]));
        }
    }

    /** A system language without its own ticket template (French), followed by the app, prints the English ticket. */
    @Test
    @Config(qualifiers = "fr")
    public void aSystemLanguageWithoutATicketTemplatePrintsTheEnglishTicket() throws Exception {
        logIn();
        useTemplateType(5);
        // The qualifier sets the system language, and the app takes it as its own.
        assertEquals("fr", FireQueueApplication.getInstance().getLanguage());
        QueueTicketDetailDO ticket = takeTicket(1);
        usePrinter(0, 32);
        PrintTicketUtils.printQueueTicket(Collections.singletonList(ticket));
        byte[] job = nextJob();
        assertNotNull("nothing printed", job);
        String text = new String(job, GBK);
        assertTrue(text, text.contains("Queue No.") && text.contains(ticket.getTicketCode()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void templateTypesOneToSixPrintTheirImageHeaderAndTheTicketsQrCode() throws Exception {
        logIn();
        QueueTicketDetailDO ticket = takeTicket(2);
        // row width 32: image width and height of each template type (PrintTicketUtils)
        int[][] sizes = {{1, 180, 120}, {2, 190, 150}, {3, 190, 105}, {4, 190, 105}, {6, 190, 125}};
        for (int[] size : sizes) {
            useTemplateType(size[0]);
            usePrinter(0, 32);
            PrintTicketUtils.printQueueTicket(Collections.singletonList(ticket));
            byte[] job = nextJob();
            // Looks for a raster block of exactly the template type's size and returns null if
            // there is none.
            int[] image = image(job, size[1], size[2]);
            assertNotNull("type " + size[0], image);
            // Only type 1's image is a bare QR code, so only that one is decoded.
            if (size[0] == 1) {
                // a bare code on white: without the hint zxing misses about one random code in a thousand
                assertEquals(ticket.getQrCode(), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource((size[1] + 7) / 8 * 8, size[2], image))),
                        Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
            }
        }
        useTemplateType(5);
        usePrinter(0, 32);
        PrintTicketUtils.printQueueTicket(Collections.singletonList(ticket));
        // Type 5 prints no image of that size.
        assertNull(image(nextJob(), 180, 120));
        // a ticket without a QR code (an offline one) prints no image line
        useTemplateType(1);
        // No usePrinter call comes between these prints, so seen still counts from the last
        // nextJob.
        ticket.setQrCode(null);
        PrintTicketUtils.printQueueTicket(Collections.singletonList(ticket));
        assertNull(image(nextJob(), 180, 120));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShopsAppliedTemplateIsDownloadedByTheMainScreenAndPrintedInsteadOfTheAssetOne() throws Exception {
        logIn();
        QueueTicketDetailDO ticket = takeTicket(2);
        usePrinter(0, 32);
        PrintTicketUtils.printQueueTicket(Collections.singletonList(ticket));
        assertTrue(new String(nextJob(), GBK).contains("Queue No."));

        Map<String, Object> use = new HashMap<>();
        use.put("entityId", "e1000001");
        use.put("tmplId", "tmpl-1");
        use.put("tmplType", "PAD_QUEUE_TAKEOUT");
        // Blocks until the gateway answers, so the main screen finds the template already applied.
        ApiManager.getInstance().getBossGateWayServerApi().updateApplyRelationUse(use).toBlocking().first();
        // The finally block clears the applied template again so that later tests print the asset
        // template.
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Gives the main screen 3 s to download the template.
            idle(3000);
            // The downloaded template is saved as type 7.
            assertEquals(7, AppSetting.Setting.getPrinTemplateSetting(main).getTemplateType());
            PrintTicketUtils.printQueueTicket(Collections.singletonList(ticket));
            byte[] job = nextJob();
            String text = new String(job, GBK);
            assertTrue(text, text.contains("欢迎再次光临") && !text.contains("Queue No."));
            // left: the template's own image (downloaded), right: the ticket's QR code
            int[] image = image(job, 190, 105);
            assertNotNull(image);
        } finally {
            use.put("tmplId", "");
            ApiManager.getInstance().getBossGateWayServerApi().updateApplyRelationUse(use).toBlocking().first();
        }
    }

    @Test
    public void eachPrinterTypeSendsTheBytesItsWay() throws Exception {
        logIn();
        byte[] page = "\u001b@Hello printer\n".getBytes(GBK);
        // 0: raw TCP to the printer's address
        usePrinter(0, 32);
        // A null setting with an address sends the page over TCP to the address and the port from
        // the system property.
        PrinterUtils.print(null, "127.0.0.1", page, 0, 1);
        // The peer receives exactly the bytes given, with nothing added.
        assertArrayEquals(page, nextJob());

        // 2: the built-in serial printer's service gets the action.usb.print broadcast
        usePrinter(2, 32);
        // Type 2 needs no address and sends the page as a broadcast instead.
        PrinterUtils.print(null, null, page, 0, 1);
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent usb = sent.get(sent.size() - 1);
        assertEquals("action.usb.print", usb.getAction());
        assertArrayEquals(page, usb.getByteArrayExtra("data.pos"));
        assertEquals(38400, usb.getIntExtra("baudrate", 0));
        assertEquals("action.firequeue.back.usb.print", usb.getStringExtra("data.callback.action"));

        // 1: RFCOMM to the bonded printer whose service was chosen; the socket is kept for the next print
        BluetoothDevice device = bondedBluetoothPrinter();
        // The test creates the socket itself so it can read the socket's output sink; the later
        // assertSame shows the print used this same socket.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP.getUuid());
        PrinterUtils.print(bluetoothSetting(SPP.toString()), null, page, 0, 1);
        PrinterUtils.print(bluetoothSetting(SPP.toString()), null, page, 0, 1);
        // Two prints of the same page, so twice its length is expected.
        byte[] received = new byte[page.length * 2];
        // The sink holds exactly two pages, so nothing extra was written.
        assertEquals(received.length, Shadows.shadowOf(socket).getOutputStreamSink().available());
        new DataInputStream(Shadows.shadowOf(socket).getOutputStreamSink()).readFully(received);
        assertArrayEquals(page, Arrays.copyOf(received, page.length));
        assertArrayEquals(page, Arrays.copyOfRange(received, page.length, received.length));
        assertSame(socket, FireQueueApplication.getInstance().getBluetoothSocket());

        // 3: the cash terminal's own printer, here a FeiFan terminal whose SDK keeps what it prints
        ShadowBuild.setBrand("FFAN");
        newCashTerminal();
        PrinterUtils.print(setting(3), null, page, 0, 1);
        // The FFAN SDK stub writes the printed bytes to this file in the app's files directory.
        assertArrayEquals(page, Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "ffan-printer10.bin").toPath()));
    }

    @Test
    public void anUnreachablePrinterAndAMissingBluetoothPrinterEndInAToast() throws Exception {
        logIn();
        Context app = RuntimeEnvironment.getApplication();
        // Binds a loopback port and closes it at once, leaving a port with nothing listening.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        System.setProperty("firequeue.printer.port", String.valueOf(closed.getLocalPort()));
        assertEquals(app.getString(R.string.printer_send_error),
                toastOf(() -> PrinterUtils.print(setting(0), "127.0.0.1", new byte[]{1}, 0, 1)));
        // toastOf returns once the toast shows, so the thread is joined to check that it ends too.
        lastPrint.join(5000);
        assertFalse("the failed network print ends its thread", lastPrint.isAlive());

        assertEquals(app.getString(R.string.please_choose_bluetooth),
                toastOf(() -> PrinterUtils.print(bluetoothSetting(null), null, new byte[]{1}, 0, 1)));
        lastPrint.join(5000);
        assertFalse("a Bluetooth print without a printer ends its thread", lastPrint.isAlive());
        bondedBluetoothPrinter();
        // The bonded printer offers only SPP, so asking for another service makes the Bluetooth
        // send fail.
        assertEquals(app.getString(R.string.printer_bluetooth_send_error), toastOf(() -> PrinterUtils.print(
                bluetoothSetting("0000110a-0000-1000-8000-00805f9b34fb"), null, new byte[]{1}, 0, 1)));
        lastPrint.join(5000);
        assertFalse("a failed Bluetooth print ends its thread", lastPrint.isAlive());
    }

    /**
     * The thread that toastOf started most recently, kept so the tests can join it.
     */
    private static Thread lastPrint;

    /**
     * Runs a print on its own thread, as the app's io thread does, until the toast that it posts
     * to the main thread shows.
     */
    private static String toastOf(Runnable print) {
        // The toast count taken before the print starts shows when a new toast arrives.
        int shown = ShadowToast.shownToastCount();
        Thread thread = new Thread(print);
        // A daemon thread, so a print that hangs cannot keep the test JVM alive.
        thread.setDaemon(true);
        thread.start();
        lastPrint = thread;
        long end = System.currentTimeMillis() + 5000;
        // Runs the main looper in 50 ms steps so the posted toast can show, for up to 5 s.
        while (ShadowToast.shownToastCount() == shown && System.currentTimeMillis() < end) {
            idle(50);
        }
        // After the 5 s limit this is whichever toast was shown last.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The serial port profile UUID; the fake printer offers it and the Bluetooth settings name it.
     */
    static final ParcelUuid SPP = ParcelUuid.fromString("00001101-0000-1000-8000-00805f9b34fb");

    /** A paired receipt printer (imaging class) that offers the serial port service. */
    static BluetoothDevice bondedBluetoothPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // The class value is written to a parcel and the parcel is rewound to position 0 so that
        // createFromParcel reads it back.
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0x0680);
        parcel.setDataPosition(0);
        Shadows.shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel));
        Shadows.shadowOf(device).setUuids(new ParcelUuid[]{SPP});
        Shadows.shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        Shadows.shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        return device;
    }

    /**
     * Only the type is set; every other field keeps the default of a new PrintSettingDO.
     */
    static PrintSettingDO setting(int type) {
        PrintSettingDO setting = new PrintSettingDO();
        setting.setType(type);
        return setting;
    }

    private static PrintSettingDO bluetoothSetting(String uuid) {
        PrintSettingDO setting = setting(1);
        setting.setUuid(uuid);
        return setting;
    }

    /** The device singleton built again, as at the app's start, for the Build values now set. */
    static void newCashTerminal() throws Exception {
        // Clears the singleton so initCashPrinter builds a new one for the current Build values.
        clearStatic(CashTerminal.class, "instance", null);
        FireQueueApplication.getInstance().initCashPrinter();
    }

    @Test
    public void theTemplateEngineLaysOutTagsLengthsRepeatsAndFormats() {
        String template = "## a comment line prints nothing\n"
                + "<c:ac:p0>${title}</c>\n"
                + "${name ,p10}${price ,f1:ar:p8}\n"
                + "<c:w2>${code ,p0}</c>\n"
                + "#foreach($item in $items)\n"
                + "${item ,p4}|\n"
                + "#end\n"
                + "<c:p0>{-}+</c>\n"
                + "${long ,f12:p12}\n"
                + "<c:ar:p0>${wrap}</c>\n";
        // The template is converted first, then built to GBK bytes with the ESC/POS provider.
        PrintBuilder builder = new PrintBuilder(new TemplateConvert(template).toString(), "GBK", new DefaultESCPOSProvider());
        builder.put("title", "Menu");
        builder.put("name", "Tea");
        builder.put("price", 12.5);
        builder.put("code", "A01");
        builder.put("items", java.util.Arrays.asList("a", "bb"));
        builder.put("long", "abcdefghijklmnop");
        builder.put("wrap", "0123456789012345678901234567890");
        // Lays out at a row width of 24.
        builder.build(24);
        String out = new String(builder.getOutputBytes(), GBK);
        assertTrue(out.startsWith("\u001b@"));
        // The two-byte ESC @ header is skipped before splitting into rows.
        String[] rows = out.substring(2).split("\n");
        // Each row is 24 wide: "Tea" padded to p10 plus 12.50 right-aligned in p8 is 10 + 8 = 18,
        // and the 31-digit wrap gives 24 digits and then 7 digits after 17 spaces.
        String[] expected = {
                "          Menu          ",          // centred in the auto width (p0 = the whole row)
                "Tea          12.50",                // p10 left, f1 (0.00) right in p8
                "A01" + " ".repeat(18),              // w2: each letter counts twice
                "a   |", "bb  |",                    // repeated for each item
                "-".repeat(24),                      // {-}+ fills the row
                "abcdefghij\u2026",                  // f12 on text: cut to 12 with an ellipsis (2 wide)
                "012345678901234567890123", " ".repeat(17) + "4567890"}; // wrapped, right-aligned
        for (int i = 0; i < expected.length; i++) {
            assertEquals("row " + i, expected[i], rows[i]);
        }
    }

    /**
     * The raster image of the given size that a job holds (after its header: bytes per row and
     * rows), as pixels; null if there is none.
     */
    static int[] image(byte[] job, int width, int height) {
        // Bytes per row rounded up, for example 180 pixels gives (180 + 7) / 8 = 23.
        int rowBytes = (width + 7) / 8;
        // The loop bound keeps the four header bytes and the whole pixel block inside the job.
        for (int i = 1; i + 4 + rowBytes * height <= job.length; i++) {
            // A match is a newline followed by bytes-per-row and rows, each as two little-endian
            // bytes with a high byte of 0; for 190 by 105 these are 24, 0, 105, 0.
            if (job[i - 1] == '\n' && (job[i] & 0xFF) == rowBytes && job[i + 1] == 0 && (job[i + 2] & 0xFF) == height && job[i + 3] == 0) {
                int[] pixels = new int[rowBytes * 8 * height];
                for (int p = 0; p < pixels.length; p++) {
                    // Pixels are packed eight to a byte with the most significant bit first, and a
                    // set bit is black.
                    boolean black = (job[i + 4 + p / 8] & (0x80 >> (p % 8))) != 0;
                    pixels[p] = black ? 0xFF000000 : 0xFFFFFFFF;
                }
                return pixels;
            }
        }
        return null;
    }

    private static QueueTicketDetailDO takeTicket(int people) {
        // Opens the queue line before a ticket is taken from it.
        ApiManager.getInstance().getQueueServerApi().startLine("e1000001", "1").toBlocking().first();
        return ApiManager.getInstance().getQueueServerApi().doTakeTicketByCustomer("e1000001", people, "")
                .toBlocking().first().getData();
    }

    /** The printer settings a user saves on the print settings screen, which drop the cached template. */
    static void usePrinter(int type, int width) {
        PrintSettingDO setting = new PrintSettingDO();
        setting.setType(type);
        setting.setIp("127.0.0.1");
        setting.setRowCharMaxNum(width);
        AppSetting.Printer.add(ContextUtils.getContext(), setting);
        // Clearing the cached template makes the next print load the template again for the new
        // settings.
        PrintTicketUtils.templateString = "";
        // Marks all jobs so far as seen, so nextJob waits for the next print.
        seen = printer.jobs().size();
    }

    /** The next job the printer peer receives after those seen, or null if none comes in 5 s. */
    static byte[] nextJob() throws InterruptedException {
        return nextJobWithin(5000);
    }

    static byte[] nextJobWithin(long millis) throws InterruptedException {
        byte[] job = printer.awaitJob(seen, millis);
        // seen moves to the current count even when no job came, so a later job is not taken for
        // this one.
        seen = printer.jobs().size();
        return job;
    }

    /** The ticket template type chosen on the queue-ticket settings screen (5: without a QR code). */
    static void useTemplateType(int type) {
        // Reads the saved template setting, changes only its type and saves it back.
        PrintTemplateSetting setting = AppSetting.Setting.getPrinTemplateSetting(ContextUtils.getContext());
        setting.setTemplateType(type);
        AppSetting.Setting.addPrintTemplateSetting(ContextUtils.getContext(), setting);
    }
}
