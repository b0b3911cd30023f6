/*
 * Invoking it does nothing, so one object can be reused anywhere.
 */
package com.jallenia.ad

internal object EmptyFullShowAction : Function0<Unit> {
    override fun invoke() = Unit
}
