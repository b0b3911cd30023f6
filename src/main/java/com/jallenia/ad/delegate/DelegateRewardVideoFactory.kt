/*
 * A singleton factory that returns a new DelegateRewardVideo on every call.
 */
package com.jallenia.ad.delegate

internal object DelegateRewardVideoFactory : () -> DelegateRewardVideo {
    override fun invoke(): DelegateRewardVideo = DelegateRewardVideo()
}
