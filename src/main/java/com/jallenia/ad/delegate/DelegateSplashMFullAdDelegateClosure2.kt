package com.jallenia.ad.delegate

internal object DelegateSplashMFullAdDelegateClosure2 : () -> DelegateFull {
    override fun invoke(): DelegateFull = DelegateFull()
}
