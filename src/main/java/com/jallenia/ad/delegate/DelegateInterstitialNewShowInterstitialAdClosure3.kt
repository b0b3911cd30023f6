package com.jallenia.ad.delegate

internal object DelegateInterstitialNewShowInterstitialAdClosure3 : () -> Unit {
    override fun invoke() {}
}
