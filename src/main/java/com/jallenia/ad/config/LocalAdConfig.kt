/*
 * Decides, for each ad type, whether a given ad request should load, using a looping pattern
 * string of characters. getServiceVideoLoopPlay fetches the four patterns on an IO coroutine and
 * stores them in MMKV under one key per type. getConfig reads the stored pattern, falls back to a
 * built-in default when it is empty, and splits it into single characters. isNeedLoad maps a
 * request count onto that cycle. Until a fetch succeeds, every type uses its default.
 */
package com.jallenia.ad.config

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.LogUtil
import com.jallenia.ad.util.MMKVUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * describe 根据数据配置判断该广告是否该展示
 */
internal object LocalAdConfig {
    /**
     * Each character is one slot in the cycle, and only "1" means load; with this default, counts
     * 1, 3 and 6 of every six load.
     */
    private const val DEFAULT_CONFIG = "101001";
    private const val DEFAULT_FEED_CONFIG = "101001";
    private const val DEFAULT_VIDEO_CONFIG = "101001";
    private const val DEFAULT_SPLASH_CONFIG = "101001";
    private const val DEFAULT_INSERT_CONFIG = "101001";

    //获取看广告循环播放数组
    private fun getConfig(type: LocalAdType): List<String> {
        // A cached pattern replaces the default as a whole, so a stored string of any length
        // changes the cycle size.
        val list = ArrayList<String>()
        var configStr = ""
        when (type) {
            LocalAdType.FEED -> {
                configStr = DEFAULT_FEED_CONFIG
                val cacheFeedLoopPlay = getSaveFeedLoopPlay()
                if (cacheFeedLoopPlay.isNotEmpty()) {
                    configStr = cacheFeedLoopPlay
                }
            }

            LocalAdType.VIDEO -> {
                configStr = DEFAULT_VIDEO_CONFIG
                val cacheFeedLoopPlay = getSaveVideoLoopPlay()
                if (cacheFeedLoopPlay.isNotEmpty()) {
                    configStr = cacheFeedLoopPlay
                }
            }

            LocalAdType.SPLASH -> {
                configStr = DEFAULT_SPLASH_CONFIG
                val cacheFeedLoopPlay = getSaveSplashLoopPlay()
                if (cacheFeedLoopPlay.isNotEmpty()) {
                    configStr = cacheFeedLoopPlay
                }
            }

            LocalAdType.INSERT -> {
                configStr = DEFAULT_INSERT_CONFIG
                val cacheFeedLoopPlay = getSaveInsertLoopPlay()
                if (cacheFeedLoopPlay.isNotEmpty()) {
                    configStr = cacheFeedLoopPlay
                }
            }

            else -> {
                configStr = ""
            }
        }
        LogUtil.d("devlog", "type:${type.name}")
        LogUtil.d("devlog", "configStr:${configStr}")
        // Splits the pattern per character, so "101" becomes ["1","0","1"].
        for (element in configStr.indices) {
            list.add(configStr[element].toString())
        }
        return list
    }

    private fun getSaveFeedLoopPlay(): String {
        return MMKVUtil.get("feedLoopPlay", "") as String
    }

    private fun getSaveInsertLoopPlay(): String {
        return MMKVUtil.get("insertLoopPlay", "") as String
    }

    private fun getSaveSplashLoopPlay(): String {
        return MMKVUtil.get("splashLoopPlay", "") as String
    }

    private fun getSaveVideoLoopPlay(): String {
        return MMKVUtil.get("videoLoopPlay", "") as String
    }

    //接口获取看广告循环播放，已缓存全部配置时不再请求
    fun getServiceVideoLoopPlay() {
        // The request is skipped only when all four patterns are cached; if any one is empty, all
        // four are fetched again and overwritten.
        if (getSaveVideoLoopPlay().isNotEmpty() && getSaveFeedLoopPlay().isNotEmpty() && getSaveSplashLoopPlay().isNotEmpty() && getSaveInsertLoopPlay().isNotEmpty()) {
            return
        }
        val params = HashMap<String, String>()
        params["projectId"] = SQAdManager.getAdConfig().projectId
        params["channel"] = SQAdManager.getAdConfig().channel
        params["version"] = SQAdManager.getAdConfig().version
        params["appClient"] = SQAdManager.getAdConfig().appClient
        // Runs on the process lifecycle scope, so the call returns before the patterns are saved,
        // and the next isNeedLoad may still see the old values.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = AdReportUtil.api.getAdLoopPlayConfig(params)
                response.data.videoLoopPlay
                MMKVUtil.save("videoLoopPlay", response.data.videoLoopPlay)
                MMKVUtil.save("feedLoopPlay", response.data.feedLoopPlay)
                MMKVUtil.save("splashLoopPlay", response.data.splashLoopPlay)
                MMKVUtil.save("insertLoopPlay", response.data.insertLoopPlay)
            } catch (e: Exception) {
                LogUtil.e("devuser-video-loop-play-error")
            }
        }
    }

    /**
     * @param count 第几次请求广告
     * @param type 广告类型
     */
    fun isNeedLoad(count: Int, type: LocalAdType): Boolean {
        val list = getConfig(type)
        // An empty list means no pattern exists for the type, so loading is always allowed.
        if (list.isEmpty()) {
            return true
        }
        // Counts are treated as 1-based. With a size of 6, count 4 gives index 3, which is "0" in
        // the default, so it does not load. Count 6 gives remainder 0, which maps to slot 6 (index
        // 5), which loads.
        val remainder = count % list.size
        val remainderReal = if (remainder == 0) list.size else remainder
        LogUtil.d("devlog", "count:${count}")
        LogUtil.d("devlog", "list.size:${list.size}")
        LogUtil.d("devlog", "remainder-1:${remainderReal - 1}")
        if (list.size < remainderReal - 1) {
            return true
        }
        if (list[remainderReal - 1] == "1") {
            return true
        }
        return false
    }
}
