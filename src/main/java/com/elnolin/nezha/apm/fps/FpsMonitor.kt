/*
 * Copies each frame's FPS estimate into the shared AppInfo.fps value.
 */
package com.elnolin.nezha.apm.fps

import com.elnolin.nezha.apm.bean.AppInfo

class FpsMonitor : FrameListener {
    override fun doFrame(frameTimeNanos: Long, frameCostMills: Long, fps: Int) {
        AppInfo.fps = fps
    }
}
