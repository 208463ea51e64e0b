/*
 * Turns a stack trace array into newline-separated text. That text's string hash serves as
 * equality, hashCode and the map key BlockMonitor uses to merge repeated samples.
 */
package com.elnolin.nezha.apm.fps

class BlockStackTrace(var repeatCount: Int = 1) {

    fun trace(skipStackCount: Int, stackArray: Array<StackTraceElement>) {
        stackTraceStr = _trace(skipStackCount, stackArray)
    }

    var stackTraceStr: String = ""
        private set

    /**
     * Keeps indices greater than skipStackCount and below size minus skipStackCount. With 0, as
     * BlockMonitor passes, every element except index 0 is kept, and an empty array gives "[]".
     */
    private fun _trace(skipStackCount: Int, stackArray: Array<StackTraceElement>): String {
        if (stackArray.isEmpty()) return "[]"

        val sb = StringBuilder()
        for (i in 0 until stackArray.size - skipStackCount) {
            if (i > skipStackCount) {
                sb.append(stackArray[i]).append("\n");
            }
        }
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val that = other as BlockStackTrace

        return stackTraceStr == that.stackTraceStr
    }

    override fun hashCode(): Int {
        return stackTraceStr.hashCode()
    }

    fun key(): String {
        return hashCode().toString()
    }
}
