/*
 * A shared instance that ignores every call, for when no action is needed.
 */
package com.jallenia.ad

internal object EmptyFullCloseAction : Function0<Unit> {
    override fun invoke() = Unit
}
