package com.elnolin.nezha.apm.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /**
     * The ConnectivityManager.TYPE_* of the connected network (TYPE_WIFI 1, TYPE_MOBILE 0, ...),
     * or -1 when there is no context or no connected network.
     */
    fun getNetworkType(context: Context?): Int {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return -1
        val info = manager.activeNetworkInfo
        return if (info != null && info.isConnected) info.type else -1
    }
}
