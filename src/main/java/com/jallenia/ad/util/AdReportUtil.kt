/*
 * Reports ad revenue, load events and activation to a remote reporting service, keeping the
 * running counters and server-supplied plan values in MMKV so later calls can decide what to send.
 * requestReportPlan and reportReActivate fetch the plan and store thresholds such as activatePlan,
 * cpmComplete, topAdCount and the per-position CPM floors. reportLoadData and reportAdData update
 * the local counters from each ad event, then call reportActivate, which checks those counters
 * against the stored plan. Every network call runs on the IO dispatcher in the process lifecycle
 * scope and is wrapped in runCatching, so a failed request is dropped instead of thrown. The
 * "reported" and "1" flags are written only after a successful send, so a failed send is tried
 * again on the next qualifying call.
 */
package com.jallenia.ad.util

import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.net.AdApiService
import com.jallenia.startover_lib.net.RetrofitFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// 数据上报
object AdReportUtil {
    /**
     * Built on first access, so the Retrofit service is not created until the first report is
     * sent.
     */
    val api: AdApiService by lazy {
        RetrofitFactory.instance.create("https://report-api.example/",AdApiService::class.java)
    }

    const val AD_POS_RE_SPLASH = "-1"
    const val AD_POS_SPLASH = "1"
    const val AD_POS_VIDEO = "2"
    const val AD_POS_INSERT = "3"
    const val AD_POS_FEED = "4"
    const val AD_POS_FULL = "5"

    /**
     * Maps position codes to readable names; reportAdData falls back to "未知" for any code not
     * listed here.
     */
    val adPositionMap = hashMapOf(
        AD_POS_RE_SPLASH to "reSplash",
        AD_POS_SPLASH to "splash",
        AD_POS_VIDEO to "video",
        AD_POS_INSERT to "insert",
        AD_POS_FEED to "feed",
        AD_POS_FULL to "full",
    )

    // 用户当天累计cpm
    internal fun calculateTodayCpm(cpm: Int = 0): Int {
        // The value from TimeUtil.getLocalData() forms part of the key, so each new value starts a
        // fresh counter at 0.
        val tomorrowCpm = TimeUtil.getLocalData()
        // Adds this ad's cpm to the stored sum. With no argument it adds 0, so it returns the
        // current sum without changing it.
        val todayCpm = MMKVUtil.get("cpmDate:$tomorrowCpm", 0) as Int + cpm
        MMKVUtil.save("cpmDate:$tomorrowCpm", todayCpm)
        return todayCpm
    }

    /**
     * Only the rewarded-video position is stored. Each call overwrites the previous value, so the
     * key holds that day's last video cpm, not a sum.
     */
    private fun calculateEveryAdPositionCpm(adPosition: String, cpm: Int) {
        val dateKey = "currentDate_" + TimeUtil.getLocalData()
        val everyAdPositionKey = "${dateKey}_ad_type_${adPosition}"
        if (AD_POS_VIDEO == adPosition) {
            MMKVUtil.save(everyAdPositionKey, cpm)
        }
    }

    // 用户当天cpm
    fun getTodayCpm(): Int {
        val tomorrowCpm = TimeUtil.getLocalData()
        // Uses the same key as calculateTodayCpm, so it reads the sum without changing it.
        return MMKVUtil.get("cpmDate:$tomorrowCpm", 0) as Int
    }

    // 获取用户当天的激励视频最后一次cpm
    fun getTodayLastRewardVideoCpm(): Int {
        val everyAdPositionKey = "currentDate_" + TimeUtil.getLocalData() + "_ad_type_${AD_POS_VIDEO}"
        // Returns -1 when no rewarded video has been recorded under the current date key.
        return MMKVUtil.get(everyAdPositionKey, -1) as Int
    }

    // 累积cpm
    internal fun getTotalCpm(): Int {
        return MMKVUtil.get("totalCpm", 0) as Int
    }

