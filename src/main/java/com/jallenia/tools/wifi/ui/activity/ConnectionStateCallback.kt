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
        activity.item2Container?.postDelayed({ updateConnectionState(isConnected, activity) }, 1000)
    }

    private fun updateConnectionState(isConnected: Boolean, activity: RemoveObstaclesActivity) {
        if (isConnected) {
            activity.item1ResultText?.setTextColor(activity.mConfig.excellentColor)
            activity.item1ResultText?.setText("已连接")
            activity.stopRotation(activity.item1ResultIcon)
            activity.item1ResultIcon?.setImageResource(activity.mConfig.checkYesIcon)
            activity.item2Container?.setVisibility(View.VISIBLE)
            activity.triggerScrollToBottom()
            activity.item2Container?.postDelayed({ refreshAllViewsAndFetch(activity) }, 500)
        } else {
            activity.item1ResultText?.setTextColor(activity.mConfig.poorColor)
            activity.item1ResultText?.setText("未连接")
            activity.item1ResultIcon?.setImageResource(activity.mConfig.checkNoIcon)
            activity.viewModel.buildSpeedAdvice(callback = StatusTextCallback(activity))
        }
    }

    private fun refreshAllViewsAndFetch(activity: RemoveObstaclesActivity) {
        activity.startRotation(activity.item2Result8Icon)
        activity.startRotation(activity.item2Result9Icon)
        activity.startRotation(activity.item2Result10Icon)
        activity.startRotation(activity.item2Result11Icon)
        activity.viewModel.reportWifiInfo(WifiInfoCallback(activity))
    }
}
