/*
 * Samples the main thread's stack every 16 ms on a background HandlerThread and, when FpsManager
 * reports a frame gap of 200 ms or more, records the two stacks seen most often during that gap.
 * Only doFrame starts the sampler. Each call cancels the pending sample, may emit an FpsRecord,
 * reposts the sampler and clears the map, so the map holds only samples taken since the previous
 * frame. The sampler thread and the frame thread share blockStackTraces and stackNo.
 */
package com.elnolin.nezha.apm.fps

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import com.google.gson.Gson
import com.elnolin.nezha.apm.LogPrint
import com.elnolin.nezha.apm.NezhaConfig
import com.elnolin.nezha.apm.NezhaException
import com.elnolin.nezha.apm.bean.FpsRecord

import java.util.concurrent.ConcurrentHashMap

//负责拿出有效的卡顿堆栈
class BlockMonitor : FrameListener {

    //stack的次数统计
    private var stackNo: Int = 0

    /**
     * Keyed by BlockStackTrace.key(), so identical stacks merge into one entry by raising
     * repeatCount. A 250 ms stall stuck in one place gives a single entry with repeatCount near
     * 15.
     */
    private val blockStackTraces = ConcurrentHashMap<String, BlockStackTrace>()

    private val threadHandler = HandlerThread("BlockMonitor")

    private var handler: Handler

    /**
     * Runs on the HandlerThread's looper and reposts itself, so sampling continues until the next
     * doFrame removes it.
     */
    private val mainStackCollect = object : Runnable {
        override fun run() {
            stackNo++
            if (stackNo > 0) {
                val stackTrace = BlockStackTrace()
                val thread = Looper.getMainLooper().thread
                val stackTraceArray: Array<StackTraceElement> = thread.stackTrace
                stackTrace.trace(0, stackTraceArray)
                val md5 = stackTrace.key()
                try {
                    var trace: BlockStackTrace? = blockStackTraces[md5]
                    if (trace == null) {
                        blockStackTraces[md5] = stackTrace
                    } else {
                        trace.repeatCount++
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                    FpsManager.stopFps()
                    NezhaConfig.errorCallback?.onCatchException(NezhaException("fspStack", t))
                }
            }
            handler.postDelayed(this, 16L)
        }
    }

    init {
        threadHandler.start()
        handler = Handler(threadHandler.looper)
    }

    override fun doFrame(frameTimeNanos: Long, frameCostMills: Long, fps: Int) {
        handler.removeCallbacks(mainStackCollect)
        if (LogPrint.isDebug() && fps != 60) {
            LogPrint.e("-->fps:$fps ,frameCostMills=$frameCostMills")
        }
        // A slow frame is reported only if at least one sample was taken. The two entries with the
        // highest repeatCount are serialised with Gson as the record's stack.
        if (frameCostMills >= 200) {
            if (blockStackTraces.isNotEmpty()) {
                val fpsRecord = FpsRecord()
                fpsRecord.setFps(fps)
                fpsRecord.setFrameCost(frameCostMills)
                try {
                    val filter = blockStackTraces.values.toList().sortedByDescending {
                        it.repeatCount
                    }
                    fpsRecord.setStack(Gson().toJson(filter.take(2)))
                    fpsRecord.finishRecord("")
                } catch (t: Throwable) {
                    t.printStackTrace()
                    FpsManager.stopFps()
                    NezhaConfig.errorCallback?.onCatchException(
                        NezhaException("fsp exception in doFrame", t)
                    )
                }
            }
        }
        // Restarts sampling for the next gap. Clearing the map here means the next report sees
        // only its own samples.
        handler.postDelayed(mainStackCollect, 16L)
        blockStackTraces.clear()
        stackNo = 1
    }
}
