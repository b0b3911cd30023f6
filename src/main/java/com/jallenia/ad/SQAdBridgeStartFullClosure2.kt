package com.jallenia.ad

internal object SQAdBridgeStartFullClosure2 : Function0<Unit> {
    override fun invoke() = Unit
}
