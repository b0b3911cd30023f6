/*
 * Fills each VIP-type row from the bean's type enum rather than from bean text: the when block
 * chooses the title, description and icon, and Glide loads a local drawable center-cropped into
 * the icon view.
 */
package com.jallenia.drivingtest.ui.mine.adapter

import com.obsadex.drivingtest.databinding.ItemMineVipBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.VipTypeBean
import com.jallenia.drivingtest.repository.bean.VipTypeEnum

class MineVipAdapter :
    BaseQuickAdapter<VipTypeBean, BaseDataBindingHolder<ItemMineVipBinding>>
        (R.layout.item_mine_vip) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemMineVipBinding>,
        item: VipTypeBean
    ) {
        holder.dataBinding?.apply {
            // Only the JL and CL values set anything; any other enum value leaves the row's views
            // as they were.
            when(item.typeEnum){
                VipTypeEnum.JL ->{
                    titleView.text = "精灵VIP"
                    descView.text = "开通享专属特权"
                    // Glide is scoped to the icon view, so the load follows the lifecycle of the
                    // screen hosting that view.
                    Glide.with(iconView)
                        .load(R.drawable.icon_mine_jl_vip)
                        .centerCrop().into(iconView)
                }
                VipTypeEnum.CL ->{
                    titleView.text = "彩铃VIP"
                    descView.text = "开通彩铃任意换备份"
                    Glide.with(iconView)
                        .load(R.drawable.icon_mine_jl_vip)
                        .centerCrop().into(iconView)
                }
                else -> {}
            }
        }
    }
}
