/*
 * Shows one of three information panels, chosen by an integer type in the launch intent, with its
 * title taken from a TrafficCalendarConfig. Launcher builds and starts the intent. initView reads
 * type and config, wires up the back button and shows the matching panel. onResume shows at most
 * one ad per activity instance, of the kind named by ad_type. The base view model is used
 * unchanged, and no data is observed.
 */
package com.jallenia.tools.wifi.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.clickNoRepeat
import com.jallenia.tools.wifi.bean.TrafficCalendarConfig

/**
 * 流量教室
 */
class TrafficClassroomActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * 处理 onResume 中广告展示逻辑
     */
    private var adShown: Boolean = false

    /**
     * 界面启动静态类
     */
    companion object Launcher {
        /**
         * A null layoutResId leaves out the layoutResID extra; the other four extras are always
         * set. By default, adType 1 requests an interstitial, and config is a fresh default
         * TrafficCalendarConfig.
         */
        fun startActivity(
            context: Context,
            type: Int,
            @LayoutRes layoutResId: Int? = null,
            adType: Int = 1,
            darkId: Boolean = false,
            config: TrafficCalendarConfig = TrafficCalendarConfig()
        ) {
            val intent = Intent(context, TrafficClassroomActivity::class.java).apply {
                layoutResId?.let {
                    putExtra("layoutResID", it)
                }
                putExtra("ad_type", adType)
                putExtra("darkID", darkId)
                putExtra("type", type)
                // config travels as a Serializable, which matches the getSerializableExtra read in
                // initView.
                putExtra("config", config)
            }
            context.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_traffic_classroom
    }

    override fun initView() {
        // A missing type falls back to 0, which shows the exception panel.
        val type = intent.getIntExtra("type", 0)
        // The config extra is required here: without it, the null value fails the non-null cast.
        val config = intent.getSerializableExtra("config") as TrafficCalendarConfig
        val textTitle = findViewById<TextView>(R.id.must_title_tv)
        val textBack = findViewById<View>(R.id.must_back_any)
        val exception = findViewById<View>(R.id.must_exception_any)
        val conversion = findViewById<View>(R.id.must_conversion_any)
        val problem = findViewById<View>(R.id.must_problem_any)
        textBack?.let {
            it.clickNoRepeat(action = BackClickListener())
        }
        // Any type other than 0, 1 or 2 leaves the title and all three panels as the layout
        // defines them.
        when (type) {
            0 -> {
                textTitle?.text = config.exceptionTitle
                exception?.visibility = View.VISIBLE
            }

            1 -> {
                textTitle?.text = config.conversionTitle
                conversion?.visibility = View.VISIBLE
            }

            2 -> {
                textTitle?.text = config.problemTitle
                problem?.visibility = View.VISIBLE
            }
        }

    }

    override fun initDataObserver() {
    }

    /**
     * 界面回退事件
     */
    private inner class BackClickListener : ((View) -> Unit) {
        /**
         * Closing the activity is the only action of the back view.
         */
        override fun invoke(p1: View) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            // A missing ad_type reads as 0 and matches no branch, so no ad is shown. Launcher's
            // default of 1 gives an interstitial, and 2 gives a full-screen ad.
            when (intent.getIntExtra("ad_type", 0)) {
                1 -> adStartInterstitial()
                2 -> adStartFull()
            }
        }
    }
}
