/*
 * Counts every interstitial request in a shared atomic counter and asks LocalAdConfig whether this
 * count should load an ad. When it should, the code builds request parameters from SQAdManager's
 * config and fetches a random interstitial on the IO dispatcher. It then switches to the main
 * thread to fire the callbacks and open LocalInsertAdActivity with the result. Any exception
 * inside the try, including one thrown by a callback, ends in onClose on the main thread.
 */
package com.jallenia.ad.insert

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.config.LocalAdConfig
import com.jallenia.ad.config.LocalAdType
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.LogUtil
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 自有广告-插屏管理器
 */
object LocalInsertAdManager {
    /**
     * 广告请求次数
     */
    private val adCount = AtomicInteger(0)

    /**
     * 请求插屏广告
     * @param activity Activity
     * @param onLoaded Function0<Unit> 广告加载成功
     * @param onShow Function0<Unit> 广告显示
     * @param onClose Function0<Unit> 广告关闭
     */
    fun startInsertAd(
        activity: FragmentActivity,
        onLoaded: () -> Unit = {},
        onShow: () -> Unit = {},
        onClose: () -> Unit = {}
    ) {
        // The counter is incremented before the check, so the first call passes 1. It lives in the
        // object, so counts from all activities add up.
        val count = adCount.incrementAndGet()
        if (!LocalAdConfig.isNeedLoad(count, LocalAdType.INSERT)) {
            // A skipped request ends with onClose, the same signal as a closed or failed ad, and
            // never calls onLoaded or onShow.
            onClose()
            return
        }
        val listData = hashMapOf<String, String>()
        listData["projectId"] = SQAdManager.getAdConfig().projectId
        listData["channel"] = SQAdManager.getAdConfig().channel
        listData["version"] = SQAdManager.getAdConfig().version
        listData["appClient"] = SQAdManager.getAdConfig().appClient

        // The coroutine belongs to the activity's lifecycleScope, so it is cancelled when that
        // activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val data = AdReportUtil.api.randomAdInsert(listData).data
                withContext(Dispatchers.Main) {
                    onLoaded()
                    onShow()
                    // The close callback goes through a shared static field set just before
                    // launch, so a later request overwrites it.
                    LocalInsertAdActivity.onAdClose = onClose
                    LocalInsertAdActivity.launch(activity, data)
                }
            } catch (e: Exception) {
                LogUtil.e("xcy-load_localInsert-error")
                withContext(Dispatchers.Main) {
                    onClose()
                }
            }
        }
    }
}
