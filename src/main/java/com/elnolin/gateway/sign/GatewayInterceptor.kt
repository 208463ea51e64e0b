package com.elnolin.gateway.sign

import android.content.pm.PackageManager
import android.os.Build
import com.ralsalor.sdk.sign.SignGenerator
import java.io.IOException
import java.util.TreeMap
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every request of its client for the gateway with SignParams: the common params s_os,
 * s_osv, s_apv, s_did and format go into the query, the env header names the environment, and
 * "sign" (in the query and, for form posts, in the body) is the lowercase MD5 hex of all query and
 * form params sorted by name, each name followed by its value, empty values left out, with the
 * app secret appended.
 */
class GatewayInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val url = original.url().newBuilder()
        val params = TreeMap<String, String>()
        for ((key, value) in systemParams()) {
            if (!value.isNullOrEmpty()) {
                url.addQueryParameter(key, value)
                params[key] = value
            }
        }
        for (name in original.url().queryParameterNames()) {
            original.url().queryParameter(name)?.let { params[name] = it }
        }

        val body = original.body()
        var form: FormBody.Builder? = null
        if (body is FormBody) {
            form = FormBody.Builder()
            for (i in 0 until body.size()) {
                params[body.name(i)] = body.value(i)
                form.add(body.name(i), body.value(i))
            }
        }

        val sign = SignGenerator.client(SignParams.appSecret ?: "", params)
        url.addQueryParameter("sign", sign)
        val builder = original.newBuilder().url(url.build())
        if (form != null) {
            form.add("sign", sign)
            builder.method(original.method(), form.build())
        }
        SignParams.env?.let { builder.header("env", it) }
        return chain.proceed(builder.build())
    }

    private fun systemParams(): Map<String, String?> {
        val context = SignParams.context
        val versionName = try {
            context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return mapOf(
            "s_os" to "android",
            "s_osv" to Build.VERSION.SDK_INT.toString(),
            "s_apv" to versionName,
            "s_did" to SignParams.deviceId,
            "format" to "json"
        )
    }
}
