/*
 * Shows a status or advice message by making the result container visible, setting its text and
 * scrolling to the bottom.
 */
package com.jallenia.tools.wifi.ui.activity

import android.view.View

/**
 * 状态文字回调
 */
class StatusTextCallback(private val activity: RemoveObstaclesActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.containerResult?.visibility = View.VISIBLE
        activity.txtResult?.text = message
        activity.scrollToBottom()

    }
}
