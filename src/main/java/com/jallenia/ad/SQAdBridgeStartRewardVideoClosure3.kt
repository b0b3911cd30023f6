package com.jallenia.ad

internal object SQAdBridgeStartRewardVideoClosure3 : Function0<Unit> {
    override fun invoke() = Unit
}
