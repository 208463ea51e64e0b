/*
 * Holds one set of log-store credentials in process-wide mutable fields. SyncSLSToken fills them
 * from the gateway reply and then calls save; restore reads them back from the private "data"
 * preferences file into the same fields. hasValue tells whether every field is filled. Both save
 * and restore need the application context to be set first, and without it they do nothing.
 */
package com.elnolin.uploadsls

import android.content.Context
import com.elnolin.nezha.apm.NezhaContext

object SLSToken {

    var securityToken: String? = null
    var project: String? = null
    var endpoint: String? = null
    var accessKeyId: String? = null
    var logstore: String? = null
    var accessKeySecret: String? = null
    var expiration: String? = null
    var statusCode: String? = null

    fun save() {

        // Without a context nothing is written, and values saved earlier stay as they were.
        val applicationContext = NezhaContext.context ?: return

        applicationContext
                .getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().let {
                    it.putString("st", securityToken)
                    it.putString("pro", project)
                    it.putString("ep", endpoint)
                    it.putString("aki", accessKeyId)
                    it.putString("ls", logstore)
                    it.putString("aks", accessKeySecret)
                    it.putString("expire", expiration)
                    it.putString("sc", statusCode)
                    // commit writes synchronously on the calling thread, and its boolean result is
                    // not checked.
                    it.commit()
                }

    }

    /**
     * Overwrites every field with its stored value, or with null for a key that was never saved,
     * so unsaved in-memory values are lost. It returns the object so a caller can chain hasValue.
     */
    fun restore(): SLSToken {

        val applicationContext = NezhaContext.context ?: return this

        applicationContext
                .getSharedPreferences("data", Context.MODE_PRIVATE).let {
                    securityToken = it.getString("st", null)
                    project = it.getString("pro", null)
                    endpoint = it.getString("ep", null)
                    accessKeyId = it.getString("aki", null)
                    logstore = it.getString("ls", null)
                    accessKeySecret = it.getString("aks", null)
                    expiration = it.getString("expire", null)
                    statusCode = it.getString("sc", null)
                }
        return this
    }

    /**
     * True only when all eight fields are non-null and non-empty. The expiration text is never
     * compared with the current time, so a complete but expired set still counts.
     */
    fun hasValue(): Boolean {

        if (securityToken.isNullOrEmpty()) {
            return false
        }

        if (project.isNullOrEmpty()) {
            return false
        }

        if (endpoint.isNullOrEmpty()) {
            return false
        }

        if (accessKeyId.isNullOrEmpty()) {
            return false
        }

        if (logstore.isNullOrEmpty()) {
            return false
        }

        if (accessKeySecret.isNullOrEmpty()) {
            return false
        }

        if (expiration.isNullOrEmpty()) {
            return false
        }

        if (statusCode.isNullOrEmpty()) {
            return false
        }

        return true
    }

    override fun toString(): String {
        return "securityToken = $securityToken; project = $project; endpoint = $endpoint" +
                "accessKeyId = $accessKeyId; logstore = $logstore; accessKeySecret = $accessKeySecret" +
                "expiration = $expiration, statusCode = $statusCode"
    }


}
