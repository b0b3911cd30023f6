/*
 * Binds reward history records into a BaseQuickAdapter list, taking the item layout from the
 * renderer when its id is non-zero. Row 0 gets the first-reward icon and an app-name title, later
 * rows the video icon and a fixed title. Each row then shows time and amount and is passed to the
 * renderer.
 */
package com.jallenia.startover_lib.redpacket

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.startover_lib.R
import com.jallenia.startover_lib.repository.bean.RewardHistoryModel
import unnamed.AppConfigHolder
import unnamed.RewardKeyBuilder

/**
 * description ： 历史领取红包的记录
 */
class RewardHistoryAdapter(dataList: MutableList<RewardHistoryModel>) :
    BaseQuickAdapter<RewardHistoryModel, BaseViewHolder>(
        if ((AppConfigHolder.renderer.rewardHistoryLayoutId() ?: 0) == 0) R.layout.item_reward_history
        else AppConfigHolder.renderer.rewardHistoryLayoutId()!!,
        dataList
    ) {
    override fun convert(
        holder: BaseViewHolder,
        bean: RewardHistoryModel
    ) {
        // On-screen position, so whichever record is first gets this look.
        if (holder.layoutPosition == 0) {
            holder.setImageResource(
                R.id.item_must_iv,
                if (AppConfigHolder.renderer.firstRewardIconRes() == 0) R.drawable.ic_reward_first
                else AppConfigHolder.renderer.firstRewardIconRes()
            )
            holder.setText(
                R.id.item_title_must_tv,
                "${AppConfigHolder.renderer.appName}送现金"
            )
        } else {
            holder.setImageResource(
                R.id.item_must_iv,
                if (AppConfigHolder.renderer.videoRewardIconRes() == 0) R.drawable.ic_reward_video
                else AppConfigHolder.renderer.videoRewardIconRes()
            )
            holder.setText(R.id.item_title_must_tv, "活动奖励得")
        }

        // Every "获得" is stripped before one is appended, so it appears once, at the end.
        val secondTitle = bean.rewardWhen.replace("获得", "")
        holder.setText(R.id.item_second_title_must_tv, "${secondTitle}获得")
        holder.setText(R.id.item_money_must_tv, "${bean.rewardMoney}元")

        // The renderer gets the key built from the stripped label.
        AppConfigHolder.renderer.render(
            holder.itemView,
            RewardKeyBuilder.build(secondTitle),
            bean.rewardMoney
        )
    }

}
