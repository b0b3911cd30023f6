package com.jallenia.ad

internal object SQAdBridgeStartFullClosure : Function0<Unit> {
    override fun invoke() = Unit
}
