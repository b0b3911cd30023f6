/*
 * Holds five nullable strings; none has a default, so callers must pass all five.
 */
package com.jallenia.ad.net

data class FeedBean(
    var url: String?,
    var jumpType: String?,
    var jumpUrl: String?,
    var topUrl: String?,
    var bottomUrl: String?
)
