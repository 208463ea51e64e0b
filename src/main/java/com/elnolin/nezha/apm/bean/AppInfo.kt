package com.elnolin.nezha.apm.bean

import com.elnolin.nezha.apm.NezhaConfig
import com.elnolin.nezha.apm.NezhaContext

/**
 * 功能: 应用信息
 */
object AppInfo {
    var versionName: String? = null
    var versionCode: Int = 0
    /**
     * Filled lazily from NezhaContext. If the context is still null the value stays null and is
     * tried again on the next read.
     */
    var packageName: String? = null
        get() {
            if (field == null) {
                field = NezhaContext.context?.packageName
            }
            return field
        }
    var foreground: Boolean = false
    val isForeground: Boolean
        get() = foreground
    /**
     * -1 means the memory value has not been set yet.
     */
    var appMemory: Int = -1//应用内存使用情况
    var appCpu: String? = null//应用CPU占用率
    var appStartTime: Long = 0//应用启动时间
    /**
     * Stays 60 until fps is set.
     */
    internal var fps = 60//当前帧率
    val appId: String?
        get() {
            // Read from NezhaConfig on every access, not held here.
            return NezhaConfig.appId
        }
    val appTime: Long
        get() {
            // Milliseconds since app start, or 0 while the start time is unset. For example, a
            // start at 5000 with the clock at 65000 gives 60000.
            if (appStartTime > 0) {
                return System.currentTimeMillis() - appStartTime
            }
            return 0
        }

    override fun toString(): String {
        return "AppInfo:{versionName=$versionName,versionCode=$versionCode\n                           packageName=$packageName,isForeground=$isForeground" +
                "\n                           appMemory=$appMemory,appCpu=$appCpu,appStartTime=$appStartTime}"
    }

    const val KEY_APP_ID = "app_id"
    const val KEY_APP_START_TIME = "app_start_time"
    const val KEY_APP_TIME = "app_time"//当前app使用时间（应用启动时长，单位毫秒）
    const val KEY_APP_MEMORY = "app_memory"//应用内存占用
    const val KEY_APP_CPU = "cpu_used" //cpu占用率
    const val KEY_PACKAGE = "package"//包名
    const val KEY_FOREGROUND = "foreground"//是否是前台运行
    const val KEY_VERSION_CODE = "version_code" //版本code
    const val KEY_VERSION_NAME = "version_name" //版本名称
}
