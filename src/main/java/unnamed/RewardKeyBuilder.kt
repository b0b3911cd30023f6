/*
 * Builds a reward record key by prefixing "reward_"; build("x") gives "reward_x".
 */
package unnamed

/**
 * 红包领取记录的键：由领取时间生成，交给宿主的渲染器
 */
object RewardKeyBuilder {
    fun build(rewardWhen: String): String = "reward_$rewardWhen"
}
