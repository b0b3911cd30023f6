package com.jallenia.ad.net

/**
 * 启动上报返回的激活与 cpm 方案
 */
data class ReportBehaviorBean(
    var activePlan: Int? = null,
    var topAdCount: Int? = null,
    var adValueCount: Int? = null,
    var cpmComplete: Int? = null,
    var delayActivateCpm: Int? = null,
    var splashCpm: Int? = null,
    var insertCpm: Int? = null,
    var videoCpm: Int? = null,
    var feedCpm: Int? = null
)
