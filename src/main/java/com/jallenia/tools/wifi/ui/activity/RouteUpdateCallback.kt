package com.jallenia.tools.wifi.ui.activity

import android.view.View
import com.jallenia.tools.model.NetWorkWifiRouteBean
import unnamed.ScanFunction
import java.util.concurrent.atomic.AtomicReference

/**
 * 路由扫描回调
 */
class RouteUpdateCallback(
    private val activity: RemoveObstaclesActivity,
    private val optimalValue: AtomicReference<Int?>
) : (NetWorkWifiRouteBean, Boolean) -> Unit {

    override fun invoke(dataBean: NetWorkWifiRouteBean, isSuccess: Boolean) {
        this.onRouteResult(dataBean, isSuccess)
    }

    fun onRouteResult(dataBean: NetWorkWifiRouteBean, isSuccess: Boolean) {
        if (isSuccess) {
            activity.adType = optimalValue.get()!!
            activity.item2Result4?.setTextColor(when {
                optimalValue.get()!! <= 15 -> activity.mConfig.successColor
                optimalValue.get()!! in 16..30 -> activity.mConfig.warningColor
                else -> activity.mConfig.dangerColor
            })
            activity.item2Result8?.postDelayed({ showAuthenticated(activity) }, 1000)
            activity.item2Result9?.postDelayed({ showNormalSecond(activity) }, 2000)
            activity.item2Result10?.postDelayed({ showNormalThird(activity) }, 3000)
            activity.item2Result11?.postDelayed({ showNormalAndLoad(activity) }, 4000)
        } else {
            optimalValue.set(optimalValue.get()!! + 1)
            activity.item2Result4?.text = "${optimalValue.get()}个"
        }
    }

    private fun showAuthenticated(activity: RemoveObstaclesActivity) {
        activity.item2Result8?.setTextColor(activity.mConfig.excellentColor)
        activity.item2Result8?.text = "已认证"
        activity.stopRotation(activity.item2Result8Icon)
        activity.item2Result8Icon?.setImageResource(activity.mConfig.checkYesIcon)
    }

    private fun showNormalSecond(activity: RemoveObstaclesActivity) {
        activity.item2Result9?.setTextColor(activity.mConfig.excellentColor)
        activity.item2Result9?.text = "正常"
        activity.stopRotation(activity.item2Result9Icon)
        activity.item2Result9Icon?.setImageResource(activity.mConfig.checkYesIcon)
    }

    private fun showNormalThird(activity: RemoveObstaclesActivity) {
        activity.item2Result10?.setTextColor(activity.mConfig.excellentColor)
        activity.item2Result10?.text = "正常"
        activity.stopRotation(activity.item2Result10Icon)
        activity.item2Result10Icon?.setImageResource(activity.mConfig.checkYesIcon)
    }

    private fun showNormalAndLoad(activity: RemoveObstaclesActivity) {
        activity.item2Result11?.setTextColor(activity.mConfig.excellentColor)
        activity.item2Result11?.text = "正常"
        activity.stopRotation(activity.item2Result11Icon)
        activity.item2Result11Icon?.setImageResource(activity.mConfig.checkYesIcon)

        when (activity.mType) {
            ScanFunction.function5,
            ScanFunction.function6,
            ScanFunction.function7,
            ScanFunction.function8 -> {
                activity.answer2Container?.postDelayed({ loadData(activity) }, 1000)
            }

            else -> activity.viewModel.buildSpeedAdvice(
                isConnected = true,
                showNetInfo = activity.layoutResId,
                netCount = activity.adType,
                callback = NestedResultTextCallback(activity)
            )
        }
    }

    private fun loadData(activity: RemoveObstaclesActivity) {
        activity.answer2Container?.visibility = View.VISIBLE
        activity.triggerScrollToBottom()
        activity.viewModel.fetchTestResults(activity.mType, SpeedListCallback(activity))
    }

}
