/*
 * Shows each SbjOneVideoBean as an image alone, without any text.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemItemSubjectTwoCenterListBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean

class SubjectTwoCenterListAdapter: BaseQuickAdapter<SbjOneVideoBean, BaseDataBindingHolder<ItemItemSubjectTwoCenterListBinding>>(R.layout.item_item_subject_two_center_list){
    override fun convert(
        holder: BaseDataBindingHolder<ItemItemSubjectTwoCenterListBinding>,
        item: SbjOneVideoBean
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            // The url is center-cropped into the image, with ic_placeholder2 while it loads and
            // the app logo if loading fails. The request follows the lifecycle of the adapter's
            // context.
            Glide.with(context).load(item.url)
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder2)
                .error(R.drawable.icon_app_logo)
                .into(dataBinding.imageView)
        }
    }

}
