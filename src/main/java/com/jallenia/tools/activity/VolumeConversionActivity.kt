/*
 * Shows a volume converter over nine unit fields. initView styles the status bar, wires the back
 * view and title, then gives each field with its cubic-metre factor to bindUnitConversion, which
 * does the converting. The first onResume may show one ad, picked by the ad_type extra from
 * startVolumeConverter.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.bindUnitConversion
import com.jallenia.tools.util.clickNoRepeat

/**
 * 体积换算：立方米、立方分米、立方厘米、立方毫米、升、分升、厘升、毫升、立方英尺
 */
class VolumeConversionActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * layoutResID is added only when non-null; adType 1 means interstitial, 2 full-screen, and
         * other values no ad.
         */
        fun startVolumeConverter(context: Context, @LayoutRes layoutResID: Int?, adType: Int = 0, darkID: Boolean = false) {
            val intent = Intent(context, VolumeConversionActivity::class.java)
            layoutResID?.let { intent.putExtra("layoutResID", it) }
            intent.putExtra("ad_type", adType)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    /**
     * Keeps the ad to the first resume of this instance; a recreated activity starts with false
     * again.
     */
    private var adShown = false

    override fun getLayoutId() = R.layout.activity_volume_conversion

    /**
     * A litre equals a cubic decimetre and a millilitre a cubic centimetre, so those pairs share
     * factors. The cubic foot factor is 0.3048³, so 1 cubic foot is 0.028316846592 / 0.001 =
     * 28.316846592 litres.
     */
    override fun initView() {
        val topView = findViewById<View>(R.id.must_top_any)
        val immersionBar = ImmersionBar.with(this)
        // ImmersionBar uses must_top_any as its status-bar view only if the layout has it.
        topView?.let { immersionBar.statusBarView(it) }
        immersionBar.statusBarDarkFont(isDarkMode()).init()
        findViewById<View>(R.id.must_back_any)?.clickNoRepeat { finish() }
        findViewById<TextView>(R.id.must_title_tv)?.text = "体积换算"

        // 每个单位折合多少立方米
        bindUnitConversion(
            listOf(
                findViewById<EditText>(R.id.must_m3_et) to "1",
                findViewById<EditText>(R.id.must_dm3_et) to "0.001",
                findViewById<EditText>(R.id.must_cm3_et) to "0.000001",
                findViewById<EditText>(R.id.must_mm3_et) to "0.000000001",
                findViewById<EditText>(R.id.must_l_et) to "0.001",
                findViewById<EditText>(R.id.must_dl_et) to "0.0001",
                findViewById<EditText>(R.id.must_cl_et) to "0.00001",
                findViewById<EditText>(R.id.must_ml_et) to "0.000001",
                findViewById<EditText>(R.id.must_cuft_et) to "0.028316846592",
            )
        )
    }

    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            when (intent.getIntExtra("ad_type", 0)) {
                1 -> adStartInterstitial()
                2 -> adStartFull()
            }
        }
    }

    override fun initDataObserver() {
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java
}
