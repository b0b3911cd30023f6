/*
 * A shared no-argument function whose call has no effect at all.
 */
package com.jallenia.ad

internal object EmptyRewardVideoShowAction : Function0<Unit> {
    override fun invoke() = Unit
}
