/*
 * Receives exceptions caught and error messages reported by the library.
 */
package com.elnolin.nezha.apm

interface NezhaErrorCallback {

    fun onCatchException(throwable: Throwable)

    fun onErrorOccur(error: String)
}
