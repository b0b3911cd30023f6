package com.jallenia.tools.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jallenia.tools.R
import com.jallenia.tools.net.getApiLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class LotteryRedPacketActivity : BaseVmActivity<EmptyViewModel, ActivityLotteryRedPacketLayoutBinding>() {
    private val mPacketValueList by lazy { ArrayList<Int>() }
    private val mObtainCoinDialog by lazy { GetCoinDialog(this, DialogType.GET_REWARD) }
    private val mContinueCoinDialog by lazy { GetCoinDialog(this, DialogType.CONTINUE_OPEN) }

    override fun changeMainColor() = R.color.color_6746F8
    override fun createViewBinding(inflater: LayoutInflater): ActivityLotteryRedPacketLayoutBinding {
        return ActivityLotteryRedPacketLayoutBinding.inflate(inflater)
    }

    override fun prepareDataBeforeInflate() {}
    override fun initializeViews() {
        mBinding.apply {
            includeTitle.titleName.text = "幸运红包"
            includeTitle.titleName.setDrawable(ContextCompat.getDrawable(getInstance(), R.mipmap.lottery_red_packet_button), 55, 28, Gravity.END)
            includeTitle.titleName.setOnSingleClickListener(left = 12, right = 12, top = 12, bottom = 12) {
                startActivity(LotteryRedPacketRuleActivity::class.java)
            }

            includeTitle.titleBack.setOnSingleClickListener { finish() }
            ivPacket1.setOnSingleClickListener(0) { showPacketAd(ivPacket1, 0) }
            ivPacket2.setOnSingleClickListener(0) { showPacketAd(ivPacket2, 1) }
            ivPacket3.setOnSingleClickListener(0) { showPacketAd(ivPacket3, 2) }
            ivPacket4.setOnSingleClickListener(0) { showPacketAd(ivPacket4, 3) }
            ivPacket5.setOnSingleClickListener(0) { showPacketAd(ivPacket5, 4) }
            ivPacket6.setOnSingleClickListener(0) { showPacketAd(ivPacket6, 5) }
            ivPacket7.setOnSingleClickListener(0) { showPacketAd(ivPacket7, 6) }
            ivPacket8.setOnSingleClickListener(0) { showPacketAd(ivPacket8, 7) }
            ivPacket9.setOnSingleClickListener(0) { showPacketAd(ivPacket9, 8) }
            ivOpenAllPacket.setOnSingleClickListener(0) { openAllPacket() }
        }
    }

    override fun loadData() {
        if (TokenUtils.isLogin()) {
            getLotteryStatus()
        }
    }

    override fun onEventBusMessage() {
        super.onEventBusMessage()
        LiveEventBus.get<Boolean>(LiveEventBusKey.LOGIN_SUCCESS_KEY).observe(this) {
            getLotteryStatus()
        }
    }

    private fun getLotteryStatus() {
        lifecycleScope.launch {
            val result = kotlin.runCatching { getApiLib().getLotteryPacketStatus() }
            result.onSuccess {
                if (it.code == 200) {
                    mBinding.includeTitle.titleName.text = "幸运红包(${it.data.packetNum})"
                    withContext(Dispatchers.Main) {
                        mPacketValueList.clear()
                        mPacketValueList.addAll(it.data.statusList)
                        refreshPacketStatus()
                    }
                }
            }
        }
    }

    private fun refreshPacketStatus() {
        if (mPacketValueList.isNullOrEmpty()) return

        mBinding.apply {
            mPacketValueList.forEachIndexed { closure, element ->
                when (closure + 1) {
                    1 -> updatePacketStateOf(element, ivPacket1)
                    2 -> updatePacketStateOf(element, ivPacket2)
                    3 -> updatePacketStateOf(element, ivPacket3)
                    4 -> updatePacketStateOf(element, ivPacket4)
                    5 -> updatePacketStateOf(element, ivPacket5)
                    6 -> updatePacketStateOf(element, ivPacket6)
                    7 -> updatePacketStateOf(element, ivPacket7)
                    8 -> updatePacketStateOf(element, ivPacket8)
                    9 -> updatePacketStateOf(element, ivPacket9)
                }
            }
        }
    }

    private fun updatePacketStateOf(state: Int, value: ImageView) {
        value.setImageResource(
            if (state == 0) R.mipmap.lottery_red_packet_icon
            else R.mipmap.lottery_red_packet_open_icon
        )
        value.isClickable = state == 0
    }

    private fun showPacketAd(packet: ImageView, index: Int) {
        if (!TokenUtils.isLogin()) {
            loginForResult(this) { }
            return
        }
        var count = 0
        if (mPacketValueList.isNullOrEmpty()) return

        mPacketValueList.forEach {
            if (it == 0) count += 1
        }
        if (count <= 1) {
            getObtainCoinDialog().setCancelable(false)
            getObtainCoinDialog().showWithCountDown(3, {
                showRewardVideoAd(this@LotteryRedPacketActivity, AdPositionNum.LOTTERY_RED_PACKET) {
                    getLotteryCoin(index, packet)
                }
            }, {
                getObtainCoinDialog().onCountDownFinished()
                ToastUtils.showShort("再点开一个红包，可领更多星星")
            }, lifecycleScope)
        } else {
            getLotteryCoin(index, packet)
        }
    }

    private fun getLotteryCoin(index: Int, packet: ImageView) {
        lifecycleScope.launch {
            val result = kotlin.runCatching {
                val params = HashMap<String, String>()
                params["index"] = "${index + 1}"
                getApiLib().getLotteryPacketCoin(params)
            }
            result.onSuccess {
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        updatePacketStateOf(1, packet)
                        mPacketValueList[index] = 1
                        val data = it.data
                        if (checkSumUnderNine()) {
                            getContinueCoinDialog().showContinueCoin(data.money, data.point, data.receivePoint)
                            countDownCoroutines(3, {}, { getContinueCoinDialog().onContinueCountDownFinished() }, lifecycleScope)
                        } else {
                            //点开最后一个红包-不显示继续领取
                            getContinueCoinDialog().hideDialog()
                            getObtainCoinDialog().showObtainCoin(data.money, data.point, data.receivePoint)
                            countDownCoroutines(3, {}, { getObtainCoinDialog().onCountDownFinished() }, lifecycleScope)
                        }
                    }
                }
            }
        }
    }

    // 每秒倒数一次，从total数到1，结束后回调onFinish
    private fun countDownCoroutines(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope
    ): Job {
        return flow {
            for (i in total downTo 1) {
                emit(i)
                delay(1000)
            }
        }.onCompletion { onFinish() }
            .onEach { onTick(it) }
            .launchIn(scope)
    }

    private fun checkSumUnderNine(): Boolean {//检查未开的红包是否至少还有2个
        return mPacketValueList.sumOf { if (it != 0) 0 else 1 } >= 2
    }

    private class RevealPacketsAction(private val activity: LotteryRedPacketActivity) : () -> Unit {
        override fun invoke() {
            activity.mPacketValueList.forEachIndexed { index, i ->
                if (i == 0) {
                    when (index + 1) {
                        1 -> { activity.showPacketAd(activity.getPacket1ViewOf(activity), index); return }
                        2 -> { activity.showPacketAd(activity.getPacket2ViewOf(activity), index); return }
                        3 -> { activity.showPacketAd(activity.getPacket3ViewOf(activity), index); return }
                        4 -> { activity.showPacketAd(activity.getPacket4ViewOf(activity), index); return }
                        5 -> { activity.showPacketAd(activity.getPacket5ViewOf(activity), index); return }
                        6 -> { activity.showPacketAd(activity.getPacket6ViewOf(activity), index); return }
                        7 -> { activity.showPacketAd(activity.getPacket7ViewOf(activity), index); return }
                        8 -> { activity.showPacketAd(activity.getPacket8ViewOf(activity), index); return }
                        9 -> { activity.showPacketAd(activity.getPacket9ViewOf(activity), index); return }
                    }
                }
            }
        }
    }

    private fun openAllPacket() {
        lifecycleScope.launch {
            val result = kotlin.runCatching { getApiLib().openAllLotteryPacket() }
            result.onSuccess {
                if (it.code == 200) {
                    getObtainCoinDialog().showObtainCoin(it.data.money, it.data.point, it.data.receivePoint)

                    showRewardVideoAd(this@LotteryRedPacketActivity, AdPositionNum.LOTTERY_RED_PACKET) {
                        mPacketValueList.clear()
                        for (item in 0..8) {
                            mPacketValueList.add(1)
                        }
                        refreshPacketStatus()
                        getObtainCoinDialog().apply {
                            setCancelable(true)
                            onCountDownFinished()
                        }
                    }
                }
            }
        }
    }

    private fun getContinueCoinDialog(): GetCoinDialog = mContinueCoinDialog

    private fun getObtainCoinDialog(): GetCoinDialog = mObtainCoinDialog

    private fun getPacket1ViewOf(cl: LotteryRedPacketActivity): ImageView = cl.mBinding.ivPacket1

    private fun getPacket2ViewOf(cl: LotteryRedPacketActivity): ImageView = cl.mBinding.ivPacket2

    private fun getPacket3ViewOf(cl: LotteryRedPacketActivity): ImageView = cl.mBinding.ivPacket3

    private fun getPacket4ViewOf(cl: LotteryRedPacketActivity): ImageView = cl.mBinding.ivPacket4

    private fun getPacket5ViewOf(cl: LotteryRedPacketActivity): ImageView = cl.mBinding.ivPacket5

    private fun getPacket6ViewOf(cl: LotteryRedPacketActivity): ImageView = cl.mBinding.ivPacket6

    private fun getPacket7ViewOf(cl: LotteryRedPacketActivity): ImageView = cl.mBinding.ivPacket7

    private fun getPacket8ViewOf(cl: LotteryRedPacketActivity): ImageView = cl.mBinding.ivPacket8

    private fun getPacket9ViewOf(cl: LotteryRedPacketActivity): ImageView = cl.mBinding.ivPacket9
}
