package com.elnolin.nezha.apm.utils

import com.elnolin.nezha.apm.LogPrint

/**
 * Runs the block only while Nezha prints debug logs, so the log text is not built otherwise.
 */
internal inline fun _nezhaDebugLoger(block: () -> Unit) {
    if (LogPrint.isDebug()) {
        block()
    }
}
