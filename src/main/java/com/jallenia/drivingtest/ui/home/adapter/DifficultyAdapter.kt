/*
 * Draws a row of stars and ignores the item strings. The star at position p is yellow when p + 1
 * is at most starCount and grey otherwise, so starCount 3 over five items gives three yellow stars
 * and then two grey.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemDifficultyBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.R

class DifficultyAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemDifficultyBinding>>(R.layout.item_difficulty) {
    private var starCount = 0
    override fun convert(
        holder: BaseDataBindingHolder<ItemDifficultyBinding>,
        item: String
    ) {
        holder.dataBinding?.apply {
            if (holder.layoutPosition + 1 > starCount) {
                ivDifficulty.setImageResource(R.drawable.icon_grey_star)
            } else {
                ivDifficulty.setImageResource(R.drawable.icon_yellow_star)
            }
        }
    }

    /**
     * Rebinds every row so the new count shows at once; a count of 0 or less makes every star
     * grey.
     */
    fun setStarCount(starCount: Int) {
        this.starCount = starCount
        notifyDataSetChanged()
    }
}
