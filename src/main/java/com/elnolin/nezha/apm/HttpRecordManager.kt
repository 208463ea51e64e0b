/*
 * Keeps one HttpRecord per OkHttp Call. callStart is set only when the record is first created, so
 * later lookups keep the first timestamp.
 */
package com.elnolin.nezha.apm

import com.elnolin.nezha.apm.bean.HttpRecord

import okhttp3.Call

object HttpRecordManager : BaseRecordManager<Call, HttpRecord>() {
    override fun getNullCreate(key: Call): HttpRecord {
        var record = get(key)
        if (record == null) {
            record = HttpRecord()
            record.callStart = System.currentTimeMillis()
            put(key, record)
        }
        return record
    }
}
