package unnamed

import android.view.ViewGroup
import com.jallenia.tools.ad.AdConfig

/**
 * 工具库页面（BaseLibActivity、BaseFragment）的广告：信息流、插屏、激励视频
 */
interface AdManager {

    /** 信息流广告放入容器 */
    fun loadBanner(
        adFl: ViewGroup?,
        adConfig: AdConfig? = null,
        from: String = "",
        needTest: Boolean = true,
        needTestFull: Boolean = false
    )

    /** 激励视频：onReward 得到奖励，inValid 未得到，always 两者之后都调用；preloadNext 预加载下一个 */
    fun startRewardVideo(
        isLoadNewVideo: Boolean = true,
        onShow: () -> Unit = {},
        onReward: () -> Unit = {},
        inValid: () -> Unit = {},
        always: () -> Unit = {},
        preloadNext: Boolean = false
    )

    /** 插屏广告 */
    fun adStartInterstitial(onShow: () -> Unit = {}, onClose: () -> Unit = {}, onLoaded: () -> Unit = {})
}
