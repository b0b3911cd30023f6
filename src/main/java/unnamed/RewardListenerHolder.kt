/*
 * Holds the host's reward dialog listener, null until set; it is volatile, so a value set on one
 * thread is visible on the others.
 */
package unnamed

/**
 * 宿主设置的奖励弹窗监听：关闭与领取
 */
object RewardListenerHolder {
    interface Listener {
        fun onClose()
        fun onReceived(goldCount: String, totalGoldCount: String, contentDesc: String)
    }

    @Volatile
    var listener: Listener? = null

    fun currentListener(): Listener? = listener
}
