package com.jallenia.startover_lib.redpacket

// Callback that forwards to the activity.
internal class SignAwardClosedA(private val activity: RedPacketActivity) : () -> Unit {
    /**
     * Runs showSignAward on the held activity on each call.
     */
    override fun invoke() = activity.showSignAward()
}
