/*
 * Shows a non-cancelable bottom dialog announcing obtained coins, with a banner slot, a pulsing
 * receive button and a close button. Setup inflates the layout and wires both buttons so that
 * either one cancels the pulse and dismisses the dialog. showReward fills the texts, shows the
 * dialog and starts the pulse, while enableReceive restyles receive and reveals close. All of
 * these share the one lazily built animator set.
 */
package com.jallenia.tools.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.util.clickNoRepeat

/**
 * 领取金币弹窗
 * 显示领取到的金币数量、折合金额、领取按钮以及关闭按钮
 */
class LotteryObtainCoinDialog(mContext: Context) {
    private val context = mContext

    private lateinit var mDialog: CoinAdBottomDialog
    private var contentLayout: ViewGroup? = null
    private var receiveView: View? = null
    private var coinCountView: TextView? = null
    private var coinMoneyView: TextView? = null
    private var closeView: View? = null
    private val animatorSet by lazy { AnimatorSet() }

    init {
        setupDialog()
    }

    private fun setupDialog() {
        mDialog = CoinAdBottomDialog(context).apply {
            inflateContent(R.layout.item_lottery_obtain_coin)
            getContentView()?.apply {
                contentLayout = findViewById(R.id.must_ad_content_layout)
                receiveView = findViewById(R.id.must_receive_any)
                coinCountView = findViewById(R.id.must_coin_count_tv)
                coinMoneyView = findViewById(R.id.must_coin_money_tv)
                closeView = findViewById(R.id.must_dialog_close_any)
            }

            closeView?.clickNoRepeat {
                animatorSet.cancel()
                mDialog.dismiss()
            }

            receiveView?.clickNoRepeat {
                // Receiving only closes the dialog here; no reward callback is run.
                animatorSet.cancel()
                mDialog.dismiss()
            }

            // 不能点击空白区域关闭
            setCancelable(false)
        }
    }

    /**
     * 启用领取按钮并显示关闭按钮
     */
    fun enableReceive() {
        receiveView?.isClickable = true
        receiveView?.setBackgroundResource(R.drawable.bg_recive_coin_active)
        closeView?.visibility = View.VISIBLE
    }

    fun showReward(coinMoney: Double, coinCount: Int, countdown: Int) {
        // Requires the context to be a BaseLibActivity; the cast throws otherwise, and the banner
        // reloads on each call.
        contentLayout?.let { (context as BaseLibActivity<*>).loadBanner(it) }
        // The count view gets countdown, not coinCount; coinCount goes into the money text, so 300
        // and 0.03 give 300≈0.03元.
        coinCountView?.text = countdown.toString()
        coinMoneyView?.text = "$coinCount≈${coinMoney}元"
        mDialog.show()

        receiveView?.let {
            startPulseAnimation(it)
        }
    }

    private fun startPulseAnimation(view: View) {
        // After the first showReward the set already holds both scalers, so later calls just
        // restart it instead of adding more animators to the same set.
        if (animatorSet.childAnimations.isNotEmpty()) {
            animatorSet.start()
            return
        }
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        animatorSet.apply {
            playTogether(scaleX, scaleY)
            // Each child scales 1 to 1.1 and back over 2000 ms linearly and repeats forever, so
            // only cancel stops it.
            duration = 2000
            interpolator = LinearInterpolator()
            start()
        }
    }
}
