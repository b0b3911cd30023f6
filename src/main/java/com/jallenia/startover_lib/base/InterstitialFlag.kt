/*
 * Shared flag passing a pending interstitial to the next resumed activity.
 */
package com.jallenia.startover_lib.base

/**
 * 全局插屏广告标志
 * 用于标记是否有待展示的插屏广告
 */
object InterstitialFlag {
    var pending = false
}
