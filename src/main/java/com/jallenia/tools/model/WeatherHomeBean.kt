/*
 * Holds the data for a weather home screen, which Gson fills from JSON: a list of daily items, a
 * list of hourly items and one realtime snapshot. Each nested class maps its fields through
 * @SerializedName. Four integer chart bounds sit beside these fields. Every class implements
 * Serializable, so the whole tree can be passed as one serialized object.
 */
package com.jallenia.tools.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class WeatherHomeBean : Serializable{
    /**
     * The lists and the realtime bean start out non-null. Gson keeps these starting values when a
     * key is absent, because the class has a no-argument constructor.
     */
    @SerializedName("dailyList")
    var weatherDailyList = arrayListOf<ItemDailyBean>()
    @SerializedName("hourlyList")
    var hourlyList = arrayListOf<ItemHourBean>()
    @SerializedName("realtimeData")
    var realtimeData = RealTimeBean()
    //chart温度
    var maxTop=10
    var minTop= -10
    var maxBottom=10
    var minBottom=-10

    class ItemDailyBean : Serializable {
        /**
         * Daily values come from one-letter keys. A missing key leaves 0, which can't be told
         * apart from a real 0.
         */
        @SerializedName("b")
        var airQuality: Int = 0

        @SerializedName("c")
        var morningSkyconNum: Int = 0

        @SerializedName("d")
        var afternoonSkyconNum: Int = 0

        @SerializedName("e")
        var maxTemperature: Int = 0

        @SerializedName("f")
        var minTemperature: Int = 0

        @SerializedName("g")
        var maxWind: Int = 0

        @SerializedName("h")
        var minWind: Int = 0

        //        风向
        @SerializedName("i")
        var windDescNum: Int = 0
    }

    class ItemHourBean : Serializable {
        @SerializedName("a")
        var time: String = ""

        @SerializedName("b")
        var temperature: String = ""

        @SerializedName("c")
        var skycon: String = ""

    }

    class RealTimeBean : Serializable {
        @SerializedName("aqi")
        var aqi: Int = 0

        @SerializedName("aqiEnum")
        var aqiEnum: Int = 0

        @SerializedName("windSpeed")
        var windSpeed: Int = 0

        @SerializedName("alertShortTitle")
        var alertShortTitle: String = ""

        @SerializedName("humidity")
        var humidity: String = ""

        @SerializedName("skycon")
        var skycon: String= ""

        @SerializedName("skyconDescription")
        var skyconDescription: String = ""

        @SerializedName("temperature")
        var temperature: String= ""

        @SerializedName("windDirection")
        var windDirection: String = ""

        /**
         * This list is filled from the lifeIndexList key, not from a key named lifeList.
         */
        @SerializedName("lifeIndexList")
        var lifeList= arrayListOf<LifeInfoBean>()
    }
}
