/*
 * Debounces clicks: clickAction runs unless the same view was clicked within delayTime ms, tracked
 * in the shared ClickDebounceState.
 */
package com.jallenia.startover_lib.redpacket

import android.view.View

fun View.clickDelay(delayTime: Long, clickAction: (View) -> Unit) {
    // 设置点击监听
    this.setOnClickListener { view ->
        // 获取当前视图的hashCode作为唯一标识
        val currentViewHash = this.hashCode()
        // 判断是否是第一次点击或不同视图点击
        if (currentViewHash != ClickDebounceState.lastClickHash) {
            // 第一次点击或不同视图，记录状态并执行
            ClickDebounceState.lastClickHash = currentViewHash
            // Switching views resets the window, so quick clicks A, B, A all run.
            ClickDebounceState.lastClickTime = System.currentTimeMillis()
            //执行点击事件
            clickAction.invoke(view)
            return@setOnClickListener
        }
        // 相同视图，判断是否超过间隔
        val currentTime = System.currentTimeMillis()
        // Blocked clicks leave lastClickTime unchanged, so the window counts from the last click
        // that ran.
        if (currentTime - ClickDebounceState.lastClickTime > delayTime) {
            // 超过间隔，执行
            ClickDebounceState.lastClickTime = System.currentTimeMillis()
            clickAction.invoke(view)
        }
        // 否则不执行（防抖）
    }
}
