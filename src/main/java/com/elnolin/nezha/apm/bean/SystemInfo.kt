/*
 * Single shared holder of device information used in log text. Build values and the process id are
 * read once, when the object is first initialized. networkType and deviceId are read afresh on
 * every access. Storage and memory sizes are mutable fields starting at 0, -1 or false.
 */
package com.elnolin.nezha.apm.bean

import android.os.Build
import android.os.Process
import com.elnolin.nezha.apm.NezhaContext
import com.elnolin.nezha.apm.utils.NetworkUtils

/**
 * Describe: 系统信息，手机型号，系统版本等信息
 */
object SystemInfo {

  const val KEY_SYSTEM_VERSION = "system_version"
  const val KEY_SDK_INT = "sdk_int"
  const val KEY_BRAND = "brand"
  const val KEY_CPU_ARCH = "cpu_arch"
  const val KEY_SD_TOTAL = "sd_total_size"
  const val KEY_ROM_TOTAL = "rom_total_size"
  const val KEY_SD_AVAILABLE = "sd_avail_size"
  const val KEY_ROM_AVAILABLE = "rom_avail_size"
  const val KEY_TOTAL_MEMORY = "total_memory"
  const val KEY_AVAIL_MEMORY = "available_memory"
  const val KEY_MEMORY_THRESHOLD = "memory_threshold"
  const val KEY_LOW_MEMORY = "low_memory"
  const val KEY_DEVICE_MODEL = "device_model"
  const val KEY_NETWORK_TYPE = "network_type"
  const val KEY_PID = "pid"
  const val KEY_DEVICE_ID = "device_id"
  private const val K = 1024L
  /**
   * M is 1,048,576. toString divides sizes by it using integer division, so 5,368,709,120 prints
   * as 5120 and anything below M prints as 0.
   */
  const val M = K * K

  // 每次读取时重新获取当前网络类型
  var networkType = -1
    get() = NetworkUtils.getNetworkType(NezhaContext.context)
    /**
     * The -1 initializer is never returned because the getter ignores the backing field, and the
     * private setter stops callers from writing it.
     */
    private set

  /**
   * Null whenever NezhaContext has no nezhaConfig.
   */
  val deviceId: String?
    get() = NezhaContext.nezhaConfig?.deviceId

  /** Android系统版本,包含版本号  */
  val systemVersion = Build.VERSION.RELEASE
    get() = field

  /** Android SDK 的int值，可用于鉴别版本特征及兼容处理  */
  val sdkInt: Int = Build.VERSION.SDK_INT
    get() = field

  /** 设备品牌  */
  val brand = Build.BRAND
    get() = field


  /** 设备型号  */
  val deviceModel = Build.MODEL
    get() = field


  /** pid  */
  val pid = Process.myPid()
    get() = field


  /** CPU 的架构  */
  val cpuArch = Build.CPU_ABI
    get() = field

  /** SD卡总空间大小  */
  var sdTotalSize: Long = 0
  /** SD 卡可用空间大小  */
  var sdAvailableSize: Long = 0
  /** ROM可用空间大小  */
  var romAvailableSize: Long = 0
  /** ROM总空间大小  */
  var romTotalSize: Long = 0
  /** 可用内存大小  */
  var availMemory = -1L
  /** 总内存大小  */
  var totalMemory = -1L
  /** 内存不足阈值  */
  var memoryThreshold = -1L
  /** 是否处于低内存状态  */
  var lowMemory = false

  /**
   * Storage sizes print as available - total in units of M, while memory values print as stored.
   */
  override fun toString(): String {
    return "SystemInfo:{" +
        "systemVersion=" + systemVersion +
        ", sdkInt=" + sdkInt +
        ", brand=" + brand + "\n" +
        "                             " + "deviceModel=" + deviceModel +
        ",cpuArch=" + cpuArch +
        ", totalMemory=" + totalMemory +
        "," + "\n" +
        "                             sdSize=" + sdAvailableSize / M + " - " +
        sdTotalSize / M + "\n" +
        "                             romSize=" + romAvailableSize / M +
        " - " + romTotalSize / M + "\n" +
        "                             cpuArch=" + cpuArch +
        ", totalMemory=" + totalMemory + "\n" +
        "                             availMemory=" + availMemory +
        ",lowMemory=" + lowMemory +
        '}'.toString()
  }
}
