/*
 * Tick callback for the double-point timer that ignores every value.
 */
package com.jallenia.tools.activity

object ProgressIgnoreCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
