/*
 * Binds each SkillVideoBean to a row that shows its cover image and its intro text.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemItemSubjectOneListBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.SkillVideoBean

/**
 * @description: 科目一列表数据
 */
class SubjectOneListAdapter: BaseQuickAdapter<SkillVideoBean, BaseDataBindingHolder<ItemItemSubjectOneListBinding>>(R.layout.item_item_subject_one_list){
    override fun convert(
        holder: BaseDataBindingHolder<ItemItemSubjectOneListBinding>,
        item: SkillVideoBean
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            // Glide loads surface into the cover, showing ic_placeholder1 while it loads and the
            // app logo if the load fails. The request follows the lifecycle of the adapter's
            // context.
            Glide.with(context).load(item.surface)
                .placeholder(R.drawable.ic_placeholder1)
                .error(R.drawable.icon_app_logo)
                .into(dataBinding.ivItemCover)
            dataBinding.tvTitle.text = item.intro
        }
    }

}
