package com.jallenia.drivingtest.event

/**
 * 标记事件
 */
class FlagEvent(private val flag: Boolean)
