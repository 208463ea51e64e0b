/*
 * Start and end time strings of a period, read by shared handlers.
 */
package com.alnotra.common;

/**
 * 封装时间段的接口，用来标准各个模块的任务对象，传递给通用的处理函数<br/>
 */
public interface ITimePeriod {

    String getStartTime();

    String getEndTime();
}
