/*
 * Fetches fresh log-store credentials by posting the app key to a gateway, then copies the reply
 * into SLSToken, saves it and reports through SLSTokenCallback. requestSLSToken returns at once,
 * and the callback fires later on an OkHttp worker thread. A single flag, isRunning, refuses a new
 * call while one is in flight. Every path that ends a request clears the flag before any callback
 * runs.
 */
package com.elnolin.uploadsls

import com.elnolin.gateway.sign.GatewayInterceptor
import com.elnolin.gateway.sign.SignParams
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

object SyncSLSToken {

    /**
     * Application interceptors run in the order they are added, so RetryInterceptor(5) sits inside
     * GatewayInterceptor in the chain.
     */
    private val client = OkHttpClient.Builder()
            .addInterceptor(GatewayInterceptor())
            .addInterceptor(RetryInterceptor(5))
            .build()

    // guards against concurrent token requests
    private var isRunning: Boolean = false

    /**
     * Any env other than "pre" or "publish", including null, selects the daily gateway. Each host
     * can be replaced through a system property (uploadsls.gateway.pre / .publish / .daily).
     */
    private fun url(): String {
        return when (SignParams.env) {
            "pre" -> System.getProperty("uploadsls.gateway.pre", "https://gateway.pre.example")
            "publish" -> System.getProperty("uploadsls.gateway.publish", "https://gateway.example")
            else -> System.getProperty("uploadsls.gateway.daily", "http://gateway.daily.example")
        }
    }

    fun requestSLSToken(callback: SLSTokenCallback?) {

        // A call made while a request is pending gets onRepeat and sends nothing; it never
        // receives the pending request's result.
        if (isRunning) {
            callback?.onRepeat()
            return
        }

        isRunning = true

        // The flag is reset before the error is reported, so a later call is not refused with
        // onRepeat.
        if (SignParams.appKey == null) {
            isRunning = false
            callback?.onTokenError("app key is null")
            return
        }

        val formBody = FormBody.Builder()
                .add("app_key", SignParams.appKey!!)
                .build()

        val request = Request.Builder()
                .url(url() + "/?method=com.ralsalor.bp.conf.OssTokenService.getTokenByApp")
                .post(formBody)
                .build()

        // enqueue returns immediately, and either onFailure or onResponse runs later on a
        // background thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                isRunning = false
                e.printStackTrace()
                callback?.onTokenError(e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                // The flag is cleared before any callback runs, so a callback that starts a new
                // request is not refused.
                isRunning = false
                response.run {
                    if (isSuccessful) {
                        try {
                            body()?.string()?.let { content ->
                                val result = JSONObject(content)
                                // Only code 1 counts as success. Any other code reports the
                                // message field; for example, {"code":0,"message":"x"} yields
                                // onTokenError("x").
                                if (result.getInt("code") == 1) {//success

                                    // The credentials sit two levels down, under data.data. A
                                    // missing object or key throws JSONException, which the catch
                                    // below reports through onTokenError.
                                    val data = result.getJSONObject("data")
                                            .getJSONObject("data")

                                    SLSToken.securityToken = data.getString("SecurityToken")
                                    SLSToken.project = data.getString("Project")
                                    SLSToken.endpoint = data.getString("Endpoint")
                                    SLSToken.accessKeyId = data.getString("AccessKeyId")
                                    SLSToken.logstore = data.getString("Logstore")
                                    SLSToken.accessKeySecret = data.getString("AccessKeySecret")
                                    SLSToken.expiration = data.getString("Expiration")
                                    SLSToken.statusCode = data.getString("StatusCode")
                                    // Saved before the success callback, so a caller that calls
                                    // restore afterwards reads the new values.
                                    SLSToken.save()
                                    callback?.onTokenSuccess(SLSToken)
                                } else {//error
                                    callback?.onTokenError(result.getString("message"))
                                }
                            }
                        } catch (e: Exception) {
                            // Catches a malformed body or a missing key, and also any exception
                            // thrown from inside onTokenSuccess, which is then reported as an
                            // error.
                            e.printStackTrace()
                            callback?.onTokenError(e.message)
                        }
                    } else {
                        // retries exhausted: the last failed reply, whose unread body is closed here
                        close()
                        // message() is the HTTP reason phrase, which can be empty.
                        callback?.onTokenError(message())
                    }
                }
            }
        })

    }

}
