package com.jallenia.tools.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.dialog.LotteryContinueCoinDialog
import com.jallenia.tools.dialog.LotteryObtainCoinDialog
import com.jallenia.tools.net.getApiLib
import com.jallenia.tools.util.onDelayClick
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AdManager
import java.util.HashMap

class LotteryRedPacketActivity : BaseLibActivity<BaseViewModel<*>>() {

    internal lateinit var packet1: ImageView
    internal lateinit var packet2: ImageView
    internal lateinit var packet3: ImageView
    internal lateinit var packet4: ImageView
    internal lateinit var packet5: ImageView
    internal lateinit var packet6: ImageView
    internal lateinit var packet7: ImageView
    internal lateinit var packet8: ImageView
    internal lateinit var packet9: ImageView

    internal val packetValues: ArrayList<Int> by lazy {
        arrayListOf<Int>()
    }

    internal val continueCoinDialog: LotteryContinueCoinDialog by lazy {
        LotteryContinueCoinDialog(this).apply {
            setRewardListener(RevealPacketsAction(this@LotteryRedPacketActivity))
        }
    }

    internal val obtainCoinDialog: LotteryObtainCoinDialog by lazy {
        LotteryObtainCoinDialog(this)
    }

    companion object

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lottery_red_packet
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        ImmersionBar.with(this)
            .c0(getStatusBarView())
            .D()

        with(AdManager) {
            loadAd(findViewById<ViewGroup>(R.id.must_ad_view_summary_fl))
        }

        packet1 = findViewById(R.id.must_packet_1_iv)
        packet2 = findViewById(R.id.must_packet_2_iv)
        packet3 = findViewById(R.id.must_packet_3_iv)
        packet4 = findViewById(R.id.must_packet_4_iv)
        packet5 = findViewById(R.id.must_packet_5_iv)
        packet6 = findViewById(R.id.must_packet_6_iv)
        packet7 = findViewById(R.id.must_packet_7_iv)
        packet8 = findViewById(R.id.must_packet_8_iv)
        packet9 = findViewById(R.id.must_packet_9_iv)

        packet1.onDelayClick {
            showPacketAd(packet1, 0)
        }

        packet2.onDelayClick {
            showPacketAd(packet2, 1)
        }

        packet3.onDelayClick {
            showPacketAd(packet3, 2)
        }

        packet4.onDelayClick {
            showPacketAd(packet4, 3)
        }

        packet5.onDelayClick {
            showPacketAd(packet5, 4)
        }

        packet6.onDelayClick {
            showPacketAd(packet6, 5)
        }

        packet7.onDelayClick {
            showPacketAd(packet7, 6)
        }

        packet8.onDelayClick {
            showPacketAd(packet8, 7)
        }

        packet9.onDelayClick {
            showPacketAd(packet9, 8)
        }

        findViewById<View>(R.id.must_back_any).onDelayClick {
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        loadLotteryStatus()
    }

    /**
     * 加载 lottery 状态
     */
    private fun loadLotteryStatus() {
        launch(Dispatchers.IO) {
            kotlin.runCatching {
                val map = HashMap<String, String>()
                getApiLib().getLotteryPacketStatus(map)
            }.onSuccess {
                if (it.code == 200) {
                    withContext(Dispatchers.Main, ApplyLotteryStatusRoutine(this@LotteryRedPacketActivity, it))
                }
            }
        }
    }

    /**
     * 显示广告，并在播关闭后开奖
     */
    internal fun showPacketAd(packetView: ImageView, index: Int) {
        with(AdManager) {
            showAd(
                isSkip = true,
                onDismissAction = {
                    openPacket(index, packetView)
                }
            )
        }
    }

    /**
     * 开奖
     */
    internal fun openPacket(index: Int, packetView: ImageView) {
        launch(Dispatchers.IO, block = FetchLotteryCoinRoutine(index, this, packetView))
    }

    /**
     * 是否还有未开启的红包
     */
    internal fun hasUnopenedPacket(): Boolean {
        return packetValues.sumOf { it } < 9
    }

    /**
     * 倒计时，每秒回调剩余值
     */
    internal fun countDown(
        total: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope
    ): Job {
        return flow(CountDownFlow(total))
            .flowOn(Dispatchers.IO)
            .catch(CountDownErrorHandler(onFinish))
            .onEach(CountDownCollector(onTick))
            .launchIn(scope)
    }

    /**
     * 刷新开奖情况
     */
    internal fun refreshDrawPrizeView() {
        packetValues.forEachIndexed { index, status ->
            when (index + 1) {
                1 -> {
                    updatePacketView(status, packet1)
                }

                2 -> {
                    updatePacketView(status, packet2)
                }

                3 -> {
                    updatePacketView(status, packet3)
                }

                4 -> {
                    updatePacketView(status, packet4)
                }

                5 -> {
                    updatePacketView(status, packet5)
                }

                6 -> {
                    updatePacketView(status, packet6)
                }

                7 -> {
                    updatePacketView(status, packet7)
                }

                8 -> {
                    updatePacketView(status, packet8)
                }

                9 -> {
                    updatePacketView(status, packet9)
                }
            }
        }
    }

    /**
     * 更新开奖状态
     */
    internal fun updatePacketView(status: Int, packetView: ImageView) {
        if (status == 0) {
            packetView.isClickable = true
            packetView.setImageResource(R.drawable.img_lottery_default)
        } else {
            packetView.isClickable = false
            packetView.setImageResource(R.drawable.img_lottery_active)
        }
    }

}
