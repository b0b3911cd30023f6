/*
 * Holds the hash and time of the last accepted click, shared app-wide.
 */
package com.jallenia.drivingtest.util

object ClickState {
    var lastClickHash: Int = 0
    var lastClickTime: Long = 0L
}
