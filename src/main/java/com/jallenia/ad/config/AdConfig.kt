package com.jallenia.ad.config

import androidx.fragment.app.FragmentActivity

/**
 *@desc  广告配置文件
 *
 *pangolinId = 穿山甲渠道appID，必填
 *
 */
data class AdConfig(
    /**
     * 穿山甲渠道ID
     */
    val pangolinId: String,
    /**
     * 应用名称
     */
    val appName: String,
    /**
     * 渠道名称
     */
    val channel: String,
    /**
     * 版本名称
     */
    val version: String,
    /**
     * 广告的app
     */
    val appClient: String,
    /**
     * 是否同意隐私政策
     */
    val hasAgreePolicy: Boolean,
    /**
     * 依赖注入
     */
    val inject: AdCfgInject,
    /**
     * 项目ID
     */
    val projectId: String,
    /**
     * 回调，方便传回数据到接入方
     */
    val callback: AdCfgCallback? = null,
    /**
     * 广告预加载时间间隔
     */
    val preloadTime: Int = 1,
    /**
     * 开屏广告配置
     */
    val splash: SplashAdConfig<out FragmentActivity>,
    /**
     * 激励广告配置
     */
    val reward: RewardVideoAdConfig,
    /**
     * 插屏广告配置
     */
    val interstitial: InterstitialAdConfig,
    /**
     * 原生信息流广告配置
     */
    val feed: FeedAdConfig,
    /**
     * 全屏广告配置
     */
    val full: FullAdConfig,

    val isBlack: Boolean = false,

    val isCompliant: Boolean = false,

    val compliantAdInit: Boolean = true,
    val oaid: String = "",


    val deviceStartTime: String = "",
    val model: String = "",
)
