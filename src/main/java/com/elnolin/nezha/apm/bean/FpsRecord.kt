/*
 * Holds one frame-rate sample: the fps value (60 until set), the time between two frames, and an
 * optional stack captured at a stall. finishRecord passes the sample to LogManager, and its
 * logType is "fps".
 */
package com.elnolin.nezha.apm.bean

import com.elnolin.nezha.apm.LogManager

class FpsRecord : Record<Any>() {
    private var fps0 = 60//帧率
    private var frameCost0 = 0L//两帧时间差
    private var stack0: String? = null//卡顿堆栈

    fun getFps(): Int {
        return fps0
    }

    fun setFps(fps: Int) {
        fps0 = fps
    }

    fun getFrameCost(): Long {
        return frameCost0
    }

    fun setFrameCost(frameCost: Long) {
        frameCost0 = frameCost
    }

    fun getStack(): String? {
        return stack0
    }

    fun setStack(stack: String?) {
        stack0 = stack
    }

    override fun finishRecord(key: Any) {
        LogManager.add(this)
    }

    override val logType: String
        get() {
        return "fps"
    }

    override fun toString(): String {
        // A stack that was never set prints as the text null.
        return "fps=" + fps0 + ", frameCost=" + frameCost0 +
                ",stack=" + stack0
    }

    companion object {
        const val FPS = "fps"//帧率, e.g.:55
        const val FRAME_COST = "frame_cost"//帧间隔时间,单位毫秒, e.g.:16
        const val STACK = "stack"//卡顿时候方法调用堆栈
    }
}
