/*
 * Shows one block per year: a year title above a nested vertical list of that year's holidays.
 * Each outer holder builds its inner RecyclerView and child adapter once, on its first bind. Later
 * binds only hand the new year's list to that existing child adapter.
 */
package com.jallenia.tools.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.HolidaysModel

class HolidaysAdapter : BaseQuickAdapter<HolidaysModel, BaseViewHolder>(R.layout.item_holidays) {
    /**
     * The custom getter makes a fresh LinearLayoutManager on every read, so each nested list gets
     * its own instance.
     */
    private val childLayoutManager get() = LinearLayoutManager(context)
    override fun convert(holder: BaseViewHolder, item: HolidaysModel) {
        val mustYearTv = holder.getView<TextView>(R.id.must_year_tv)
        val mustHolidayRv = holder.getView<RecyclerView>(R.id.must_holiday_rv)

        mustYearTv.text = item.year

        // A null layout manager marks a holder that has never been bound, so a recycled holder
        // skips setup and keeps its child adapter.
        if (mustHolidayRv.layoutManager == null) {
            // Nested scrolling is turned off so that scroll gestures go to the outer list.
            mustHolidayRv.isNestedScrollingEnabled = false
            mustHolidayRv.layoutManager = childLayoutManager
            mustHolidayRv.adapter = HolidaysChildAdapter()
        }
        // Any adapter that is not a HolidaysChildAdapter is ignored. Otherwise setList replaces
        // the child rows with this year's holidays.
        mustHolidayRv.adapter.let {
           var adapter =  when(it){
               is HolidaysChildAdapter ->{
                    it
               }
               else ->null
            }
            adapter?.setList(item.list)
        }

    }

}
