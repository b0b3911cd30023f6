/*
 * Binds each daily forecast item into an item_tab_date row. The item's selection flag drives the
 * row background, the row's position in the data picks the day and week labels, and the morning
 * sky code picks the status text.
 */
package com.jallenia.tools.weather

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.WeatherDailyBeanV2.ItemWeatherDailyBeanV2
import com.jallenia.tools.util.DateLabelHelper

class Recent15WeatherAdapter(list: MutableList<ItemWeatherDailyBeanV2>) :
    BaseQuickAdapter<ItemWeatherDailyBeanV2, BaseViewHolder>(R.layout.item_tab_date, list) {

    override fun convert(holder: BaseViewHolder, item: ItemWeatherDailyBeanV2) {
        val itemBackground = holder.getView<View>(R.id.must_item_tab_date_any)
        // Setting isSelected on every bind stops a recycled view from keeping another item's
        // highlight.
        itemBackground.isSelected = item.isSelect
        // Both labels use position minus one, so row 0 passes -1 and row 1 passes 0 to
        // DateLabelHelper.
        val position = getItemPosition(item)
        holder.setText(R.id.must_date_tv, DateLabelHelper.getDayLabel(position - 1))
        holder.setText(R.id.must_date_str_tv, DateLabelHelper.weekLabel(position - 1))
        val mKey = WeatherHelper.weatherDescFromCode(item.morningSkyconNum)
        holder.setText(R.id.must_status_tv, mKey)

    }
}
