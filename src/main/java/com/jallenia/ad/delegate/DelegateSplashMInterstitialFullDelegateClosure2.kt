package com.jallenia.ad.delegate

internal object DelegateSplashMInterstitialFullDelegateClosure2 : () -> DelegateInterstitialNew {
    override fun invoke(): DelegateInterstitialNew = DelegateInterstitialNew()
}
