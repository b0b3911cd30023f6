/*
 * Handles route scan results one at a time, using a counter shared with the WifiInfoCallback that
 * created this object. Each failed result adds one to the counter and shows it in txtItem2Result4.
 * A successful result stores the count in listOnceType, colours that row, and schedules four check
 * rows to turn to a passing state at 1, 2, 3 and 4 seconds. The last step depends on scanType: it
 * either shows the answer container and fetches test results into SpeedListCallback, or asks for
 * speed advice into NestedResultTextCallback.
 */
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
            // The counter is created as 0 in WifiInfoCallback and is only ever incremented here,
            // so it holds a non-null, non-negative count.
            activity.listOnceType = optimalValue.get()!!
            // The thresholds are checked in order. A count of 12 gives successColor, 16 to 30
            // gives warningColor, and 31 or more gives dangerColor.
            activity.txtItem2Result4?.setTextColor(when {
                optimalValue.get()!! <= 15 -> activity.diagnosisConfig.successColor
                optimalValue.get()!! in 16..30 -> activity.diagnosisConfig.warningColor
                else -> activity.diagnosisConfig.dangerColor
            })
            // Each delay is counted from this call, and each step is posted on its own text view.
            // A null view skips only that step, so the rows are filled one second apart.
            activity.txtItem2Result8?.postDelayed({ showAuthenticated(activity) }, 1000)
            activity.txtItem2Result9?.postDelayed({ showNormalSecond(activity) }, 2000)
            activity.txtItem2Result10?.postDelayed({ showNormalThird(activity) }, 3000)
            activity.txtItem2Result11?.postDelayed({ showNormalAndLoad(activity) }, 4000)
        } else {
            // Failures change only the number, not the colour. For example, three failures show
            // "3个", and the colour is set only when a success arrives.
            optimalValue.set(optimalValue.get()!! + 1)
            activity.txtItem2Result4?.text = "${optimalValue.get()}个"
        }
    }

    private fun showAuthenticated(activity: RemoveObstaclesActivity) {
        activity.txtItem2Result8?.setTextColor(activity.diagnosisConfig.excellentColor)
        activity.txtItem2Result8?.text = "已认证"
        activity.stopRotationAnimation(activity.ivItem2Result8)
        activity.ivItem2Result8?.setImageResource(activity.diagnosisConfig.checkYesIcon)
    }

    private fun showNormalSecond(activity: RemoveObstaclesActivity) {
        activity.txtItem2Result9?.setTextColor(activity.diagnosisConfig.excellentColor)
        activity.txtItem2Result9?.text = "正常"
        activity.stopRotationAnimation(activity.ivItem2Result9)
        activity.ivItem2Result9?.setImageResource(activity.diagnosisConfig.checkYesIcon)
    }

    private fun showNormalThird(activity: RemoveObstaclesActivity) {
        activity.txtItem2Result10?.setTextColor(activity.diagnosisConfig.excellentColor)
        activity.txtItem2Result10?.text = "正常"
        activity.stopRotationAnimation(activity.ivItem2Result10)
        activity.ivItem2Result10?.setImageResource(activity.diagnosisConfig.checkYesIcon)
    }

    private fun showNormalAndLoad(activity: RemoveObstaclesActivity) {
        activity.txtItem2Result11?.setTextColor(activity.diagnosisConfig.excellentColor)
        activity.txtItem2Result11?.text = "正常"
        activity.stopRotationAnimation(activity.ivItem2Result11)
        activity.ivItem2Result11?.setImageResource(activity.diagnosisConfig.checkYesIcon)

        // For the four listed scan types, a test-result list is shown instead of speed advice.
        when (activity.scanType) {
            ScanFunction.function5,
            ScanFunction.function6,
            ScanFunction.function7,
            ScanFunction.function8 -> {
                // The answer container is shown one second after the last row turns, which is five
                // seconds after the success.
                activity.containerAnswer2?.postDelayed({ loadData(activity) }, 1000)
            }

            else -> activity.getViewModel().buildSpeedAdvice(
                speedTested = true,
                rssi = activity.timeoutContainerId,
                packetLoss = activity.listOnceType,
                callback = NestedResultTextCallback(activity)
            )
        }
    }

    /**
     * The container is made visible before scrolling, so scrollToBottom reaches the newly shown
     * section.
     */
    private fun loadData(activity: RemoveObstaclesActivity) {
        activity.containerAnswer2?.visibility = View.VISIBLE
        activity.scrollToBottom()
        activity.getViewModel().fetchTestResults(activity.scanType, SpeedListCallback(activity))
    }

}
