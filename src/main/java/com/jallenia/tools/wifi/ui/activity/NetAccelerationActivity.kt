/*
 * Plays an acceleration animation while a counter climbs to 100 percent, then opens the result
 * screen and closes itself. step redraws the bar and the label and posts itself again until the
 * counter reaches 100.
 */
package com.jallenia.tools.wifi.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel

/**
 * 网络加速：加速进度走完后打开加速结果页
 */
class NetAccelerationActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Counts from 0 to 100 in steps of 5.
     */
    private var progress = 0

    override fun getLayoutId(): Int = R.layout.activity_net_acceleration

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()
        findViewById<View>(R.id.must_back_any)?.setOnClickListener { finish() }
        findViewById<LottieAnimationView>(R.id.must_accelerating_lottie_animation_view)?.playAnimation()
        step()
    }

    private fun step() {
        findViewById<ProgressBar>(R.id.must_progress_bar)?.progress = progress
        findViewById<TextView>(R.id.must_progress_tv)?.text = "$progress%"
        if (progress < 100) {
            progress += 5
            // 20 steps of 150 ms take about 3 s; the isFinishing check ends the chain once the
            // screen is closing.
            window.decorView.postDelayed({ if (!isFinishing) step() }, STEP_MS)
        } else {
            NetworkAccelerationResultActivity.startActivity(this, null, 0, isDarkMode())
            // Finishing here keeps back navigation from returning to the finished animation.
            finish()
        }
    }

    override fun initDataObserver() {}

    companion object {
        private const val STEP_MS = 150L

        /**
         * Passes darkID as an extra under that key.
         */
        fun startActivity(context: Context, darkID: Boolean) {
            context.startActivity(Intent(context, NetAccelerationActivity::class.java).putExtra("darkID", darkID))
        }
    }
}
