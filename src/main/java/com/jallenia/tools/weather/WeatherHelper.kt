/*
 * Maps weather status strings and numeric codes to Chinese descriptions and drawables, maps
 * air-quality levels to names and backgrounds, and turns a wind number into a direction label.
 * Every lookup scans a fixed in-memory list and falls back to a default entry instead of throwing,
 * so callers get a value for any input. setWeatherIcon sends a status through weatherByStatus to
 * get its code, then combines that code with the current hour to pick a day or night icon, and
 * stores the status in lastStatus.
 */
package com.jallenia.tools.weather

import android.widget.ImageView
import com.jallenia.tools.R
import com.jallenia.tools.util.DateLabelHelper

/**
 * 天气辅助类
 */
object WeatherHelper {

    /**
     * 天气状况信息类
     */
    class WeatherType(
        val status: String,
        val desc: String,
        val iconRes: Int,
        private val bgRes: Int,
        val code: Int
    )

    /**
     * 天气状况列表
     */
    private val weatherTypes: List<WeatherType> = listOf(
        WeatherType(
            "CLEAR_DAY",
            "晴",
            R.drawable.icon_weather_level1,
            R.drawable.bg_weather_top_sun,
            1
        ),
        WeatherType(
            "CLEAR_NIGHT",
            "晴",
            R.drawable.icon_weather_level2,
            R.drawable.bg_weather_top_sun,
            2
        ),
        WeatherType(
            "PARTLY_CLOUDY_DAY",
            "多云",
            R.drawable.icon_weather_level3,
            R.drawable.bg_weather_top_sun,
            3
        ),
        WeatherType(
            "PARTLY_CLOUDY_NIGHT",
            "多云",
            R.drawable.icon_weather_level4,
            R.drawable.bg_weather_top_sun,
            4
        ),
        WeatherType(
            "CLOUDY",
            "阴",
            R.drawable.icon_weather_level5,
            R.drawable.bg_weather_top_sun,
            5
        ),
        WeatherType(
            "LIGHT_HAZE",
            "轻度雾霾",
            R.drawable.icon_weather_level6,
            R.drawable.bg_weather_top_sun,
            6
        ),
        WeatherType(
            "MODERATE_HAZE",
            "中度雾霾",
            R.drawable.icon_weather_level7,
            R.drawable.bg_weather_top_sun,
            7
        ),
        WeatherType(
            "HEAVY_HAZE",
            "重度雾霾",
            R.drawable.icon_weather_level8,
            R.drawable.bg_weather_top_sun,
            8
        ),
        WeatherType(
            "LIGHT_RAIN",
            "小雨",
            R.drawable.icon_weather_level9,
            R.drawable.bg_weather_top_sun,
            9
        ),
        WeatherType(
            "MODERATE_RAIN",
            "中雨",
            R.drawable.icon_weather_level10,
            R.drawable.bg_weather_top_sun,
            10
        ),
        WeatherType(
            "HEAVY_RAIN",
            "大雨",
            R.drawable.icon_weather_level11,
            R.drawable.bg_weather_top_sun,
            11
        ),
        WeatherType(
            "STORM_RAIN",
            "暴雨",
            R.drawable.icon_weather_level12,
            R.drawable.bg_weather_top_sun,
            12
        ),
        WeatherType(
            "FOG",
            "雾",
            R.drawable.icon_weather_level13,
            R.drawable.bg_weather_top_sun,
            13
        ),
        WeatherType(
            "LIGHT_SNOW",
            "小雪",
            R.drawable.icon_weather_level14,
            R.drawable.bg_weather_top_sun,
            14
        ),
        WeatherType(
            "MODERATE_SNOW",
            "中雪",
            R.drawable.icon_weather_level15,
            R.drawable.bg_weather_top_sun,
            15
        ),
        WeatherType(
            "HEAVY_SNOW",
            "大雪",
            R.drawable.icon_weather_level16,
            R.drawable.bg_weather_top_sun,
            16
        ),
        WeatherType(
            "STORM_SNOW",
            "暴雪",
            R.drawable.icon_weather_level17,
            R.drawable.bg_weather_top_sun,
            17
        ),
        WeatherType(
            "DUST",
            "浮尘",
            R.drawable.icon_weather_level18,
            R.drawable.bg_weather_top_sun,
            18
        ),
        WeatherType(
            "WIND",
            "大风",
            R.drawable.icon_weather_level19,
            R.drawable.bg_weather_top_sun,
            19
        ),
        WeatherType(
            "SAND",
            "沙尘",
            R.drawable.icon_weather_level18,
            R.drawable.bg_weather_top_sun,
            20
        )
    )

