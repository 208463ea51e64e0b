/*
 * Finds or creates the FragmentRecord for a fragment object, keyed by PageRecord.getPageHashName,
 * in a map kept apart from activity records.
 */
package com.elnolin.nezha.apm

import com.elnolin.nezha.apm.bean.FragmentRecord
import com.elnolin.nezha.apm.bean.PageRecord
import com.elnolin.nezha.apm.utils.md5

object FragmentRecordManager : BaseRecordManager<Any, FragmentRecord>() {
    override fun getNullCreate(key: Any): FragmentRecord {
        val pageName = PageRecord.getPageHashName(key)
        var record = get(pageName)
        if (record == null) {
            record = FragmentRecord(pageName)
            record.pageName = key.javaClass.name
            // As with activities, pageId is an md5 of the class name alone.
            record.pageId = md5(record.pageName)
            put(pageName, record)
        }
        return record
    }
}
