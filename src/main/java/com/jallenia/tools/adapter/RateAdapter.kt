/*
 * Binds each rate model's three strings to three text views in order, using the chained setText
 * calls that BaseViewHolder returns.
 */
package com.jallenia.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.RateModel

class RateAdapter(
    data: MutableList<RateModel>
) : BaseQuickAdapter<RateModel, BaseViewHolder>(R.layout.item_rate, data = data) {

  override fun convert(holder: BaseViewHolder, item: RateModel) {
    holder.setText(R.id.must_str1_tv, item.str1)
        .setText(R.id.must_str2_tv, item.str2)
        .setText(R.id.must_str3_tv, item.str3)
  }
}
