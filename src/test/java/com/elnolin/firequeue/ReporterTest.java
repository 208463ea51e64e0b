/*
 * Checks the daily report screen. It reuses TicketDetailTest's helpers to log in, open the line,
 * point printing at a serial printer, take tickets and call the API. The table is compared with
 * the server's own report for today: one column per table type, then a total column. The checks
 * then cover the print job and the date picker switching to yesterday. A second test turns offline
 * mode on and expects the report and its date action hidden.
 */
package com.elnolin.firequeue;

import static com.elnolin.firequeue.TicketDetailTest.SHOP;
import static com.elnolin.firequeue.TicketDetailTest.api;
import static com.elnolin.firequeue.TicketDetailTest.line;
import static com.elnolin.firequeue.TicketDetailTest.printed;
import static com.elnolin.firequeue.TicketDetailTest.serialPrinter;
import static com.elnolin.firequeue.TicketDetailTest.take;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.elnolin.firequeue.entity.SeatReporterVO;
import com.elnolin.firequeue.module.reporter.view.ReporterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The daily report: the table per table type, the date picker, printing; offline hidden. */
public class ReporterTest extends AppTestCase {

    private static String cell(TableLayout table, int row, int column) {
        // Every row is a TableRow and every cell holds a tv_title text view. Row and column count
        // from 0, and row 0 is the header.
        TableRow tableRow = (TableRow) table.getChildAt(row);
        return ((TextView) tableRow.getChildAt(column).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void reportHasAColumnPerTableTypeAndATotalPicksADayAndPrints() {
        logIn();
        line(true);
        serialPrinter();
        String seated = take(10, "").getQueueId();
        take(11, "");
        // Seats one of the two tickets, so at least one column has a non-zero dining count.
        api().dining(SHOP, seated).toBlocking().first();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<SeatReporterVO> server = api().getDailyReport(SHOP, today).toBlocking().first().getData().getSeatReportVoList();
        // These totals feed the total-column check and the people count in the printed text.
        int taken = 0, people = 0;
        for (SeatReporterVO seat : server) {
            taken += seat.getTakeCount();
            people += seat.getTakeCountOfPeople();
        }

        ReporterActivity activity = Robolectric.buildActivity(ReporterActivity.class).setup().get();
        idle(1000);
        TableLayout table = activity.findViewById(R.id.tb_reporter);
        // Eight rows, the header included.
        assertEquals(8, table.getChildCount());
        assertEquals(activity.getString(R.string.table_type), cell(table, 0, 0));
        assertEquals("Small", cell(table, 0, 1));
        assertEquals("Extre large", cell(table, 0, 4));
        assertEquals(activity.getString(R.string.total), cell(table, 0, 5));
        assertTrue(cell(table, 1, 5).startsWith(taken + "\n"));
        // Server entry 3 shows in column 4, because column 0 holds the row labels.
        SeatReporterVO largest = server.get(3);
        assertEquals(largest.getTakeCount() + "\n(" + largest.getTakeCountOfPeople() + " people)", cell(table, 1, 4));
        // A float percentage, e.g. 1 seated of 2 taken gives 100f * 1 / 2 = "50.0%".
        assertEquals(100f * largest.getDiningCount() / largest.getTakeCount() + "%", cell(table, 5, 4));

        activity.findViewById(R.id.btn_printer).performClick();
        String bytes = printed(5000);
        assertNotNull("no print job", bytes);
        assertTrue(bytes, bytes.contains(today) && bytes.contains(String.format(activity.getString(R.string.report_people_format), people)));

        activity.findViewById(R.id.tv_navbar_right).performClick();
        // The date picker is the newest dialog, and its confirm button is found by its text.
        TimePickerView picker = (TimePickerView) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        picker.setDate(yesterday);
        assertTrue(TicketDetailTest.clickText(picker.getWindow().getDecorView(), activity.getString(R.string.confirm)));
        idle(1000);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()),
                ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        // No tickets were taken yesterday, so the total starts with 0.
        assertTrue(cell(table, 1, 5).startsWith("0\n"));
    }

    @Test
    public void offlineTheReportIsHidden() {
        logIn();
        FireQueueApplication.getInstance().setOffline(true);
        try {
            ReporterActivity activity = Robolectric.buildActivity(ReporterActivity.class).setup().get();
            idle(800);
            assertEquals(View.GONE, activity.findViewById(R.id.tv_navbar_right).getVisibility());
            assertEquals(0, ((TableLayout) activity.findViewById(R.id.tb_reporter)).getChildCount());
        } finally {
            FireQueueApplication.getInstance().setOffline(false);
        }
    }
}
