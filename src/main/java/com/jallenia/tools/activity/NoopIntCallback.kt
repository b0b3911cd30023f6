/*
 * Int callback that does nothing, for callers that need no tick handling.
 */
package com.jallenia.tools.activity

object NoopIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // NO-OP
    }
}
