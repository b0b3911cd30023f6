package com.jallenia.ad.delegate

internal object DelegateInterstitialNewShowInterstitialAdClosure2 : () -> Unit {
    override fun invoke() {}
}
