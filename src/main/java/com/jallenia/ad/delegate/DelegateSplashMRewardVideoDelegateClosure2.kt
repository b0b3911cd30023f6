package com.jallenia.ad.delegate

internal object DelegateSplashMRewardVideoDelegateClosure2 : () -> DelegateRewardVideo {
    override fun invoke(): DelegateRewardVideo = DelegateRewardVideo()
}
