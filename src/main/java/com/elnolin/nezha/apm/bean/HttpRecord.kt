/*
 * Holds the timing and content measurements for one OkHttp Call, which HttpRecordManager maps to
 * this record. Event timestamps are stored as milliseconds in public fields, and the cost methods
 * turn pairs of them into durations, with some returning -1 when their guard finds a timestamp
 * unset. onCallEnd counts end signals, and after one error or two non-error signals finishRecord
 * removes the record from HttpRecordManager and passes it to LogManager. Each onCallEnd also
 * sweeps HttpRecordManager for other records whose latest end signal is old enough and finishes
 * them the same way.
 */
package com.elnolin.nezha.apm.bean

import com.elnolin.nezha.apm.HttpRecordManager
import com.elnolin.nezha.apm.LogManager
import com.elnolin.nezha.apm.LogPrint
import com.elnolin.nezha.apm.NezhaConfig
import okhttp3.Call

/**
 * Describe: 网络请求埋点数据
 */
class HttpRecord : Record<Call>() {

    /**
     * END_TYPE values are the endType argument of onCallEnd; the KEY_ strings match the fields
     * below, but nothing in this class reads them.
     */
    companion object {
        const val END_TYPE_ERR = 1
        const val END_TYPE_CALL = 2
        const val END_TYPE_INTERCEPTOR = 3

        const val KEY_URL_ID = "url_id"
        const val KEY_URL = "url"
        const val KEY_REQUEST_HEADER = "request_header"
        const val KEY_POST_PARAMS = "post_params"
        const val KEY_QUERY_PARAMS = "query_params"
        const val KEY_TOTAL_SIZE = "size"
        const val KEY_RESPONSE_HEADER = "response_header"
        const val KEY_ERROR = "error"
        const val KEY_RESPONSE_SIZE = "response_size"
        const val KEY_SOCKET_CONNECT_COST = "socket_connect_cost"
        const val KEY_DNS = "dns"
        const val KEY_REQUEST_SEND_COST = "request_send_cost"
        const val KEY_RESPONSE_TRANS_COST = "response_trans_cost"
        const val KEY_FIRST_PACK_CONST = "first_pack_const"
        const val KEY_TOTAL_TIME = "total_time"
        const val KEY_REQUEST_TIME = "request_time"
        const val KEY_RESPONSE_TIME = "response_time"
        const val KEY_TLS = "tls"
        const val KEY_RESPONSE_BODY = "response_body"
        const val KEY_STATUS_CODE = "status_code"
        const val KEY_CONTENT_TYPE = "content_type"
        const val KEY_BUSINESS_CODE = "business_code"
        const val KEY_BUSINESS_ERR_CODE = "business_err_code"
        const val KEY_BUSINESS_ERR_MSG = "business_err_msg"
        const val KEY_MSG = "msg"
    }

    var urlId: String? = null
    var url: String? = null
    var queryParams: String? = null
    var postParams: String? = null
    var statusCode = -1
    var requestHeader: String? = null
    var responseHeader: String? = null
    var totalSize: Long = 0
    var responseSize: Long = 0
    var businessCode = -1
    var businessErrCode: String? = null
    var businessErrMsg: String? = null
    var contentType: String? = null
    var responseBody: String? = null
    var msg: String? = null
    var callStart: Long = 0
    /**
     * Only setError writes error, and it also raises logLevel, so the two change together.
     */
    var error: String? = null
        private set
    /** 记录请求结束时间  */
    private var callEnd: Long = 0
    /** Dns start的时间  */
    var dnsStartTime: Long = 0
    /** Dns end的时间  */
    var dnsEndTime: Long = 0
    /** Socket connect开始连接记录的时间  */
    var connectStartTime: Long = 0
    /** Socket connect结束连接记录的时间  */
    var connectEndTime: Long = 0
    /** sslHandshakeStart的时间  */
    var secureConnectStart: Long = 0
    /** sslHandshakeEnd的时间  */
    var secureConnectEnd: Long = 0
    /** requestBodyStart的时间  */
    var requestBodyStart: Long = 0
    /** requestBodyEnd的时间  */
    var requestBodyEnd: Long = 0
    /** 进入读取Response的地方  */
    var responseBodyStart: Long = 0
    /** 读取结束Response的地方  */
    var responseBodyEnd: Long = 0
    /**
     * Counts END_TYPE_CALL and END_TYPE_INTERCEPTOR signals seen by onCallEnd, and the second one
     * finishes the record.
     */
    private var hit = 0

    var requestHeaderStart: Long = 0
    var requestHeaderEnd: Long = 0
    var responseHeaderStart: Long = 0
    var responseHeaderEnd: Long = 0

    override val logType: String
        get() = "network"

