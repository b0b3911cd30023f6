package com.jallenia.drivingtest.event

/**
 * 刷新广告事件
 */
class AdRefreshEvent
