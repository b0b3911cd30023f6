package com.jallenia.ad

internal object SQAdBridgeStartHotLaunchSplashClosure : Function0<Unit> {
    override fun invoke() = Unit
}
