/*
 * Treats a click that comes less than delaySecond milliseconds after the previous one as a fast
 * click and sends it to OnSingleFastClick, which does nothing unless overridden; every other click
 * goes to onSingleClick.
 */
package com.elnolin.firequeue.interfaces;

import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {
    // 防止短时间内重复点击多个按钮
    private long preTime;
    // 连续点击延时时间（毫秒）
    private int delaySecond = 300;

    /**
     * Runs the no-argument constructor first, then replaces the 300 ms default with the caller's
     * delay.
     */
    public OnSingleClickListener(int delaySecond) {
        this();
        this.delaySecond = delaySecond;
    }

    public OnSingleClickListener() {

    }

    @Override
    public void onClick(View v) {
        // 如果不是连续点击
        if (!isDoubleClick()) {
            onSingleClick(v);
        } else {
            OnSingleFastClick(v);
        }
    }

    /**
     * 防止短时间的快速多次点击
     */
    private boolean isDoubleClick() {
        // 获取当前的系统时间
        long lastTime = System.currentTimeMillis();
        //两次点击的间隔时间小于delaySecond毫秒，则是快速点击事件
        boolean isFastClick = (lastTime - preTime) < delaySecond;
        // This is updated on fast clicks too, so a steady burst of taps spaced under the delay
        // stays fast throughout; because preTime starts at 0, the first click is normally single.
        preTime = lastTime;
        return isFastClick;
    }

    /**
     * 单击事件
     */
    protected abstract void onSingleClick(View v);

    /**
     * 快速点击事件
     */
    protected void OnSingleFastClick(View v) {

    }
}
