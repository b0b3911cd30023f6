/*
 * Fetches the current year's holidays from the API and turns each entry into a SwitchAfterHoliday,
 * parsing its start and end days into time values. It saves the converted list, tagged with the
 * year, as JSON under the "holiday" key in SpManager, then publishes it through holidayList. The
 * second block passed to launch handles the result of the request made in the first block.
 * loadingState becomes true whether or not the request succeeds, while holidayList changes only on
 * success.
 */
package com.jallenia.tools.vm

import androidx.lifecycle.MutableLiveData
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.SwitchAfterHoliday
import com.jallenia.tools.model.YearByHoliday
import com.jallenia.tools.net.ToolsResult
import com.jallenia.tools.net.execute
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.DateUtil
import com.jallenia.tools.util.SpManager
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Calendar

class CalendarFragmentViewModel : BaseViewModel<BaseUiState<*>>(){

    val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val holidayList: MutableLiveData<List<SwitchAfterHoliday>> = MutableLiveData<List<SwitchAfterHoliday>>()

    fun fetchYearHoliday(){
        launch({
            val map = hashMapOf<String, String>().apply {
                // The year comes from the device clock and is sent as a plain number string.
                put("year", Calendar.getInstance().get(Calendar.YEAR).toString())
            }
            execute { apiLib.getYearHoliday(map) }
        }, { result ->
            if (result is ToolsResult.Success) {
                val holidayList = ArrayList<SwitchAfterHoliday>()
                result.data.list.forEach { bean ->
                    val data = SwitchAfterHoliday().apply {
                        name = bean.name
                        // Both days are parsed with the yyyy-MM-dd pattern, so the server's
                        // startDay and endDay strings must use that form.
                        startTime = DateUtil.parse(bean.startDay, "yyyy-MM-dd").time
                        endTime = DateUtil.parse(bean.endDay, "yyyy-MM-dd").time
                        holiday = bean.holiday
                        tip = bean.tip
                        dayCount = bean.dayCount
                        startDayWeek = bean.startDayWeek
                        // The raw startDay string is kept alongside the parsed startTime.
                        startDay = bean.startDay

                    }
                    holidayList.add(data)
                }
                val bean = YearByHoliday().apply {
                    // Tags the cached list with the current year.
                    year = Calendar.getInstance().get(Calendar.YEAR)
                    list = holidayList
                }
                val str = Gson().toJson(bean)
                // The cache is written before the LiveData update, so observers that react to
                // holidayList can already find the same list stored.
                SpManager.put("holiday", str)
                // Qualified with this@ because the local holidayList declared above shadows the
                // property.
                this@CalendarFragmentViewModel.holidayList.value = holidayList
                loadingState.value = true
            } else {
                // On failure loading still ends, but the previous holidayList value is left
                // unchanged.
                loadingState.value = true
            }
        })
    }
}
