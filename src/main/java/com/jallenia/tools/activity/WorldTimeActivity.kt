/*
 * Shows the current time at three fixed UTC offsets (+8, 0 and −4), with a back button, and may
 * start an ad the first time the screen resumes. initView sets up the status bar and fills each
 * TextView once through formatTime. The times are not refreshed after that. The companion
 * startActivity packs the extras that onResume reads later, notably ad_type, which picks the kind
 * of ad.
 */
package com.jallenia.tools.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.clickNoRepeat
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class WorldTimeActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Limits the ad to one attempt per activity instance, because onResume runs again each time
     * the screen returns to the foreground.
     */
    private var adShown = false

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {
    }

    override fun getLayoutId() = R.layout.activity_world_time

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val topView = findViewById<View>(R.id.must_top_any)
        val immersionBar = ImmersionBar.with(this)
        // The status bar is padded with the top view only when the layout contains one. init()
        // must stay last in the chain so the earlier settings are applied.
        topView?.let { transparent -> immersionBar.statusBarView(transparent) }
        immersionBar
            .statusBarDarkFont(isDarkMode()).init()

        val backLayout = findViewById<View>(R.id.must_back_any)
        val mustCnTimeTv = findViewById<TextView>(R.id.must_cn_time_tv)
        val mustStandardTimeTv = findViewById<TextView>(R.id.must_standard_time_tv)
        val mustUSATimeTv = findViewById<TextView>(R.id.must_usa_time_tv)

        backLayout?.clickNoRepeat { finish() }

        // 拼接可用时区信息（结果未使用）
        TimeZone.getAvailableIDs().forEach { id ->
            TimeZone.getTimeZone(id).displayName.let { displayName ->
                "AvailableIDs -> $id $displayName"
            }
        }

        mustCnTimeTv?.let {
            // 创建一个指向中国时区的 TimeZone 对象
            val chinaTimeZone = TimeZone.getTimeZone("Etc/GMT-8")
            // 格式化当前时间为中国时间字符串
            val chinaTime = formatTime(chinaTimeZone) + " GMT+08:00"
            // 将中国时间显示到 TextView 上
            it.text = "$chinaTime"
        }

        mustStandardTimeTv?.let {
            // 创建一个指向标准时区的 TimeZone 对象
            val standardTimeZone = TimeZone.getTimeZone("Etc/GMT")
            // 格式化当前时间为标准时间字符串
            val standardTime = formatTime(standardTimeZone) + " GMT+00:00"
            // 将标准时间显示到 TextView 上
            it.text = "$standardTime"
        }

        mustUSATimeTv?.let {
            // 创建一个指向美国时区的 TimeZone 对象
            val usaTimeZone = TimeZone.getTimeZone("Etc/GMT+4")
            // 格式化当前时间为美国时间字符串
            val usaTime = formatTime(usaTimeZone) + " GMT-04:00"
            // 将美国时间显示到 TextView 上
            it.text = "$usaTime"
        }
    }

    // 按指定时区格式化当前时间
    private fun formatTime(timeZone: TimeZone): String {
        // A fresh formatter is built per call, so no SimpleDateFormat is shared; it is not
        // thread-safe. Locale.CHINA keeps the output the same whatever the device locale, and HH
        // gives a 24-hour clock.
        val date = Date()
        val format = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
        format.timeZone = timeZone
        return format.format(date)
    }

    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            // A missing extra defaults to 0, and any value other than 1 or 2 shows no ad.
            when (intent.getIntExtra("ad_type", 0)) {
                1 -> {
                    adStartFull()
                }

                2 -> {
                    adStartInterstitial()
                }
            }
        }

    }

    companion object {
        fun startActivity(context: Context, @LayoutRes layoutId: Int?, adType: Int, darkId: Boolean) {
            Intent(context, WorldTimeActivity::class.java)
                .apply {
                    // layoutResID is added only when given, so a null leaves the key absent
                    // instead of storing a null.
                    layoutId?.let {
                        putExtra("layoutResID", it)
                    }
                    putExtra("ad_type", adType)
                    putExtra("darkID", darkId)
                }
                .also {
                    context.startActivity(it)
                }
        }
    }
}
