/*
 * Shows a non-cancelable bottom dialog offering to double the packet-rain coins, with a banner ad
 * slot and a pulsing double button. Construction builds the dialog and caches its views. show
 * fills the labels, loads the banner and starts the animation. Tapping the double button stops the
 * animation, dismisses the dialog and hands control to the listener set through setRewardListener.
 * The close button, which showCloseView makes visible, dismisses the dialog and finishes the
 * activity.
 */
package com.jallenia.tools.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.util.clickNoRepeat


/**
 * 红包雨双倍金币弹窗
 * 1.展示广告
 * 2.金额展示
 */
class PacketRainDoubleCoinDialogHelper(mContext: BaseLibActivity<*>) {

    val activity: BaseLibActivity<*> = mContext
    private val animatorSet by lazy { AnimatorSet() }
    private lateinit var mDialog: CoinAdBottomDialog
    private var contentLayout : ViewGroup? = null
    private var doubleReceiveView: View? = null
    private var coinCountView: TextView? = null
    private var coinMoneyView: TextView? = null
    private var closeView: View? = null

    /**
     * Must be set through setRewardListener before the double button is tapped, because reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var rewardListener:() -> Unit

    init {
        initDialog()
    }

    private fun initDialog() {
        val dialog = CoinAdBottomDialog(activity)
        dialog.inflateContent(R.layout.item_packet_rain_doublie_coin)
        dialog.getContentView()?.let {
            contentLayout = it.findViewById(R.id.must_ad_content_layout)
            doubleReceiveView = it.findViewById(R.id.must_double_coin_any)
            coinCountView = it.findViewById(R.id.must_coin_count_tv)
            coinMoneyView = it.findViewById(R.id.must_coin_money_tv)
            closeView = it.findViewById(R.id.must_dialog_close_any)
            closeView?.clickNoRepeat {
                dialog.dismiss()
                activity.finish()
            }
            doubleReceiveView?.clickNoRepeat {
                animatorSet.cancel()
                // mDialog is the same dialog as the local above, assigned at the end of initDialog
                // before any click can happen.
                mDialog.dismiss()
                rewardListener()
            }
        }
        dialog.setCancelable(false)
        mDialog = dialog
    }

    /**
     * 设置奖励监听
     */
    fun setRewardListener(listener:() -> Unit) {
        rewardListener = listener
    }

    /**
     * 开始动画
     */
    private fun startScaleAnimation(view: View) {
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f)
        scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
        // 200 * 10 = 2000 ms per 1 → 1.1 → 1 pulse, repeated without end until the double button
        // cancels it.
        animatorSet.duration = 200 * 10L
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
    }

    fun showCloseView() {
        closeView?.visibility = View.VISIBLE
    }

    fun show(rmb: Double,coin: Int,count: Int) {
        contentLayout?.let { activity.loadBanner(it) }
        coinCountView?.text = "$count"
        // For coin = 500 and rmb = 0.05 the label reads "500≈0.05元".
        coinMoneyView?.text = "$coin≈${rmb}元"
        mDialog.show()
        doubleReceiveView?.let { startScaleAnimation(it) }
    }
}
