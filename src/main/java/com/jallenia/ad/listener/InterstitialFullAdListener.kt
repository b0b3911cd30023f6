package com.jallenia.ad.listener

/**
 * 插屏广告/插全屏/激励视频接口
 */
interface InterstitialFullAdListener : ICommonAdListener {

    /**
     * 广告加载完成
     */
    fun onInterstitialFullAdLoad() {}

    /**
     * 广告缓存成功
     */
    fun onInterstitialFullCached() {}

    /**
     * 广告显示
     */
    fun onInterstitialFullShow() {}

    /**
     * 广告显示失败
     * @param adError 广告错误对象
     */
    fun onInterstitialFullShowFail(adError: Any) {}

    /**
     * 广告点击
     */
    fun onInterstitialFullClick() {}

    /**
     * 广告关闭
     */
    fun onInterstitialFullClosed() {}

    /**
     * 广告加载失败
     * @param errorCode 加载失败的错误码
     * @param msg 错误信息
     */
    fun onInterstitialFullLoadFail(errorCode: Int, msg: String) {}

    /**
     * 激励视频或全屏视频播放完成
     */
    fun onVideoComplete() {}

    /**
     * 激励视频或全屏视频播放错误
     */
    fun onVideoError() {}

    /**
     * 激励广告验证回调
     */
    fun onRewardVerify() {}

    /**
     * 打开广告落地页时调用
     */
    fun onAdOpened() {}

    /**
     * 点击广告并跳离当前App时调用
     */
    fun onAdLeftApplication() {}

    /**
     * 跳过激励视频时调用
     */
    fun onSkippedVideo() {}
}
