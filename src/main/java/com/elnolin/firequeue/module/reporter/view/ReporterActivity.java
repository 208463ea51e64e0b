/*
 * Shows one day's queue statistics as a table and can print them. Each seat type is a column, plus
 * a final total column, and each metric is a row. onCreate sets today's date and a print-data
 * object, then asks the presenter for the report. The presenter reads getEntityId and getTheDate
 * back from this screen and answers through loadDataTable, which rebuilds the table and fills the
 * same print object. The calendar button, shown only when online, lets the user pick another day;
 * that choice updates theDate and fetches again. The print button sends the print object to the
 * printer on an IO thread.
 */
package com.elnolin.firequeue.module.reporter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.PrintReportDO;
import com.elnolin.firequeue.entity.SeatReporterVO;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.reporter.presenter.ReporterPresenter;
import com.elnolin.firequeue.utils.PrintReportUtils;
import com.elnolin.firequeue.utils.TimeUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.NavigationBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReporterActivity extends BaseMvpActivity<ReporterView, ReporterPresenter> implements ReporterView {

    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tb_reporter)
    TableLayout tbReporter;
    @BindView(R.id.btn_printer)
    Button btnPrinter;
    /**
     * Shared by loadDataTable, the date picker and onPrintReporter, so a print always uses the
     * last loaded report and the last picked date.
     */
    private PrintReportDO mPrintReportDO;

    /**
     * Date in the y_m_d pattern sent to the server. The presenter reads it through getTheDate, and
     * the date picker overwrites it.
     */
    String theDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporter);
        ButterKnife.bind(this);
        // initVariables must run first: initEvents triggers the fetch that reads theDate, and
        // loadDataTable writes into mPrintReportDO.
        initVariables();
        initViews();
        initEvents();
    }

    @Override
    public void initVariables() {
        theDate = TimeUtils.date2String(new Date(System.currentTimeMillis()), getString(R.string.y_m_d));

        mPrintReportDO = new PrintReportDO();
        // The printed time uses report_date_format, the same pattern as the on-screen label, and
        // not the y_m_d pattern sent to the server.
        mPrintReportDO.setTime(TimeUtils.date2String(new Date(System.currentTimeMillis()), getString(R.string.report_date_format)));
        mPrintReportDO.setShopName(AppSetting.Account.getAccountInfo(this).getShopName());
    }

    @Override
    public void initViews() {

        tvDate.setText(TimeUtils.date2String(new Date(System.currentTimeMillis()), getString(R.string.report_date_format)));

        navBar.setCenterTitle(getString(R.string.queuing_statistics));
        // The calendar icon is added only when online, matching getDaliyReport, which fetches
        // nothing offline.
        if (!FireQueueApplication.getInstance().isOffline()) {
            navBar.setRightTitleWithIcon("", R.drawable.icon_calendar);
        }


        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                ReporterActivity.this.finish();
            }


            @Override
            public void onRightButtonClick() {

                // The shop's creation time from the local database, keyed by the application's
                // entity id, is the earliest selectable date.
                ShopStatus shopStatus = DBManager.getInstance().getShopStatus(FireQueueApplication.getInstance().getEntityId());
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                startDate.setTime(new Date(shopStatus.getCreateTime()));
                // When the shop was created two or more calendar years earlier, or in an earlier
                // year and at an earlier month of the year, the range start becomes exactly one
                // year before today. Otherwise the range starts at the shop's creation time.
                if (endDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR) > 1 || (endDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR) > 0 && endDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH) > 0)) {// 以年限为准
                    // Worked case: if the shop was created in March of last year and today is in
                    // June, the year difference is 1 and the month difference is 3. The range then
                    // starts on today's month and day one year back. A shop created in September
                    // of last year gives a negative month difference, so the range starts at its
                    // creation time.
                    startDate.setTime(new Date());
                    startDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) - 1);
                }
                // The picker allows year, month and day only, limited to the range from startDate
                // to today.
                TimePickerView pvTime = new TimePickerView.Builder(ReporterActivity
                        .this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDate.setText(TimeUtils.date2String(date, getString(R.string.report_date_format)));
                        // theDate must be set before getDaliyReport, because the presenter reads
                        // it while building the request.
                        theDate = TimeUtils.date2String(date, getString(R.string.y_m_d));
                        presenter.getDaliyReport();
                        // The print time follows the picked date even though the new report loads
                        // later and asynchronously.
                        mPrintReportDO.setTime(TimeUtils.date2String(date, getString(R.string.report_date_format)));
                    }
                }).setRangDate(startDate, endDate)
                        .setCancelText(getString(R.string.cancel))
                        .setSubmitText(getString(R.string.confirm))
                        .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), null, null, null)
                        .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                        .build();
                // The picker always opens on today's date, not on the previously chosen day.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();

            }
        });

        btnPrinter.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                onPrintReporter(view);
            }
        });
    }

    @Override
    public void initEvents() {
        // The first load uses today's date, set in initVariables.
        presenter.getDaliyReport();// 初始启动只获取当前的统计数据
    }

    @Override
    protected ReporterPresenter initPresenter() {
        return new ReporterPresenter();
    }

    @Override
    public String getEntityId() {
        // The entity id comes from the application, not from this screen, and is the same id used
        // to look up the shop status.
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public String getTheDate() {
        return theDate;
    }

    /**
     * Rebuilds the whole table from scratch on every load: a header row, then one row each for
     * take count, online, offline, dining, dining rate, loss count and loss rate. Every row has a
     * label cell, one cell per seat type in list order, and a total cell. Only the seat types and
     * the take, online and offline totals are copied into mPrintReportDO. The dining and loss rows
     * are shown on screen only.
     */
    @Override
    public void loadDataTable(List<SeatReporterVO> seatReporterVOList) {
        // Clearing first keeps a reload after a date change from appending rows below the previous
        // day's table.
        tbReporter.removeAllViews();
        mPrintReportDO.setSeatReporterVOList(seatReporterVOList);
        List<String> seatTypeList = new ArrayList<>();
        // 添加台型标题
        TableRow seatTitleRow = new TableRow(this);
        seatTitleRow.addView(getTdView(getString(R.string.table_type)));
        String language = FireQueueApplication.getInstance().getLanguage();
        // Each seat type title is localized by its prefix. For "en" and "th" a fixed label
        // replaces the whole title. For any other language the original is kept and a line break
        // is inserted before its first "(". For example, "小桌(1-4)" becomes "小桌" on one line and
        // "(1-4)" on the next. A title matching none of the four prefixes yields an empty header
        // cell.
        for (int i = 0, seatTitleNum = seatReporterVOList.size(); i < seatTitleNum; i++) {
            final SeatReporterVO seatReporterVO = seatReporterVOList.get(i);
            String oriSeatTitle = seatReporterVO.getSeatType();

            StringBuilder changedTitle = new StringBuilder();

            // The index is taken on the original title and inserted into a builder holding that
            // same title, so the positions line up; -1 means no bracket, and the title stays
            // unchanged.
            int leftBracketIndex = oriSeatTitle.indexOf("(");

            if (oriSeatTitle.startsWith("小桌")) {

                if(language.equals("en")) {
                    changedTitle.append("Small");
                }else if(language.equals("th")){
                    changedTitle.append("โต๊ะขนาดเล็ก");
                }else {
                    changedTitle.append(oriSeatTitle);
                    if (leftBracketIndex != -1)
                        changedTitle.insert(leftBracketIndex, "\n");
                }
            } else if (oriSeatTitle.startsWith("中桌")) {

                if(language.equals("en")) {
                    changedTitle.append("Middle");
                }else if(language.equals("th")){
                    changedTitle.append("โต๊ะขนาดกลาง");
                }else {
                    changedTitle.append(oriSeatTitle);
                    if (leftBracketIndex != -1)
                        changedTitle.insert(leftBracketIndex, "\n");
                }
            } else if (oriSeatTitle.startsWith("大桌")) {

                if(language.equals("en")) {
                    changedTitle.append("Large");
                }else if(language.equals("th")){
                    changedTitle.append("โต๊ะขนาดใหญ่");
                }else {
                    changedTitle.append(oriSeatTitle);
                    if (leftBracketIndex != -1)
                        changedTitle.insert(leftBracketIndex, "\n");
                }
            } else if (oriSeatTitle.startsWith("超")) {
                if(language.equals("en")) {
                    changedTitle.append("Extre large");
                }else if(language.equals("th")){
                    changedTitle.append("โต๊ะขนาดใหญ่พิเศษ");
                }else {
                    changedTitle.append(oriSeatTitle);
                    if (leftBracketIndex != -1)
                        changedTitle.insert(leftBracketIndex, "\n");
                }
            }
            // The print object gets exactly the header texts, line breaks included, in the same
            // order as the columns.
            seatTypeList.add(changedTitle.toString());
            seatTitleRow.addView(getTdView(changedTitle.toString()));
        }
        seatTitleRow.addView(getTdView(getString(R.string.total)));
        tbReporter.addView(seatTitleRow);
        mPrintReportDO.setSeatType(seatTypeList);

        // Sums across all seat types feed the total column. Each cell shows the count, a line
        // break, then the people count formatted with report_people_format.
        int totalTakeNum = 0;// 总取号数
        int totalTakeNumOfPeople = 0;// 总取号数（包含人数）
        // 取号数(到店、线上、线下)
        TableRow totalTakeNumRow = new TableRow(this);
        totalTakeNumRow.addView(getTdView(getString(R.string.take_num_of_tables)));

        for (int i = 0, takeNumNum = seatReporterVOList.size(); i < takeNumNum; i++) {
            SeatReporterVO seatReporterVO = seatReporterVOList.get(i);
            totalTakeNum += seatReporterVO.getTakeCount();
            totalTakeNumOfPeople += seatReporterVO.getTakeCountOfPeople();

            totalTakeNumRow.addView(getTdView(seatReporterVO.getTakeCount() + "\n" +
                    String.format(getString(R.string.report_people_format), seatReporterVO.getTakeCountOfPeople())));// 总共取号数(人数)
        }
        totalTakeNumRow.addView(getTdView(totalTakeNum + "\n" + String.format(getString(R.string.report_people_format), totalTakeNumOfPeople)));
        tbReporter.addView(totalTakeNumRow);
        // The total count is stored as a plain number, while the people total is stored already
        // formatted, as the printout expects.
        mPrintReportDO.setTotal(String.valueOf(totalTakeNum));
        mPrintReportDO.setTotalPeople(String.format(getString(R.string.report_people_format), totalTakeNumOfPeople));

        // 线上
        int totalOnlineTakeNum = 0;// 线上总取号数
        int totalOnlineTakeNumOfPeople = 0;// 线上总取号数（包含人数）
        TableRow totalOnlineTakeNumRow = new TableRow(this);
        // Online and offline rows pass true so their cells get the gray border background, which
        // sets them apart as sub-rows of the take count.
        totalOnlineTakeNumRow.addView(getTdView(getString(R.string.take_num_online), true));
        for (int i = 0, takeNumNum = seatReporterVOList.size(); i < takeNumNum; i++) {
            SeatReporterVO seatReporterVO = seatReporterVOList.get(i);
            totalOnlineTakeNum += seatReporterVO.getOnLineTakeCount();
            totalOnlineTakeNumOfPeople += seatReporterVO.getOnLineTakeCountOfPeople();
            totalOnlineTakeNumRow.addView(getTdView(seatReporterVO.getOnLineTakeCount() + "\n" +
                    String.format(getString(R.string.report_people_format), seatReporterVO.getOnLineTakeCountOfPeople()), true));
        }
        totalOnlineTakeNumRow.addView(getTdView(totalOnlineTakeNum + "\n" +
                String.format(getString(R.string.report_people_format), totalOnlineTakeNumOfPeople), true));
        tbReporter.addView(totalOnlineTakeNumRow);
        mPrintReportDO.setTotalOnline(String.valueOf(totalOnlineTakeNum));
        mPrintReportDO.setTotalOnlinePeople(String.format(getString(R.string.report_people_format), totalOnlineTakeNumOfPeople));

        // 线下
        int totalOfflineTakeNum = 0;// 线下总取号数
        int totalOfflineTakeNumOfPeople = 0;// 线下总取号数（包含人数）
        TableRow totalOfflineTakeNumRow = new TableRow(this);
        totalOfflineTakeNumRow.addView(getTdView(getString(R.string.take_num_offline), true));
        for (int i = 0, takeNumNum = seatReporterVOList.size(); i < takeNumNum; i++) {
            SeatReporterVO seatReporterVO = seatReporterVOList.get(i);
            totalOfflineTakeNum += seatReporterVO.getOffLineTakeCount();
            totalOfflineTakeNumOfPeople += seatReporterVO.getOffLineTakeCountOfPeople();
            totalOfflineTakeNumRow.addView(getTdView(seatReporterVO.getOffLineTakeCount() + "\n" +
                            String.format(getString(R.string.report_people_format), seatReporterVO.getOffLineTakeCountOfPeople()),
                    true));
        }
        totalOfflineTakeNumRow.addView(getTdView(totalOfflineTakeNum + "\n" +
                String.format(getString(R.string.report_people_format), totalOfflineTakeNumOfPeople), true));
        tbReporter.addView(totalOfflineTakeNumRow);
        mPrintReportDO.setTotalOffline(String.valueOf(totalOfflineTakeNum));
        mPrintReportDO.setTotalOfflinePeople(String.format(getString(R.string.report_people_format), totalOfflineTakeNumOfPeople));

        // 到店台数
        int totalDiningTakeNum = 0;// 成功到店数
        int totalDiningTakeNumOfPeople = 0;// 成功到店数（包含人数）
        TableRow totalDiningTakeNumRow = new TableRow(this);
        // Dining totals are shown but not stored in mPrintReportDO, so they do not appear on the
        // printout.
        totalDiningTakeNumRow.addView(getTdView(getString(R.string.num_of_tables)));

        for (int i = 0, diningNum = seatReporterVOList.size(); i < diningNum; i++) {
            SeatReporterVO seatReporterVO = seatReporterVOList.get(i);
            totalDiningTakeNum += seatReporterVO.getDiningCount();
            totalDiningTakeNumOfPeople += seatReporterVO.getDiningCountOfPeople();

            totalDiningTakeNumRow.addView(getTdView(seatReporterVO.getDiningCount() + "\n" +
                    String.format(getString(R.string.report_people_format), seatReporterVO.getDiningCountOfPeople())));
        }
        totalDiningTakeNumRow.addView(getTdView(totalDiningTakeNum + "\n" +
                String.format(getString(R.string.report_people_format), totalDiningTakeNumOfPeople)));
        tbReporter.addView(totalDiningTakeNumRow);

        // 到店率
        TableRow diningRateRow = new TableRow(this);
        diningRateRow.addView(getTdView(getString(R.string.eating_rate)));

        float totalDiningRate = 0;// 到店率

        for (int i = 0, diningRateNum = seatReporterVOList.size(); i < diningRateNum; i++) {
            SeatReporterVO seatReporterVO = seatReporterVOList.get(i);
            totalDiningRate += seatReporterVO.getDiningRate();
            // Per-seat rates are shown as received, with no rounding, while the total cell is
            // formatted to one decimal.
            diningRateRow.addView(getTdView(seatReporterVO.getDiningRate() + "%"));
        }
        // The total rate is the plain average of the per-seat rates, not weighted by take counts.
        // For example, rates of 50 and 100 give 75.0% even if one seat type took far more numbers.
        diningRateRow.addView(getTdView(String.format("%.1f", totalDiningRate / seatReporterVOList.size()) + "%"));

        tbReporter.addView(diningRateRow);

        // 流失台数
        int totalDeskLossCount = 0;// 流失台数
        int totalDeskLossCountOfPeople = 0;// 流失台数（包含人数）
        TableRow totalDeskLossCountRow = new TableRow(this);
        totalDeskLossCountRow.addView(getTdView(getString(R.string.lost_tables)));

        for (int i = 0, deskLossNum = seatReporterVOList.size(); i < deskLossNum; i++) {
            SeatReporterVO seatReporterVO = seatReporterVOList.get(i);
            totalDeskLossCount += seatReporterVO.getDeskLossCount();
            totalDeskLossCountOfPeople += seatReporterVO.getDeskLossCountOfPeople();

            totalDeskLossCountRow.addView(getTdView(seatReporterVO.getDeskLossCount() + "\n" +
                            String.format(getString(R.string.report_people_format),
                                    seatReporterVO.getDeskLossCountOfPeople())
                    )
            );
        }
        totalDeskLossCountRow.addView(getTdView(totalDeskLossCount + "\n" +
                String.format(getString(R.string.report_people_format), totalDeskLossCountOfPeople)));

        tbReporter.addView(totalDeskLossCountRow);

        // 流失率
        TableRow churnRateRow = new TableRow(this);
        churnRateRow.addView(getTdView(getString(R.string.churn_rate)));

        float totalLossRate = 0;// 流失率

        for (int i = 0, lossRateNum = seatReporterVOList.size(); i < lossRateNum; i++) {
            SeatReporterVO seatReporterVO = seatReporterVOList.get(i);
            totalLossRate += seatReporterVO.getLossRate();
            churnRateRow.addView(getTdView(seatReporterVO.getLossRate() + "%"));
        }
        // Same unweighted average as the dining rate, formatted to one decimal.
        churnRateRow.addView(getTdView(String.format("%.1f", totalLossRate / seatReporterVOList.size()) + "%"));

        tbReporter.addView(churnRateRow);
        // Stretching all columns makes the table fill the available width, whatever the number of
        // seat types.
        tbReporter.setStretchAllColumns(true);

    }

    /**
     * Builds one table cell from the view_reporter_td layout, putting the text into its tv_title
     * view. With the flag set, it adds the gray border background.
     */
    public View getTdView(String text, boolean showBacgroundDrawable) {
        // Inflated with no parent, so the cell takes its layout params from the TableRow it is
        // later added to.
        View view = LayoutInflater.from(this).inflate(R.layout.view_reporter_td, null, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(text);
        if (showBacgroundDrawable) {
            view.setBackgroundResource(R.drawable.border_reporter_gray);
        }

        return view;
    }

    public View getTdView(String tdText) {
        return getTdView(tdText, false);
    }

    /**
     * Prints whatever mPrintReportDO holds now. Before the first report loads, that is only the
     * time and shop name. The clicked view is not used.
     */
    public void onPrintReporter(View view) {
        ToastUtils.showLongToastSafe(R.string.printing_report);
        // The emitted value is ignored; the Observable only moves the printer call onto the IO
        // scheduler, off the main thread.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        PrintReportUtils.printReport(mPrintReportDO);
                    }
                });
    }
}
