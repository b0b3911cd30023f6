package com.jallenia.ad

internal object SQAdBridgeStartFullClosure3 : Function0<Unit> {
    override fun invoke() = Unit
}
