/*
 * Called with no arguments, it sends "1" to onSelect first and then hands its three views to
 * RewardDialogs.applyClaimed.
 */
package com.jallenia.tools.dialog

import android.view.View
import android.widget.TextView

internal class GoldAMustSecondTap(private val onSelect: (String) -> Unit, private val tvGoldAMust: TextView, private val llGoldAMust: View, private val ivGoldAMust: View) : () -> Unit {
    override fun invoke() {
        onSelect("1")
        RewardDialogs.applyClaimed(tvGoldAMust, llGoldAMust, ivGoldAMust)
    }
}
