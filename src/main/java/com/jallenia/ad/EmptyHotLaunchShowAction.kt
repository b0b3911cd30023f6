/*
 * A stateless no-argument action that returns immediately when invoked.
 */
package com.jallenia.ad

internal object EmptyHotLaunchShowAction : Function0<Unit> {
    override fun invoke() = Unit
}
