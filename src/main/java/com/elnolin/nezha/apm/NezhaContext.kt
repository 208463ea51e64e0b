/*
 * Process-wide holder for the application context, log client, debug flag, error callback and
 * config, filled in by Nezha.init for the rest of the library.
 */
package com.elnolin.nezha.apm

import android.content.Context

object NezhaContext {
    var context: Context? = null
        private set
    internal var logClient: LogPersistClient? = null
        private set
    internal var debug: Boolean = false

    var errorCallback: NezhaErrorCallback? = null
    internal var nezhaConfig: NezhaConfig? = null

    /**
     * A non-null client has its init called right away; null clears the client.
     */
    fun setLogClient(logClient: LogPersistClient?) {
        this.logClient = logClient
        this.logClient?.init()
    }

    fun setApplicationContext(applicationContext: Context?) {
        this.context = applicationContext
    }
}
