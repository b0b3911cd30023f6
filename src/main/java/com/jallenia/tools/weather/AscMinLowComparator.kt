/*
 * Orders daily items by minimum temperature, lowest first, so after sorting index 0 holds the
 * coldest low.
 */
package com.jallenia.tools.weather

import com.jallenia.tools.model.WeatherHomeBean.ItemDailyBean

class AscMinLowComparator : Comparator<ItemDailyBean> {
    override fun compare(o1: ItemDailyBean, o2: ItemDailyBean): Int {
        return o1.minTemperature.compareTo(o2.minTemperature)
    }
}
