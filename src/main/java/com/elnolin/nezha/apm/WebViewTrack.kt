/*
 * Builds a record for a URL the web view loads, stamped with the entry time, and finishes it at
 * once.
 */
@file:JvmName("WebViewTrack")

package com.elnolin.nezha.apm

import com.elnolin.nezha.apm.bean.H5Record
import com.elnolin.nezha.apm.utils.md5
import java.net.MalformedURLException
import java.net.URL

fun onLoadUrl(fullUrl: String) {
    val record = H5Record().also {
        it.enterTime = System.currentTimeMillis()
    }
    try {
        val url = URL(fullUrl)
        // The name keeps protocol, host and path but drops port, query and fragment, and one
        // trailing slash is cut so "/a/" and "/a" share an md5 id.
        var pageName = "${url.protocol}://${url.host}${url.path}"
        if (pageName.endsWith("/")) {
            pageName = pageName.substring(0, pageName.length - 1)
        }
        record.pageId = md5(pageName)
        record.pageName = pageName
        record.queryParams = url.query
    } catch (e: MalformedURLException) {
        e.printStackTrace()
        // An unparsable URL keeps the raw string as its name and gets no id.
        record.pageName = fullUrl
    }

    record.finishRecord("")
}
