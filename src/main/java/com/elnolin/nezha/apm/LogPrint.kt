/*
 * Wraps Android logging under one fixed tag, prefixing every message with whether the calling
 * thread owns the main looper and that thread's id, so lines from background tasks can be told
 * apart.
 */
package com.elnolin.nezha.apm

import android.os.Looper
import android.util.Log

private const val TAG = "NezhaApm"

object LogPrint {
    fun e(message: String) {
        Log.e(TAG, "main thread = ${Looper.getMainLooper() == Looper.myLooper()}, thread id = ${Thread.currentThread().id} ,$message")

    }

    fun d(message: String) {
        Log.d(TAG, "main thread = ${Looper.getMainLooper() == Looper.myLooper()}, thread id = ${Thread.currentThread().id} ,$message")
    }

    fun w(message: String) {
        Log.w(TAG, "main thread = ${Looper.getMainLooper() == Looper.myLooper()}, thread id = ${Thread.currentThread().id} ,$message")
    }

    fun i(message: String) {
        Log.i(TAG, "main thread = ${Looper.getMainLooper() == Looper.myLooper()}, thread id = ${Thread.currentThread().id} ,$message")
    }

    fun isDebug() = NezhaContext.debug
}
