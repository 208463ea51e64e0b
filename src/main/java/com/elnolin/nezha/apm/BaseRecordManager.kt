/*
 * Stores records in a concurrent map for the record managers; subclasses supply getNullCreate.
 */
package com.elnolin.nezha.apm

import java.util.concurrent.ConcurrentHashMap

/**
 * Record管理
 */
abstract class BaseRecordManager<KEY, VALUE> : RecordManager<KEY, VALUE> {
    /**
     * ConcurrentHashMap rejects null keys and values, so neither may be null at runtime.
     */
    private val container: MutableMap<KEY, VALUE> = ConcurrentHashMap()

    override fun put(key: KEY, value: VALUE) {
        container[key] = value
    }

    override fun remove(key: KEY) {
        container.remove(key)
    }

    override fun get(key: KEY): VALUE? {
        return container[key]
    }

    override val size: Int
        get() = container.size

    override fun keys(): MutableSet<KEY> {
        // The returned set is a live view: removing a key from it removes that record.
        return container.keys
    }
}
