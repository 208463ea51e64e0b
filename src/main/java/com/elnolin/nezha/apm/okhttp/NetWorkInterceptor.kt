/*
 * Records each OkHttp call into an HttpRecord. intercept stores a normalised URL and its id, the
 * query and form parameters, the request and response headers, and a running byte total. It then
 * proceeds with the chain and lets computeResponse read business fields from small JSON bodies
 * before ending the record. getUrl builds the URL key and, for the gateway hosts, folds the method
 * query parameter into the path. The response reaches the caller with its body still readable.
 */
package com.elnolin.nezha.apm.okhttp

import android.text.TextUtils

import com.elnolin.nezha.apm.HttpRecordManager
import com.elnolin.nezha.apm.LogPrint
import com.elnolin.nezha.apm.NezhaConfig
import com.elnolin.nezha.apm.bean.HttpRecord
import com.elnolin.nezha.apm.utils.md5

import java.nio.charset.Charset
import java.util.HashMap
import java.util.Locale

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.Util

import org.json.JSONObject
import org.json.JSONTokener

class NetWorkInterceptor : Interceptor {

    companion object {

        private const val GATEWAY_HOST_RELEASE = "gateway.vendor.example"
        private const val GATEWAY_HOST_PRE = "gateway-pre.vendor.example"

        private const val GATEWAY_HOST_GT = "gtwg.vendor.example"

        private const val GATEWAY_HOST_DEV = "gateway-daily.vendor.example"

        /**
         * Does nothing for a null body or a missing content type. Only types containing
         * application/json, in any letter case, are read.
         */
        private fun computeResponse(httpRecord: HttpRecord, responseBody: ResponseBody?) {

            if (responseBody == null) {
                return

            } else {
                val type = responseBody.contentType() ?: return
                val cType = type.toString()
                httpRecord.contentType = cType
                // application/json; charset=utf-8
                val typeS: String = cType.lowercase(Locale.ROOT)
                val judge =
                    typeS.contains("application/json")
                if (judge) {
                    val source = responseBody.source()
                    try {
                        // Buffers the whole body and copies it with snapshot, which leaves the
                        // buffer unconsumed, so the caller still reads the full body. responseSize
                        // is the full byte count even when the body is too large to parse.
                        source.request(Long.MAX_VALUE)
                        val array = source.buffer().snapshot().toByteArray()
                        httpRecord.responseSize = array.size.toLong()
                        // Parses only bodies up to 524,288 bytes. The charset comes from a BOM
                        // found on a clone of the buffer, else from the content type, else UTF-8.
                        if (array.size <= 512 * 1024.0) {
                            val charset = Util.bomAwareCharset(source.buffer().clone(), charset(responseBody))
                            val json = String(array, charset)
                            // A top-level array or string ends parsing. code uses optInt, so a
                            // value that cannot be read as an int keeps the existing businessCode,
                            // while the other three fields use getString.
                            val jsonObj = JSONTokener(json).nextValue() as? JSONObject ?: return
                            if (jsonObj.has("code")) {
                                httpRecord.businessCode = jsonObj.optInt("code", httpRecord.businessCode)
                            }
                            if (jsonObj.has("msg")) {
                                httpRecord.msg = jsonObj.getString("msg")
                            }
                            if (jsonObj.has("errorCode")) {
                                httpRecord.businessErrCode = jsonObj.getString("errorCode")
                            }
                            if (jsonObj.has("message")) {
                                httpRecord.businessErrMsg = jsonObj.getString("message")
                            }
                        }
                    } catch (e: Exception) {
                        // Read or parse failures are stored on the record and do not reach the
                        // caller.
                        e.printStackTrace()
                        httpRecord.setError(e)
                    }
                }
            }
        }

        fun getUrl(url: HttpUrl): String {
            val path = StringBuilder()
            path.append(url.scheme())
            path.append("://")
            path.append(url.host())
            val urlStr = url.pathSegments()
            if (!urlStr.isNullOrEmpty()) {
                for (key in urlStr) {
                    if (TextUtils.isEmpty(key)) continue
                    path.append("/" + key)
                }
            }
            when (url.host()) {
                GATEWAY_HOST_RELEASE, GATEWAY_HOST_PRE, GATEWAY_HOST_GT, GATEWAY_HOST_DEV -> {
                    url.queryParameter("method")?.run {
                        if (!path.endsWith(this)) {
                            path.append("/$this")
                        }
                    }
                }
            }
            return path.toString()
        }

        private fun charset(responseBody: ResponseBody): Charset {
            val type = responseBody.contentType()
            return type?.charset(Util.UTF_8) ?: Util.UTF_8
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val call = chain.call()
        val httpRecordManager = HttpRecordManager
        val httpRecord = httpRecordManager.getNullCreate(call)
        if (LogPrint.isDebug()) {
            LogPrint.e("intercept start call = ${(call.hashCode())}")
        }
        val urlObj = request.url()
        httpRecord.url = getUrl(urlObj)
        // The id is derived from the normalised URL, so calls that differ only in query or port
        // share it.
        httpRecord.urlId = md5(httpRecord.url)

        urlObj.query()?.run {
            httpRecord.queryParams = this
            // Query size is counted as its UTF-8 byte length.
            httpRecord.totalSize = httpRecord.totalSize + this.toByteArray().size
        }

        // Shared across the form, request-header and response-header steps, created lazily and
        // cleared after each. Once created it stays non-null, so a later step with no entries
        // still writes {}. Duplicate names keep their last value.
        var map: MutableMap<String, String>? = null

        (request.body() as? FormBody)?.let { body ->
            val contentLength = body.contentLength()
            httpRecord.totalSize = httpRecord.totalSize + contentLength
            // The form length always counts toward totalSize, but fields are captured only below
            // NezhaConfig.postParamSizeLimit.
            if (contentLength < NezhaConfig.postParamSizeLimit) {
                for (index in 0 until body.size()) {
                    if (map == null) {
                        map = HashMap()
                    }
                    map?.put(body.name(index), body.value(index))
                }
            }
            map?.run {
                httpRecord.postParams = JSONObject(this).toString()
                this.clear()
            }
        }

        request.headers().let { header ->
            for (index in 0 until header.size()) {
                if (map == null) {
                    map = HashMap()
                }
                map?.put(header.name(index), header.value(index))
            }
            map?.run {
                httpRecord.totalSize = httpRecord.totalSize + header.byteCount()
                httpRecord.requestHeader = JSONObject(this).toString()
                this.clear()
            }
        }
        // Everything above describes the outgoing request; everything below records the response
        // once the rest of the chain returns it.
        val response = chain.proceed(request)
        httpRecord.statusCode = response.code()
        response.headers().let { header ->
            for (index in 0 until header.size()) {
                if (map == null) {
                    map = HashMap()
                }
                map?.put(header.name(index), header.value(index))
            }
            map?.run {
                httpRecord.totalSize = httpRecord.totalSize + header.byteCount()
                httpRecord.responseHeader = JSONObject(this).toString()
                this.clear()
            }
        }

        val body = response.body()

        // Must run before the response is returned so the body is buffered here rather than by the
        // caller's first read.
        computeResponse(httpRecord, body)

        httpRecord.onCallEnd(call, 3)
        if (LogPrint.isDebug()) {
            LogPrint.e("intercept end call = ${(call.hashCode())}")
        }
        return response
    }
}
