/*
 * Holds the figures for a printed queue report: shop name and time, the seat types, and overall,
 * online and offline totals, both of tickets and of people, plus per-seat-type detail rows. Every
 * count is kept as a string, so formatting is left to whoever fills the bean. The two methods at
 * the end do not use stored state. They read the footer tip from the string resources, which lets
 * the printing side ask whether a footer line exists at all.
 */
package com.elnolin.firequeue.entity;

import android.text.TextUtils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.utils.ContextUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PrintReportDO extends BaseDO {

    private String shopName;
    private String time;
    // 叫号类型列表
    private List<String> seatType;
    // 总数
    private String total;
    // 线上
    private String totalOnline;
    // 线下
    private String totalOffline;
    // 统计明细
    private List<SeatReporterVO> seatReporterVOList;

    /**
     * These are strings like the ticket totals above, and nothing in this class ties them to those
     * values.
     */
    private String totalPeople;
    private String totalOnlinePeople;
    private String totalOfflinePeople;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getSeatType() {
        return seatType;
    }

    public void setSeatType(List<String> seatType) {
        this.seatType = seatType;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalOnline() {
        return totalOnline;
    }

    public void setTotalOnline(String totalOnline) {
        this.totalOnline = totalOnline;
    }

    public String getTotalOffline() {
        return totalOffline;
    }

    public void setTotalOffline(String totalOffline) {
        this.totalOffline = totalOffline;
    }

    public List<SeatReporterVO> getSeatReporterVOList() {
        return seatReporterVOList;
    }

    public void setSeatReporterVOList(List<SeatReporterVO> seatReporterVOList) {
        this.seatReporterVOList = seatReporterVOList;
    }

    public String getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(String totalPeople) {
        this.totalPeople = totalPeople;
    }

    public String getTotalOnlinePeople() {
        return totalOnlinePeople;
    }

    public void setTotalOnlinePeople(String totalOnlinePeople) {
        this.totalOnlinePeople = totalOnlinePeople;
    }

    public String getTotalOfflinePeople() {
        return totalOfflinePeople;
    }

    public void setTotalOfflinePeople(String totalOfflinePeople) {
        this.totalOfflinePeople = totalOfflinePeople;
    }

    /**
     * Reads print_tip_down from the app context on each call, so the text follows the current
     * resource configuration. A null or empty resource becomes "", so callers never get null.
     */
    public String getBottomTip(){
        String bottomTip = ContextUtils.getContext().getString(R.string.print_tip_down);
        if (TextUtils.isEmpty(bottomTip)) {
            bottomTip = "";
        }

        return bottomTip;
    }

    /**
     * Returns 1 when the footer tip has any non-whitespace character and 0 otherwise. For example,
     * a tip of "   " gives 0, because StringUtils.isNotBlank treats whitespace as blank.
     */
    public int getIsPrintBottom(){
        return StringUtils.isNotBlank(getBottomTip()) ? 1 : 0;
    }
}
