package com.jallenia.drivingtest.event

/**
 * 会员信息变化事件：即 PlaceholderEvent（我的、科目一/四页按它刷新会员信息与广告）
 */
typealias MemberInfoChangeEvent = PlaceholderEvent
