package com.ralsalor.embed.device;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 设备异步执行器
 * <p>
 * Device I/O (USB writes, printer service calls) runs here, off the main thread. One worker
 * thread runs the tasks in the order they were queued, so commands sent to a device one after
 * another reach it in that order.
 */
public class AsyncExecutor {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "device-async");
            // A pending device task does not keep the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