    /**
     * 空气质量级别
     */
    class QualityLevel(
        val level: Int,
        val name: String,
        private val bgRes: Int,
        private val miniBgRes: Int
    )

    /**
     * 空气质量级别
     */
    private val qualityLevels: List<QualityLevel> = listOf(
        QualityLevel(
            1,
            "优",
            R.drawable.bg_quality_level1,
            R.drawable.bg_mini_quality_level1
        ),
        QualityLevel(
            2,
            "良",
            R.drawable.bg_quality_level2,
            R.drawable.bg_mini_quality_level2
        ),
        QualityLevel(
            3,
            "轻度污染",
            R.drawable.bg_quality_level3,
            R.drawable.bg_mini_quality_level3
        ),
        QualityLevel(
            4,
            "中度污染",
            R.drawable.bg_quality_level4,
            R.drawable.bg_mini_quality_level4
        ),
        QualityLevel(
            5,
            "重度污染",
            R.drawable.bg_quality_level5,
            R.drawable.bg_mini_quality_level5
        ),
        QualityLevel(
            6,
            "严重污染",
            R.drawable.bg_quality_level6,
            R.drawable.bg_mini_quality_level6
        )
    )

    /**
     * 通过污染质量等级来获取空气质量信息
     */
    fun qualityByLevel(level: Int): QualityLevel {
        // Fallback when no entry matches: a new level-1 "优" object, so any level outside 1–6 (e.g.
        // 0 or 7) reads as excellent instead of failing.
        var result = QualityLevel(
            1,
            "优",
            R.drawable.bg_quality_level1,
            R.drawable.bg_mini_quality_level1
        )
        // Linear scan without a break; levels in qualityLevels are distinct, so at most one item
        // replaces the fallback.
        for (item in qualityLevels) {
            if (level == item.level) {
                result = item
            }
        }
        return result
    }

    /**
     * 通过污染质量等级来获取空气质量名称
     */
    fun qualityName(level: Int): String = qualityByLevel(level).name

    /**
     * 通过污染质量等级来获取背景
     */
    fun qualityBackground(level:Int):Int {
        // Level 1 and every value outside 1–6 get the green background, while levels 2 through 6
        // share the yellow one, e.g. 3 → yellow, 9 → green.
        return when(level) {
            1 -> R.drawable.bg_green_conner8
            2,3,4,5,6 -> R.drawable.bg_yellow_conner8
            else -> R.drawable.bg_green_conner8
        }
    }

    /**
     * 通过天气状况获取天气信息
     */
    fun weatherByStatus(status: String): WeatherType {
        // Unmatched statuses yield this placeholder with desc "未知天气" and code 9999. The comparison
        // below is exact and case-sensitive, so "clear_day" does not match "CLEAR_DAY".
        var result = WeatherType(
            "",
            "未知天气",
            R.drawable.icon_weather_level1,
            R.drawable.bg_weather_top_sun,
            9999
        )
        // Statuses in weatherTypes are distinct, so the result is either the single match or the
        // placeholder.
        for (item in weatherTypes) {
            if (status == item.status) {
                result = item
            }
        }
        return result
    }

    /**
     * 通过天气代码获取天气信息
     */
    fun weatherByCode(code: Int): WeatherType {
        // Same placeholder as weatherByStatus, so codes outside 1–20 give "未知天气" and code 9999.
        var result = WeatherType(
            "",
            "未知天气",
            R.drawable.icon_weather_level1,
            R.drawable.bg_weather_top_sun,
            9999
        )
        // Codes 1–20 each appear once, e.g. 11 → HEAVY_RAIN with desc "大雨". SAND (20) carries the
        // same iconRes as DUST (18) but has its own code.
        for (item in weatherTypes) {
            if (code == item.code) {
                result = item
            }
        }
        return result
    }

    /**
     * 通过天气代码获取天气描述
     */
    fun weatherDescFromCode(code: Int): String {
        // Repeats the weatherByCode lookup inline and returns only desc, so for any code it gives
        // the same text as weatherDescByCode.
        var result = WeatherType(
            "",
            "未知天气",
            R.drawable.icon_weather_level1,
            R.drawable.bg_weather_top_sun,
            9999
        )
        for (item in weatherTypes) {
            if (code == item.code) {
                result = item
            }
        }
        return result.desc
    }

