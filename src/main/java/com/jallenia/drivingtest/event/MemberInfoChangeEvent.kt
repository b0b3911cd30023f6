package com.jallenia.drivingtest.event

/**
 * 会员信息变化事件
 */
class MemberInfoChangeEvent
