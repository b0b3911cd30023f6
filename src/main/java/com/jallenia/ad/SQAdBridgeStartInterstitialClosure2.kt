package com.jallenia.ad

internal object SQAdBridgeStartInterstitialClosure2 : Function0<Unit> {
    override fun invoke() = Unit
}
