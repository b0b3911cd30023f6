/*
 * Requests one feed ad from the CSJ loader at the container's inner width and passes the listener,
 * continuation and requestId to a FeedRequestListener. This class never resumes the continuation
 * itself.
 */
package com.jallenia.ad.delegate

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.jallenia.ad.listener.FeedAdListener
import com.jallenia.ad.util.AdUtil
import com.didichuxing.doraemonkit.util.ScreenUtils
import kotlin.coroutines.Continuation

/**
 * 按容器宽度（去掉左右内边距）请求信息流广告，容器为空或宽度为 0 时使用屏幕宽度。
 */
internal class LoadFeedAdAction(
    private val adContainer: ViewGroup?,
    private val activity: FragmentActivity,
    private val adNativeLoader: TTAdNative,
    private val listener: FeedAdListener,
    private val continuation: Continuation<TTFeedAd?>,
    private val requestId: String
) : () -> Unit {
    override fun invoke() {
        loadFeedAd()
    }

    fun loadFeedAd() {
        // For example, a 1080 px container with 24 px padding on each side requests 1032 px, while
        // a container that has not been laid out yet reports width 0 and falls back to the screen
        // width.
        val feedWidth = if (adContainer == null || adContainer.width == 0) {
            ScreenUtils.getScreenWidth()
        } else {
            adContainer.width - adContainer.paddingLeft - adContainer.paddingRight
        }
        val adSlot = AdUtil.getAdSlotFeed(activity, feedWidth)
        adNativeLoader.loadFeedAd(adSlot, FeedRequestListener(listener, continuation, requestId))
    }
}
