/*
 * Updates the first row of the diagnosis screen with a connection result, one second after the
 * callback fires, on the queue of containerItem2. When connected, it marks row one as passed,
 * shows row two, starts its four spinners and asks the view model for Wi-Fi details, which go to
 * WifiInfoCallback. When not connected, it marks row one as failed and asks for speed advice,
 * which StatusTextCallback shows.
 */
package com.jallenia.tools.wifi.ui.activity

import android.view.View

/**
 * 连接状态回调
 */
class ConnectionStateCallback(private val activity: RemoveObstaclesActivity) :  (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        this.onConnectionChanged(isConnected)
    }

    fun onConnectionChanged(isConnected: Boolean) {
        // If containerItem2 is null, nothing is posted and no part of the screen changes.
        activity.containerItem2?.postDelayed({ updateConnectionState(isConnected, activity) }, 1000)
    }

    private fun updateConnectionState(isConnected: Boolean, activity: RemoveObstaclesActivity) {
        if (isConnected) {
            activity.txtItem1Result?.setTextColor(activity.diagnosisConfig.excellentColor)
            activity.txtItem1Result?.setText("已连接")
            activity.stopRotationAnimation(activity.ivItem1Arrow)
            activity.ivItem1Arrow?.setImageResource(activity.diagnosisConfig.checkYesIcon)
            activity.containerItem2?.setVisibility(View.VISIBLE)
            activity.scrollToBottom()
            // The spinners and the Wi-Fi fetch begin 500 ms after row two is shown, about 1.5 s
            // after the callback fired.
            activity.containerItem2?.postDelayed({ refreshAllViewsAndFetch(activity) }, 500)
        } else {
            activity.txtItem1Result?.setTextColor(activity.diagnosisConfig.poorColor)
            activity.txtItem1Result?.setText("未连接")
            activity.stopRotationAnimation(activity.ivItem1Arrow)
            activity.ivItem1Arrow?.setImageResource(activity.diagnosisConfig.checkNoIcon)
            // Only the callback is passed, so the advice is built from the view model's default
            // arguments.
            activity.getViewModel().buildSpeedAdvice(callback = StatusTextCallback(activity))
        }
    }

    private fun refreshAllViewsAndFetch(activity: RemoveObstaclesActivity) {
        activity.startRotationAnimation(activity.ivItem2Result8)
        activity.startRotationAnimation(activity.ivItem2Result9)
        activity.startRotationAnimation(activity.ivItem2Result10)
        activity.startRotationAnimation(activity.ivItem2Result11)
        activity.getViewModel().reportWifiInfo(WifiInfoCallback(activity))
    }
}
