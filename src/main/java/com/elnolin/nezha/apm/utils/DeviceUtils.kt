/*
 * Gives free and total bytes for external storage and the data directory through StatFs. Each Pair
 * holds usable bytes first and total bytes second.
 */
@file:JvmName("DeviceUtils")

package com.elnolin.nezha.apm.utils

import android.os.Environment
import android.os.StatFs
import java.io.File

fun getSDSize(): Pair<Long, Long> {
    return getSizeInfo(Environment.getExternalStorageDirectory())
}

fun getRomSize(): Pair<Long, Long> {
    return getSizeInfo(Environment.getDataDirectory())
}

private fun getSizeInfo(path: File): Pair<Long, Long>{
    val statSDCard = StatFs(path.path)
    val blockSize = statSDCard.blockSizeLong
    val totalSize = blockSize * statSDCard.blockCountLong
    // For example, 4096-byte blocks with 1,000 available blocks give 4,096,000 usable bytes.
    val usableSize = blockSize * statSDCard.availableBlocksLong
    return Pair(usableSize, totalSize)
}
