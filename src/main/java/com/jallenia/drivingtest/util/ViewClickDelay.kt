/*
 * Debounces view clicks: a click from a view other than the last accepted one runs at once,
 * otherwise only after clickTimes ms.
 */
package com.jallenia.drivingtest.util

import android.view.View

/**
 * 设置View延迟点击
 *
 */
fun View.setOnClickDelayListener(clickTimes: Long? = null, clickAction: () -> Unit) {
    setOnClickListener {
        if (this.hashCode() != ClickState.lastClickHash) {
            ClickState.lastClickHash = this.hashCode()
            ClickState.lastClickTime = System.currentTimeMillis()
            clickAction.invoke()
        } else {
            val diff = System.currentTimeMillis() - ClickState.lastClickTime
            // Default 500 ms: the same view clicked at 1000 ms then 1400 ms gives diff 400, so the
            // second click is ignored.
            if (diff > (clickTimes ?: 500L)) {
                ClickState.lastClickTime = System.currentTimeMillis()
                clickAction.invoke()
            }
        }
    }
}
