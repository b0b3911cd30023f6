/*
 * Its invoke returns at once, so one shared instance can fill any () -> Unit slot.
 */
package com.jallenia.ad.delegate

// No-op callback
internal object EmptyColdSplashShowAction : () -> Unit {
    override fun invoke() {
    }
}
