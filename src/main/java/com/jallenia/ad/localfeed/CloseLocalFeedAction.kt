/*
 * Clears the local feed container and calls listener.onDislike when a listener is present; it does
 * nothing once LocalFeedManager reports the container as destroyed.
 */
package com.jallenia.ad.localfeed

import android.view.ViewGroup
import com.jallenia.ad.listener.FeedAdListener

/**
 * 关闭回调
 */
internal class CloseLocalFeedAction(
    private val adContainer: ViewGroup,
    private val listener: FeedAdListener?
) : () -> Unit {

    override fun invoke() {
        if (LocalFeedManager.isOnDestroy(adContainer)) {
            return
        }
        adContainer.removeAllViews()
        if (listener != null) {
            listener?.onDislike()
        }
    }
}
