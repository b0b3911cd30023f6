/*
 * Shows one of two completion panels depending on whether an hour has passed since the timestamp
 * saved in SpManager. It then saves the current time, so another visit within the hour gets the
 * second panel. The back control finishes the screen, and a banner loads into the ad container
 * when it exists. On the first resume, the ad_type extra set by startActivity decides which ad, if
 * any, follows.
 */
package com.jallenia.tools.wifi.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.airbnb.lottie.LottieAnimationView
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.SpManager
import com.jallenia.tools.util.ViewClickUtil

class NetworkAccelerationResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Set on the first onResume so later resumes of the same instance start no further ad.
     */
    private var adHandled = false

    override fun getLayoutId(): Int = R.layout.activity_network_acceleration_result

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        val mustBackAny = findViewById<View>(R.id.must_back_any)
        val mustComplete1Any = findViewById<View>(R.id.must_complete1_any)
        val mustComplete1Lottie = findViewById<LottieAnimationView>(R.id.must_complete1_lottie_animation_view)
        val mustPercentageTv = findViewById<TextView>(R.id.must_percentage_tv)
        val mustTermTv = findViewById<TextView>(R.id.must_term_tv)
        val mustComplete2Any = findViewById<View>(R.id.must_complete2_any)
        val mustComplete2Lottie = findViewById<LottieAnimationView>(R.id.must_complete2_lottie_animation_view)
        val mustAdFl = findViewById<FrameLayout>(R.id.must_ad_fl)

        mustBackAny?.let {
            ViewClickUtil.click(it) {
                finish()
            }
        }

        mustAdFl?.let {
            loadBanner(it)
        }

        // With no saved value, the default of 0 makes the interval the full current epoch time, so
        // a first visit always takes the one-hour branch.
        val lastTime = SpManager.get("last_acceleration_time", 0L) as Long
        val currentTime = System.currentTimeMillis()
        val interval = currentTime - lastTime
        // 1小时 = 60 * 60 * 1000 毫秒
        val hourInMillis = 60 * 60 * 1000L

        // For example, a last visit 59 minutes ago gives 3,540,000 ms, below 3,600,000, so the
        // second panel shows.
        if (interval >= hourInMillis) {
            // 超过1小时，展示 must_complete1_any
            mustComplete1Any?.visibility = View.VISIBLE
            mustComplete1Lottie?.playAnimation()

            // 随机数 6~65
            val percent = (6..65).random()
            // 随机数 2~16
            val term = (2..16).random()
            // Both figures are drawn at random on each qualifying visit rather than derived from
            // any measurement.
            mustPercentageTv?.text = "$percent%"
            mustTermTv?.text = "${term}项"
        } else {
            // 不足1小时，展示 must_complete2_any
            mustComplete2Any?.visibility = View.VISIBLE
            mustComplete2Lottie?.playAnimation()
        }

        // 保存当前时间
        SpManager.put("last_acceleration_time", currentTime)
    }

    override fun initDataObserver() {}

    override fun onResume() {
        super.onResume()

        if (!adHandled) {
            adHandled = true
            // 获取广告类型
            val adType = intent.getIntExtra("ad_type", 0)
            // Any other value, including the default 0 when the extra is absent, shows no ad.
            when (adType) {
                1 -> adStartInterstitial()
                2 -> startRewardVideo()
            }
        }
    }

    companion object {
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int?,
            adType: Int,
            darkId: Boolean
        ) {
            val intent = Intent(context, NetworkAccelerationResultActivity::class.java)
            // The layout extra is added only when non-null, while ad_type and darkID are always
            // added.
            layoutResId?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra("ad_type", adType)
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }
}
