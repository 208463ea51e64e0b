package com.elnolin.nezha.apm.utils

import java.io.IOException
import kotlin.concurrent.thread

/**
 * Output of execCommand: the lines written to stdout, and stderr as one text (null when empty).
 */
internal class CommandResult(val successMsg: List<String>?, val errorMsg: String?)

/**
 * Runs the command in a shell ("su" when isRoot, else "sh"), so pipes work, and waits for it.
 * Only the first maxLines lines of stdout are kept. A shell that cannot start gives no lines and
 * the exception message as errorMsg.
 */
internal fun execCommand(command: String, isRoot: Boolean, maxLines: Int = Int.MAX_VALUE): CommandResult {
    try {
        val process = Runtime.getRuntime().exec(if (isRoot) "su" else "sh")
        process.outputStream.bufferedWriter().use {
            it.write(command)
            it.write("\nexit\n")
        }
        // All output is read, so the command never blocks on a full pipe, and then cut to maxLines.
        var error = ""
        val errorReader = thread {
            try {
                error = process.errorStream.bufferedReader().readText().trim()
            } catch (e: IOException) {
                error = e.message ?: e.javaClass.name
            }
        }
        val lines = process.inputStream.bufferedReader().readLines()
        errorReader.join()
        process.waitFor()
        return CommandResult(lines.take(maxLines), if (error.isEmpty()) null else error)
    } catch (e: IOException) {
        return CommandResult(null, e.message ?: e.javaClass.name)
    } catch (e: InterruptedException) {
        return CommandResult(null, e.message ?: e.javaClass.name)
    }
}
