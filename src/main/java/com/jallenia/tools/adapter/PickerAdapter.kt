/*
 * Shows numbered picker rows, each label followed by the month or the day character depending on
 * monthMode.
 */
package com.jallenia.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R

class PickerAdapter(
    val numbers: ArrayList<Int>,
    private val monthMode: Boolean
) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.picker_item, numbers) {

  override fun convert(holder: BaseViewHolder, item: Int) {
    convertIndex(holder, item)
  }

  /**
   * The label comes from holder.position, not from the Int value, so row 0 reads 1 plus the
   * suffix; numbers only decides how many rows exist.
   */
  private fun convertIndex(holder: BaseViewHolder, index: Int) {
    if (monthMode) {
      holder.setText(R.id.tv_picker_name, "${holder.position + 1}月")
    } else {
      holder.setText(R.id.tv_picker_name, "${holder.position + 1}日")
    }
  }
}
