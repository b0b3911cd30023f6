/*
 * Groups the lunar date, refresh time, selected place, forty-day trend and home weather data in
 * one holder.
 */
package com.jallenia.tools.model

class HomeWeatherTotalData {

    var lunarDate: LunarDate? = null
    var refreshTime: Long = 0

    var selectPlace: MyAddressBean.ItemAddressBean = MyAddressBean.ItemAddressBean()

    var fortyDayTrendBean: FortyDayTrendBean = FortyDayTrendBean()
    var weatherHomeBean: WeatherHomeBean = WeatherHomeBean()
}
