/*
 * Wraps a list of per-seat-type report rows. The setter keeps the reference it is given, so later
 * changes to that list show through the getter.
 */
package com.elnolin.firequeue.entity;

import java.util.List;

public class ReporterDO {

    private List<SeatReporterVO> seatReportVoList;

    public List<SeatReporterVO> getSeatReportVoList() {
        return seatReportVoList;
    }

    public void setSeatReportVoList(List<SeatReporterVO> seatReportVoList) {
        this.seatReportVoList = seatReportVoList;
    }
}
