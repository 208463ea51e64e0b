/*
 * Generic keyed store contract for records: lookup, insertion, removal, size and key set.
 */
package com.elnolin.nezha.apm

interface RecordManager<KEY, VALUE> {
    operator fun get(key: KEY): VALUE?
    fun put(key: KEY, value: VALUE)
    fun getNullCreate(key: KEY): VALUE
    fun remove(key: KEY)
    val size: Int
    fun keys(): MutableSet<KEY>
}
