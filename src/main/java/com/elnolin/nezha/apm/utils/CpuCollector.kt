/*
 * Reports the app's CPU usage as a string by running top once and adding up the usage value on
 * every output line that contains the package name. On API 26 and above, top is asked for a fixed
 * five-column layout and column 1 is read, with each value divided by the processor count. Below
 * that, the CPU column's index is first found from top's header and cached in cpuColumnIndex.
 * Either path returns null when the package name is missing or the command gives only error
 * output, and the cpu getter turns null into "-1".
 */
package com.elnolin.nezha.apm.utils

import android.os.Build
import com.elnolin.nezha.apm.LogPrint
import com.elnolin.nezha.apm.bean.AppInfo

internal object CpuCollector {
    /**
     * Stays -1 until a header column containing "CPU" is found, so the older path retries the
     * header lookup on every call until one matches.
     */
    private var cpuColumnIndex: Int = -1

    /**
     * Splits the first header line on whitespace and stores the first index whose column contains
     * "CPU". For example, "PID USER PR NI CPU% S" gives 4. The return inside forEach leaves the
     * whole function.
     */
    private fun parseColumnIndex() {
        val cpuColumn: String? = execCommand("top -n 1 | grep CPU", false, 2).successMsg?.firstOrNull()
        cpuColumn
            ?.trim()
            ?.split("\\s+".toRegex())
            ?.forEachIndexed { index, col ->
                if (col.contains("CPU")) {
                    cpuColumnIndex = index
                    return
                }
            }
    }

    val cpu: String
        get() {
            val cpuData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getCpuData2()
            } else {
                getCPUData()
            }

            return cpuData ?: "-1"
        }

    private fun List<String>.getValueByColumnIndex(index: Int): String? {
        // An out-of-range index gives null instead of throwing, so short lines add nothing.
        if (index < 0 || index >= size) return null
        return this[index]
    }

    // API 26 以下：按 CPU 列解析 top 输出中以 % 结尾的值
    private fun getCPUData(): String? {
        // cpu 列索引只解析一次，之后复用
        if (cpuColumnIndex == -1) {
            parseColumnIndex()
            if (cpuColumnIndex == -1) return null
        }

        val pkgName = AppInfo.packageName
        if (pkgName == null)
            return null
        // 通过 top 获取所有进程，并使用包名过滤
        val lineFlow = execCommand("top -n 1 | grep $pkgName", false)
        // This is a failure only when there is no normal output and there is error output. Normal
        // output that comes with an error is still parsed.
        if (lineFlow.successMsg.isNullOrEmpty() && !lineFlow.errorMsg.isNullOrEmpty()) {
            _nezhaDebugLoger {
                LogPrint.e("CpuCollector command error -> ${lineFlow.errorMsg}")
            }
            return null
        }

        var cpuRate = 0f
        // Values from all matching lines are added together. For example, "3.5%" and "1.2%" give
        // 4.7.
        lineFlow.successMsg?.forEach { line ->
            _nezhaDebugLoger {
                LogPrint.d("CpuCollector -> line:$line")
            }
            val rateColumn = line
                .trim()
                .split("\\s+".toRegex())
                .getValueByColumnIndex(cpuColumnIndex)

            rateColumn?.apply {
                // Only values ending in % count. The sign is dropped before parsing, and text that
                // fails to parse is ignored.
                if (endsWith("%")) {
                    dropLast(1).toFloatOrNull()?.let {
                        cpuRate += it
                    }
                }
            }
            _nezhaDebugLoger {
                LogPrint.e("CpuCollector -> rateColumn:$rateColumn, cpuRate:$cpuRate, ps:${Runtime.getRuntime().availableProcessors()}")
            }
        }

        // Gives "0.0" when no line yields a value.
        return cpuRate.toString()
    }

    // API 26 及以上：top 只输出 PID,%CPU,%MEM,TIME+,ARGS 五列，取 %CPU 列
    private fun getCpuData2(): String? {
        val pkgName = AppInfo.packageName
        if (pkgName == null)
            return null
        val linFlow =
            execCommand("top -n 1 ${maxProcess()} -o PID,%CPU,%MEM,TIME+,ARGS | grep $pkgName", false)
        if (linFlow.successMsg.isNullOrEmpty() && !linFlow.errorMsg.isNullOrEmpty()) {
            _nezhaDebugLoger {
                LogPrint.e("CpuCollector command error -> ${linFlow.errorMsg}")
            }
            return null
        }

        var cpuRate = 0f
        val ps = Runtime.getRuntime().availableProcessors()
        linFlow.successMsg?.forEach { line ->
            _nezhaDebugLoger {
                LogPrint.d("CpuCollector -> line:$line")
            }
            val columns = line
                .trim()
                .split("\\s+".toRegex())
            // A line that does not split into exactly five tokens, such as one whose ARGS contains
            // spaces, is skipped.
            if (columns.size != 5) return@forEach
            val rateColumn = columns.getValueByColumnIndex(1)

            // For example, 250 on 8 processors adds 31.25.
            rateColumn?.toFloatOrNull()?.let {
                // CPU 占比在多核机器上可能会大于 100%，此处取平均值
                cpuRate += it / ps
            }
            _nezhaDebugLoger {
                LogPrint.e("CpuCollector -> rateColumn:$rateColumn, cpuRate:$cpuRate, ps:$ps")
            }
        }
        return cpuRate.toString()
    }

    // API 26 与 27 不加 -m 参数
    private fun maxProcess(): String {
        // Returns "-m 1000" on every level except 26 and 27, which get an empty string.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1 && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return "-m 1000"
        }
        return ""
    }
}
