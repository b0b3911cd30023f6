/*
 * Invoking this object has no effect and keeps no state.
 */
package com.jallenia.ad

internal object EmptyInterstitialShowAction : Function0<Unit> {
    override fun invoke() = Unit
}
