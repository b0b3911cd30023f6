/*
 * A timed red-packet rain screen. A 13-second countdown first shows a 3-2-1 start count, then runs
 * the rain for 10 seconds; each packet tapped in that time adds to packetCount and plays a short
 * floating reward at the tap point. When the countdown ends, the rain stops and the total is
 * shown. After a further 2-second wait, a receive layer with a pulsing button appears. The two
 * request methods send either the packet count or doublePointSecret and hand a code-200 response
 * to a reward action on the main thread.
 */
package com.jallenia.tools.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.customview.redpacket.RedPacketRainView
import com.jallenia.tools.dialog.PacketRainCoinDialogHelper
import com.jallenia.tools.dialog.PacketRainDoubleCoinDialogHelper
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.clickNoRepeat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap
import com.core.util.DensityUtils
import unnamed.ToastUtil

class RedPacketRainActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {
        /**
         * The extra keys must match the ones read lazily by openDoubleCoin and haveDoubleModel,
         * which both fall back to false when absent.
         */
        fun start2(context: Context, openDoubleCoinIncentive: Boolean, haveDouble: Boolean) {
            context.startActivity(Intent(context, RedPacketRainActivity::class.java).apply {
                putExtra("open_double_coin", openDoubleCoinIncentive)
                putExtra("have_double_model", haveDouble)
            })
        }
    }

    private lateinit var rootLayout: RelativeLayout

    private lateinit var downCountStart: TextView

    private lateinit var downCountPlay: TextView

    private lateinit var redPacketRain: RedPacketRainView

    private lateinit var tipFinish: View

    internal lateinit var receiveLayout: View

    private lateinit var receiveCoin: View

    private lateinit var timeDownTitle: View

    private lateinit var packetCountView: TextView

    private lateinit var closePacketRewardLayout: View

    /**
     * Makes sure startRain is called only once, on the first tick whose remaining value is 10 or
     * less.
     */
    private var rainStarted = false

    // region 属性
    private val animatorSet by lazy { AnimatorSet() }

    // 抢到多少红包
    private var packetCount = 0
    internal val rewardDialog by lazy { PacketRainCoinDialogHelper(this) }
    /**
     * Built on first access; its reward listener is a ShowErrorDialogAction wrapping this
     * activity.
     */
    internal val doubleCoinDialog by lazy {
        PacketRainDoubleCoinDialogHelper(this).apply {
            setRewardListener(ShowErrorDialogAction(this@RedPacketRainActivity))
        }
    }
    internal val openDoubleCoin: Boolean by lazy { intent.getBooleanExtra("open_double_coin", false) }

    internal val haveDoubleModel: Boolean by lazy { intent.getBooleanExtra("have_double_model", false) }

    /**
     * Only the main 13-second countdown is kept here, so that onDestroy can cancel it.
     */
    private var rainJob: Job? = null
    /**
     * Starts empty and is sent exactly as it stands by requestDoubleCoin.
     */
    internal var doublePointSecret: String = ""
    //endregion

    override fun initDataObserver() {

    }

    override fun getLayoutId() = R.layout.activity_red_packet_rain

    override fun initView() {
        rootLayout = findViewById(R.id.must_root_layout)
        downCountStart = findViewById(R.id.must_down_count_start_tv)
        downCountPlay = findViewById(R.id.must_play_count_tv)
        redPacketRain = findViewById(R.id.must_red_packets_view)
        tipFinish = findViewById(R.id.must_play_finish_any)
        receiveLayout = findViewById(R.id.must_receive_layout)
        receiveCoin = findViewById(R.id.must_receive_packet_any)
        timeDownTitle = findViewById(R.id.must_time_down_title_any)
        packetCountView = findViewById(R.id.must_packet_count_tv)
        closePacketRewardLayout = findViewById(R.id.must_close_receive_any)
        // A null bean is ignored, so neither the count nor the animation changes; the raw screen
        // coordinates become the position of the floating reward.
        redPacketRain.setOnRedPacketClickListener { redPacketBean, rawX, rawY ->
            redPacketBean?.let {
                packetCount++
                showFloatingReward(rawX, rawY)
            }
        }

        // Passes true and a HideReceiveLayoutAction bound to this activity as the reward callback.
        receiveCoin.clickNoRepeat {
            startRewardVideo(true, onReward = HideReceiveLayoutAction(this))
        }

        closePacketRewardLayout.clickNoRepeat {
            receiveLayout.visibility = View.GONE
            finish()
        }

        // The on-screen back button goes through onBackPressed, so the same rule applies: it does
        // nothing while the receive layer is visible.
        findViewById<View>(R.id.must_back_any).clickNoRepeat {
            onBackPressed()
        }
    }

    override fun loadData() {
        super.loadData()
        // Traced: ticks 13, 12 and 11 show 3, 2 and 1 in the start counter. Tick 10 hides that
        // counter, shows "10s" and starts the rain. Ticks continue down to "1s", and onFinish then
        // writes "0s", so the rain lasts about 10 seconds.
        rainJob = startCoinCoroutine(13, // 总共倒计时13秒
                onTick = { remain ->
                    if (remain >= 11) {
                        downCountStart.visibility = View.VISIBLE
                        downCountStart.text = (remain - 10).toString()
                    } else {
                        downCountPlay.visibility = View.VISIBLE
                        timeDownTitle.visibility = View.VISIBLE
                        downCountPlay.text = "${remain}s"
                        downCountStart.visibility = View.GONE
                        if (!rainStarted) {
                            rainStarted = true
                            redPacketRain.startRain()
                        }
                    }
                }, onFinish = {
            redPacketRain.stopRain()
            tipFinish.visibility = View.VISIBLE
            downCountStart.visibility = View.GONE
            downCountPlay.text = "0s"
            packetCountView.text = "+$packetCount"
            showReceiveLayer()
        }, scope = lifecycleScope)


    }

    /**
     * While the receive layer is showing, back is swallowed, and the user must use the close or
     * receive button.
     */
    override fun onBackPressed() {
        if (receiveLayout.visibility != View.VISIBLE) {
            super.onBackPressed()
        }
    }

    /**
     * Stops the main countdown and the pulsing button animation; each floating reward uses its own
     * local AnimatorSet.
     */
    override fun onDestroy() {
        super.onDestroy()
        rainJob?.cancel()
        animatorSet.cancel()
    }

    // region 私有方法
    @SuppressLint("InflateParams")
    private fun showFloatingReward(
        x: Float,
        y: Float,
    ) {
        // Inflated without a parent because LayoutParams are set explicitly below. The view is
        // added to rootLayout and removed again when its animation ends.
        val rewardView =
            LayoutInflater.from(this).inflate(R.layout.item_red_packet_rain_dismiss, null)
        // 查找动画中需要操作的视图
        val effectView = rewardView.findViewById<View>(R.id.must_item_effect_any)
        val increaseView = rewardView.findViewById<View>(R.id.must_increase_any)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // 设置视图位置
        params.leftMargin = (x - DensityUtils.dp(50f)).toInt()
        // Shifts the view left by dp(50f) and up by dp(70f) from the tap point, so it appears
        // above and to the left of the finger.
        params.topMargin = (y - DensityUtils.dp(70f)).toInt()
        rewardView.layoutParams = params
        rootLayout.addView(rewardView)
        // 播放缩放和淡出动画
        playRewardAnimation(rewardView, effectView, increaseView)
    }

    // 播放动画
    private fun playRewardAnimation(rewardView: View, effectView: View, increaseView: View) {
        // 创建AnimatorSet用于同时播放多个动画
        val animatorSet = AnimatorSet()
        // The effect grows by 10% and spins 2700 degrees, which is 7.5 turns, in 500 ms while the
        // whole reward view fades out.
        val scaleXAnimator = ObjectAnimator.ofFloat(effectView, "scaleX", 1f, 1.1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(effectView, "scaleY", 1f, 1.1f)
        val rotateAnimator = ObjectAnimator.ofFloat(effectView, "rotation", 0f, 2700f)
        val fadeOutAnimator = ObjectAnimator.ofFloat(rewardView, "alpha", 1f, 0f)
        // 创建一个上升的动画
        val moveUpAnimator = ObjectAnimator.ofFloat(increaseView, "translationY", -DensityUtils.dp(10f))

        // 将所有动画添加到同一个AnimatorSet中
        animatorSet.playTogether(
            scaleXAnimator, scaleYAnimator, rotateAnimator, fadeOutAnimator, moveUpAnimator
        )
        // Set on the AnimatorSet, so all five child animators share the same 500 ms.
        animatorSet.duration = 500
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Without this removal, every tap would leave another invisible view in rootLayout.
            override fun onAnimationEnd(animation: Animator) {
                rootLayout.removeView(rewardView)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // 开始动画
        animatorSet.start()
    }

    // 启动倒计时，每秒回调一次，结束后回调 onFinish
    internal fun startCoinCoroutine(
        totalSeconds: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope
    ): Job {
        // Emits totalSeconds down to 1 and waits one second after each, so the whole run takes
        // about totalSeconds seconds. For 2, it emits 2 and 1, then onFinish runs. If totalSeconds
        // is 0 or less, nothing is emitted and onFinish runs at once.
        return flow {
            for (remain in totalSeconds downTo 1) {
                emit(remain)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.IO)
            .onCompletion { onFinish() }
            .onEach { onTick(it) }
            .launchIn(scope)
    }

    //endregion

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    /**
     *展示领取弹窗
     */
    private fun showReceiveLayer() {
        // The empty onTick makes this a plain 2-second delay before the receive layer is shown.
        startCoinCoroutine(2, onTick = { remain ->

        }, onFinish = {
            receiveLayout.visibility = View.VISIBLE
            startReceiveAnimation(
                receiveCoin
            )
        }, scope = lifecycleScope)
    }

    /**
     * 领取按钮的循环缩放动画
     */
    private fun startReceiveAnimation(btnCancel: View) {
        //设置动画（按钮循环缩放）
        val scaleX = ObjectAnimator.ofFloat(btnCancel, "scaleX", 1f, 1.1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(btnCancel, "scaleY", 1f, 1.1f, 1f)
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatCount = ValueAnimator.INFINITE
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 2000
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
    }

    /**
     * 使用红包 领取金币
     */
    internal fun requestCoinByRedPacket() {
        // Runs on IO. A failure thrown by the call is caught by runCatching, and no success branch
        // runs.
        launch(Dispatchers.IO) {
            runCatching {
                val params = HashMap<String, String>()
                // Sends packetCount as a decimal string, for example 7 becomes "7".
                params["redPackageCount"] = packetCount.toString() + ""
                apiLib
                    .getCoinByRedPacket(params)
            }.onSuccess { response ->
                if (response.code == 200) {
                    withContext(Dispatchers.Main) {
                        ApplyDoublePointReward(response, this@RedPacketRainActivity)()
                    }
                } else {
                    ToastUtil.show(response.msg.toString())
                }
            }
        }
    }


    /**
     * 双倍领取
     */
    internal fun requestDoubleCoin() {
        // Sends the stored doublePointSecret. Unlike requestCoinByRedPacket, a response other than
        // 200 produces no message.
        launch(Dispatchers.IO) {
            runCatching {
                val params = HashMap<String, String>()
                params["doublePointSecret"] = doublePointSecret
                apiLib
                    .getDoubleCoin(params)
            }.onSuccess { response ->
                if (response.code == 200) {
                    // On code 200, the response is passed to ApplyNormalCoinReward on the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        ApplyNormalCoinReward(response, this@RedPacketRainActivity)()
                    }
                }
            }
        }
    }


}
