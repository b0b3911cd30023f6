/*
 * Shows generated Long numbers as text in a layout chosen by the caller, starting from an empty
 * list.
 */
package com.jallenia.tools.adapter

import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R

class RandomNumberAdapter(
    @LayoutRes layout: Int
) : BaseQuickAdapter<Long, BaseViewHolder>(layout, data = ArrayList()) {

  override fun convert(holder: BaseViewHolder, item: Long) {
    bindNumber(holder, item)
  }

  private fun bindNumber(holder: BaseViewHolder, number: Long) {
    // getViewOrNull lets a layout without the number view bind without failing; such rows simply
    // stay blank.
    holder.getViewOrNull<TextView>(R.id.must_random_number_tv)?.text = "$number"
  }
}
