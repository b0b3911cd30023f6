/*
 * Shows a result string in the activity's result area, makes that area visible and scrolls it into
 * view.
 */
package com.jallenia.tools.wifi.ui.activity

import android.view.View

internal class NestedResultTextCallback(
    private val activity: RemoveObstaclesActivity,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        activity.containerResult?.visibility = View.VISIBLE
        activity.txtResult?.text = p1
        activity.scrollToBottom()
    }
}
