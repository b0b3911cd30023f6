/*
 * Tick callback that drops every value, so countdown ticks have no effect.
 */
package com.jallenia.tools.activity

object CoinIgnoreCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
