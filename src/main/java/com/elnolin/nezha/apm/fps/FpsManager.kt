package com.elnolin.nezha.apm.fps

import android.view.Choreographer

import kotlin.math.max
import kotlin.math.min

/**
 * Drives frame timing from Choreographer callbacks. Each callback compares its frame time with the
 * previous one, derives a frame cost in milliseconds and an FPS estimate, and hands both to every
 * registered FrameListener in registration order. Callbacks run on the thread whose Choreographer
 * startFps used. The running flag both guards double start or stop and ends the self-reposting
 * loop.
 */
object FpsManager {
    //当前两次Frame的间隔，用于计算fps
    private const val FRAME_INTERVAL_NANOS: Long = 1_000_000_000L / 60

    //当前两次Frame间隔的开始时间
    private var lastFrameTimeNanos: Long = -1

    private var running = false
    private val frameListeners = arrayListOf<FrameListener>()
    private val frameCallback = FrameCallback()

    fun startFps() {
        if (running) return
        running = true
        // Reset so the first callback after a start only stores its time, and no gap spanning the
        // stopped period is reported.
        lastFrameTimeNanos = -1
        Choreographer.getInstance().postFrameCallback(frameCallback)
    }

    fun stopFps() {
        if (!running) return
        running = false
        Choreographer.getInstance().removeFrameCallback(frameCallback)
    }

    fun registerListener(listener: FrameListener) {
        if (!frameListeners.contains(listener)) {
            frameListeners.add(listener)
        }
    }


    class FrameCallback : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // Example: a 50 ms gap gives (50,000,000 − 16,666,666) / 16,666,666 = 2 by integer
            // division, so fps is 58 and cost is 50. A gap under one interval truncates to 0 and
            // reports 60, and a 2 s gap clamps to 0.
            if (lastFrameTimeNanos > 0) {
                //当前Frame执行的时间，单位纳秒
                val frameIntervalNanos = frameTimeNanos - lastFrameTimeNanos
                //实时计算fps
                val fps =
                    min(max(60 - (frameIntervalNanos - FRAME_INTERVAL_NANOS) / FRAME_INTERVAL_NANOS, 0L), 60L)
                //当前Frame执行的时间，单位毫秒
                val frameCostMills = (frameIntervalNanos / 1_000_000)

                frameListeners.forEach { it.doFrame(frameTimeNanos, frameCostMills, fps.toInt()) }
            }
            lastFrameTimeNanos = frameTimeNanos
            // Choreographer callbacks fire once, so re-posting keeps measurement going until
            // stopFps clears running.
            if (running) {
                Choreographer.getInstance().postFrameCallback(this)
            }
        }
    }
}
