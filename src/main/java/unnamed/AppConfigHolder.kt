/*
 * Holds two replaceable customisation objects for the red-packet screens and dialogs. The host app
 * assigns subclasses of RedPacketConfig and RedPacketRenderer to config and renderer, and the
 * library reads layouts, icons and render hooks from whatever is assigned at the time.
 */
package unnamed

import android.view.View
import com.didichuxing.doraemonkit.util.Utils
import com.jallenia.startover_lib.R

/**
 * 红包页面与弹窗的定制：宿主未设置时，布局、图标用库内默认（0 或 null），渲染不做额外处理
 */
object AppConfigHolder {
    /**
     * A reassignment takes effect for every later read of config.
     */
    var config = RedPacketConfig()
    var renderer = RedPacketRenderer()
}

/** 红包弹窗的布局 */
open class RedPacketConfig {
    /**
     * 0 means no layout resource; a subclass overrides this to supply one.
     */
    open fun getLayoutAward(): Int = 0
    open fun getLayoutLeave(): Int = 0
    open fun getLayoutNewUserAward(): Int = 0
    open fun getLayoutNewUserAwardReward(): Int = 0
    open val withdrawalLayoutId: Int? = null
}

/** 红包页、规则页、跑马灯和领取记录的布局、图标与渲染 */
open class RedPacketRenderer {
    /**
     * A getter, so the name is read from the app's string resources on each access through Utils'
     * application.
     */
    open val appName: String get() = Utils.getApp().getString(R.string.app_name)
    open val isImmersiveBarEnabled: Boolean? = null
    open fun getLayoutId(): Int? = null
    open fun redPacketRuleLayoutId(): Int? = null
    open fun redPacketMarqueeLayoutId(): Int? = null
    open fun rewardHistoryLayoutId(): Int? = null
    open fun firstRewardIconRes(): Int = 0
    open fun videoRewardIconRes(): Int = 0

    /** 某一天红包的样式（第 index 天，是否今天，是否已签） */
    open fun renderPacket(rootView: View, index: Int, isToday: Boolean, isSign: Boolean) {}

    /** 一条领取记录的样式 */
    open fun render(itemView: View, key: String, rewardMoney: Double) {}
}
