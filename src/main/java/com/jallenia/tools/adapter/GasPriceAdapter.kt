/*
 * Binds per-city fuel prices for four grades into one row each. When stripes are enabled, rows
 * alternate between the given even and odd colours by position; otherwise every row uses the even
 * colour.
 */
package com.jallenia.tools.adapter

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.tools.R
import com.jallenia.tools.model.GasBean

class GasPriceAdapter(
    data: MutableList<GasBean>, @LayoutRes layoutResId: Int, stripeEnabled: Boolean,
    @ColorInt evenRowColor: Int,
    @ColorInt oddRowColor: Int
) : BaseQuickAdapter<GasBean, BaseViewHolder>(layoutResId, data) {
    /**
     * These defaults are replaced in init by the constructor values.
     */
    private var stripeEnabled = true
    private var evenRowColor = "#FAFAFA".toColor()
    private var oddRowColor = "#FFFFFF".toColor()

    init {
        this.stripeEnabled = stripeEnabled
        this.evenRowColor = evenRowColor
        this.oddRowColor = oddRowColor
    }

    override fun convert(holder: BaseViewHolder, item: GasBean) {
        if (stripeEnabled) {

            // Striping follows the adapter position, and position 0 counts as even. Positions 0, 2
            // and 4 get evenRowColor, while 1 and 3 get oddRowColor.
            if (holder.layoutPosition % 2 == 0) {
                holder.setBackgroundColor(R.id.must_bg_any, evenRowColor)
            } else {
                holder.setBackgroundColor(R.id.must_bg_any, oddRowColor)
            }
        } else {
            // Setting a colour in every branch stops a recycled holder from keeping an earlier
            // row's stripe.
            holder.setBackgroundColor(R.id.must_bg_any, evenRowColor)
        }
        // The backquoted property names start with digits, so Kotlin needs the backticks to
        // reference them.
        holder.setText(R.id.must_city_tv, item.city)
            .setText(R.id.must_92_tv, item.`92h`)
            .setText(R.id.must_95_tv, item.`95h`)
            .setText(R.id.must_98_tv, item.`98h`)
            .setText(R.id.must_oil_tv, item.`0h`)
    }

}
