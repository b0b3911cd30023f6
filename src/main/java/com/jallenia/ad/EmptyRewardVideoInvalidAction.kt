/*
 * A singleton action that returns Unit without doing any work.
 */
package com.jallenia.ad

internal object EmptyRewardVideoInvalidAction : Function0<Unit> {
    override fun invoke() = Unit
}
