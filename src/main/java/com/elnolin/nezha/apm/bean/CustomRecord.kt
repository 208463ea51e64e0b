/*
 * Wraps a caller-supplied string map as a log entry. Its type defaults to "custom", can be
 * replaced through setCustomLogType, and is what logType returns.
 */
package com.elnolin.nezha.apm.bean

import com.elnolin.nezha.apm.LogManager

class CustomRecord(val data: Map<String, String>)  : Record<Any>() {
    private var customLogType = "custom"
    override fun finishRecord(key: Any) {
        // Only the map is passed to LogManager, not the record itself or its log type.
        LogManager.add(data)
    }

    fun getCustomLogType():String{
        return customLogType
    }

    fun setCustomLogType(logType: String) {
        customLogType = logType
    }

    override val logType: String
        get() {
        return customLogType
    }

    override fun toString(): String{
        val sb = StringBuilder()
        for ((key, value) in data) {
            sb.append(key).append("=").append(value).append(",")
        }
        return "CustomRecord:{$sb}\n                     $SystemInfo\n                     $AppInfo\n                     $UserInfo"
    }
}
