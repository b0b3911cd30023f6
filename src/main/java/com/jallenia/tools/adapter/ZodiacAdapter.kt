/*
 * Lays out zodiac items in one of two modes fixed at construction. The selectable mode swaps the
 * background and switches between colour and black icons; the plain mode dims unselected items
 * instead. In both modes a single selected position drives the look, starting at -1 so nothing is
 * selected. setSelectedPosition rebinds every row, and getSelectedZodiacName reads the chosen name
 * back.
 */
package com.jallenia.tools.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.activity.ZodiacQueryActivity

class ZodiacAdapter(
    private val selectable: Boolean,
    data: java.util.ArrayList<ZodiacQueryActivity.ZodiacItem>
) :
    BaseQuickAdapter<ZodiacQueryActivity.ZodiacItem, BaseViewHolder>(if (selectable) R.layout.item_zodiac_select else R.layout.item_zodiac, data) {

    override fun convert(holder: BaseViewHolder, item: ZodiacQueryActivity.ZodiacItem) {
        val layoutView = holder.getView<View>(R.id.must_layout_zodiac_any)
        val zodiacImageView = holder.getView<ImageView>(R.id.must_zodiac_iv)

        if (selectable) {
            // layoutPosition compares against the row's current place in the list.
            if (selectedPosition == holder.layoutPosition) {
                layoutView.setBackgroundResource(R.mipmap.ic_zodiac_select)
                zodiacImageView.setImageResource(item.imageRes)
            } else {
                layoutView.setBackgroundResource(R.mipmap.ic_zodiac_no_select)
                // A null black icon becomes resource 0, which leaves the image empty.
                zodiacImageView.setImageResource(item.imageResBlack?: 0)
            }
        } else {
            zodiacImageView.setImageResource(item.imageRes)

            if (selectedPosition == holder.layoutPosition) {
                layoutView.alpha = 1.0f
            } else {
                // Unselected items are drawn at 70% opacity, so with no selection (-1) every item
                // is dimmed.
                layoutView.alpha = 0.7f
            }
        }
    }

    /**
     * Returns null both before any selection and when the stored position is out of range, e.g.
     * position 12 on a 12-item list.
     */
    fun getSelectedZodiacName(): String? {
        val maxSize = data.size
        return if (selectedPosition >= 0 && selectedPosition < maxSize) data[selectedPosition].name
        else null
    }

    private var selectedPosition = -1
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
