/*
 * Finds or creates the ActivityRecord for an activity, keyed by PageRecord.getPageHashName, and
 * caches it in the inherited map.
 */
package com.elnolin.nezha.apm

import com.elnolin.nezha.apm.bean.ActivityRecord
import com.elnolin.nezha.apm.bean.PageRecord
import com.elnolin.nezha.apm.utils.md5

object ActivityRecordManager : BaseRecordManager<Any, ActivityRecord>() {
    override fun getNullCreate(key: Any): ActivityRecord {
        val pageName = PageRecord.getPageHashName(key)
        var record = get(pageName)
        if (record == null) {
            record = ActivityRecord(pageName)
            record.pageName = key.javaClass.name
            // pageId hashes the class name alone, so it is equal for any two keys of the same
            // class.
            record.pageId = md5(record.pageName)
            put(pageName, record)
        }
        return record
    }
}
