/*
 * Keeps a speed-test history as a JSON array in SpManager under one key. addHistory appends and
 * rewrites the whole array, while refreshHistory reloads it and publishes a trimmed copy to the
 * LiveData returned by getHistory.
 */
package com.jallenia.tools.wifi.vm

import androidx.lifecycle.MutableLiveData
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.LogUtil2
import com.jallenia.tools.util.SpManager
import com.jallenia.tools.wifi.ui.adapter.SptFHHistoryModel
import com.google.gson.Gson
import unnamed.CommonManager

class SpeedTestFragmentViewModel : BaseViewModel<BaseUiState<*>>() {

    private val history = MutableLiveData<List<SptFHHistoryModel>>()

    private fun loadHistory(): List<SptFHHistoryModel> {
        val list = mutableListOf<SptFHHistoryModel>()
        try {
            val jsonArray =
                SpManager.get("SPEED_TEST_FRAGMENT_HISTROY_LIST_KEY", "{}") as String
            val temp = Gson().fromJson(jsonArray, Array<SptFHHistoryModel>::class.java)
            list.addAll(temp.asList())
        } catch (e: Exception) {
            LogUtil2.log("dev", "获取历史记录：${e.message}")
        }
        return list
    }

    fun refreshHistory() {
        val list = loadHistory()
        LogUtil2.log("dev", "list == $list")
        // more than 10 stored: show only the newest 9
        if (list.size > 10) {
            // E.g. 12 stored gives subList(3, 12); exactly 10 stored are all shown.
            history.value = list.subList(list.size - 1 - 8, list.size).toList()
        } else {
            history.value = list.toList()
        }
    }

    fun getHistory() = history

    fun addHistory(bean: SptFHHistoryModel) {
        val list = loadHistory()
        val listMutable = list.toMutableList()
        // The stored list is never trimmed; only refreshHistory limits what is shown.
        listMutable.add(bean)

        val json = CommonManager.GSON.toJson(listMutable)

        SpManager.put("SPEED_TEST_FRAGMENT_HISTROY_LIST_KEY", json)
    }


}
