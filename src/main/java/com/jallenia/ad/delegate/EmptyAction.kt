/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.jallenia.ad.delegate

/**
 * 空回调。
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
