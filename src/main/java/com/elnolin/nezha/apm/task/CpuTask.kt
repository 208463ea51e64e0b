/*
 * Reads CpuCollector.cpu into AppInfo.appCpu once a second on its own named thread, for as long as
 * the app stays in the foreground. isRunning reports whether that loop is active, and start must
 * be called again after the loop ends.
 */
package com.elnolin.nezha.apm.task

import com.elnolin.nezha.apm.bean.AppInfo
import com.elnolin.nezha.apm.utils.CpuCollector
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 类名 CpuTask
 * 类的介绍 CPU监控任务
 */
object CpuTask {

    internal val isRunning = AtomicBoolean(false)

    private val sThreadFactory: ThreadFactory = object : ThreadFactory {
        private val mCount = AtomicInteger(1)
        override fun newThread(r: Runnable): Thread {
            return Thread(r, "CpuTask #" + mCount.getAndIncrement())
        }
    }
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(
        sThreadFactory
    )

    fun start() {
        if (isRunning.get()) return
        executor.execute {
            isRunning.set(true)
            // If the app is not in the foreground when the task runs, the loop never executes and
            // the flag goes straight back to false.
            while (AppInfo.isForeground) {
                AppInfo.appCpu = CpuCollector.cpu
                try {
                    // An interrupt only cuts the one-second wait short, and sampling carries on.
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                }
            }
            isRunning.set(false)
        }
    }


}
