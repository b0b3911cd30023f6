/*
 * A stateless singleton whose invoke does nothing and returns Unit.
 */
package com.jallenia.ad

internal object EmptyColdLaunchShowAction : Function0<Unit> {
    override fun invoke() = Unit
}
