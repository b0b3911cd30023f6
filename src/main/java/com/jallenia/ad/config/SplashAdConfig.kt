/*
 * Holds splash ad settings: id, request and pool limits, a cold start cap, hot and cold start
 * activity classes, and a re-request time limit in milliseconds.
 */
package com.jallenia.ad.config

import androidx.fragment.app.FragmentActivity

data class SplashAdConfig<T : FragmentActivity>(
    /**广告id*/
    val id: String = "",
    //一次拉取广告数量最大值
    val reqMax: Int = 1,
    /**广告池最大数量*/
    val poolMax: Int = 0,
    /**冷启广告次数上限*/
    val coldSplashAdMax: Int = 1,
    /**热启Activity类*/
    val reSplashActivity: Class<T>? = null,
    /**冷启Activity类*/
    val coldSplashActivity: Class<*>? = null,
    /**重新请求时间  3.5s */
    val reSplashTimeLimit: Long = 3500,
    )
