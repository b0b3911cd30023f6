/*
 * Function object that finishes the red packet rain activity when invoked.
 */
package com.jallenia.tools.activity

class CloseActivityAction(private val activity: RedPacketRainActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
