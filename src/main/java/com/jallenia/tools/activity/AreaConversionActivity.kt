/*
 * Shows an area converter over eleven unit fields. initView styles the status bar, wires the back
 * view and title, then hands each field with its square-metre factor to bindUnitConversion, which
 * does the converting. The first onResume may show one ad, picked by the ad_type extra that
 * startAreaConverter writes.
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
 * 面积换算：平方千米、公顷、公亩、平方米、平方分米、平方厘米、平方毫米、亩、英亩、平方英尺、平方英寸
 */
class AreaConversionActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * layoutResID is written only when non-null; adType 1 selects an interstitial, 2 a
         * full-screen ad, and any other value no ad.
         */
        fun startAreaConverter(context: Context, @LayoutRes layoutResID: Int?, adType: Int = 0, darkID: Boolean = false) {
            val intent = Intent(context, AreaConversionActivity::class.java)
            layoutResID?.let { intent.putExtra("layoutResID", it) }
            intent.putExtra("ad_type", adType)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    /**
     * Set on the first resume so that coming back from the ad shows no second one; a recreated
     * activity starts with false again.
     */
    private var adShown = false

    override fun getLayoutId() = R.layout.activity_area_conversion

    /**
     * 亩 uses 666.6666666667, a rounded 2000/3, so 3 亩 come to about 2000 m², or 0.2 公顷; the square
     * foot and square inch factors are 0.3048² and 0.0254².
     */
    override fun initView() {
        val topView = findViewById<View>(R.id.must_top_any)
        val immersionBar = ImmersionBar.with(this)
        // ImmersionBar uses must_top_any as its status-bar view only when the layout has that
        // view.
        topView?.let { immersionBar.statusBarView(it) }
        immersionBar.statusBarDarkFont(isDarkMode()).init()
        findViewById<View>(R.id.must_back_any)?.clickNoRepeat { finish() }
        findViewById<TextView>(R.id.must_title_tv)?.text = "面积换算"

        // 每个单位折合多少平方米
        bindUnitConversion(
            listOf(
                findViewById<EditText>(R.id.must_1_et) to "1000000",
                findViewById<EditText>(R.id.must_2_et) to "10000",
                findViewById<EditText>(R.id.must_3_et) to "100",
                findViewById<EditText>(R.id.must_4_et) to "1",
                findViewById<EditText>(R.id.must_5_et) to "0.01",
                findViewById<EditText>(R.id.must_6_et) to "0.0001",
                findViewById<EditText>(R.id.must_7_et) to "0.000001",
                findViewById<EditText>(R.id.must_8_et) to "666.6666666667",
                findViewById<EditText>(R.id.must_9_et) to "4046.8564224",
                findViewById<EditText>(R.id.must_10_et) to "0.09290304",
                findViewById<EditText>(R.id.must_11_et) to "0.00064516",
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
