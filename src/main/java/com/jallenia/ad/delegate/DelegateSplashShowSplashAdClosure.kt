package com.jallenia.ad.delegate

// No-op callback
internal object DelegateSplashShowSplashAdClosure : () -> Unit {
    override fun invoke() {
    }
}
