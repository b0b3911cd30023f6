package com.jallenia.ad.delegate

import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.jallenia.ad.net.AdInsertEntity
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.AdUtil
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 全屏视频广告代理类：与插屏同一请求与展示流程，广告位与广告池不同
 */
class DelegateFull : DelegateInterstitialNew() {

    companion object {
        private val sQueue = ConcurrentLinkedQueue<AdInsertEntity>()
    }

    override val tag = "SQAd.full"
    override val adPos = AdReportUtil.AD_POS_FULL
    override val queue get() = sQueue
    override val adSlot: AdSlot get() = AdUtil.adSlotFull

    fun showFullAd(
        activity: FragmentActivity,
        onLoaded: () -> Unit = EmptyFullAdAction,
        onShow: () -> Unit = EmptyFullAdAction,
        onClose: () -> Unit = EmptyFullAdAction
    ) {
        show(activity, ShowFullAdListener(onShow, onClose, onLoaded))
    }
}
