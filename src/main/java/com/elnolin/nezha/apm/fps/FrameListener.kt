package com.elnolin.nezha.apm.fps

/**
 * Registered with FpsManager, which calls it on every frame with the frame time, the time since
 * the previous frame in milliseconds and the fps that interval gives.
 */
interface FrameListener {
    fun doFrame(frameTimeNanos: Long, frameCostMills: Long, fps: Int)
}
