package com.jallenia.ad.delegate

// Default no-op callback for showFullAd.
internal object DelegateFullShowFullAdClosure3 : () -> Unit {
    override fun invoke() {}
}
