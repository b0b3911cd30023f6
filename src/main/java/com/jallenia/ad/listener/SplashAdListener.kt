/*
 * Joins the SDK's splash load listener and splash interaction listener with the common request
 * callbacks, each with an empty default. onSplashAdFinished is an extra method that neither SDK
 * interface declares.
 */
package com.jallenia.ad.listener

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative

/**
 * 开屏广告监听器
 */
interface SplashAdListener : ICommonAdListener,
    TTAdNative.CSJSplashAdListener,
    CSJSplashAd.SplashAdListener {

    /**
     * 开屏广告加载失败
     * @param error 错误信息
     */
    override fun onSplashLoadFail(error: CSJAdError?) {}

    /**
     * 广告渲染失败
     * @param ad 广告对象
     * @param error 错误信息
     */
    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {}

    /**
     * 开屏广告加载成功
     * @param ad 广告对象
     */
    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {}

    override fun onSplashAdClick(ad: CSJSplashAd?) {}

    /**
     * closeType comes straight from the SDK, and the default ignores it.
     */
    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {}

    override fun onSplashAdShow(ad: CSJSplashAd?) {}

    fun onSplashAdFinished() {}
}
