package com.jallenia.tools.ad

import com.jallenia.ad.listener.FeedAdListener

/**
 * 工具库信息流广告的回调
 */
interface AdConfig : FeedAdListener
