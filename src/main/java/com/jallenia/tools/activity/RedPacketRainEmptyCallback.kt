/*
 * Shared no-argument callback object whose invoke does nothing at all.
 */
package com.jallenia.tools.activity

private object RedPacketRainEmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
