/*
 * Asks the splash's reward-video delegate to request an ad for the activity with true, and ignores
 * the scope.
 */
package com.jallenia.ad.delegate

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

internal class PreloadRewardVideoCoroutine(
    private val splash: DelegateSplash, private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        splash.mRewardVideoDelegate.request(activity, true)
    }
}
