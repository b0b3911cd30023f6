/*
 * Shows a list of title/content pairs as an accordion in which at most one row is expanded. The
 * owner sets selectedPosition and rebinds; convert compares it with each holder's layout position
 * to show or hide the content and to set the selector view's selected state.
 */
package com.jallenia.drivingtest.ui.mine.adapter

import android.view.View
import android.widget.TextView
import com.obsadex.drivingtest.databinding.ItemThreeForcesBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R
import unnamed.ThemeUtils

class ThreeForcesAdapter :
    BaseQuickAdapter<ThreeForcesBean, BaseDataBindingHolder<ItemThreeForcesBinding>>
        (R.layout.item_three_forces) {

    /**
     * 展开答案的位置
     * 默认不展开
     */
    var selectedPosition = -1

    override fun convert(holder: BaseDataBindingHolder<ItemThreeForcesBinding>, item: ThreeForcesBean) {
        holder.dataBinding?.apply {
            tvTitle.text = item.title
            tvContent.text = item.content

            // No layout position is ever -1, so with the default value every row binds collapsed.
            if(selectedPosition == holder.layoutPosition){
                //处于展开状态
                tvContent.visibility = View.VISIBLE
                selectView.isSelected = true
            }else{
                //处于闭合状态
                tvContent.visibility = View.GONE
                selectView.isSelected = false
            }
            // Under theme one the row also shows a 1-based index, e.g. layout position 0 shows
            // "1".
            if (ThemeUtils.isThemeOne()) {
                val selectTextView =
                    holder.itemView.findViewById<TextView>(R.id.tv_item_three_forces);
                selectTextView.text = (holder.layoutPosition + 1).toString()
            }
        }
    }
}
