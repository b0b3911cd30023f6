/*
 * Tap handler that reports selection "2" through onSelect, then passes its TextView and two Views
 * to RewardDialogs.applyClaimed.
 */
package com.jallenia.tools.dialog

import android.view.View
import android.widget.TextView

internal class GoldBMustFirstTap(private val onSelect: (String) -> Unit, private val tvGoldBMust: TextView, private val llGoldBMust: View, private val ivGoldBMust: View) : () -> Unit {
    override fun invoke() {
        onSelect("2")
        RewardDialogs.applyClaimed(tvGoldBMust, llGoldBMust, ivGoldBMust)
    }
}
