/*
 * Callbacks the report presenter uses to read the chosen date and deliver per-seat report rows.
 */
package com.elnolin.firequeue.module.reporter.view;

import com.elnolin.firequeue.entity.SeatReporterVO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface ReporterView extends BaseView {

    String getTheDate();

    void loadDataTable(List<SeatReporterVO> seatReporterVOList);

}
