/*
 * Shared process-wide record of the last debounced click for clickDelay.
 */
package com.jallenia.startover_lib.redpacket

// 全局状态：存储最后一次点击的视图hashCode和时间戳
object ClickDebounceState {
    var lastClickHash: Int = 0
    var lastClickTime: Long = 0L
}
