/*
 * Adds feed-ad callbacks for loading, rendering, showing, clicks and dislikes to the common
 * listener. Every method has an empty default body, so implementers override only what they need.
 */
package com.jallenia.base.listener

import android.view.View
import com.bytedance.sdk.openadsdk.TTFeedAd

interface SQFeedAdListener:SQICommonAdListener {
    /**
     * 单条广告加载成功
     */
    fun onSingleLoaded(ad: TTFeedAd){

    }

    /**
     * 广告加载失败
     */
    fun onAdLoadedFail(){

    }

    /**
     * 广告模板渲染失败
     */
    fun onRenderFail(view: View?){

    }

    /**
     * 广告模板渲染成功
     */
    open fun onRenderSuccess( adView: View) {

    }

    /**
     * 广告展示
     */
    open fun onAdShow(){

    }

    /**
     * 广告点击
     */
    open fun onAdClick(){

    }

    /**
     * 广告被关闭
     */
    open fun onDislike(){

    }
}
