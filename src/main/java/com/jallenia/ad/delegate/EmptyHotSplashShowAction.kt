/*
 * A single stateless instance whose invoke body is empty and has no effect.
 */
package com.jallenia.ad.delegate

// No-op callback
internal object EmptyHotSplashShowAction : () -> Unit {
    override fun invoke() {
    }
}
