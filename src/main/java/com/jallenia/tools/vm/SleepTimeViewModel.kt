/*
 * Fetches sleep-time reward data and doubles coin payouts through the remote API, following the
 * same pattern as the lunch view model. Each method launches a coroutine on viewModelScope's main
 * dispatcher and accepts a response only when its code is 200. On success it sets the matching
 * LiveData directly; other codes toast the server's msg, and exceptions toast a fixed failure
 * message.
 */
package com.jallenia.tools.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.RedPacketCoinData
import com.jallenia.tools.model.SleepRewardBean
import com.jallenia.tools.net.apiLib
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.launch

class SleepTimeViewModel : BaseViewModel<BaseUiState<*>>() {
    val sleepRewardData = MutableLiveData<SleepRewardBean>()
    val redPacketCoinData = MutableLiveData<RedPacketCoinData>()

    fun getDoubleGold(doublePointSecret: String) {
        viewModelScope.launch {

            runCatching {

                val paramsMap = HashMap<String, String>()
                paramsMap["doublePointSecret"] = doublePointSecret
                apiLib.getDoubleCoin(paramsMap)
            }.onSuccess {
                if (it.code == 200) {
                    redPacketCoinData.value = it.data
                } else {
                    ToastUtils.showLong(it.msg)
                }

            }.onFailure {
                ToastUtils.showLong("网络请求失败，请重试")
            }
        }
    }

    fun getSleepTime() {
        viewModelScope.launch {
            runCatching {
                val paramsMap = HashMap<String, String>()
                // No parameters are sent. A non-200 reply leaves sleepRewardData at its previous
                // value, which is null until the first success.
                apiLib.getSleepSing(paramsMap)
            }.onSuccess {
                if (it.code == 200) {
                    sleepRewardData.value = it.data
                } else {
                    ToastUtils.showLong(it.msg)
                }

            }.onFailure {
                ToastUtils.showLong("网络请求失败，请重试")
            }
        }
    }
}
