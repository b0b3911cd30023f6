/*
 * A single object whose invoke has no effect and keeps no state.
 */
package com.jallenia.ad

internal object EmptyFullLoadedAction : Function0<Unit> {
    override fun invoke() = Unit
}
