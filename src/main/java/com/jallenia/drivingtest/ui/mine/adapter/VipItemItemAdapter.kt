/*
 * Binds each intro line inside a VIP card into a single text view, collapsing lines that have no
 * text.
 */
package com.jallenia.drivingtest.ui.mine.adapter

import com.obsadex.drivingtest.databinding.ItemItemVipLayoutBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.IntroBean
import unnamed.gone
import unnamed.show

class VipItemItemAdapter :
    BaseQuickAdapter<IntroBean, BaseDataBindingHolder<ItemItemVipLayoutBinding>>
        (R.layout.item_item_vip_layout) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemItemVipLayoutBinding>,
        item: IntroBean
    ) {
        holder.dataBinding?.apply {
            tv.apply {
                // Null text becomes empty; empty text is set gone so it takes no space, otherwise
                // show restores a holder recycled from an empty line.
                text = item.text ?: ""
                text.run {
                    if(isEmpty()){
                        gone()
                    }else{
                        show()
                    }
                }
            }

        }
    }
}
