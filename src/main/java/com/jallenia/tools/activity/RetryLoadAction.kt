/*
 * Asks the activity to request the double coin again.
 */
package com.jallenia.tools.activity

class RetryLoadAction(private val activity: RedPacketRainActivity) : () -> Unit {
    override fun invoke() {
        activity.requestDoubleCoin()
    }
}
