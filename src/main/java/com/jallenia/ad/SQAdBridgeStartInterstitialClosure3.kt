package com.jallenia.ad

internal object SQAdBridgeStartInterstitialClosure3 : Function0<Unit> {
    override fun invoke() = Unit
}
