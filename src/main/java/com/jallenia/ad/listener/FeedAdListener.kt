package com.jallenia.ad.listener

import android.view.View
import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 * 信息流广告监听器
 */
interface FeedAdListener : ICommonAdListener{

    /**
     * 自有广告加载完成
     */
    fun onLocalSingleLoaded(adView : View ){}

    /**
     * 广告加载成功回调，并传递 TTFeedAd 对象。
     * @param ad TTFeedAd 对象
     */
    fun onSingleLoaded(ad: TTFeedAd) {}

    /**
     * 广告渲染成功回调
     * @param adView 广告视图
     */
    fun onRenderSuccess(adView: View){}

    /**
     * 当广告加载失败时调用
     */
    fun onAdLoadedFail() {}

    /**
     * 当广告渲染失败时调用
     * @param adView 广告视图
     */
    fun onRenderFail(adView: View?) {}

    /**
     * 当自有广告点击时调用
     */
    fun onAdClick() {}

    /**
     * 自有广告View展示
     */
    fun onAdShow(){}

    /**
     * 不感兴趣回调
     */
    fun onDislike() {}
}
