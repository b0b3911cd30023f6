/*
 * A singleton factory that builds a fresh DelegateInterstitialNew on every invocation.
 */
package com.jallenia.ad.delegate

internal object DelegateInterstitialNewFactory : () -> DelegateInterstitialNew {
    override fun invoke(): DelegateInterstitialNew = DelegateInterstitialNew()
}
