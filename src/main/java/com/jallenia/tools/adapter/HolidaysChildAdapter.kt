/*
 * Binds one holiday row: the date, the weekday, the holiday name and its content text. The date
 * and weekday are rewritten into shorter Chinese forms.
 */
package com.jallenia.tools.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.HolidaysChildModel

class HolidaysChildAdapter : BaseQuickAdapter<HolidaysChildModel, BaseViewHolder>(R.layout.item_holidays_child) {

    override fun convert(holder: BaseViewHolder, item: HolidaysChildModel) {

        val monthDayTv = holder.getView<TextView>(R.id.must_month_day_tv)
        val weekTv = holder.getView<TextView>(R.id.must_week_tv)
        val nameTv = holder.getView<TextView>(R.id.must_name_tv)
        val contentTv = holder.getView<TextView>(R.id.must_content_tv)
        // Replaces "号" with "日", so "1月1号" becomes "1月1日".
        monthDayTv.text=item.monthDay.replace("号","日")
        // Shortens the weekday, so "星期一" becomes "周一".
        weekTv.text= item.week.replace("星期","周")
        nameTv.text=item.name
        contentTv.text=item.content

    }

}
