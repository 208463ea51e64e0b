/*
 * Reads memory figures through ActivityManager and Debug. getAppMemory takes this process's total
 * PSS, from Debug on API 29 and above or otherwise from ActivityManager for its own pid. It
 * converts kilobytes to megabytes and returns -1 if the service is missing, no info comes back,
 * PSS is negative, or an exception is thrown. getMemoryInfo fills a system-wide
 * ActivityManager.MemoryInfo.
 */
@file:JvmName("MemoryUtils")

package com.elnolin.nezha.apm.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug

// 单位为Mb
fun getAppMemory(context: Context): Int {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    try {
        if (activityManager != null) {
            val memInfo: Debug.MemoryInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Debug.MemoryInfo().apply {
                    Debug.getMemoryInfo(this)
                }
            } else {
                activityManager.getProcessMemoryInfo(intArrayOf(android.os.Process.myPid()))
                    .firstOrNull()
            }

            memInfo?.totalPss?.takeIf { it >= 0 }?.let {
                // totalPss为总的PSS(Proportional Set Size)占用值；kb
                return it / 1024
            }
        }
    }catch (e: Exception) {
        e.printStackTrace()
    }
    return -1
}

fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
    val memInfo = ActivityManager.MemoryInfo()
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // If the service is missing, the object keeps its default field values.
    activityManager?.getMemoryInfo(memInfo)
    return memInfo
}
