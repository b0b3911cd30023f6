/*
 * Binds each SbjOneVideoBean to an image plus its title. Images load the same way as in the center
 * list, but this row also fills titleView.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemItemSubjectTwoListBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean

class SubjectTwoListAdapter: BaseQuickAdapter<SbjOneVideoBean, BaseDataBindingHolder<ItemItemSubjectTwoListBinding>>(R.layout.item_item_subject_two_list){
    override fun convert(
        holder: BaseDataBindingHolder<ItemItemSubjectTwoListBinding>,
        item: SbjOneVideoBean
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            // Glide center-crops url into the image, showing ic_placeholder2 while it loads and
            // the app logo if the load fails.
            Glide.with(context).load(item.url)
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder2)
                .error(R.drawable.icon_app_logo)
                .into(dataBinding.imageView)
            dataBinding.titleView.text = item.title
        }
    }

}
