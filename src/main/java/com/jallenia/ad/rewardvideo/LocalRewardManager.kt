/*
 * Counts local reward-video requests and, for each request, either opens RewardVideoActivity or
 * reports reward-and-close through LocalRewardBridge straight away.
 */
package com.jallenia.ad.rewardvideo

import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.activity.RewardVideoActivity
import com.jallenia.ad.config.LocalAdConfig
import com.jallenia.ad.config.LocalAdType
import unnamed.ToastUtil

object LocalRewardManager {
    /**
     * Guards rewardVideoCount so that increments and reads from different threads do not
     * interleave.
     */
    @Volatile
    var lock = Any()
    private val videoCount: Int
        get() {
            synchronized(lock) { return rewardVideoCount }
        }

    private var rewardVideoCount: Int = 0 //本地激励视频请求次数

    private fun incrementCount(){
        synchronized(lock) {
            rewardVideoCount += 1
        }
    }

    fun playLocalVideo(activity: FragmentActivity){
        // The count is incremented before the check, so the first call passes 1 to isNeedLoad.
        incrementCount()
        if(LocalAdConfig.isNeedLoad(videoCount, LocalAdType.VIDEO)){
            RewardVideoActivity.startActivity(activity)
        }else{
            if (SQAdManager.getAdConfig().channel != "003"){
                ToastUtil.show("视频飞走了")
            }
            LocalRewardBridge.onRewardAndClose()
        }
    }
}
