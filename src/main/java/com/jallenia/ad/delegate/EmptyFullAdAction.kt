package com.jallenia.ad.delegate

// Default no-op callback for showFullAd.
internal object EmptyFullAdAction : () -> Unit {
    /**
     * Does nothing; as an object, every reference is the same instance.
     */
    override fun invoke() {}
}