    /**
     * 通过天气状况获取天气描述
     */
    fun weatherDescByStatus(status: String): String {
        return weatherByStatus(status).desc
    }

    /**
     * 通过code获取天气描述
     */
    fun weatherDescByCode(code: Int): String {
        return weatherByCode(code).desc
    }

    /**
     * 通过状态获取天气图标等级
     */
    fun iconLevelByStatus(status: String): Int {
        // The code doubles as the icon level: CLEAR_NIGHT → 2, and an unknown status → 9999.
        return weatherByStatus(status).code
    }

    /**
     * 获取风向
     */
    fun windDirection(direction: Int): String {
        // Only the odd values 3–15 name a direction; every other value, such as 1, 4 or -1, falls
        // through to "北风".
        return when (direction) {
            3 -> "东北风"
            5 -> "东风"
            7 -> "东南风"
            9 -> "南风"
            11 -> "西南风"
            13 -> "西风"
            15 -> "西北风"
            else -> "北风"
        }
    }

    /**
     * 设置天气图标
     */
    fun setWeatherImageLevel(view: ImageView, status: String) {
        weatherByStatus(status).iconRes
        // The view's drawable level becomes the status code, e.g. LIGHT_SNOW → 14; an unknown
        // status sets level 9999.
        view.setImageLevel(weatherByStatus(status).code)
    }


    /**
     * Holds the status most recently passed to setWeatherIcon. It is written before the icon is
     * chosen.
     */
    private var lastStatus = ""

    private var lastDescription = ""

    /**
     * Sets a concrete drawable resource chosen from the status code and the hour, instead of an
     * image level as setWeatherImageLevel does.
     */
    fun setWeatherIcon(view: ImageView, status: String){
        // 19点之后或7点之前视为夜间
        val isNight = DateLabelHelper.getHour(0) >= 19 || DateLabelHelper.getHour(0) < 7
        lastStatus = status
        // Night means hour ≥ 19 or < 7, so hours 6 and 19 count as night and hours 7 and 18 as
        // day. Only the clock decides, so CLEAR_NIGHT (2) at noon still shows the daytime sun.
        when(iconLevelByStatus(status)){
            // Wind (19) shares the clear-sky icons.
            1,2,19 -> {//晴、大风
                if (isNight) {
                    view.setImageResource(R.drawable.weather_sun_night_icon)
                } else {
                    view.setImageResource(R.drawable.weather_sun_icon)
                }
            }
            3,4 -> {//多云
                if (isNight) {
                    view.setImageResource(R.drawable.weather_cloud_night_icon)
                } else {
                    view.setImageResource(R.drawable.weather_cloud_icon)
                }
            }
            5 -> {//阴
                if (isNight) {
                    view.setImageResource(R.drawable.weather_overcast_night_icon)
                } else {
                    view.setImageResource(R.drawable.weather_overcast_icon)
                }
            }
            // Haze, fog, dust and sand share one icon with no night variant, so isNight is not
            // consulted here.
            6,7,8,13,18,20 -> {//雾霾、雾、浮尘、沙尘
                view.setImageResource(R.drawable.weather_fog_icon)
            }
            9,10 -> {//小雨、中雨
                if (isNight) {
                    view.setImageResource(R.drawable.weather_rain_light_night_icon)
                } else {
                    view.setImageResource(R.drawable.weather_rain_light_icon)
                }
            }
            11,12 -> {//大雨、暴雨
                if (isNight) {
                    view.setImageResource(R.drawable.weather_rain_heavy_night_icon)
                } else {
                    view.setImageResource(R.drawable.weather_rain_heavy_icon)
                }
            }
            14,15 -> {//小雪、中雪
                if (isNight) {
                    view.setImageResource(R.drawable.weather_snow_light_night_icon)
                } else {
                    view.setImageResource(R.drawable.weather_snow_light_icon)
                }
            }
            16,17 -> {//大雪、暴雪
                if (isNight) {
                    view.setImageResource(R.drawable.weather_snow_heavy_night_icon)
                } else {
                    view.setImageResource(R.drawable.weather_snow_heavy_icon)
                }
            }
            else -> {
                // Reached for codes not listed above, including the 9999 placeholder, so an
                // unknown status shows the clear-sky icon for the time of day.
                if (isNight) {
                    view.setImageResource(R.drawable.weather_sun_night_icon)
                } else {
                    view.setImageResource(R.drawable.weather_sun_icon)
                }
            }
        }
    }
}
