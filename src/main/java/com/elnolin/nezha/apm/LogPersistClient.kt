/*
 * Declares the sink that LogManager passes records to, with one add overload per record type plus
 * setup and teardown calls.
 */
package com.elnolin.nezha.apm

import com.elnolin.nezha.apm.bean.ActivityRecord
import com.elnolin.nezha.apm.bean.CustomRecord
import com.elnolin.nezha.apm.bean.FpsRecord
import com.elnolin.nezha.apm.bean.FragmentRecord
import com.elnolin.nezha.apm.bean.H5Record
import com.elnolin.nezha.apm.bean.HttpRecord

interface LogPersistClient {

    fun init()

    fun add(record: HttpRecord)

    fun add(record: ActivityRecord)

    fun add(record: FragmentRecord)

    /**
     * CustomRecord is the type LogManager builds from map-based logs.
     */
    fun add(record: CustomRecord)

    fun add(record: H5Record)

    fun add(record: FpsRecord)

    fun destroyClient()
}
