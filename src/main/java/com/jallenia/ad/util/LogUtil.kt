/*
 * Wraps android.util.Log so each message's tag names the calling method, file and line, read from
 * the current stack trace, with a filled star when logged from the thread named "main" and a
 * hollow one otherwise. Every public d/e/i/w overload goes through one private log overload into
 * formatTag, and formatTag relies on that fixed call depth to find the caller's frame.
 */
package com.jallenia.ad.util

import android.util.Log

object LogUtil {
    private fun formatTag(content: String): String {
        return StringBuilder().apply {
            // Frame 0 is formatTag, 1 is a private log, 2 is a public d/e/i/w, so frame 3 is the
            // code that called LogUtil; any extra wrapper layer shifts this by one.
            val traceElement = Throwable().stackTrace
            val fileName: String
            val methodName: String
            val lineNumber: Int

            if (traceElement.size > 3) {
                fileName = traceElement[3].fileName ?: "Unknown-File"
                methodName = traceElement[3].methodName ?: "Unknown"
                lineNumber = traceElement[3].lineNumber
            } else {
                fileName = "Unknown-File"
                methodName = "Unknown"
                lineNumber = -1
            }

            when (Thread.currentThread().name == "main") {
                true -> append("★")
                else -> append("☆")
            }
            append(methodName)
                .append("(").append(fileName).append(":").append(lineNumber).append(") $content")
        }.toString()
    }


    private fun log(priority: Int, tag: String, msg: String) {
        Log.println(priority, formatTag(tag), msg)
    }

    fun d(content: String) {
        log(Log.DEBUG, content)
    }

    fun e(content: String) {
        log(Log.ERROR, content)
    }

    fun i(content: String) {
        log(Log.INFO, content)
    }

    fun w(content: String) {
        log(Log.WARN, content)
    }


    private fun log(priority: Int, content: String) {
        Log.println(priority, formatTag(""), content)
    }

    fun d(tag: String, content: String) {
        log(Log.DEBUG, tag, content)
    }

    fun e(tag: String, content: String) {
        log(Log.ERROR, tag, content)
    }

    fun i(tag: String, content: String) {
        log(Log.INFO, tag, content)
    }

    fun w(tag: String, content: String) {
        log(Log.WARN, tag, content)
    }

    fun e(tr: Throwable) {
        val content = Log.getStackTraceString(tr)
        e(content)
    }
}
