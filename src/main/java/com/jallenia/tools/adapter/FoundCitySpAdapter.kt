/*
 * Binds each row of a three-column list and shows the ranks "1", "2" and "3" in the first column
 * as a badge image instead of text. The first column's text colors are captured once, on the first
 * bind, and restored for every other value, because recycled rows can still carry an earlier
 * item's transparent color and badge.
 */
package com.jallenia.tools.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R

class FoundCitySpAdapter() : BaseQuickAdapter<FoundCitySpModel, BaseViewHolder>(R.layout.item_found_city_sp, null) {
    private var defaultTv1Colors: ColorStateList? = null

    override fun convert(holder: BaseViewHolder, item: FoundCitySpModel) {
        holder.setText(R.id.must_tv1, item.str1)
        holder.setText(R.id.must_tv2, item.str2)
        holder.setText(R.id.must_tv3, item.str3)

        val tv1 = holder.getView<TextView>(R.id.must_tv1)
        // The first bind sees the layout's untouched colors, since nothing has changed them yet.
        if (defaultTv1Colors == null) defaultTv1Colors = tv1.textColors
        when(item.str1){
            "1" ->{
                // Fully transparent text hides the digit, so only the badge drawable shows.
                holder.setTextColor(R.id.must_tv1, Color.parseColor("#00000000"))
                holder.setBackgroundResource(R.id.must_tv1, R.drawable.ic_found_1th);
            }
            "2" ->{
                holder.setTextColor(R.id.must_tv1, Color.parseColor("#00000000"))
                holder.setBackgroundResource(R.id.must_tv1, R.drawable.ic_found_2th);
            }
            "3" ->{
                holder.setTextColor(R.id.must_tv1, Color.parseColor("#00000000"))
                holder.setBackgroundResource(R.id.must_tv1, R.drawable.ic_found_3th);
            }
            else -> {
                defaultTv1Colors?.let { tv1.setTextColor(it) }
                // Resource 0 removes any badge left behind by a recycled row.
                holder.setBackgroundResource(R.id.must_tv1, 0)
            }
        }
    }
}
