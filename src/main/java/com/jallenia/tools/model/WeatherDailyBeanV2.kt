/*
 * Serializable holder for a list of daily forecasts, each with its own list of future weather
 * entries. Every nested class is Serializable too, because Java serialization of the outer object
 * also writes the list elements. The chart bounds maxTop and minTop start at 10 and -10 until set.
 */
package com.jallenia.tools.model

import java.io.Serializable

/**
 * 15 天天气与某一天的逐时预报
 */
class WeatherDailyBeanV2 : Serializable {
    var weatherDailyList = mutableListOf<ItemWeatherDailyBeanV2>()

    class ItemWeatherDailyBeanV2 : Serializable {
        var isSelect = false
        var airQuality: Int = 0
        var airQualityNum: Int = 0
        var morningSkyconNum: Int = 0
        var afternoonSkyconNum: Int = 0
        var maxTemperature: Int = 0
        var minTemperature: Int = 0
        var maxWind: Int = 0
        var minWind: Int = 0
        var windDescNum: Int = 0
        var humidity: Int = 0
        var ultraviolet: String = ""
        var pressure: Int = 0
        var visibility: Int = 0
        var sunRise: String = ""
        var sunSet: String = ""
        var futureWeatherList = mutableListOf<ItemFutureWeatherV2>()
        //chart温度
        var maxTop = 10
        var minTop = -10
    }

    class ItemFutureWeatherV2 : Serializable {
        var temperature: String = ""
        var skyconNum: Int = 0
        var airQuality: Int = 0
        var windDescNum: Int = 0
        var windSpeed: Int = 0
    }
}
