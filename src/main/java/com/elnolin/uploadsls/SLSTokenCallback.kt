/*
 * Receives the outcome of one token request: success, error, or refused repeat.
 */
package com.elnolin.uploadsls

interface SLSTokenCallback {
    fun onTokenSuccess(token: SLSToken)
    fun onTokenError(message: String?)
    fun onRepeat()
}
