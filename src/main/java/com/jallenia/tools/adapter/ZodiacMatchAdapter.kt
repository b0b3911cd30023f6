/*
 * Lists zodiac names as match choices and highlights one selected row. Each row uses a female or
 * male icon set chosen at construction. Selection starts at position 0, so the first row is
 * highlighted before any tap. setSelectedPosition moves the highlight and rebinds all rows, and
 * getSelectedItem returns the chosen string.
 */
package com.jallenia.tools.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R

class ZodiacMatchAdapter(
    data: java.util.ArrayList<String>,
    private val female: Boolean //是否是女性
) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_zodiac_match, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // The shape layout is held as a plain FrameLayout because only its background changes.
        val frameLayout: FrameLayout = holder.getView<ShapeFrameLayout>(R.id.flItemZodiacMatch)
        val iv = holder.getView<ImageView>(R.id.ivItemZodiacMatch)
        val tv = holder.getView<TextView>(R.id.tvItemZodiacMatch)
        tv.text = item

        // The two branches differ only in the icon resources; both use the same active and default
        // backgrounds.
        if (female) {
            if (selectedPosition == holder.layoutPosition) { //选中
                iv.setImageResource(R.mipmap.bg_female_active)
                frameLayout.setBackgroundResource(R.drawable.item_zodiac_active_bg)
            } else {
                iv.setImageResource(R.mipmap.bg_female_default)
                frameLayout.setBackgroundResource(R.drawable.item_zodiac_default_bg)
            }
        } else {
            if (selectedPosition == holder.layoutPosition) { //选中
                iv.setImageResource(R.mipmap.bg_male_active)
                frameLayout.setBackgroundResource(R.drawable.item_zodiac_active_bg)
            } else {
                iv.setImageResource(R.mipmap.bg_male_default)
                frameLayout.setBackgroundResource(R.drawable.item_zodiac_default_bg)
            }
        }
    }

    /**
     * Starts at 0 rather than -1, so the first row counts as selected from the start.
     */
    private var selectedPosition = 0
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Indexes data directly, so an empty list or an out-of-range position throws
     * IndexOutOfBoundsException, unlike ZodiacAdapter, which returns null.
     */
    fun getSelectedItem(): String {
        return data[selectedPosition]
    }
}
