/*
 * Binds five text columns per loan row and tints the rows whose first column is odd. The row at
 * position 0 is never tinted.
 */
package com.jallenia.tools.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.LoanModel

class LoanAdapter(data: MutableList<LoanModel>) : BaseQuickAdapter<LoanModel, BaseViewHolder>(R.layout.item_loan,data) {
    /**
     * The colour is read lazily on first use, once the adapter has a context to resolve the
     * resource.
     */
    private val stripeColor by lazy { ContextCompat.getColor(context, R.color.color_loan_item_bg) }
    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: LoanModel) {
        holder.setText(R.id.must_il_str1_tv, item.str1)
            .setText(R.id.must_il_str2_tv, item.str2)
            .setText(R.id.must_il_str3_tv, item.str3)
            .setText(R.id.must_il_str4_tv, item.str4)
            .setText(R.id.must_il_str5_tv, item.str5)
        // Position 0 is skipped, and every other row is tinted only when str1 parses as an odd
        // integer. A row holding "3" is tinted; a row holding "4" is not.
        if (holder.layoutPosition != 0 && item.str1.toInt() % 2 != 0)
            holder.setBackgroundColor(R.id.must_il_bg_any, stripeColor)
    }



}
