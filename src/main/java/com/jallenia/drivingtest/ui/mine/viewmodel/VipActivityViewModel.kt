/*
 * Drives the VIP purchase screen: it loads combo and member lists for the user's current category
 * from VipRepository, and starts Alipay or WeChat payment for the chosen combo. Callers must call
 * setSelectedCombo before either buy method, because both return silently when nothing is
 * selected. Each request runs in viewModelScope, publishes its result through LiveData or
 * EventBus, and routes failures to handleFailure. Alipay payment completes inside this class,
 * while WeChat only publishes the server's order data through wechatPayResult for the UI to act
 * on.
 */
package com.jallenia.drivingtest.ui.mine.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.jallenia.base.base.BaseViewModel
import com.jallenia.ad.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.event.AlipayPaySuccessEvent
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.VipComboModel
import com.jallenia.drivingtest.repository.bean.VipPayWechatBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.UserInfoManager
import unnamed.VipRepository
import unnamed.handleFailure
import unnamed.onSuccess

class VipActivityViewModel : BaseViewModel<VipRepository>() {
    /**
     * Only buyVipWechat writes this, and observers see it read-only through wechatPayResult.
     */
    private val wechatPayLiveData: MutableLiveData<VipPayWechatBean?> = MutableLiveData()

    val vipComboList: MutableLiveData<List<VipComboModel>> = MutableLiveData()

    val wechatPayResult: LiveData<VipPayWechatBean?> = wechatPayLiveData

    val memberInfoList: MutableLiveData<List<MemberInfo>> = MutableLiveData()

    /**
     * Set through setSelectedCombo and read by both buy methods, which take its value once at call
     * time.
     */
    internal var selectedCombo: VipComboModel? = null
    var stage = StageEnum.STAGE1
    var agreementChecked = true

    fun setSelectedCombo(vipComboModel: VipComboModel) {
        selectedCombo = vipComboModel
    }

    fun buyVipAli(activity: FragmentActivity) {
        val m = selectedCombo ?: return
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            // A combo with a null id is still submitted, with an empty string as its id.
            map["vipConfigId"] = m.id ?: ""
            map["oaid"] = MMKVUtil.get("appOaid","")

            val result = repository.buyVipAli(map)
            result.onSuccess { data ->
                val str = data.applyPayStr;
                // PayTask blocks, so the payment runs on the IO dispatcher
                val aliPayRes = async(Dispatchers.IO) {
                    val alipay = PayTask(activity)
                    // With a null applyPayStr the SDK is never called, resultMap is null and the
                    // else branch shows an empty toast.
                    str?.let {
                        alipay.payV2(str, true)
                    }
                }
                val resultMap = aliPayRes.await()
                LogUtil.d("支付宝支付结果", resultMap.toString())
                // A missing key gives an empty string, so only an exact "9000" status counts as
                // paid.
                val resultStatus = resultMap?.let { it["resultStatus"] ?: "" }
                if ("9000" == resultStatus) {
                    EventBus.getDefault().post(AlipayPaySuccessEvent(1))
                }else{
                    // Any status other than 9000 shows the SDK's memo text instead of posting the
                    // event.
                    val resultStatus= resultMap?.let { it["memo"] ?: "" }

                    ToastUtil.showShort(resultStatus?:"")
                }
            }.handleFailure()
        }
    }

    fun buyVipWechat() {
        val m = selectedCombo ?: return
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["vipConfigId"] = m.id ?: ""
            map["oaid"] = MMKVUtil.get("appOaid","")

            val result = repository.buyVipWechat(map)
            result.onSuccess { data ->
                wechatPayLiveData.value = data
            }.handleFailure()
        }
    }

    fun getVipInfo() {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["categoryId"] = UserInfoManager.getSbjInfoType().categoryId
            val result = repository.getMemberList(map)
            result.onSuccess { data ->
                UserInfoManager.saveMemberInfo(data)
                // Member info is saved through UserInfoManager before the LiveData is updated.
                memberInfoList.value = data
            }.handleFailure()
        }
    }

    fun getVipList() {
        viewModelScope.launch {
            val cte = UserInfoManager.getSbjInfoType()

            val map = HashMap<String, Any>()
            map["categoryId"] = cte.categoryId
            val result = repository.getVipComboList(map)
            // No LiveData is set in this method; success handling is passed to an object built
            // with this view model.
            result.onSuccess(VipListFilterCoroutine(this@VipActivityViewModel)).handleFailure()
        }
    }
}
