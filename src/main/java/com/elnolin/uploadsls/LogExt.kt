/*
 * Flattens APM records into string key/value contents of an SLS producer Log. Each public put
 * overload first writes the global SystemInfo, AppInfo and UserInfo objects, then the shared
 * record fields through putCommon, then the fields of its own record type. The private overloads
 * and putCommon are reached only through these public overloads. Many optional values are left out
 * when null or empty instead of being written blank, and AliyunSLSClient calls one overload per
 * record before queueing the log.
 */
package com.elnolin.uploadsls

import com.aliyun.sls.android.producer.Log
import com.elnolin.nezha.apm.NezhaConfig
import com.elnolin.nezha.apm.bean.ActivityRecord
import com.elnolin.nezha.apm.bean.AppInfo
import com.elnolin.nezha.apm.bean.CustomRecord
import com.elnolin.nezha.apm.bean.FpsRecord
import com.elnolin.nezha.apm.bean.FragmentRecord
import com.elnolin.nezha.apm.bean.H5Record
import com.elnolin.nezha.apm.bean.HttpRecord
import com.elnolin.nezha.apm.bean.Record
import com.elnolin.nezha.apm.bean.SystemInfo
import com.elnolin.nezha.apm.bean.UserInfo

const val COST_THRESHOLD = 10L

/**
 * 扩展AppInfo Entity
 */
private fun Log.put(appInfo: AppInfo) {
    putContent("app_id", appInfo.appId)
    putContent("version_name", appInfo.versionName)
    putContent("version_code", appInfo.versionCode.toString())
    putContent("package", appInfo.packageName)
    putContent("foreground", appInfo.isForeground.toString() + "")
    putContent("app_start_time", appInfo.appStartTime.toString() + "")
    putContent("app_time", appInfo.appTime.toString() + "")
    putContent("app_memory", appInfo.appMemory.toString() + "")
    putContent("cpu_used", appInfo.appCpu.toString() + "")
}

/**
 * The SD card sizes are added only when NezhaConfig.uploadSdCardSize is true; every other system
 * field is written on each log.
 */
private fun Log.put(systemInfo: SystemInfo) {
    putContent("pid", systemInfo.pid.toString())
    putContent("brand", systemInfo.brand)
    putContent("sdk_int", systemInfo.sdkInt.toString())
    putContent("system_version", systemInfo.systemVersion)
    putContent("device_model", systemInfo.deviceModel)
    putContent("cpu_arch", systemInfo.cpuArch)
    putContent("available_memory", systemInfo.availMemory.toString() + "")
    putContent("total_memory", systemInfo.totalMemory.toString() + "")
    putContent("memory_threshold", systemInfo.memoryThreshold.toString() + "")
    putContent("low_memory", systemInfo.lowMemory.toString() + "")
    putContent("device_id", systemInfo.deviceId)
    putContent("network_type", systemInfo.networkType.toString() + "")
    putContent("rom_total_size", systemInfo.romTotalSize.toString() + "")
    putContent("rom_avail_size", systemInfo.romAvailableSize.toString() + "")
    if (NezhaConfig.uploadSdCardSize) {
        putContent("sd_total_size", systemInfo.sdTotalSize.toString() + "")
        putContent("sd_avail_size", systemInfo.sdAvailableSize.toString() + "")
    }
}

/**
 * 扩展用户信息 Entity
 */
private fun Log.put(userInfo: UserInfo) {
    // Each user field is omitted when null or empty, so a UserInfo with no values adds no user
    // keys.
    if (!userInfo.userId.isNullOrEmpty()) {
        putContent("user_id", userInfo.userId)
    }
    if (!userInfo.entityId.isNullOrEmpty()) {
        putContent("entity_id", userInfo.entityId)
    }
    if (!userInfo.mobile.isNullOrEmpty()) {
        putContent("mobile", userInfo.mobile)
    }
}

/**
 * 扩展fragment Entity
 */
fun Log.put(record: FragmentRecord) {
    // SystemInfo, AppInfo and UserInfo here are the objects themselves, passed to the private
    // overloads above, so each log carries their values at the moment put runs.
    put(SystemInfo)
    put(AppInfo)
    put(UserInfo)
    putCommon(record)
    putContent("create_time", record.createTime.toString() + "")
    putContent("operation_path", record.operationPath.toString() + "")
    putContent("page_id", record.pageId)
    putContent("page_name", record.pageName)
    // show_time is written for any non-negative pageShowTime(), including 0, while exit_time below
    // needs exitTime above 0; for example, an exitTime of 0 leaves exit_time out.
    if (record.pageShowTime() >= 0) {
        putContent("show_time", record.pageShowTime().toString() + "")
    }
    putContent("enter_time", record.enterTime.toString() + "")
    if (record.exitTime > 0) {
        putContent("exit_time", record.exitTime.toString() + "")
    }
}

/**
 * 扩展activity Entity
 */
