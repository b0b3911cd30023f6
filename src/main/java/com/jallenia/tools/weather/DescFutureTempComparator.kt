/*
 * Orders future weather items by temperature, highest first, by comparing o2 against o1; values
 * are truncated to whole degrees first.
 */
package com.jallenia.tools.weather

import com.jallenia.tools.model.WeatherDailyBeanV2.ItemFutureWeatherV2

class DescFutureTempComparator : Comparator<ItemFutureWeatherV2> {
    override fun compare(o1: ItemFutureWeatherV2, o2: ItemFutureWeatherV2): Int {
        return o2.temperature.toDouble().toInt().compareTo(o1.temperature.toDouble().toInt())
    }
}
