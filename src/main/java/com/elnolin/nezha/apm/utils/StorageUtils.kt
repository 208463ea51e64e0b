/*
 * Chooses a directory for persisted data: the app's external "SLSLog" files directory when it can
 * be used, and otherwise the internal files directory. On API 23 and above, the external directory
 * is tried only when both storage permissions are granted. Failures to get or create it are
 * reported through NezhaContext.errorCallback. The result is null only when NezhaContext.context
 * is null.
 */
@file:JvmName("StorageUtils")

package com.elnolin.nezha.apm.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.elnolin.nezha.apm.NezhaContext
import java.io.File

private val PERMISSIONS_STORAGE = arrayOf(
    "android.permission.READ_EXTERNAL_STORAGE",
    "android.permission.WRITE_EXTERNAL_STORAGE"
)

fun createPersisPath(): String? {
    var persisPath: String? = null
    NezhaContext.context?.let {
        persisPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PERMISSIONS_STORAGE.all { permission ->
                    it.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                }) {
                // 读写权限均有
                getExternalPath(it)
            } else {
                null
            }
        } else {
            getExternalPath(it)
        }
        // Any null external path, whether from a missing permission or a failure, falls back to
        // filesDir.
        persisPath = persisPath ?: it.filesDir.absolutePath
    }
    return persisPath
}

private fun getExternalPath(context: Context): String? {
    // getExternalFilesDir returns null when shared storage is unavailable. This is reported, and
    // no path is given.
    val file: File = context.getExternalFilesDir("SLSLog") ?: run {
        NezhaContext.errorCallback?.onErrorOccur("Nezha: getExternalFilesDir SLSLog is null")
        return null
    }

    // The directory is created only when it is missing. If creation fails, the path is reported
    // and null is returned.
    if (!file.exists() && !file.mkdirs()) {
        NezhaContext.errorCallback?.onErrorOccur("Nezha: mkdirs ${file.absolutePath} failed")
        return null
    }

    return file.absolutePath
}
