package com.jallenia.drivingtest.event

/**
 * 刷新广告事件：会员信息变化时发出的 PlaceholderEvent
 */
typealias AdRefreshEvent = PlaceholderEvent
