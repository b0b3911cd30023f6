/*
 * Shows upcoming festivals with month, day, festival name, date and the number of days left. The
 * caller chooses the row layout, which must contain all five view IDs used here.
 */
package com.jallenia.tools.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.UpcomingFestivals

class FestivalAdapter
    (resId: Int, list: MutableList<UpcomingFestivals>?) :
    BaseQuickAdapter<UpcomingFestivals, BaseViewHolder>(resId,list){
    override fun convert(holder: BaseViewHolder, item: UpcomingFestivals) {
        holder.setText(R.id.must_month_tv,item.month)
        holder.setText(R.id.must_day_of_month_tv,item.dayOfMonth)
        holder.setText(R.id.must_festival_tv,item.festival)
        holder.setText(R.id.must_data_tv,item.data)
        // Adds the 天 suffix to the count. For example, a differDay of 5 shows as "5天".
        holder.setText(R.id.must_differ_day_tv, "${item.differDay}天")

    }
}
