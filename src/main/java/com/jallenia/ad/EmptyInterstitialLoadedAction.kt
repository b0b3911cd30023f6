/*
 * A shared action with an empty body and no side effects.
 */
package com.jallenia.ad

internal object EmptyInterstitialLoadedAction : Function0<Unit> {
    override fun invoke() = Unit
}
