/*
 * When invoked, shows the close view on the activity's double coin dialog.
 */
package com.jallenia.tools.activity

class DoublePointRainAction(private val activity: RedPacketRainActivity) : () -> Unit {
    override fun invoke() {
        activity.doubleCoinDialog.showCloseView()
    }
}
