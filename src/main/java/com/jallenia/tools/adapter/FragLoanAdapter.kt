/*
 * Binds one instalment row per LoanModel: a month label, then the total, principal and interest
 * texts. Stripes alternate the row background by month parity when enabled, and every row gets a
 * plain even colour when disabled.
 */
package com.jallenia.tools.adapter

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.tools.R

class FragLoanAdapter(
    data: MutableList<LoanModel>, @LayoutRes layoutResId: Int, stripeEnabled: Boolean,
    @ColorInt evenRowColor: Int,
    @ColorInt oddRowColor: Int
) : BaseQuickAdapter<LoanModel, BaseViewHolder>(layoutResId, data) {

    /**
     * The default values are overwritten in init by the constructor arguments, so they never take
     * effect.
     */
    private var stripeEnabled = true
    private var evenRowColor = "#FAFAFA".toColor()
    private var oddRowColor = "#FFFFFF".toColor()

    init {
        this.stripeEnabled = stripeEnabled
        this.evenRowColor = evenRowColor
        this.oddRowColor = oddRowColor
    }

    override fun convert(holder: BaseViewHolder, item: LoanModel) {
        // Wraps the month number in "第…个月", so str1 "5" becomes "第5个月".
        holder.setText(R.id.must_number_tv, "第${item.str1}个月")
            .setText(R.id.must_total_tv, item.str2)
            .setText(R.id.must_principal_tv, item.str3)
            .setText(R.id.must_interest_tv, item.str4)

        if (stripeEnabled) {
            // Parity comes from the month value, not the row position, so str1 must parse as an
            // integer; "3" gets oddRowColor and "4" gets evenRowColor.
            if (item.str1.toInt() % 2 != 0) {
                holder.setBackgroundColor(R.id.must_bg_any, oddRowColor)
            } else {
                holder.setBackgroundColor(R.id.must_bg_any, evenRowColor)
            }
        } else {
            // Each row is still given a colour, so a recycled row never keeps a stripe from
            // earlier.
            holder.setBackgroundColor(R.id.must_bg_any, evenRowColor)
        }

    }

}
