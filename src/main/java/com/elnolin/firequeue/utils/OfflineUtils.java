/*
 * Counts request timeouts inside a 20-second window that starts at the first timeout. Once too
 * many land in one window, it posts ToggleChangeOfflieDialog(true) on the default EventBus. A
 * success clears both the counter and the window start.
 */
package com.elnolin.firequeue.utils;

import android.util.Log;

import com.elnolin.firequeue.entity.QueueEvents;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class OfflineUtils {
    private static final int TIMEOUT_INTERVAL = 20 * 1000;
    private static AtomicInteger timeoutCount = new AtomicInteger(0);
    private static final int TIMEOUT_LIMIT = 5;
    private static volatile long firstTimeoutDate = 0;


    /**
     * With errors one second apart, calls 1 to 5 raise the count from 1 to 5. The sixth call is
     * still within 20000 ms of the first, finds count 5 >= TIMEOUT_LIMIT, posts the dialog event
     * and resets both fields, so the log prints 0. An error more than 20 s after the window start
     * opens a new window at count 1.
     */
    public static void handleError() {
        long currentTimeMillis = System.currentTimeMillis();
        if (firstTimeoutDate == 0 || (firstTimeoutDate + TIMEOUT_INTERVAL < currentTimeMillis)) {
            //第一次超时
            firstTimeoutDate = currentTimeMillis;
            timeoutCount.set(1);
        } else if (firstTimeoutDate + TIMEOUT_INTERVAL >= currentTimeMillis && timeoutCount.get() < TIMEOUT_LIMIT) {
            //两次超时之间很短
            timeoutCount.incrementAndGet();
        } else if (firstTimeoutDate + TIMEOUT_INTERVAL >= currentTimeMillis && timeoutCount.get() >= TIMEOUT_LIMIT) {
            //5次超时之间很短
            QueueEvents.ToggleChangeOfflieDialog event = new QueueEvents.ToggleChangeOfflieDialog(true);
            EventBus.getDefault().post(event);
            timeoutCount.set(0);
            firstTimeoutDate = 0;

        }
        Log.i("OfflineUtils", "handleError: " + timeoutCount.get());
    }


    public static void handleSuccess() {
        Log.i("OfflineUtils", "handleSuccess: ");
        timeoutCount.set(0);
        firstTimeoutDate = 0;
    }
}
