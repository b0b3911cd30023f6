package com.jallenia.ad.delegate

// No-op callback
internal object DelegateSplashShowSplashAdClosure6 : () -> Unit {
    override fun invoke() {
    }
}
