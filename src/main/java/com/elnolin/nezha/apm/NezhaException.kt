/*
 * An exception that always carries both a message and a cause.
 */
package com.elnolin.nezha.apm

class NezhaException(msg: String, cause: Throwable) : Exception(msg, cause)
