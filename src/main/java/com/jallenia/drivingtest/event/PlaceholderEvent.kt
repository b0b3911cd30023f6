package com.jallenia.drivingtest.event

/**
 * 不带数据的事件
 */
class PlaceholderEvent
