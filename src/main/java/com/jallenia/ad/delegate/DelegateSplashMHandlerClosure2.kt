package com.jallenia.ad.delegate

import android.os.Handler
import android.os.Looper

internal object DelegateSplashMHandlerClosure2 : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
