/*
 * Reports memory-trim events as custom log entries and ignores low-memory and configuration
 * events.
 */
package com.elnolin.nezha.apm

import android.content.ComponentCallbacks2
import android.content.res.Configuration

import java.util.HashMap

object ApmComponentCallback : ComponentCallbacks2 {
    override fun onLowMemory() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onTrimMemory(level: Int) {
        // Every listed trim level is reported under its own label, and any other level is reported as
        // its number.
        val des = when (level) {
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> "TRIM_MEMORY_COMPLETE"
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> "TRIM_MEMORY_RUNNING_MODERATE"
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> "TRIM_MEMORY_RUNNING_LOW"
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> "TRIM_MEMORY_RUNNING_CRITICAL"
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> "TRIM_MEMORY_UI_HIDDEN"
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> "TRIM_MEMORY_BACKGROUND"
            ComponentCallbacks2.TRIM_MEMORY_MODERATE -> "TRIM_MEMORY_MODERATE"
            else -> level.toString()
        }
        // The map has a single entry keyed "onTrimMemory"; for an unlisted level such as 99 its
        // value is "99". The entry goes through LogManager.add with the default custom type, so it
        // is dropped unless uploads are enabled.
        val map = HashMap<String, String>()
        map["onTrimMemory"] = des
        LogManager.add(map)
    }
}
