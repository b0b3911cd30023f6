/*
 * Binds one row per daily forecast item. Each row shows a date label picked by row position, the
 * temperature, the wind direction and level, an air-quality name with its matching background, and
 * a weather icon looked up from the item's sky code.
 */
package com.jallenia.tools.weather

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.tools.R
import com.jallenia.tools.model.WeatherDailyBeanV2
import com.jallenia.tools.util.DateLabelHelper

class FutureWeatherLineAdapter(
    data: MutableList<WeatherDailyBeanV2.ItemFutureWeatherV2>,
    private val useDateList: Boolean,
) :
    BaseQuickAdapter<WeatherDailyBeanV2.ItemFutureWeatherV2, BaseViewHolder>(
        R.layout.item_line_future_weather,
        data
    ) {
    private var selectedIndex = 0
    private var     displayMode = 1

    fun setDisplayMode(displayMode:Int){
        this.displayMode = displayMode
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    override fun convert(helper: BaseViewHolder, item: WeatherDailyBeanV2.ItemFutureWeatherV2) {
        // The row's layout position indexes the date labels, so the label source needs at least as
        // many entries as the adapter has rows.
        val position = helper.layoutPosition


        // useDateList only picks between DateLabelHelper's list form and array form of the labels;
        // both are indexed by the same position.
        if (useDateList) {
            val dateList = DateLabelHelper.getDateLabelList()
            helper.setText(R.id.must_date_str_tv, dateList[position])
        } else {
            helper.setText(R.id.must_date_str_tv, DateLabelHelper.getDateLabelArray()[position])
        }


        helper.setText(R.id.must_temperature_max_tv, "${item.temperature}°")

        val windInfo = WeatherHelper.windDirection(
            item.windDescNum
        )
        helper.setText(R.id.must_wind_tv,windInfo)
        // A wind speed of zero or below shows the fixed light-breeze text instead of a number; for
        // example, a speed of 3 renders as "3级".
        if (item.windSpeed>0){
            helper.setText(
                R.id.must_wind_level_tv,
                "${item.windSpeed}级"
            )

        }else{
            helper.setText(
                R.id.must_wind_level_tv,
                "微风"
            )
        }

        // The quality text and its background both come from the same airQuality value, so the
        // label and its colour stay in step.
        helper.setText(
            R.id.must_quality_tv,
            WeatherHelper.qualityName(
                item.airQuality)
        )
        helper.setBackgroundResource(
            R.id.must_quality_tv,
            WeatherHelper.qualityBackground(
                item.airQuality
            )
        )

        //天气图标

        helper.setImageResource(
            R.id.must_status_day_iv, WeatherHelper.weatherByCode(
                item.skyconNum
            ).iconRes
        )
    }
}
