/*
 * Shows one sign image per cell in the horizontal strip that TrafficSignAdapter builds for each
 * category row.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemTrafficSignSimpleBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R

class TrafficSignSimpleAdapter : BaseQuickAdapter<TrafficSignSimpleBean, BaseDataBindingHolder<ItemTrafficSignSimpleBinding>>(R.layout.item_traffic_sign_simple) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemTrafficSignSimpleBinding>,
        item: TrafficSignSimpleBean
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            // imgUrl, copied from a sign's banner, is center-cropped into the cell by a Glide
            // request tied to the view. No placeholder or error image is set.
            Glide.with(dataBinding.imageView).load(item.imgUrl)
                .centerCrop()
                .into(dataBinding.imageView)
        }
    }

}
