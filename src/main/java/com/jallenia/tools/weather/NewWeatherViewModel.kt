/*
 * Loads weather data in viewModelScope coroutines and exposes the results through LiveData. Each
 * request builds a string map of query parameters, calls apiLib inside runCatching, and writes the
 * outcome to LiveData from the coroutine. Before a home or daily response is published, its
 * extreme temperatures are found by sorting a copy of the forecast list and padded by two degrees
 * to give the maxTop and minTop bounds. Home results also get a lunar date and a refresh time.
 */
package com.jallenia.tools.weather

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.HomeWeatherTotalData
import com.jallenia.tools.model.LunarDate
import com.jallenia.tools.model.WeatherDailyBeanV2
import com.jallenia.tools.model.WeatherDailyBeanV2.ItemFutureWeatherV2
import com.jallenia.tools.model.WeatherDailyBeanV2.ItemWeatherDailyBeanV2
import com.jallenia.tools.model.WeatherHomeBean
import com.jallenia.tools.model.WeatherHomeBean.ItemDailyBean
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.DateLabelHelper
import com.jallenia.tools.util.ErrorReporter
import com.jallenia.tools.util.LocationInfo
import com.jallenia.tools.util.LunarConverter
import kotlinx.coroutines.launch
import com.nlf.calendar.Lunar

class NewWeatherViewModel : BaseViewModel<BaseUiState<*>>() {
    var loading: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
        private set
    var cityName: String = ""

    val homeWeather: MutableLiveData<HomeWeatherTotalData> = MutableLiveData<HomeWeatherTotalData>()
    val selectedDaily: MutableLiveData<ItemWeatherDailyBeanV2?> =
        MutableLiveData<ItemWeatherDailyBeanV2?>()
    var dailyWeather: WeatherDailyBeanV2 = WeatherDailyBeanV2()

    /**
     * On success this publishes the enriched home bean. If the request throws, it still publishes
     * a HomeWeatherTotalData holding an empty WeatherHomeBean, with no lunar date or refresh time,
     * so observers always receive a value.
     */
    fun fetchHomeWeather(lon: String, lat: String) {
        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["lon"] = lon
            map["lat"] = lat
            val homeWeatherTotalData = HomeWeatherTotalData()

            runCatching {
                apiLib.getHomeWeatherInfo(map)
            }.onSuccess { response ->

                response.data.let { weatherHomeBean ->
                    val tmpList: MutableList<ItemDailyBean> = ArrayList(weatherHomeBean.weatherDailyList)
                    // computeMaxHigh and computeMinLow sort in place, so they get the copy and
                    // weatherDailyList keeps its order. Highs of 25 and 31 give 33, lows of 12 and
                    // 18 give 10, and an empty list gives 22 and -22.
                    val maxTopValue = computeMaxHigh(tmpList) + 2
                    val minTopValue = computeMinLow(tmpList) - 2
                    weatherHomeBean.maxTop = maxTopValue
                    weatherHomeBean.minTop = minTopValue
                    // The bottom bounds reuse the same padded extremes as the top bounds.
                    weatherHomeBean.maxBottom = maxTopValue
                    weatherHomeBean.minBottom = minTopValue
                    homeWeatherTotalData.weatherHomeBean = weatherHomeBean
                    homeWeatherTotalData.lunarDate=buildLunarDate()
                    homeWeatherTotalData.refreshTime = System.currentTimeMillis()
                    homeWeather.value = homeWeatherTotalData
                }
            }.onFailure {
                homeWeatherTotalData.weatherHomeBean = WeatherHomeBean()
                homeWeather.value = homeWeatherTotalData
            }
        }
    }

    /**
     * daily is sent as its decimal string. Request failures are swallowed, so selectedDaily keeps
     * its last value.
     */
    fun fetchDailyDetail(lon: String, lat: String, daily: Int) {
        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["lon"] = lon
            map["lat"] = lat
            map["daily"] = daily.toString()
            runCatching {
                apiLib.getDailyDetail(map)
            }.onSuccess { response ->
                response.data.let {
                    // The helpers sort this copy, so futureWeatherList keeps its order.
                    // Temperatures of 18.6 and 24.2 give maxTop 26 and minTop 16.
                    val tmpFuture: MutableList<ItemFutureWeatherV2> = ArrayList()
                    // When there are no future entries, maxTop and minTop are left as the response
                    // set them, so the 20 and -20 fallbacks are never used from here.
                    if (it.futureWeatherList.size > 0) {
                        tmpFuture.addAll(it.futureWeatherList)
                        it.maxTop = computeMaxFuture(tmpFuture) + 2
                        it.minTop = computeMinFuture(tmpFuture) - 2
                    }
                    selectedDaily.value = it
                }
            }.onFailure {}
        }
    }

    /**
     * Returns the highest maxTemperature by sorting the list in place, highest first, and reading
     * index 0. An empty list returns 20.
     */
    private fun computeMaxHigh(temp: MutableList<ItemDailyBean>): Int {
        if (temp.size == 0) {
            return 20
        }
        // A single element is already the answer, so the sort is skipped.
        if (temp.size > 1) temp.sortWith(DescMaxHighComparator())
        return temp[0].maxTemperature
    }


    /**
     * Works like computeMaxHigh but on future entries, with the top temperature truncated to whole
     * degrees.
     */
    private fun computeMaxFuture(temp: MutableList<ItemFutureWeatherV2>): Int {
        if (temp.size == 0) {
            return 20
        }
        if (temp.size > 1) temp.sortWith(DescFutureTempComparator())
        return temp[0].temperature.toDouble().toInt()
    }


    /**
     * Returns the lowest minTemperature after an in-place sort from lowest to highest, or -20 when
     * the list is empty.
     */
    private fun computeMinLow(temp: MutableList<ItemDailyBean>): Int {
        if (temp.size == 0) {
            return -20
        }
        if (temp.size > 1) temp.sortWith(AscMinLowComparator())
        return temp[0].minTemperature
    }

    /**
     * Works like computeMaxFuture in ascending order: returns the lowest temperature, truncated,
     * or -20 for an empty list.
     */
    private fun computeMinFuture(temp: MutableList<ItemFutureWeatherV2>): Int {
        if (temp.size == 0) {
            return -20
        }
        if (temp.size > 1) temp.sortWith(AscFutureTempComparator())
        return temp[0].temperature.toDouble().toInt()
    }

    /**
     * 根据阳历生成农历信息
     */
    private fun buildLunarDate(): LunarDate? {
        // The three LocationInfo parts are joined into one string, turned into a date by
        // DateLabelHelper.toDateKey and passed to Lunar.fromDate. LunarConverter then maps the
        // result to LunarDate.
        val lunar = Lunar.fromDate(
            DateLabelHelper.toDateKey(
                LocationInfo.part1() + "" + LocationInfo.part2() + "" + LocationInfo.part3()
            )
        )
        return LunarConverter.toLunarDate(lunar)
    }

    val audioUrl: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Publishes the response with its first 22 characters dropped. On failure it only calls
     * ErrorReporter.dismissLoading and leaves audioUrl unchanged.
     */
    fun convertTextToAudio(text: String) {
        viewModelScope.launch {
            val map = HashMap<String, String>()
            map["text"] = text
            runCatching {
                apiLib.text2audio(map)
            }.onSuccess {
                audioUrl.value = it.substring(22)

            }.onFailure {
                ErrorReporter.dismissLoading()
            }

        }
    }
}
