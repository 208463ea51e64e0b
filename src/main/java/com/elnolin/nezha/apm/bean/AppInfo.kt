package com.elnolin.nezha.apm.bean

import com.elnolin.nezha.apm.NezhaConfig
import com.elnolin.nezha.apm.NezhaContext

/**
 * 功能: 应用信息
 */
object AppInfo {
    private var versionName0: String? = null
    private var versionCode0: Int = 0
    private var packageName0: String? = null
    var isForeground: Boolean = false
    /**
     * -1 means the memory value has not been set yet.
     */
    private var appMemory0: Int = -1//应用内存使用情况
    private var appCpu0: String? = null//应用CPU占用率
    private var appStartTime0: Long = 0//应用启动时间
    /**
     * Stays 60 until setFps is called.
     */
    private var fps0 = 60//当前帧率
    val appId: String?
        get() {
            // Read from NezhaConfig on every access, not held here.
            return NezhaConfig.appId
        }
    val appTime: Long
        get() {
            // Milliseconds since app start, or 0 while the start time is unset. For example, a
            // start at 5000 with the clock at 65000 gives 60000.
            if (appStartTime0 > 0) {
                return System.currentTimeMillis() - appStartTime0
            }
            return 0
        }

    fun setVersionName(versionName: String?) {
        versionName0 = versionName
    }

    fun getVersionName(): String? {
        return versionName0
    }

    fun setVersionCode(versionCode: Int) {
        versionCode0 = versionCode
    }

    fun getVersionCode(): Int {
        return versionCode0
    }

    fun setPackageName(packageName: String?) {
        packageName0 = packageName
    }

    fun getPackageName(): String? {
        // Filled lazily from NezhaContext. If the context is still null the value stays null and
        // is tried again on the next call.
        if (packageName0 == null) {
            packageName0 = NezhaContext.context?.packageName
        }
        return packageName0
    }

    internal fun getFps(): Int {
        return fps0
    }

    internal fun setFps(fps: Int) {
        fps0 = fps
    }

    fun getAppMemory(): Int {
        return appMemory0
    }

    fun setAppMemory(appMemory: Int) {
        appMemory0 = appMemory
    }

    fun getAppCpu(): String? {
        return appCpu0
    }

    fun setAppCpu(appCpu: String?) {
        appCpu0 = appCpu
    }

    fun getAppStartTime(): Long {
        return appStartTime0
    }

    fun setAppStartTime(appStartTime: Long) {
        appStartTime0 = appStartTime
    }

    override fun toString(): String {
        return "AppInfo:{versionName=$versionName0,versionCode=$versionCode0\n                           packageName=${getPackageName()},isForeground=$isForeground" +
                "\n                           appMemory=$appMemory0,appCpu=$appCpu0,appStartTime=$appStartTime0}"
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
