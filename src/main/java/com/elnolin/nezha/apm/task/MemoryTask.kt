/*
 * Polls memory every two seconds on its own named thread while the app is in the foreground. Each
 * pass writes device RAM, ROM and SD figures into SystemInfo and the app's own memory into
 * AppInfo. collectMemoryInfo reads NezhaContext.context on every call, while start reads it once,
 * when it queues the loop.
 */
package com.elnolin.nezha.apm.task

import com.elnolin.nezha.apm.LogPrint
import com.elnolin.nezha.apm.NezhaContext
import com.elnolin.nezha.apm.bean.AppInfo
import com.elnolin.nezha.apm.bean.SystemInfo
import com.elnolin.nezha.apm.utils.getAppMemory
import com.elnolin.nezha.apm.utils.getMemoryInfo
import com.elnolin.nezha.apm.utils.getRomSize
import com.elnolin.nezha.apm.utils.getSDSize
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 类名 MemoryTask
 * 类的介绍 内存监控任务
 */
object MemoryTask {


    internal val isRunning = AtomicBoolean(false)
    private val sThreadFactory: ThreadFactory = object : ThreadFactory {
        private val mCount = AtomicInteger(1)
        override fun newThread(r: Runnable): Thread {
            return Thread(r, "MemoryTask #" + mCount.getAndIncrement())
        }
    }
    private val executor: ExecutorService = Executors.newSingleThreadExecutor(
        sThreadFactory
    )


    /**
     * 收集手机内存数据
     */
    fun collectMemoryInfo() {
        Executors.newSingleThreadExecutor().apply {


        }
        // With no context set, nothing is read and every SystemInfo value keeps what it held
        // before.
        NezhaContext.context?.let {
            val memoryInfo = getMemoryInfo(it)
            // Each value is divided by 1024 * 1024, so 2,147,483,648 becomes 2048. Non-positive
            // readings are skipped so the previous value stays, while lowMemory is always copied.
            if (memoryInfo.availMem > 0)
                SystemInfo.availMemory = memoryInfo.availMem / (1024 * 1024)
            if (memoryInfo.totalMem > 0)
                SystemInfo.totalMemory = memoryInfo.totalMem / (1024 * 1024)
            if (memoryInfo.threshold > 0)
                SystemInfo.memoryThreshold = memoryInfo.threshold / (1024 * 1024)
            SystemInfo.lowMemory = memoryInfo.lowMemory
            val romSize = getRomSize()
            // The first part of each pair is stored as the available size and the second as the
            // total, and these are scaled without a positive check.
            val (romAvailableSize, romTotalSize) = romSize
            val sdSize = getSDSize()
            val (sdAvailableSize, sdTotalSize) = sdSize
            SystemInfo.sdTotalSize = sdTotalSize / (1024 * 1024)
            SystemInfo.sdAvailableSize = sdAvailableSize / (1024 * 1024)
            SystemInfo.romAvailableSize = romAvailableSize / (1024 * 1024)
            SystemInfo.romTotalSize = romTotalSize / (1024 * 1024)
        }
    }

    fun start() {
        if (isRunning.get()) return
        // If the context is null, no loop is queued and isRunning stays false.
        NezhaContext.context?.let {
            executor.execute {
                isRunning.set(true)
                while (AppInfo.isForeground) {
                    try {
                        collectMemoryInfo()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    AppInfo.appMemory = getAppMemory(it)
                    if (LogPrint.isDebug())
                        LogPrint.d("MemoryCollector -> ${AppInfo.appMemory}M")
                    try {
                        // Samples are two seconds apart, and an interrupt only shortens the wait.
                        Thread.sleep(2 * 1000)
                    } catch (e: InterruptedException) {
                    }
                }
                isRunning.set(false)
            }
        }
    }

}
