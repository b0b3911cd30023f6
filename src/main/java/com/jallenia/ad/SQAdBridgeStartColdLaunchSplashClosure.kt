package com.jallenia.ad

internal object SQAdBridgeStartColdLaunchSplashClosure : Function0<Unit> {
    override fun invoke() = Unit
}
