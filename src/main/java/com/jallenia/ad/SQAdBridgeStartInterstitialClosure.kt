package com.jallenia.ad

internal object SQAdBridgeStartInterstitialClosure : Function0<Unit> {
    override fun invoke() = Unit
}
