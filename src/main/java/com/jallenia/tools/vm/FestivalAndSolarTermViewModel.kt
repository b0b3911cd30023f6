/*
 * Loads holidays and publishes them as a single group for the UI; the other outcomes go to the
 * failure and error handlers.
 */
package com.jallenia.tools.vm

import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.HolidaysChildModel
import com.jallenia.tools.model.HolidaysModel
import com.jallenia.tools.net.ToolsResult
import kotlinx.coroutines.launch

class FestivalAndSolarTermViewModel : BaseViewModel<BaseUiState<*>>() {

    private val holidaysData = MutableLiveData<List<HolidaysModel>>()

    fun getHolidaysData(): LiveData<List<HolidaysModel>> = holidaysData

    /**
     * 今年的法定节假日
     */
    fun loadHolidays() {
        // Runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            when (val result = fetchYearHoliday()) {
                is ToolsResult.Success -> {
                    val list = result.data.list
                    // The year is the text before the first hyphen of the first startDay; an empty
                    // list yields only the year suffix.
                    val year = list.firstOrNull()?.startDay?.substringBefore("-") ?: ""
                    holidaysData.value = listOf(HolidaysModel(year + "年", list.map {
                        // startDay must hold three hyphen-separated integers, or this throws;
                        // parsing drops leading zeros, so a month part 05 prints as 5.
                        val (_, month, day) = it.startDay.split("-").map(String::toInt)
                        HolidaysChildModel("${month}月${day}号", it.startDayWeek, it.name, SpannableStringBuilder(it.tip))
                    }))
                }
                is ToolsResult.Failure -> showYearHolidayFailure(result)
                is ToolsResult.Error -> showDataError()
            }
        }
    }
}
