/*
 * Makes the splash's interstitial delegate request an ad for the activity with true, without using
 * the scope argument.
 */
package com.jallenia.ad.delegate

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

internal class PreloadInterstitialCoroutine(
    private val splash: DelegateSplash, private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        splash.mInterstitialFullDelegate.request(activity, true)
    }
}
