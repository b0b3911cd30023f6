/*
 * Fills each row with a BlurbBean: its id as the number, plus its title and text. Rows whose
 * holder has no data binding are left unchanged.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemBlurbTextBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.BlurbBean

/**
 * 口诀
 */
class BlurbAdapter : BaseQuickAdapter<BlurbBean, BaseDataBindingHolder<ItemBlurbTextBinding>>(R.layout.item_blurb_text){
    override fun convert(
        holder: BaseDataBindingHolder<ItemBlurbTextBinding>,
        item: BlurbBean
    ) {
        holder.dataBinding?.run {
            tvBlurbNum.text = item.id.toString()
            tvBlurbTitle.text = item.title
            tvBlurbText.text = item.text
        }
    }

}
