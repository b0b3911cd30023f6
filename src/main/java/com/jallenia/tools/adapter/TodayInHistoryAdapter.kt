/*
 * Renders a day-month heading and up to two historical events per row, with the layout chosen by
 * how many entries the row's list holds. The first entry fills the first slot, and the second slot
 * group is shown only when there are at least two entries. Entries after the second are never
 * displayed.
 */
package com.jallenia.tools.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.TodayInHistoryBean
import com.jallenia.tools.model.TodayInHistoryData

class TodayInHistoryAdapter constructor(mList: List<TodayInHistoryData>, @LayoutRes layoutResId: Int) : BaseQuickAdapter<TodayInHistoryData,BaseViewHolder>(layoutResId, mList.toMutableList()){
    private val layoutRes = layoutResId
    override fun convert(helper: BaseViewHolder, item: TodayInHistoryData) {
        item.apply {
            helper.setText(R.id.must_history_today_date_tv, this.dayMonth)
            // Rows are recycled, so every branch sets the second group's visibility explicitly;
            // otherwise a view that once showed two events would keep its second slot visible
            // after being rebound to a day with one event.
            if (this.list.size > 1){
                // Entries are cast to TodayInHistoryBean, and any other element type throws
                // ClassCastException.
                val data2 = this.list[1] as TodayInHistoryBean
                val data1 = this.list[0] as TodayInHistoryBean

                // The year gets the 年 suffix and a trailing space, e.g. a date of 1949 shows
                // "1949年 ".
                helper.setText(R.id.must_history_today_data1_year_tv, "${data1.date}年 ")
                helper.setText(R.id.must_history_today_data1_tv, data1.title)

                helper.setText(R.id.must_history_today_data2_year_tv,"${data2.date}年 ")
                helper.setText(R.id.must_history_today_data2_tv, data2.title)
                helper.setVisible(R.id.must_shapeConstraintLayout_any, true)
            } else if (this.list.size == 1) {
                val data1 = this.list[0] as TodayInHistoryBean

                helper.setText(R.id.must_history_today_data1_year_tv,"${data1.date}年 ")
                helper.setText(R.id.must_history_today_data1_tv, data1.title)
                helper.setVisible(R.id.must_shapeConstraintLayout_any, false)
            } else{
                helper.setVisible(R.id.must_shapeConstraintLayout_any, false)
            }
        }
    }

}
