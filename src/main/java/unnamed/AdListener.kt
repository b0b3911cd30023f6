/*
 * Callback contract for the ad start-up steps; AdInitListener names the same type.
 */
package unnamed

/**
 * 广告初始化流程回调：SDK 初始化、友盟初始化、全部完成、需要展示隐私协议
 */
interface AdListener {
    fun onAdSdkInit()
    fun onUmengInit()
    fun onInitComplete()
    fun onShowPrivacy()
}

typealias AdInitListener = AdListener
