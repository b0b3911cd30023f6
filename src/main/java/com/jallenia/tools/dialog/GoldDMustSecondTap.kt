/*
 * Called with no arguments, it sends "4" to onSelect first and then hands its three views to
 * RewardDialogs.applyClaimed.
 */
package com.jallenia.tools.dialog

import android.view.View
import android.widget.TextView

internal class GoldDMustSecondTap(private val onSelect: (String) -> Unit, private val tvGoldDMust: TextView, private val llGoldDMust: View, private val ivGoldDMust: View) : () -> Unit {
    override fun invoke() {
        onSelect("4")
        RewardDialogs.applyClaimed(tvGoldDMust, llGoldDMust, ivGoldDMust)
    }
}
