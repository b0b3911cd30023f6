/*
 * Binds each tools-list entry into the item_mine_tools layout, putting the bean's drawable
 * resource into the image view and its title into the text view; a holder without a data binding
 * is left untouched.
 */
package com.jallenia.drivingtest.ui.mine.adapter

import com.obsadex.drivingtest.databinding.ItemMineToolsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.repository.bean.MineToolBean

class MineToolsAdapter :
    BaseQuickAdapter<MineToolBean, BaseDataBindingHolder<ItemMineToolsBinding>>
        (R.layout.item_mine_tools) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemMineToolsBinding>,
        item: MineToolBean
    ) {
        holder.dataBinding?.apply {
            imageView.setImageResource(item.icon)
            titleView.text = item.title
        }
    }
}
