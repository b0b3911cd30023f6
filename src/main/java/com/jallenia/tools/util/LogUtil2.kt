/*
 * Thin wrappers over android.util.Log: log, logWithTag and d all write debug lines, while i and
 * error always use the tools tag.
 */
package com.jallenia.tools.util

import android.util.Log

/**
 * 工具模块日志
 */
object LogUtil2 {
    private const val TAG = "tools"

    fun log(msg: String) = log(TAG, msg)

    fun log(tag: String, msg: String) {
        // An empty tag falls back to tools.
        Log.d(tag.ifEmpty { TAG }, msg)
    }

    fun logWithTag(tag: String, msg: String) = log(tag, msg)

    fun d(tag: String, msg: String) = log(tag, msg)

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
