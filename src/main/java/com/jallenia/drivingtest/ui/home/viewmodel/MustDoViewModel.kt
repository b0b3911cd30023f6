/*
 * Loads VIP combos filtered by subject, starts an Alipay or WeChat purchase for the chosen combo,
 * and fetches lists of question IDs. setSelectedCombo must be called before either buy method, or
 * that method does nothing. Results reach the UI through the vipList and wechatPay LiveData, or
 * through an EventBus event or a toast for Alipay. Question IDs are stored in idsFour and idsFive.
 * Every request runs in viewModelScope, and failures go to onFailure().
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.jallenia.base.base.BaseViewModel
import com.jallenia.ad.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.event.AlipayPaySuccessEvent
import com.jallenia.drivingtest.repository.bean.VipComboModel
import com.jallenia.drivingtest.repository.bean.VipPayWechatBean
import com.jallenia.drivingtest.repository.bean.VipPayZfbBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.NetRepository
import unnamed.UserInfoManager
import unnamed.onFailure
import unnamed.onSuccess

class MustDoViewModel : BaseViewModel<NetRepository>() {

    val vipList = MutableLiveData<List<VipComboModel>>()
    private val _wechatPay = MutableLiveData<VipPayWechatBean>()
    val wechatPay: LiveData<VipPayWechatBean> = _wechatPay

    /**
     * While this is null, buyVipAli and buyVipWechat return without sending any request.
     */
    private var selectedCombo: VipComboModel? = null // 选择的套餐

    fun setSelectedCombo(vipComboModel: VipComboModel) {
        selectedCombo = vipComboModel
    }

    fun getVipList(category: Int) {
        viewModelScope.launch {
            val sbjType = UserInfoManager.getSbjInfoType()
            val params = HashMap<String, Any>()
            params["categoryId"] = sbjType.categoryId
            repository.getVipComboList(params)
                .onSuccess { list: List<VipComboModel> ->
                    //1： 科四  2：科一
                    val target = if (category == 1) "科四" else "科一"
                    val filtered = ArrayList<VipComboModel>()
                    for (item in list) {
                        val title = item.title
                        // Items with a null title are dropped. A title naming 科二 or 科三 anywhere is
                        // dropped, but the target is matched exactly. For example, with category 1
                        // the target is 科四, so "科四" is dropped while "科四VIP" and "科一" are kept.
                        if (title != null && !title.contains("科二") && !title.contains("科三") && title != target) {
                            filtered.add(item)
                        }
                    }
                    // The filtered list replaces the previous value; an empty result still
                    // publishes an empty list.
                    vipList.value = filtered
                }
                .onFailure()
        }
    }

    /**
     * 支付宝支付
     * */
    fun buyVipAli(activity: Activity) {
        selectedCombo?.let { combo ->
            viewModelScope.launch {
                val params = HashMap<String, Any>()
                // A null combo id is sent as an empty string, not omitted.
                params["vipConfigId"] = combo.id ?: ""
                params["oaid"] = MMKVUtil.get("appOaid", "")
                repository.buyVipAli(params)
                    .onSuccess { data: VipPayZfbBean ->
                        val resultMap = async(Dispatchers.IO) {
                            // payV2 blocks until the Alipay flow ends, so it runs on
                            // Dispatchers.IO while the launch suspends on await.
                            val task = PayTask(activity)
                            // If applyPayStr is null, no payment starts and resultMap is null.
                            data.applyPayStr?.let { task.payV2(it, true) }
                        }.await()
                        LogUtil.d("支付宝支付结果", resultMap.toString())
                        // Only resultStatus "9000" posts the success event; a null map or a
                        // missing status becomes "" and shows the memo toast instead.
                        if ("9000" == resultMap?.get("resultStatus")?:"") {
                            EventBus.getDefault().post(AlipayPaySuccessEvent(1))
                        } else {
                            ToastUtil.showShort(resultMap?.get("memo")?:"")
                        }
                    }
                    .onFailure()
            }
        }
    }

    /**
     * 微信支付
     * */
    fun buyVipWechat() {

        selectedCombo?.let { combo ->
            viewModelScope.launch {
                val params = HashMap<String, Any>()
                params["vipConfigId"] = combo.id ?: ""
                params["oaid"] =  MMKVUtil.get("appOaid", "")
                // The WeChat order is only published to wechatPay; the observing UI must start the
                // payment.
                repository.buyVipWechat(params)
                    .onSuccess { data: VipPayWechatBean ->
                        _wechatPay.value = data // 支付ui处理
                    }
                    .onFailure()
            }

        }


    }

    // 存储必做题的 ids
    var idsFour: List<Int> = emptyList()
    /**
     * Each successful getIds call for its type replaces the whole list.
     */
    var idsFive: List<Int> = emptyList()

    /**
     * 请求题目 ID 列表
     * @param type 4 或 5
     * @param count 题目数量
     */
    fun getIds(type: Int, count: Int) {
        viewModelScope.launch {
            val cte = UserInfoManager.getSbjInfoType()
            repository.getQuestionIds(type, 0, count, cte.categoryId)
                .onSuccess { data ->
                    val ids = ArrayList<Int>()
                    for (qid in data.list) {
                        ids.add(qid.qid)
                    }
                    // Types other than 4 or 5 are requested, but their IDs are discarded.
                    if (type == 4) {
                        idsFour = ids
                    }
                    if (type == 5) {
                        idsFive = ids
                    }
                }
                .onFailure()
        }
    }
}
