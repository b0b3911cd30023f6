package com.jallenia.ad

internal object SQAdBridgeStartRewardVideoClosure : Function0<Unit> {
    override fun invoke() = Unit
}
