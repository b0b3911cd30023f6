/*
 * Fills one holiday row with month, day, name, lunar date and a day-count text, each copied
 * straight from the model into its own view.
 */
package com.jallenia.tools.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.PublicVacationChildModel

class PublicVacationChildAdapter : BaseQuickAdapter<PublicVacationChildModel, BaseViewHolder>(R.layout.item_public_vacation_child) {
  override fun convert(holder: BaseViewHolder, item: PublicVacationChildModel) {
    val month = holder.getView<TextView>(R.id.must_month_tv)
    val day = holder.getView<TextView>(R.id.must_day_tv)
    val name = holder.getView<TextView>(R.id.must_name_tv)
    val date = holder.getView<TextView>(R.id.must_date_tv)
    val aFewDay = holder.getView<TextView>(R.id.must_a_few_days_tv)

    month.text = item.month
    day.text = item.day
    name.text = item.name
    // The date view shows the lunar field, not a solar date.
    date.text = item.lunar
    aFewDay.text = item.aFewDay
  }
}
