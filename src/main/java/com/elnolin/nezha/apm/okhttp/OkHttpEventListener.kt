/*
 * Records per-call timing for OkHttp requests by stamping the wall-clock time of each
 * EventListener phase into a record that HttpRecordManager keeps for the call. OkHttp fires these
 * hooks in phase order: callStart, then DNS, connect, TLS, request and response, and finally
 * callEnd or callFailed, so the stamps form a timeline for one call. Every phase hook reaches the
 * record through getNullCreate, which returns a non-null record. The two final hooks use get
 * instead and do nothing when no record is found. Debug logs print the call's hashCode so lines
 * from one call can be matched.
 */
package com.elnolin.nezha.apm.okhttp

import com.elnolin.nezha.apm.HttpRecordManager
import com.elnolin.nezha.apm.LogPrint
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

class OkHttpEventListener : EventListener() {
    /**
     * 开始调用接口
     */
    override fun callStart(call: Call) {
        super.callStart(call)
        // The isDebug check keeps the log string, including the URL, from being built when
        // debugging is off.
        if (LogPrint.isDebug()) LogPrint.e("callStart call = " + call.hashCode() + " url = " + call.request().url())
        // The returned record is discarded and no start time is stamped here; only the side effect
        // of getNullCreate for this call matters.
        HttpRecordManager.getNullCreate(call)
    }

    /**
     * 开始请求dns
     * @param call
     */
    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        if (LogPrint.isDebug()) LogPrint.e("dnsStart call = " + call.hashCode())
        // OkHttp skips the DNS and connect events when it reuses a pooled connection, so for such
        // calls this listener never sets the DNS and connect fields.
        HttpRecordManager.getNullCreate(call).dnsStartTime = System.currentTimeMillis()
    }

    /**
     * 请求dns完成
     * @param call
     */
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        if (LogPrint.isDebug()) LogPrint.e("dnsEnd call = " + call.hashCode())
        HttpRecordManager.getNullCreate(call).dnsEndTime = System.currentTimeMillis()
    }

    /**
     * 开始建立链接
     * @param call
     */
    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        if (LogPrint.isDebug()) LogPrint.e("connectStart call = " + call.hashCode())
        // If a route fails and OkHttp tries another, connectStart fires again and this assignment
        // overwrites the earlier time, so the field holds the last attempt.
        HttpRecordManager.getNullCreate(call).connectStartTime = System.currentTimeMillis()
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        if (LogPrint.isDebug()) LogPrint.e("secureConnectStart call = " + call.hashCode())
        // This fires only for TLS connections, so plain HTTP calls leave both secure-connect
        // fields unset here.
        HttpRecordManager.getNullCreate(call).secureConnectStart = System.currentTimeMillis()
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        if (LogPrint.isDebug()) LogPrint.e("secureConnectEnd call = " + call.hashCode())
        HttpRecordManager.getNullCreate(call).secureConnectEnd = System.currentTimeMillis()
    }

    /**
     * 建立链接结束
     * @param call
     */
    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        if (LogPrint.isDebug()) LogPrint.e("connectEnd call = " + call.hashCode())
        HttpRecordManager.getNullCreate(call).connectEndTime = System.currentTimeMillis()
    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        // A failed route is only logged and nothing is written to the record; the call's outcome
        // is still left to callEnd or callFailed.
        if (LogPrint.isDebug()) LogPrint.e("connectFailed " + ioe.message + " call = " + call.hashCode())
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        // These two hooks log without the call hash, so their lines cannot be tied to a particular
        // call.
        if (LogPrint.isDebug()) LogPrint.e("connectionAcquired")
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        if (LogPrint.isDebug()) LogPrint.e("connectionReleased")
    }

    /**
     * 开始请求头
     * @param call
     */
    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        if (LogPrint.isDebug()) LogPrint.e("requestHeadersStart call = " + call.hashCode())
        HttpRecordManager.getNullCreate(call).requestHeaderStart = System.currentTimeMillis()
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        if (LogPrint.isDebug()) LogPrint.e("requestHeadersEnd call = " + call.hashCode())
        HttpRecordManager.getNullCreate(call).requestHeaderEnd = System.currentTimeMillis()
    }

    /**
     * 开始请求body
     * @param call
     */
    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        if (LogPrint.isDebug()) LogPrint.e("requestBodyStart call = " + call.hashCode())
        // OkHttp reports body events only when the request has a body, so calls without one leave
        // both body fields untouched.
        HttpRecordManager.getNullCreate(call).requestBodyStart = System.currentTimeMillis()
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        if (LogPrint.isDebug()) LogPrint.e("requestBodyEnd call = " + call.hashCode())
        HttpRecordManager.getNullCreate(call).requestBodyEnd = System.currentTimeMillis()
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        if (LogPrint.isDebug()) LogPrint.e("responseHeadersStart call = " + call.hashCode())
        HttpRecordManager.getNullCreate(call).responseHeaderStart = System.currentTimeMillis()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        if (LogPrint.isDebug()) LogPrint.e("responseHeadersEnd call = " + call.hashCode())
        HttpRecordManager.getNullCreate(call).responseHeaderEnd = System.currentTimeMillis()
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        if (LogPrint.isDebug()) LogPrint.e("responseBodyStart call = " + call.hashCode())
        HttpRecordManager.getNullCreate(call).responseBodyStart = System.currentTimeMillis()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        if (LogPrint.isDebug()) LogPrint.e("responseBodyEnd call = " + call.hashCode())
        HttpRecordManager.getNullCreate(call).let {
            // totalSize accumulates: starting from 0, a byteCount of 512 makes it 512, and a
            // further body end of 200 would make it 712.
            it.totalSize += byteCount
            // responseSize is written only while it is zero or negative, so the first positive
            // count stays: 0 with 512 becomes 512, and a later count does not replace it.
            if (it.responseSize <=0) it.responseSize = byteCount
            it.responseBodyEnd = System.currentTimeMillis()
        }
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        if (LogPrint.isDebug()) LogPrint.e("callEnd call = " + call.hashCode())
        // Using get rather than getNullCreate means a call without a record is skipped; a normal
        // finish passes 2 to onCallEnd, while callFailed passes 1.
        HttpRecordManager.get(call)?.onCallEnd(call, 2)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        if (LogPrint.isDebug()) LogPrint.e("callFailed " + ioe.message + " call = " + call.hashCode())
        HttpRecordManager.get(call)?.let {
            // The error is stored first so that it is already on the record when onCallEnd runs
            // with 1.
            it.setError(ioe)
            it.onCallEnd(call, 1)
        }
    }


}
