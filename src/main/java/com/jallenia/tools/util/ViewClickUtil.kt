/*
 * Sets a click listener that drops clicks arriving less than interval ms after the last accepted
 * one.
 */
package com.jallenia.tools.util

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：距上次响应不足 interval 毫秒的点击不响应
 */
object ViewClickUtil {

    fun click(view: View, interval: Long = 500L, action: (View) -> Unit) {
        // Kept per call, so each view has its own timer; the first click always passes.
        var last: Long? = null
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == null || now - last!! >= interval) {
                last = now
                action(it)
            }
        }
    }
}

fun View.clickNoRepeat(interval: Long = 500L, action: (View) -> Unit) = ViewClickUtil.click(this, interval, action)
