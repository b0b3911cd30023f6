/*
 * An empty action that can be passed as a callback and ignored.
 */
package com.jallenia.ad

internal object EmptyRewardVideoRewardAction : Function0<Unit> {
    override fun invoke() = Unit
}
