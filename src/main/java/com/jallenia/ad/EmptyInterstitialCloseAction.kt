/*
 * A no-op singleton, passed where a non-null () -> Unit is required.
 */
package com.jallenia.ad

internal object EmptyInterstitialCloseAction : Function0<Unit> {
    override fun invoke() = Unit
}
