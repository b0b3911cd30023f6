package com.jallenia.ad

internal object SQAdBridgeStartRewardVideoClosure2 : Function0<Unit> {
    override fun invoke() = Unit
}
