/*
 * Runs a nine-packet lottery screen. It fetches each packet's opened or unopened status, draws the
 * nine image views from it, and lets the user open an unopened packet only after an interstitial
 * ad closes. Opening a packet sends its one-based index to the server, marks it opened locally,
 * and then shows one of two dialogs: a continue dialog while packets remain, or a final obtain
 * dialog after the last one. Each dialog enables its button after a three-second countdown.
 * packetValues is the shared state: loadLotteryStatus fills it, and showPacketAd does nothing
 * until that has happened.
 */
package com.jallenia.tools.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.dialog.LotteryContinueCoinDialog
import com.jallenia.tools.dialog.LotteryObtainCoinDialog
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.clickNoRepeat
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
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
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

    /**
     * One status per packet in server order, where 0 means unopened and 1 means opened; list index
     * i belongs to view packetN with N = i + 1.
     */
    internal val packetValues: ArrayList<Int> by lazy {
        arrayListOf<Int>()
    }

    /**
     * Built on first use. Its reward listener is RevealPacketsAction, so the dialog's continue
     * action opens the next unopened packet rather than one the user tapped.
     */
    internal val continueCoinDialog: LotteryContinueCoinDialog by lazy {
        LotteryContinueCoinDialog(this).apply {
            setRewardListener(RevealPacketsAction(this@LotteryRedPacketActivity))
        }
    }

    internal val obtainCoinDialog: LotteryObtainCoinDialog by lazy {
        LotteryObtainCoinDialog(this)
    }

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
            .statusBarDarkFont(isDarkMode())
            .init()

        loadBanner(findViewById<ViewGroup>(R.id.must_ad_view_summary_fl))

        val titleName = findViewById<TextView>(R.id.must_title_tv)
        // Placeholder title; loadLotteryStatus replaces it with a version that includes the
        // unopened count.
        titleName.text = "幸运红包"
        titleName.clickNoRepeat {
            startActivity(Intent(this, LotteryRedPacketRuleActivity::class.java))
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

        // Each view passes its zero-based position, which must match the order of packetValues and
        // the mapping in refreshDrawPrizeView.
        packet1.clickNoRepeat {
            showPacketAd(packet1, 0)
        }

        packet2.clickNoRepeat {
            showPacketAd(packet2, 1)
        }

        packet3.clickNoRepeat {
            showPacketAd(packet3, 2)
        }

        packet4.clickNoRepeat {
            showPacketAd(packet4, 3)
        }

        packet5.clickNoRepeat {
            showPacketAd(packet5, 4)
        }

        packet6.clickNoRepeat {
            showPacketAd(packet6, 5)
        }

        packet7.clickNoRepeat {
            showPacketAd(packet7, 6)
        }

        packet8.clickNoRepeat {
            showPacketAd(packet8, 7)
        }

        packet9.clickNoRepeat {
            showPacketAd(packet9, 8)
        }

        findViewById<View>(R.id.must_back_any).clickNoRepeat {
            finish()
        }
    }

    /**
     * The base class's loading runs first, then the packet status request starts.
     */
    override fun loadData() {
        super.loadData()
        loadLotteryStatus()
    }

    /**
     * 加载 lottery 状态
     */
    private fun loadLotteryStatus() {
        launch(Dispatchers.IO) {
            // A failed request is swallowed by runCatching, and any code other than 200 is
            // ignored, so packetValues stays empty and packet taps do nothing.
            kotlin.runCatching {
                val map = HashMap<String, String>()
                apiLib.getLotteryPacketStatus(map)
            }.onSuccess {
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        // The count in parentheses is the number of zero statuses; for example,
                        // [1,0,1,0,0,0,0,0,0] shows 7. The list is cleared before refilling so
                        // that a reload replaces the old statuses instead of appending to them.
                        findViewById<TextView>(R.id.must_title_tv).text = "幸运红包(${it.data.statusList.count { s -> s == 0 }})"
                        packetValues.clear()
                        packetValues.addAll(it.data.statusList)
                        refreshDrawPrizeView()
                    }
                }
            }
        }
    }

    /**
     * 显示广告，并在播关闭后开奖
     */
    internal fun showPacketAd(packetView: ImageView, index: Int) {
        // Guard for taps that arrive before the status list has loaded.
        if (packetValues.isNullOrEmpty()) return
        adStartInterstitial(
            onClose = {
                openPacket(index, packetView)
            }
        )
    }

    /**
     * 开奖
     */
    internal fun openPacket(index: Int, packetView: ImageView) {
        // The request runs inside runCatching, so a network or parse failure leaves the packet
        // unopened and shows no dialog.
        lifecycleScope.launch {
            val result = kotlin.runCatching {
                val params = HashMap<String, String>()
                // The server expects a one-based position: the third packet, at index 2, sends
                // "3".
                params["index"] = "${index + 1}"
                apiLib.getLotteryPacketCoin(params)
            }
            result.onSuccess {
                if (it.code == 200) {
                    withContext(Dispatchers.Main) {
                        // The view and the list are both updated locally without reloading the
                        // status, so hasUnopenedPacket below already counts this packet as opened.
                        updatePacketView(1, packetView)
                        packetValues[index] = 1
                        val data = it.data
                        if (hasUnopenedPacket()) {
                            continueCoinDialog.showReward(data.money, data.point, data.receivePoint)
                            // No per-second tick is shown; the close button appears only once the
                            // three-second countdown finishes.
                            countDown(3, {}, { continueCoinDialog.showCloseButton() }, lifecycleScope)
                        } else {
                            //点开最后一个红包-不显示继续领取
                            continueCoinDialog.dismiss()
                            // On the last packet, the continue dialog is dismissed and the obtain
                            // dialog is shown instead, so no further continue is offered.
                            obtainCoinDialog.showReward(data.money, data.point, data.receivePoint)
                            countDown(3, {}, { obtainCoinDialog.enableReceive() }, lifecycleScope)
                        }
                    }
                }
            }
        }
    }

    /**
     * 是否还有未开启的红包
     */
    internal fun hasUnopenedPacket(): Boolean {
        // Adds up the statuses: with nine entries of 0 or 1, the sum reaches 9 only when every
        // packet is opened; eight opened packets give 8, so the result is true.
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
        // Values from CountDownFlow are produced on Dispatchers.IO, each value is passed to onTick
        // in the scope's context, and onCompletion calls onFinish when the flow ends. The returned
        // Job can cancel the countdown, and so can cancelling the scope.
        return flow(CountDownFlow(total)::invoke)
            .flowOn(Dispatchers.IO)
            .catch(CountDownErrorHandler(onFinish)::invoke)
            .onCompletion { onFinish() }
            .onEach(CountDownTickCollector(onTick)::invoke)
            .launchIn(scope)
    }

    /**
     * 刷新开奖情况
     */
    internal fun refreshDrawPrizeView() {
        // The one-based position selects the view; statuses beyond the ninth match no branch and
        // are skipped.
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
        // Only status 0 keeps a packet tappable with the default image; any other value disables
        // it and shows the active image.
        if (status == 0) {
            packetView.isClickable = true
            packetView.setImageResource(R.drawable.img_lottery_default)
        } else {
            packetView.isClickable = false
            packetView.setImageResource(R.drawable.img_lottery_active)
        }
    }

    /**
     * Walks packetValues, takes the first zero status, and starts the ad-then-open path for that
     * packet. The return exits invoke at once so that only one packet is opened per call. When no
     * status is 0, nothing happens.
     */
    private class RevealPacketsAction(private val activity: LotteryRedPacketActivity) : () -> Unit {
        override fun invoke() {
            activity.packetValues.forEachIndexed { index, i ->
                if (i == 0) {
                    when (index + 1) {
                        1 -> { activity.showPacketAd(activity.packet1, index); return }
                        2 -> { activity.showPacketAd(activity.packet2, index); return }
                        3 -> { activity.showPacketAd(activity.packet3, index); return }
                        4 -> { activity.showPacketAd(activity.packet4, index); return }
                        5 -> { activity.showPacketAd(activity.packet5, index); return }
                        6 -> { activity.showPacketAd(activity.packet6, index); return }
                        7 -> { activity.showPacketAd(activity.packet7, index); return }
                        8 -> { activity.showPacketAd(activity.packet8, index); return }
                        9 -> { activity.showPacketAd(activity.packet9, index); return }
                    }
                }
            }
        }
    }

    companion object
}
