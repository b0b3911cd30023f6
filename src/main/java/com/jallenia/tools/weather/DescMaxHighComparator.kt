/*
 * Orders daily items by maximum temperature, highest first, by comparing o2 against o1.
 */
package com.jallenia.tools.weather

import com.jallenia.tools.model.WeatherHomeBean.ItemDailyBean

class DescMaxHighComparator : Comparator<ItemDailyBean> {
    override fun compare(o1: ItemDailyBean, o2: ItemDailyBean): Int {
        return o2.maxTemperature.compareTo(o1.maxTemperature)
    }
}
