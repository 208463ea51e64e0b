/*
 * Carries the report figures for one seat type: how many were taken, split into online and
 * offline, how many are dining now and how many were lost to lateness, each as a count and as a
 * number of people, plus two rates. It only holds values: every getter returns its field and every
 * setter stores its argument unchanged. Whatever builds the report must compute and fill every
 * figure, because the type has no behaviour of its own.
 */
package com.elnolin.firequeue.entity;

/**
 * Numeric fields left unset stay zero and seatType stays null, so a report row built without
 * calling every setter shows zeros rather than failing.
 */
public class SeatReporterVO {
    /**
     * 桌位类型名称
     */
    private String seatType;
    /**
     * 就餐数
     */
    private int takeCount;

    /**
     * 就餐数（人数）
     */
    private int takeCountOfPeople;

    /**
     * 已线上抢座数
     */
    private int onLineTakeCount;

    /**
     * 已线上抢座数（人数）
     */
    private int onLineTakeCountOfPeople;

    /**
     * 已线下抢座数
     */
    private int offLineTakeCount;

    /**
     * 已线下抢座数（人数）
     */
    private int offLineTakeCountOfPeople;

    /**
     * 正在就餐
     */
    private int diningCount;

    /**
     * 正在就餐（人数）
     */
    private int diningCountOfPeople;

    /**
     * 就餐率
     */
    private float diningRate;

    /**
     * 迟到走位数
     */
    private int deskLossCount;

    /**
     * 迟到走位数（人数）
     */
    private int deskLossCountOfPeople;

    /**
     * 走位率
     */
    private float lossRate;

    public String getSeatType() {
        return seatType;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public int getTakeCount() {
        return takeCount;
    }

    public void setTakeCount(int takeCount) {
        this.takeCount = takeCount;
    }

    public int getTakeCountOfPeople() {
        return takeCountOfPeople;
    }

    public void setTakeCountOfPeople(int takeCountOfPeople) {
        this.takeCountOfPeople = takeCountOfPeople;
    }

    public int getOnLineTakeCount() {
        return onLineTakeCount;
    }

    public void setOnLineTakeCount(int onLineTakeCount) {
        this.onLineTakeCount = onLineTakeCount;
    }

    public int getOnLineTakeCountOfPeople() {
        return onLineTakeCountOfPeople;
    }

    public void setOnLineTakeCountOfPeople(int onLineTakeCountOfPeople) {
        this.onLineTakeCountOfPeople = onLineTakeCountOfPeople;
    }

    public int getOffLineTakeCount() {
        return offLineTakeCount;
    }

    public void setOffLineTakeCount(int offLineTakeCount) {
        this.offLineTakeCount = offLineTakeCount;
    }

    public int getOffLineTakeCountOfPeople() {
        return offLineTakeCountOfPeople;
    }

    public void setOffLineTakeCountOfPeople(int offLineTakeCountOfPeople) {
        this.offLineTakeCountOfPeople = offLineTakeCountOfPeople;
    }

    public int getDiningCount() {
        return diningCount;
    }

    public void setDiningCount(int diningCount) {
        this.diningCount = diningCount;
    }

    public int getDiningCountOfPeople() {
        return diningCountOfPeople;
    }

    public void setDiningCountOfPeople(int diningCountOfPeople) {
        this.diningCountOfPeople = diningCountOfPeople;
    }

    /**
     * The rate is stored as given and nothing here derives it from the counts or fixes its scale,
     * so the filler decides whether it is a fraction such as 0.75 or a percentage such as 75.
     */
    public float getDiningRate() {
        return diningRate;
    }

    public void setDiningRate(float diningRate) {
        this.diningRate = diningRate;
    }

    public int getDeskLossCount() {
        return deskLossCount;
    }

    public void setDeskLossCount(int deskLossCount) {
        this.deskLossCount = deskLossCount;
    }

    public int getDeskLossCountOfPeople() {
        return deskLossCountOfPeople;
    }

    public void setDeskLossCountOfPeople(int deskLossCountOfPeople) {
        this.deskLossCountOfPeople = deskLossCountOfPeople;
    }

    /**
     * Like the dining rate, the loss rate is not computed from deskLossCount here and holds
     * whatever value was last set.
     */
    public float getLossRate() {
        return lossRate;
    }

    public void setLossRate(float lossRate) {
        this.lossRate = lossRate;
    }
}
