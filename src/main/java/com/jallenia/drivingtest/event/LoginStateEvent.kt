package com.jallenia.drivingtest.event

/**
 * 登录状态变化事件
 */
class LoginStateEvent(val state: Int)
