package unnamed

/**
 * 宿主设置的奖励弹窗监听：关闭与领取
 */
object RewardListenerHolder {
    interface Listener {
        fun onClose()
        fun onReceived(receivePoint: String, point: String, money: String)
    }

    @Volatile
    var listener: Listener? = null

    fun currentListener(): Listener? = listener
}
