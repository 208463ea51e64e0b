/*
 * Base of every record type. It fixes the log level, creation time and current activity name at
 * construction, and subclasses supply logType and how to finish a record for key type T.
 */
package com.elnolin.nezha.apm.bean

import com.elnolin.nezha.apm.ApmActivityLifecycleCallback

/**
 * Describe: 埋点数据基类
 */
abstract class Record<T> {
  var logLevel = Record.LOG_LEVEL_INFO
  // 创建当前数据的时间戳
  val createTime = System.currentTimeMillis()
  // 当前指令操作路径
  val operationPath: String? = ApmActivityLifecycleCallback.currentActivityName
  abstract val logType: String
  abstract fun finishRecord(key: T)

  companion object {
    const val LOG_LEVEL_INFO = "info"
    const val LOG_LEVEL_ERROR = "error"
    const val LOG_LEVEL_WARNING = "warning"
    const val KEY_LOG_TYPE = "__logType__"
    const val KEY_LOG_CREATE_TIME = "create_time"
    const val KEY_LOG_OPERATION_PATH = "operation_path"
    const val KEY_LOG_LEVEL = "log_level"
  }
}
