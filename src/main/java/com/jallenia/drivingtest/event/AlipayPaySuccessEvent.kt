package com.jallenia.drivingtest.event

/**
 * 支付宝支付成功事件
 */
class AlipayPaySuccessEvent(private val value: Int)
