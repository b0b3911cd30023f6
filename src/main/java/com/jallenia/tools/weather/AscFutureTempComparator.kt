/*
 * Orders future weather items by ascending temperature, converted to Double and then truncated to
 * Int, so 21.9 and 21.2 compare equal.
 */
package com.jallenia.tools.weather

import com.jallenia.tools.model.WeatherDailyBeanV2.ItemFutureWeatherV2

class AscFutureTempComparator : Comparator<ItemFutureWeatherV2> {
    override fun compare(o1: ItemFutureWeatherV2, o2: ItemFutureWeatherV2): Int {
        return o1.temperature.toDouble().toInt().compareTo(o2.temperature.toDouble().toInt())
    }
}
