package com.jallenia.drivingtest.event

/**
 * 微信回调事件：type 1 登录（code 为授权码），3 支付成功
 */
class PaySuccessEvent(val type: Int, val code: String = "")
