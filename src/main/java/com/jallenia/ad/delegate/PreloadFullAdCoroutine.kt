/*
 * Asks the splash's full-screen delegate to request an ad for the activity with true, and ignores
 * the given scope.
 */
package com.jallenia.ad.delegate

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

internal class PreloadFullAdCoroutine(
    private val splash: DelegateSplash, private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        splash.mFullAdDelegate.request(activity, true)
    }
}
