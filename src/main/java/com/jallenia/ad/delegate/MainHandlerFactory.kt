package com.jallenia.ad.delegate

import android.os.Handler
import android.os.Looper

internal object MainHandlerFactory : () -> Handler {
    /**
     * Each call creates a new Handler bound to the main thread's looper.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
