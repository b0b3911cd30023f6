/*
 * Declares what a host app must provide to the library: ad configuration, API base URL, debug
 * flag, channel, project and app IDs, version and privacy URL.
 */
package com.jallenia.startover_lib

import android.content.Context

import com.jallenia.ad.config.AdConfig

interface AppConfig {
    // 返回广告配置
    fun getAdConfig(context: Context): com.jallenia.ad.config.AdConfig

    // 接口域名
    val baseUrl: String

    // 是否 Debug
    val isDebug: Boolean

    // 渠道
    fun getChannel(): String

    // 项目ID
    val businessId: String

    // 版本号
    fun getVersion(): String

    // AppId
    val appId: String

    /**
     * Unlike the other identifiers, the app key may be null.
     */
    val appKey: String?

    // 隐私地址
    val privacyUrl: String
}
