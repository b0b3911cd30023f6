/*
 * Binds each TrafficSignResult to a row that shows its title and banner image.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemTrafficSignListBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.TrafficSignResult

class TrafficSignListAdapter : BaseQuickAdapter<TrafficSignResult, BaseDataBindingHolder<ItemTrafficSignListBinding>>(R.layout.item_traffic_sign_list) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemTrafficSignListBinding>,
        item: TrafficSignResult
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            dataBinding.titleView.text = item.title
            // The Glide request is tied to the image view itself and center-crops banner. No
            // placeholder or error drawable is set here.
            Glide.with(dataBinding.imageView).load(item.banner)
                .centerCrop()
                .into(dataBinding.imageView)
        }
    }

}
