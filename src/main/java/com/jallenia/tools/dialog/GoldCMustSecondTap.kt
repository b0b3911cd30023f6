/*
 * Called with no arguments, it sends "3" to onSelect first and then hands its three views to
 * RewardDialogs.applyClaimed.
 */
package com.jallenia.tools.dialog

import android.view.View
import android.widget.TextView

internal class GoldCMustSecondTap(private val onSelect: (String) -> Unit, private val tvGoldCMust: TextView, private val llGoldCMust: View, private val ivGoldCMust: View) : () -> Unit {
    override fun invoke() {
        onSelect("3")
        RewardDialogs.applyClaimed(tvGoldCMust, llGoldCMust, ivGoldCMust)
    }
}
