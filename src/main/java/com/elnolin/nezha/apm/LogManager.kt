/*
 * Gates every record type on one upload check and hands records that pass to
 * NezhaContext.logClient. Each add overload runs in the same order: check needUpload, and if it
 * fails print an ignore line in debug and return; otherwise pass the record to the client and
 * print it in debug. Only the map overload builds a record itself, by wrapping the map in a
 * CustomRecord.
 */
package com.elnolin.nezha.apm

import com.elnolin.gateway.sign.SignParams
import com.elnolin.nezha.apm.bean.ActivityRecord
import com.elnolin.nezha.apm.bean.CustomRecord
import com.elnolin.nezha.apm.bean.FpsRecord
import com.elnolin.nezha.apm.bean.FragmentRecord
import com.elnolin.nezha.apm.bean.H5Record
import com.elnolin.nezha.apm.bean.HttpRecord
import com.elnolin.nezha.apm.bean.Record

/**
 * 数据上传入口
 */
object LogManager {

    private fun needUpload(): Boolean {
        // Both conditions must hold: env must equal "publish" and enableUpload must be true. A
        // null config counts as false.
        return (SignParams.env == "publish") && (NezhaContext.nezhaConfig?.enableUpload == true)
    }

    private fun printIgnoreLog(msg: String) {
        LogPrint.e("Nezha: ignore $msg, env=${SignParams.env},enableUpload=${NezhaContext.nezhaConfig?.enableUpload}")
    }

    private fun printUploadLog(record: Record<*>) {
        LogPrint.e("==========Upload record==========\n$record")
    }

    /**
     * 自定义日志上报
     */
    @JvmOverloads
    fun add(data: Map<String, String>?, logType: String = "custom") {
        // @JvmOverloads gives Java an add(map) form with logType "custom". The gate runs before
        // the null check, so a null map still logs an ignore line when uploads are off.
        if (!needUpload()) {
            if (LogPrint.isDebug()) {
                printIgnoreLog("custom log")
            }
            return
        }

        if (data == null) {
            return
        }

        val record = CustomRecord(data)
        record.setCustomLogType(logType) //默认是custom
        // If logClient is null the record is dropped, and the debug print below still runs.
        NezhaContext.logClient?.add(record)

        if (LogPrint.isDebug()) {
            printUploadLog(record)
        }
    }

    fun add(record: HttpRecord) {
        if (!needUpload()) {
            if (LogPrint.isDebug()) {
                printIgnoreLog("http log")
            }
            return
        }

        NezhaContext.logClient?.add(record)

        if (LogPrint.isDebug()) {
            printUploadLog(record)
        }
    }

    fun add(record: ActivityRecord) {
        if (!needUpload()) {
            if (LogPrint.isDebug()) {
                printIgnoreLog("activity log")
            }
            return
        }

        NezhaContext.logClient?.add(record)

        if (LogPrint.isDebug()) {
            printUploadLog(record)
        }
    }

    fun add(record: FragmentRecord) {
        if (!needUpload()) {
            if (LogPrint.isDebug()) {
                printIgnoreLog("fragment log")
            }
            return
        }

        NezhaContext.logClient?.add(record)

        if (LogPrint.isDebug()) {
            printUploadLog(record)
        }
    }

    fun add(record: H5Record) {
        if (!needUpload()) {
            if (LogPrint.isDebug()) {
                printIgnoreLog("h5 log")
            }
            return
        }

        NezhaContext.logClient?.add(record)

        if (LogPrint.isDebug()) {
            printUploadLog(record)
        }
    }

    fun add(record: FpsRecord) {
        if (!needUpload()) {
            if (LogPrint.isDebug()) {
                printIgnoreLog("fps log")
            }
            return
        }

        NezhaContext.logClient?.add(record)

        if (LogPrint.isDebug()) {
            printUploadLog(record)
        }

    }
}
