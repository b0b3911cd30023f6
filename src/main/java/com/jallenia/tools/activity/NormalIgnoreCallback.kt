/*
 * Tick callback for the normal coin reward that ignores every value.
 */
package com.jallenia.tools.activity

object NormalIgnoreCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