    /**
     * 在接口调用前的一系列事件结束时调用
     * @param endType 结束类型 : 出错、Call或是Interceptor
     */
    fun onCallEnd(key: Call, endType: Int) {
        // Overwritten on every signal, so callEnd holds the latest one; handleOldRecord ages
        // records from it and totalCost ends at it.
        callEnd = System.currentTimeMillis()
        if (endType == END_TYPE_CALL || endType == END_TYPE_INTERCEPTOR) {
            hit++
        }
        // An error finishes the record at once; otherwise two non-error signals in any order take
        // hit from 0 to 2.
        if (endType == END_TYPE_ERR || hit >= 2) {
            finishRecord(key)
        }
        // 检查内存中是否存在结束超过8秒仍未上报的请求
        handleOldRecord()
    }

    /**
     * Scans the records still held in HttpRecordManager and finishes those whose latest end signal
     * is too old, raising the error callback for each.
     */
    private fun handleOldRecord() {
        val keys: Set<Call>? = HttpRecordManager.keys()
        if (keys == null || keys.isEmpty()) {
            return
        }
        for (key in keys) {
            val value: HttpRecord? = HttpRecordManager.get(key)
            if (value != null) {
                val callEnd: Long = value.callEnd
                // callEnd > 0 skips records with no end signal yet. The age is in whole seconds by
                // integer division, so 8999 ms gives 8 and the record is kept, while 9000 ms gives
                // 9 and it is finished.
                if (callEnd > 0 && (System.currentTimeMillis() - callEnd) / 1000 > 8) {
                    if (LogPrint.isDebug()) {
                        LogPrint.e("==========upload log from container")
                    }
                    value.finishRecord(key)
                    NezhaConfig.errorCallback?.onErrorOccur("upload log from container");
                }
            }
        }
    }

    /**
     * Measured from connectStartTime rather than callStart, up to the latest end signal; for
     * example, connectStartTime 1000 and callEnd 1450 give 450.
     */
    fun totalCost(): Long {
        return if (connectStartTime <= 0) {
            -1
        } else callEnd - connectStartTime
    }

    /**
     * There is no guard here, so with neither timestamp set the result is 0; connectCost,
     * responseTransCost and firstPackConst behave the same way.
     */
    fun dndCost(): Long {
        return dnsEndTime - dnsStartTime
    }

    fun connectCost(): Long {
        return connectEndTime - connectStartTime
    }

    fun secureConnectCost(): Long {
        if (secureConnectStart <= 0) {
            return -1
        }
        return secureConnectEnd - secureConnectStart
    }

    fun requestSendCost(): Long {
        // Guarded on the body end but measured from requestHeaderStart, so it spans writing both
        // header and body; header start 200 and body end 260 give 60.
        if (requestBodyEnd <= 0) {
            return -1
        }
        return requestBodyEnd - requestHeaderStart
    }

    fun responseTransCost(): Long {
        return responseBodyEnd - responseBodyStart
    }

    fun firstPackConst(): Long {
        return responseHeaderEnd - responseHeaderStart
    }

    /**
     * Falls back to the exception class name when the message is null, so error is non-null once
     * set.
     */
    fun setError(e: Exception) {
        error = e.message ?: e.javaClass.name
        logLevel = Record.LOG_LEVEL_ERROR
    }

    /**
     * Removing the entry first means a later handleOldRecord sweep cannot finish the same record
     * again.
     */
    override fun finishRecord(key: Call) {
        HttpRecordManager.remove(key)
        LogManager.add(this)
    }

    /**
     * Costs are recomputed on every call, and the SystemInfo, AppInfo and UserInfo texts are
     * appended through their own toString.
     */
    override fun toString(): String {
        return "HttpRecord:{" +
                "url=" + url +
                ", urlId=" + urlId +
                ", statusCode=" + statusCode +
                ", requestHeader=" + requestHeader + ", \n" +
                "                              " + "queryParams=" + queryParams +
                ", postParams=" + postParams +
                ", responseHeader=" + responseHeader +
                ", error=" + error + ", \n" +
                "                              responseSize=" + responseSize +
                ", dndCost=" + dndCost() +
                ", connectCost=" + connectCost() + ", \n" +
                "                              requestSendCost=" + requestSendCost() +
                ", responseTransCost=" + responseTransCost() + ", \n" +
                "                              secureConnectCost=" + secureConnectCost() +
                ", firstPackConst=" + firstPackConst() + ", \n" +
                "                              totalCost=" + totalCost() +
                ", businessCode=" + businessCode +
                ", businessErrCode=" + businessErrCode + ", \n" +
                "                              contentType=" + contentType +
                ", businessErrMsg=" + businessErrMsg +
                ", responseBody='" + responseBody + '\'' +
                '}'.toString() + "\n" +
                "                     $SystemInfo" + "\n" +
                "                     $AppInfo" + "\n" +
                "                     $UserInfo"
    }
}
