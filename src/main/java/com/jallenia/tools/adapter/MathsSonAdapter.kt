/*
 * Fills each cell of the nested formula grid with one formula string; it keeps no state and gets
 * its list from MathsAdapter.
 */
package com.jallenia.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R

class MathsSonAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_maths_son) {

  override fun convert(holder: BaseViewHolder, item: String) {
    holder.setText(R.id.must_hide_formula_tv, item)
  }
}
