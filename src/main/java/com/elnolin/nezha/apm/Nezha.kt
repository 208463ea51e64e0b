/*
 * Starts the monitoring library once per process. It stores the context and config in
 * NezhaContext, and hooks activity lifecycle and component callbacks on the Application. It then
 * registers the frame-rate and block listeners, reads the app's version, and starts the CPU and
 * memory tasks. Later calls return at once, so a config passed on a second call is ignored.
 */
package com.elnolin.nezha.apm

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.elnolin.nezha.apm.bean.AppInfo
import com.elnolin.nezha.apm.fps.BlockMonitor
import com.elnolin.nezha.apm.fps.FpsManager
import com.elnolin.nezha.apm.fps.FpsMonitor
import com.elnolin.nezha.apm.task.CpuTask
import com.elnolin.nezha.apm.task.MemoryTask
import kotlin.jvm.JvmStatic

object Nezha {

    @JvmStatic
    private var hasInit = false

    /**
     * 调用init方法初始化、传入Application上下文以及上传日志或者统计数据的回调
     *
     * @param context 用于传入上下文
     * @param nezhaConfig 配置信息
     *
     */
    @JvmStatic
    fun init(context: Context, nezhaConfig: NezhaConfig, debug: Boolean = false) {
        // The flag is set before any other work, so if a later step throws, a retry still returns
        // here without registering callbacks twice.
        if (hasInit) return
        hasInit = true
        NezhaContext.setApplicationContext(context)
        // The start time is taken when init runs, not when the process started.
        AppInfo.appStartTime = System.currentTimeMillis()
        NezhaContext.nezhaConfig = nezhaConfig
        NezhaContext.errorCallback = nezhaConfig.errorCallback
        NezhaContext.debug = debug
        NezhaContext.setLogClient(nezhaConfig.client)
        (context.applicationContext as Application).apply {
            // 注册Activity生命周期监听
            registerActivityLifecycleCallbacks(ApmActivityLifecycleCallback)
            // 注册监听屏幕变化
            registerComponentCallbacks(ApmComponentCallback)
            AppInfo.packageName = packageName
            FpsManager.registerListener(FpsMonitor())
            FpsManager.registerListener(BlockMonitor())
            // Both listeners are registered either way; this flag only decides whether frame
            // timing starts now.
            if (nezhaConfig.enableFps) {
                FpsManager.startFps()
            }
            packageManager.let {
                try {
                    val pi = it.getPackageInfo(packageName, 16384)
                    AppInfo.versionName = pi.versionName
                    AppInfo.versionCode = pi.versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    nezhaConfig.errorCallback?.onCatchException(e)
                }
            }
        }
        // CPU计算
        CpuTask.start()
        // 内存统计
        MemoryTask.start()
    }
}
