/*
 * Loads lunch-time data, claims lunch rewards and doubles coin payouts through the remote API,
 * publishing each result into its own LiveData for the UI to observe. Every method launches a
 * coroutine in viewModelScope, wraps the call in runCatching, and treats a response as usable only
 * when its code is 200. Other codes show the server's msg as a toast, and thrown exceptions show a
 * fixed failure toast. The methods share nothing beyond these LiveData fields, so they can be
 * called in any order.
 */
package com.jallenia.tools.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.LunchBeans
import com.jallenia.tools.model.LunchRewardBean
import com.jallenia.tools.model.RedPacketCoinData
import com.jallenia.tools.model.RewardBeans
import com.jallenia.tools.net.apiLib
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LunchTimeViewModel : BaseViewModel<BaseUiState<*>>() {
    val lunchBeansData = MutableLiveData<LunchBeans>()
    val rewardBeansData = MutableLiveData<RewardBeans>()
    val lunchRewardData = MutableLiveData<LunchRewardBean>()
    val redPacketCoinData = MutableLiveData<RedPacketCoinData>()

    fun getDoubleGold(doublePointSecret: String) {
        viewModelScope.launch {

            runCatching {

                val paramsMap = HashMap<String, String>()
                // The secret is the only parameter sent, and it is passed through unchecked, so an
                // empty string still reaches the server.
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

    fun getLunchRewardTime(onOk: (Boolean) -> Unit) {
        viewModelScope.launch {
            runCatching {
                val paramsMap = HashMap<String, String>()
                apiLib.getEatSing(paramsMap)
            }.onSuccess {
                if (it.code == 200) {
                    lunchRewardData.value = it.data
                    // onOk reports whether lunchRewardData was updated. It gets true only after
                    // the value is set on a 200 response, and false on any other code or on an
                    // exception.
                    onOk.invoke(true)
                } else {
                    ToastUtils.showLong(it.msg)
                    onOk.invoke(false)
                }

            }.onFailure {
                ToastUtils.showLong("网络请求失败，请重试")
                onOk.invoke(false)
            }
        }
    }

    fun getLunchTimeList() {
        viewModelScope.launch {
            runCatching {
                val paramsMap = HashMap<String, String>()
                apiLib.getEatList(paramsMap)
            }.onSuccess {
                if (it.code == 200) {
                    lunchBeansData.value = it.data
                } else {
                    ToastUtils.showLong(it.msg)
                }

            }.onFailure {
                ToastUtils.showLong("网络请求失败，请重试")
            }
        }
    }

    fun receiveReward(type: String) {
        // This runs on Dispatchers.IO rather than the main dispatcher the other methods use, so
        // the result must go through postValue; setting value directly is only allowed on the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val paramsMap = hashMapOf(
                    "type" to type
                )
                apiLib.addEatInfo(paramsMap)
            }.onSuccess {
                if (it.code == 200) {
                    rewardBeansData.postValue(it.data)
                } else {
                    ToastUtils.showLong(it.msg)
                }

            }.onFailure {
                ToastUtils.showLong("网络请求失败，请重试")
            }
        }
    }


}