    /**
     * 广告数据上报
     * @param adNetworkPlatformId String
     * @param adPosition String
     * @param cpm Int
     * @param totalCpm Int
     */
    internal fun reportAdData(adNetworkPlatformId: String,adPosition: String,cpm: Int,totalCpm:Int) {
        // Local counters are updated before any network call, so they stay correct even if the
        // report fails.
        calculateTodayCpm(cpm)
        calculateEveryAdPositionCpm(adPosition, cpm)
        // The caller passes totalCpm and it replaces the stored value rather than being added.
        // reportActivate reads this key for its plan 2 threshold.
        MMKVUtil.save("totalCpm",totalCpm)
        val adPositionName = if (adPositionMap.containsKey(adPosition)) adPositionMap[adPosition].toString() else "未知"
        LogUtil.e("xcy-cpmReport" +
                ",cpm:${cpm}"+
                ",totalCpm:${totalCpm}"
        )
        // 上报
        MMKVUtil.apply {
            val params = hashMapOf<String, String>().apply {
                put("projectId", SQAdManager.getAdConfig().projectId)
                put("oaid", MMKVUtil.get("oaid") as String)
                put("customerId", "0")
                put("cpm", cpm.toString())
                put("adNetworkPlatformId", adNetworkPlatformId)
                put("adPosition", adPosition)
                put("model", Build.MODEL)
            }
            // This call does not wait for the result and ignores errors, so a lost cpm report is
            // not retried.
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                runCatching {
                    api.reportCpm(params)
                }
            }
            LogUtil.e("xcy-eventReport-cpmReport")
            val activatePlan = MMKVUtil.get("activatePlan", 1) as Int
            val cpmComplete = MMKVUtil.get("cpmComplete", 0) as Int
            val ifCpmReport = MMKVUtil.get("accessCpmReport", "") as String
            // Under plan 2, activation depends on total cpm, so each ad display re-checks it
            // through reportActivate.
            if (activatePlan == 2) reportActivate()
            // MMKVUtil.apply is inline, so this return exits reportAdData and skips the key-point
            // report once it has been sent.
            if ("reported" == ifCpmReport) return // 重复过滤
            // A cpmComplete of 0 turns the event off. For example, with cpmComplete 500, totalCpm
            // 520 sends event type 4, while 480 sends nothing.
            if (cpmComplete > 0 && totalCpm >= cpmComplete) {
                val mapTwo = hashMapOf<String, String>().apply {
                    put("projectId", SQAdManager.getAdConfig().projectId)
                    put("oaid", MMKVUtil.get("oaid") as String)
                    put("eventType", "4")
                    put("totalCpm", totalCpm.toString())
                    put("model",  Build.MODEL)
                }
                ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                    runCatching {
                        api.reportBehavior(mapTwo)
                    }.onSuccess {
                        // The flag is set only on success, so a failed request is sent again on a
                        // later ad.
                        MMKVUtil.save("accessCpmReport", "reported")
                    }
                }
                LogUtil.e("xcy-eventReport-keypoint")
            }
        }
    }

    /**
     * 广告加载数据上报
     * @param requestId String 请求Id
     * @param eventType Int 事件类型，1 时计入广告加载次数
     * @param errorCode String 错误码
     * @param adNetworkPlatformId String 广告网络平台id
     * @param adPosition String 广告位，-1 二次开屏 1 开屏 2 激励视频 3 插页 4 信息流 5 全屏视频
     * @param cpm Int
     */
    internal fun reportLoadData(requestId: String, eventType : Int, errorCode :String, adNetworkPlatformId: String,adPosition: String,cpm: Int) {
        LogUtil.e("xcy-loadReport" +
                ",requestId:${requestId}" +
                ",errorCode:${errorCode}" +
                ",eventType:${eventType}" +
                ",adNetworkPlatformId:${adNetworkPlatformId}" +
                ",adPosition:${adPosition}" +
                ",cpm:${cpm}"
        )
        // Only eventType 1 counts as a load for plan 4 activation. Other event types are reported
        // but do not change the counters.
        if (eventType == 1) {
            val currentTotalAdCount = MMKVUtil.get("currentTotalAdCount", 0) as Int
            var currentAdValueCount = MMKVUtil.get("currentAdValueCount", 0) as Int
            val newTotalAdCount = currentTotalAdCount + 1 // 总请求次数 + 1
            val splashCpmValue = MMKVUtil.get("splashCpmValue", 0) as Int
            val insertCpmValue = MMKVUtil.get("insertCpmValue", 0) as Int
            val videoCpmValue = MMKVUtil.get("videoCpmValue", 0) as Int
            val feedCpmValue = MMKVUtil.get("feedCpmValue", 0) as Int
            // A load counts as filled when that position's floor is at least 1 and no higher than
            // cpm. For example, a floor of 30 with cpm 45 counts, while a floor of 0 never counts.
            // Re-splash and full-screen positions are not checked.
            when (adPosition) {
                AD_POS_SPLASH -> if (1 <= splashCpmValue && splashCpmValue <= cpm) currentAdValueCount++ // 开屏是否填充
                AD_POS_VIDEO -> if (1 <= videoCpmValue && videoCpmValue <= cpm) currentAdValueCount++ // 激励视频是否填充
                AD_POS_INSERT -> if (1 <= insertCpmValue && insertCpmValue <= cpm) currentAdValueCount++ // 插页是否填充广告
                AD_POS_FEED -> if (1 <= feedCpmValue && feedCpmValue <= cpm) currentAdValueCount++ // 信息流是否填充广告
            }
            MMKVUtil.save("currentTotalAdCount", newTotalAdCount)
            MMKVUtil.save("currentAdValueCount", currentAdValueCount)
            // Re-checks activation right after the counters are saved, because plan 4 depends on
            // them.
            reportActivate()
        }
        MMKVUtil.apply {
            val params = hashMapOf<String, String>().apply {
                put("projectId", SQAdManager.getAdConfig().projectId)
                put("oaid", MMKVUtil.get("oaid") as String)
                put("customerId", "0")
                put("cpm", cpm.toString())
                put("adNetworkPlatformId", adNetworkPlatformId)
                put("adPosition", adPosition)
                put("eventType", eventType.toString())
                put("requestId", requestId)
                put("errorCode",errorCode)
                put("model",  Build.MODEL)
            }
            // Like the cpm report, this is sent without waiting for the result and ignores errors.
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
                runCatching {
                    api.reportLoadData(params)
                }
            }
        }
    }

    /**
     * 激活上报
     */
    internal fun reportActivate() : Job {
        // Returns the Job so callers can wait for the check and report to finish. All stored
        // values are read inside the coroutine, so they reflect the latest saves.
        return ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            val activateReportPlan = MMKVUtil.get("activatePlan", 1) as Int
            val activateCpm = MMKVUtil.get("delayActivateCpm", 0) as Int
            val currentCpm = MMKVUtil.get("totalCpm", 0) as Int
            val currentTopAdCount = MMKVUtil.get("topAdCount", 0) as Int
            val currentAdValueCount = MMKVUtil.get("adValueCount", 0) as Int
            val currentTotalAdCount = MMKVUtil.get("currentTotalAdCount", 0) as Int
            val currentAdValueCountSum = MMKVUtil.get("currentAdValueCount", 0) as Int
            val activateResult = MMKVUtil.get("activateReport", "")
            // Once an activation has been sent successfully, no further activation is sent until
            // reportReActivate clears the flag.
            if (activateResult == "1") return@launch // 重复过滤
            // Plans other than 2 and 4, including the default of 1, send with no threshold check.
            when(activateReportPlan) {
                2 -> if (currentCpm < activateCpm) return@launch// CPM阈值不达标直接丢
                // For example, with topAdCount 10 and adValueCount 3, 4 loads with 3 fills sends
                // the report. 11 loads, or 2 fills, sends nothing.
                4 -> {
                    if (currentTotalAdCount == 0) return@launch // 总的广告加载次数为 0 时，返回
                    if (currentTotalAdCount > currentTopAdCount) return@launch // 总的广告加载次数超过上限时，返回
                    if (currentAdValueCountSum < currentAdValueCount) return@launch // 广告填充次数未达到要求时，返回
                }
            }
            val mapTwo = hashMapOf<String, String>().apply {
                put("projectId", SQAdManager.getAdConfig().projectId)
                put("oaid", MMKVUtil.get("oaid") as String)
                put("eventType", "2")
                put("totalCpm", currentCpm.toString())
                put("model",  Build.MODEL)
            }
            kotlin.runCatching {
                api.reportBehavior(mapTwo)
            }.onSuccess {
                // Failure leaves both keys unchanged, so the next qualifying event tries the
                // activation again.
                MMKVUtil.save("activateReport", "1") // 上报成功
                // The date reportReActivate compares against before it allows another activation.
                MMKVUtil.save("reActivateReportDate", TimeUtil.getTomorrowLocalData()) // 再次激活日期

            }
            LogUtil.e("xcy-eventReport-activate")
        }
    }

    /**
     * Refreshes only activatePlan and may re-enable activation. The other plan fields are set by
     * requestReportPlan.
     */
    internal fun reportReActivate(): Job {
        return ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                api.launchApp(
                    hashMapOf(
                        "projectId" to SQAdManager.getAdConfig().projectId,
                        "oaid" to MMKVUtil.get("oaid") as String,
                    )
                )
            }.onSuccess {
                val adPlanData = it.data
                adPlanData.activePlan?.let { plan ->
                    MMKVUtil.save("activatePlan", plan)
                    // 再次激活日期已到时，重置激活上报状态
                    if (plan == 1 && (MMKVUtil.get("reActivateReportDate", "") as String) <= TimeUtil.getLocalData()) {
                        MMKVUtil.save("activateReport", "")
                    }
                }
            }.onFailure {
                LogUtil.e("activeInit-Exception: ${it.message}")
            }
        }
    }

    /**
     * Stores the server's plan. Each field is saved only when it is non-null, so a missing field
     * keeps its earlier stored value, and these stored values start at the defaults used by the
     * readers.
     */
    internal fun requestReportPlan(): Job {
        return ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            LogUtil.e("xcy-eventReport-cpmRequest")
            val map = HashMap<String, String>().apply {
                put("projectId", SQAdManager.getAdConfig().projectId)
                put("oaid", MMKVUtil.get("oaid") as String)
                put("model",  Build.MODEL)
            }
            runCatching {
                api.launchApp(map)
            }.onSuccess {
                LogUtil.e("request-confirmPlan: ${it}")
                // 保存得到的方案
                val adPlanData = it.data
                adPlanData.topAdCount?.let { value -> MMKVUtil.save("topAdCount", value) }
                adPlanData.adValueCount?.let { value -> MMKVUtil.save("adValueCount", value) }
                adPlanData.activePlan?.let { value -> MMKVUtil.save("activatePlan", value) }
                adPlanData.cpmComplete?.let { value -> MMKVUtil.save("cpmComplete", value) }
                adPlanData.delayActivateCpm?.let { value -> MMKVUtil.save("delayActivateCpm", value) }
                // The per-position floors are saved under the keys reportLoadData reads for its
                // fill checks.
                adPlanData.splashCpm?.let { value -> MMKVUtil.save("splashCpmValue", value) }
                adPlanData.insertCpm?.let { value -> MMKVUtil.save("insertCpmValue", value) }
                adPlanData.videoCpm?.let { value -> MMKVUtil.save("videoCpmValue", value) }
                adPlanData.feedCpm?.let { value -> MMKVUtil.save("feedCpmValue", value) }
            }
        }
    }
}
