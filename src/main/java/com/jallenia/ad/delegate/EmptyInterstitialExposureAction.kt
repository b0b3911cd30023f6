/*
 * A shared no-argument action that does nothing when it is invoked.
 */
package com.jallenia.ad.delegate

internal object EmptyInterstitialExposureAction : () -> Unit {
    override fun invoke() {}
}
