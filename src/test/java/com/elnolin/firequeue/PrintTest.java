package com.elnolin.firequeue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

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
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Printing (jobs.md §14, §8.2, §10.2): tickets, the daily report and the test page built from the
 * asset templates and sent to the printer peer on 127.0.0.1 (stubs/server PrinterPeer), the
 * template engine itself, and each way a printer type sends its bytes.
 */
public class PrintTest extends AppTestCase {
    static final Charset GBK = Charset.forName("GBK");
    static PrinterPeer printer;
    private static int port, seen;

    /** The network printer on 127.0.0.1, the app's printer port pointed at it for each test. */
    @Before
    public void pointAtThePrinterPeer() throws Exception {
        if (printer == null) {
            printer = new PrinterPeer();
            port = printer.start(0);
        }
        System.setProperty("firequeue.printer.port", String.valueOf(port));
    }

    @Test
    public void aTicketFillsEachRowWidthWithItsNumberSeatTypeAndShopName() throws Exception {
        logIn();
        useTemplateType(5);
        QueueTicketDetailDO ticket = takeTicket(3);
        for (int width : new int[]{32, 33, 42, 48}) {
            usePrinter(0, width);
            PrintTicketUtils.printQueueTicket(Collections.singletonList(ticket));
            byte[] job = nextJob();
            assertNotNull("printed at " + width, job);
            assertArrayEquals(new byte[]{0x1B, 0x40}, new byte[]{job[0], job[1]});
            String text = new String(job, 2, job.length - 2, GBK);
            String[] rows = text.split("\n");
            for (String row : rows) {
                assertTrue(width + ": " + row, row.getBytes(GBK).length <= width);
            }
            assertTrue(text, text.contains("\n" + repeat('-', width) + "\n"));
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
            usePrinter(0, 32);
            PrintTicketUtils.printQueueTicket(Collections.singletonList(ticket));
            byte[] job = nextJob();
            assertNotNull(c[0], job);
            assertTrue(c[0], new String(job, GBK).contains(c[1]));
        }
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
            int[] image = image(job, size[1], size[2]);
            assertNotNull("type " + size[0], image);
            if (size[0] == 1) {
                assertEquals(ticket.getQrCode(), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource((size[1] + 7) / 8 * 8, size[2], image)))).getText());
            }
        }
        useTemplateType(5);
        usePrinter(0, 32);
        PrintTicketUtils.printQueueTicket(Collections.singletonList(ticket));
        assertNull(image(nextJob(), 180, 120));
        // a ticket without a QR code (an offline one) prints no image line
        useTemplateType(1);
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
        ApiManager.getInstance().getBossGateWayServerApi().updateApplyRelationUse(use).toBlocking().first();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle(3000);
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

    /**
     * The raster image of the given size that a job holds (after its header: bytes per row and
     * rows), as pixels; null if there is none.
     */
    static int[] image(byte[] job, int width, int height) {
        int rowBytes = (width + 7) / 8;
        for (int i = 1; i + 4 + rowBytes * height <= job.length; i++) {
            if (job[i - 1] == '\n' && (job[i] & 0xFF) == rowBytes && job[i + 1] == 0 && (job[i + 2] & 0xFF) == height && job[i + 3] == 0) {
                int[] pixels = new int[rowBytes * 8 * height];
                for (int p = 0; p < pixels.length; p++) {
                    boolean black = (job[i + 4 + p / 8] & (0x80 >> (p % 8))) != 0;
                    pixels[p] = black ? 0xFF000000 : 0xFFFFFFFF;
                }
                return pixels;
            }
        }
        return null;
    }

    private static QueueTicketDetailDO takeTicket(int people) {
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
        PrintTicketUtils.templateString = "";
        seen = printer.jobs().size();
    }

    /** The next job the printer peer receives after those seen, or null if none comes in 5 s. */
    static byte[] nextJob() throws InterruptedException {
        byte[] job = printer.awaitJob(seen, 5000);
        seen = printer.jobs().size();
        return job;
    }

    /** The ticket template type chosen on the queue-ticket settings screen (5: without a QR code). */
    static void useTemplateType(int type) {
        PrintTemplateSetting setting = AppSetting.Setting.getPrinTemplateSetting(ContextUtils.getContext());
        setting.setTemplateType(type);
        AppSetting.Setting.addPrintTemplateSetting(ContextUtils.getContext(), setting);
    }

    static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }
}
