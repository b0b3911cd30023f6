/*
 * A shared empty action, usable wherever a non-null () -> Unit is required.
 */
package com.jallenia.ad.delegate

internal object EmptyInterstitialLoadAction : () -> Unit {
    override fun invoke() {}
}