fun Log.put(record: ActivityRecord) {
    put(SystemInfo)
    put(AppInfo)
    put(UserInfo)
    putCommon(record)
    putContent("page_id", record.pageId)
    putContent("page_name", record.pageName)
    putContent("page_instance", record.pageHashName)
    putContent("page_status", record.pageStatus)
    // Uses the same show_time and exit_time rules as the fragment overload, and also writes
    // page_instance from pageHashName and page_status.
    if (record.pageShowTime() >= 0) {
        putContent("show_time", record.pageShowTime().toString() + "")
    }
    putContent("enter_time", record.enterTime.toString() + "")
    if (record.exitTime > 0) {
        putContent("exit_time", record.exitTime.toString() + "")
    }
}


/**
 * 扩展httpRecord Entity
 */
fun Log.put(record: HttpRecord) {
    put(SystemInfo)
    put(AppInfo)
    put(UserInfo)
    putCommon(record)
    putContent("url_id", record.urlId)
    putContent("url", record.url)
    // Text fields such as content type, params, body, headers and error texts are omitted when
    // null or empty. Every timing, size and code field is always written, even when its value is
    // 0.
    if (!record.contentType.isNullOrEmpty()) {
        putContent("content_type", record.contentType)
    }
    if (!record.postParams.isNullOrEmpty()) {
        putContent("post_params", record.postParams)
    }
    if (!record.queryParams.isNullOrEmpty()) {
        putContent("query_params", record.queryParams)
    }

    putContent("socket_connect_cost", record.connectCost().toString() + "")
    putContent("dns", record.dndCost().toString() + "")
    putContent("tls", record.secureConnectCost().toString() + "")
    putContent("request_send_cost", record.requestSendCost().toString() + "")
    putContent("response_trans_cost", record.responseTransCost().toString() + "")
    putContent("status_code", record.statusCode.toString() + "")
    putContent("first_pack_const", record.firstPackConst().toString() + "")
    // request_time and response_time are the raw callStart and responseBodyEnd values, while
    // total_time below comes from totalCost().
    putContent("request_time", record.callStart.toString() + "")
    putContent("response_time", record.responseBodyEnd.toString() + "")
    if (!record.responseBody.isNullOrEmpty()) {
        putContent("response_body", record.responseBody)
    }
    if (!record.requestHeader.isNullOrEmpty()) {
        putContent("request_header", record.requestHeader)
    }
    if (!record.responseHeader.isNullOrEmpty()) {
        putContent("response_header", record.responseHeader)
    }

    putContent("total_time", record.totalCost().toString() + "")
    putContent("response_size", record.responseSize.toString() + "")
    putContent("size", record.totalSize.toString() + "")
    if (!record.error.isNullOrEmpty()) {
        putContent("error", record.error)
    }
    putContent("business_code", record.businessCode.toString() + "")
    if (!record.businessErrCode.isNullOrEmpty()) {
        putContent("business_err_code", record.businessErrCode)
    }
    if (!record.businessErrMsg.isNullOrEmpty()) {
        putContent("business_err_msg", record.businessErrMsg)
    }
    if (!record.msg.isNullOrEmpty()) {
        putContent("msg", record.msg)
    }
}


/**
 * 扩展H5Record Entity
 */
fun Log.put(record: H5Record) {
    put(SystemInfo)
    put(AppInfo)
    put(UserInfo)
    putCommon(record)
    putContent("page_id", record.pageId)
    putContent("page_name", record.pageName)
    putContent("enter_time", record.enterTime.toString() + "")
    // Unlike the HTTP overload, query_params is skipped only on null, so an empty string is still
    // written.
    record.queryParams?.run {
        putContent("query_params", this)
    }

}

/**
 * 扩展自定义 Entity
 */
fun Log.put(record: CustomRecord) {
    put(SystemInfo)
    put(AppInfo)
    put(UserInfo)
    putCommon(record)

    // Each entry of record.data becomes its own content key after the common fields. A data key
    // equal to one already written, for example log_level, is therefore put a second time.
    record.data.forEach { entry ->
        putContent(entry.key, entry.value)
    }
}

/**
 * 扩展fps Entity
 */
fun Log.put(record: FpsRecord) {
    put(SystemInfo)
    put(AppInfo)
    put(UserInfo)
    putCommon(record)
    // fps and frame_cost are always written, while stack is written only when getStack() returns
    // non-null.
    putContent("fps", record.getFps().toString())
    putContent("frame_cost", record.getFrameCost().toString())

    if (record.getStack() != null) {
        putContent("stack", record.getStack())
    }

}

/**
 * 扩展通用扩展属性
 */
private fun Log.putCommon(record: Record<*>) {
    // Every public overload calls this after the global info, so these four keys appear on every
    // record type.
    putContent("__logType__", record.logType)
    putContent("create_time", record.createTime.toString())
    putContent("operation_path", record.operationPath.toString())
    putContent("log_level", record.logLevel)

    // Each NezhaConfig.commonParams entry is copied under its own key after the base keys; an
    // empty map adds nothing.
    NezhaConfig.commonParams.forEach { (key, value) ->
        putContent(key, value)
    }
}
