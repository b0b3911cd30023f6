/*
 * Converts one typed value into every other unit of its group: length, temperature or time. The
 * "type" extra picks which group's section is shown. initView looks up the views, reveals one
 * section and then calls bindTextWatchers, which attaches one TextWatcher to each EditText. A
 * watcher acts only while its own field has focus, so the setText calls it makes on sibling fields
 * fire the siblings' watchers, which return at once. Length and time results go through
 * calculateConversion, which multiplies or divides by a decimal-string factor and truncates to
 * four places; most temperature formulas are written inline with their own rounding. The
 * companion's start functions build the launching Intent with the extras that initView and
 * onResume read.
 */
package com.jallenia.tools.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import java.math.BigDecimal
import java.math.RoundingMode

class UnitConvertActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Length group. Each field is assigned in initView and stays null if the layout lacks that id.
     * Every later call on it goes through ?., so for a missing view its watcher is never
     * registered and writes to it are skipped.
     */
    private var mm_et: EditText? = null
    private var m_et: EditText? = null
    private var km_et: EditText? = null
    private var dm_et: EditText? = null
    private var cm_et: EditText? = null
    private var lkm_et: EditText? = null
    /**
     * c_et, f_et and r_et belong to the length group. Every length watcher writes them, and each
     * of them has its own watcher that writes the other eight length fields.
     */
    private var c_et: EditText? = null
    private var f_et: EditText? = null
    private var r_et: EditText? = null
    /**
     * Temperature group. Its five watchers read and write only one another, never length or time
     * fields.
     */
    private var ssd_et: EditText? = null
    private var hsd_et: EditText? = null
    private var ksd_et: EditText? = null
    private var lsd_et: EditText? = null
    private var lsds_et: EditText? = null
    /**
     * Time group of nine fields. Each time watcher writes the other eight.
     */
    private var time_s_et: EditText? = null
    private var time_m_et: EditText? = null
    private var time_h_et: EditText? = null
    private var time_t_et: EditText? = null
    private var time_z_et: EditText? = null
    private var time_n_et: EditText? = null
    private var time_hm_et: EditText? = null
    private var time_wm_et: EditText? = null
    private var time_pm_et: EditText? = null
    /**
     * Becomes true on the first onResume and is never reset. This lets the ad chosen by the
     * "ad_type" extra start at most once per activity instance.
     */
    private var isAdShown: Boolean = false // 用于标记广告是否已经显示过

    // 操作类型常量
    private val OPERATION_MULTIPLY = "multiply"
    /**
     * Both operation strings are matched only by the when in calculateConversion. Listeners fetch
     * them through the companion's getOperationDivide and getOperationMultiply, and any other
     * string makes calculateConversion return zero.
     */
    private val OPERATION_DIVIDE = "divide"

    /**
     * The layout is fixed here; the "layoutResID" extra that the start functions may add is not
     * read by this method.
     */
    override fun getLayoutId(): Int = R.layout.activity_unit_convert

    override fun initView() {
        // 沉浸式状态栏设置
        val topAny = findViewById<View>(R.id.must_top_any)
        // ImmersionBar options are collected on the helper and applied by init() at the end, so
        // every option, including the status bar view and dark font taken from isDarkMode(), must
        // be set before that call.
        val fullWindowHelper = ImmersionBar.with(this)
        // The spacer view is optional. Without must_top_any in the layout, only the statusBarView
        // step is skipped and the rest of the setup still runs.
        if (topAny != null) {
            fullWindowHelper.statusBarView(topAny)
        }
        fullWindowHelper.statusBarDarkFont(isDarkMode())
        fullWindowHelper.init()
        
        // 查找所有EditText控件
        mm_et = findViewById(R.id.must_mm_et)
        // These lookups must finish before bindTextWatchers runs at the end of initView, because
        // watcher registration reads these fields.
        m_et = findViewById(R.id.must_m_et)
        km_et = findViewById(R.id.must_km_et)
        dm_et = findViewById(R.id.must_dm_et)
        cm_et = findViewById(R.id.must_cm_et)
        lkm_et = findViewById(R.id.must_lkm_et)
        c_et = findViewById(R.id.must_c_et)
        f_et = findViewById(R.id.must_f_et)
        // The field named r_et is bound to the view with id must_l_et, and every watcher refers to
        // that view only as r_et.
        r_et = findViewById(R.id.must_l_et)
        ssd_et = findViewById(R.id.must_ssd_et)
        hsd_et = findViewById(R.id.must_hsd_et)
        ksd_et = findViewById(R.id.must_ksd_et)
        lsd_et = findViewById(R.id.must_lsd_et)
        lsds_et = findViewById(R.id.must_lsds_et)
        time_s_et = findViewById(R.id.must_time_s_et)
        time_m_et = findViewById(R.id.must_time_m_et)
        time_h_et = findViewById(R.id.must_time_h_et)
        time_t_et = findViewById(R.id.must_time_t_et)
        time_z_et = findViewById(R.id.must_time_z_et)
        time_n_et = findViewById(R.id.must_time_n_et)
        time_hm_et = findViewById(R.id.must_time_hm_et)
        time_wm_et = findViewById(R.id.must_time_wm_et)
        time_pm_et = findViewById(R.id.must_time_pm_et)

        // 根据Intent中的type来显示不同的UI
        val typeInt = intent.getIntExtra("type", 0) // 使用getIntExtra并提供默认值
        // The companion's start functions always put a title. A launch without one leaves titleStr
        // null, and setText(null) then shows an empty title.
        val titleStr = intent.getStringExtra("title")
        
        val backAny = findViewById<View>(R.id.must_back_any)
        val titleTv = findViewById<TextView>(R.id.must_title_tv)
        val lengthAny = findViewById<View>(R.id.must_length_any)
        val temperatureAny = findViewById<View>(R.id.must_temperature_any)
        val timeAny = findViewById<View>(R.id.must_time_any)

        // The back view only finishes this activity; no result is set for the caller.
        backAny?.setOnClickListener { finish() }
        titleTv?.text = titleStr

        // 根据传入的 type 参数显示对应的内容块
        when (typeInt) {
            // Only the section matching "type" is made visible. The values 0, 1 and 2 come from
            // startLengthConverter, startTemperatureConverter and startTimeConverter, and a
            // missing extra falls back to 0, the length section. Any other number reveals nothing.
            // No section is ever hidden here, so their initial visibility comes from the layout.
            0 -> lengthAny?.visibility = View.VISIBLE // 长度转换
            1 -> temperatureAny?.visibility = View.VISIBLE // 温度转换
            2 -> timeAny?.visibility = View.VISIBLE // 时间转换
        }

        // Called last so every EditText field has been assigned. If it ran earlier, the ?.
        // receivers would still be null and no watcher would be attached.
        bindTextWatchers()
    }

    /**
     * Runs on every resume, but isAdShown lets the ad branch through only on the first one.
     */
    override fun onResume() {
        super.onResume()
        if (!isAdShown) { // 检查广告是否已经显示
            // The flag is set before the ad starts, so any later resume of this instance skips the
            // ad branch.
            isAdShown = true // 标记广告已显示
            // 根据不同的adType显示不同的广告
            when (intent.getIntExtra("ad_type", 0)) {
                // "ad_type" 1 starts adStartInterstitial and 2 starts adStartFull. 0, which is the
                // start functions' default and the fallback for a missing extra, starts nothing,
                // as does any other value.
                1 -> adStartInterstitial()
                2 -> adStartFull()
            }
        }
    }

    override fun initDataObserver() {
        // 本页无需观察数据，保留空实现
    }

    /**
     * Returns the plain BaseViewModel class; nothing in this activity reads a view model.
     */
    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java as Class<BaseViewModel<*>>

    /**
     * Builds every listener in one pass. Each watcher is an anonymous TextWatcher object, so
     * inside it `this` is the watcher; conversions reach the activity through
     * this@UnitConvertActivity and the companion helpers. The lint suppression covers the setText
     * calls with literal text such as "0".
     */
    @SuppressLint("SetTextI18n")
    private fun bindTextWatchers() {
        // 毫米 (mm) 文本监听器
        mm_et?.addTextChangedListener(object : TextWatcher {
            // In every watcher, beforeTextChanged and onTextChanged are empty. All work happens in
            // afterTextChanged, when the Editable already holds the finished text.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Recomputes the other eight length fields from the whole current text on every edit;
            // no earlier result is reused.
            override fun afterTextChanged(s: Editable?) {
                // Focus guard. setText on m_et and the others fires their watchers, but only the
                // field being typed in has focus, so those watchers return here. This stops the
                // fields from rewriting each other in an endless loop. The comparison with false
                // is true only for a non-null field, and mm_et is non-null whenever this watcher
                // exists.
                if (mm_et?.hasFocus() == false) {
                    return
                }
                // Empty text, a lone "-" or a lone "." all fail isValidInput. The siblings then
                // show "0" instead of reaching a BigDecimal parse of that text.
                if (isValidInput(s)) {
                    // The raw text is passed on, and calculateConversion parses it again as
                    // BigDecimal for each target field.
                    val input = s.toString()
                    // Worked example with 1500 typed here: m_et 1.5, km_et 0.0015, dm_et 15, cm_et
                    // 150, lkm_et 0.0015, c_et 45, f_et 450, r_et 4500. Each value passes through
                    // the four-decimal truncation in calculateConversion.
                    m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 毫米转米，除以1000
                    // Quotients below 0.0001 truncate to zero. For example, 99 gives 0.000099,
                    // which shows as "0", while 100 gives "0.0001".
                    km_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 毫米转千米，除以1000000
                    dm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "100", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 毫米转分米，除以100
                    cm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 毫米转厘米，除以10
                    lkm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 毫米转 lkm，除以1000000
                    c_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "0.03", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 毫米转 c，乘以0.03
                    f_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "0.3", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 毫米转 f，乘以0.3
                    r_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 毫米转 l，乘以3
                } else {
                    // Only the eight siblings are set to "0"; mm_et keeps exactly what the user
                    // typed.
                    m_et?.setText("0")
                    km_et?.setText("0")
                    dm_et?.setText("0")
                    cm_et?.setText("0")
                    lkm_et?.setText("0")
                    c_et?.setText("0")
                    f_et?.setText("0")
                    r_et?.setText("0")
                }
            }
        })

        // 米 (m) 文本监听器
        m_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Same guard as the other watchers: writes from a watcher on another field arrive
                // while m_et is unfocused and are ignored.
                if (m_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 2.5 typed here: mm_et 2500, km_et 0.0025, dm_et 25,
                    // cm_et 250, lkm_et 0.0025, c_et 75, f_et 750, r_et 7500.
                    mm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 米转毫米，乘以1000
                    km_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 米转千米，除以1000
                    dm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 米转分米，乘以10
                    cm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "100", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 米转厘米，乘以100
                    lkm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 米转 lkm，除以1000
                    c_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "30", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 米转 c，乘以30
                    f_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "300", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 米转 f，乘以300
                    r_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 米转 l，乘以3000
                } else {
                    mm_et?.setText("0")
                    km_et?.setText("0")
                    dm_et?.setText("0")
                    cm_et?.setText("0")
                    lkm_et?.setText("0")
                    c_et?.setText("0")
                    f_et?.setText("0")
                    r_et?.setText("0")
                }
            }
        })

        // 千米 (km) 文本监听器
        km_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (km_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 0.5 typed here: mm_et 500000, m_et 500, dm_et 5000,
                    // cm_et 50000, lkm_et 0.5, c_et 15000, f_et 150000, r_et 1500000. Every target
                    // uses multiplication, so the four-decimal cut applies only to fractional
                    // inputs.
                    mm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 千米转毫米，乘以1000000
                    m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 千米转米，乘以1000
                    dm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 千米转分米，乘以10000
                    cm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "100000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 千米转厘米，乘以100000
                    // Factor 1 copies the value through calculateConversion, so lkm_et shows it
                    // truncated to four decimals; for example, 1.23456 becomes 1.2345.
                    lkm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 千米转 lkm，乘以1
                    c_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "30000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 千米转 c，乘以30000
                    f_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "300000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 千米转 f，乘以300000
                    r_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 千米转 l，乘以3000000
                } else {
                    // Invalid or empty text here zeroes all eight other length fields, lkm_et
                    // included.
                    mm_et?.setText("0")
                    m_et?.setText("0")
                    dm_et?.setText("0")
                    cm_et?.setText("0")
                    lkm_et?.setText("0")
                    c_et?.setText("0")
                    f_et?.setText("0")
                    r_et?.setText("0")
                }
            }
        })

        // 分米 (dm) 文本监听器
        dm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (dm_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 7 typed here: mm_et 700, m_et 0.7, km_et 0.0007, cm_et
                    // 70, lkm_et 0.0007, c_et 21, f_et 210, r_et 2100.
                    mm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "100", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 分米转毫米，乘以100
                    m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 分米转米，除以10
                    km_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 分米转千米，除以10000
                    cm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 分米转厘米，乘以10
                    lkm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 分米转 lkm，除以10000
                    c_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 分米转 c，乘以3
                    f_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "30", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 分米转 f，乘以30
                    r_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "300", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 分米转 l，乘以300
                } else {
                    mm_et?.setText("0")
                    m_et?.setText("0")
                    km_et?.setText("0")
                    cm_et?.setText("0")
                    lkm_et?.setText("0")
                    c_et?.setText("0")
                    f_et?.setText("0")
                    r_et?.setText("0")
                }
            }
        })

        // 厘米 (cm) 文本监听器
        cm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (cm_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 25 typed here: mm_et 250, m_et 0.25, dm_et 2.5, c_et
                    // 7.5, f_et 75, r_et 750. For km_et and lkm_et, 0.00025 is cut down to 0.0002
                    // because truncation never rounds up.
                    mm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 厘米转毫米，乘以10
                    m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "100", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 厘米转米，除以100
                    km_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "100000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 厘米转千米，除以100000
                    dm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 厘米转分米，除以10
                    lkm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "100000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 厘米转 lkm，除以100000
                    c_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "0.3", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 厘米转 c，乘以0.3
                    f_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 厘米转 f，乘以3
                    r_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "30", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 厘米转 l，乘以30
                } else {
                    mm_et?.setText("0")
                    m_et?.setText("0")
                    km_et?.setText("0")
                    dm_et?.setText("0")
                    lkm_et?.setText("0")
                    c_et?.setText("0")
                    f_et?.setText("0")
                    r_et?.setText("0")
                }
            }
        })

        // lkm 文本监听器
        lkm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (lkm_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Same factors as the km_et watcher, with 1 for km_et. Worked example with 2
                    // typed here: mm_et 2000000, m_et 2000, dm_et 20000, cm_et 200000, km_et 2,
                    // c_et 60000, f_et 600000, r_et 6000000.
                    mm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // lkm 转毫米，乘以1000000
                    m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // lkm 转米，乘以1000
                    dm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // lkm 转分米，乘以10000
                    cm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "100000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // lkm 转厘米，乘以100000
                    km_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // lkm 转千米，乘以1
                    c_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "30000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // lkm 转 c，乘以30000
                    f_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "300000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // lkm 转 f，乘以300000
                    r_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // lkm 转 l，乘以3000000
                } else {
                    mm_et?.setText("0")
                    m_et?.setText("0")
                    dm_et?.setText("0")
                    cm_et?.setText("0")
                    km_et?.setText("0")
                    c_et?.setText("0")
                    f_et?.setText("0")
                    r_et?.setText("0")
                }
            }
        })

        // c 文本监听器
        c_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (c_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 3 typed here: mm_et 3 × 33.33 = 99.99, m_et 0.1, dm_et
                    // 1, cm_et 3 / 0.3 = 10, lkm_et and km_et 0.0001, f_et 30, r_et 300.
                    mm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "33.33", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // c 转毫米，乘以33.33
                    m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "30", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // c 转米，除以30
                    dm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // c 转分米，除以3
                    cm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "0.3", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // c 转厘米，除以0.3
                    lkm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "30000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // c 转 lkm，除以30000
                    km_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "30000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // c 转千米，除以30000
                    f_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // c 转 f，乘以10
                    r_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "100", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // c 转 l，乘以100
                } else {
                    mm_et?.setText("0")
                    m_et?.setText("0")
                    dm_et?.setText("0")
                    cm_et?.setText("0")
                    lkm_et?.setText("0")
                    km_et?.setText("0")
                    f_et?.setText("0")
                    r_et?.setText("0")
                }
            }
        })

        // f 文本监听器
        f_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (f_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 30 typed here: mm_et 30 × 3.333 = 99.99, m_et 0.1, dm_et
                    // 1, cm_et 10, lkm_et and km_et 0.0001, c_et 3, r_et 300.
                    mm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3.333", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // f 转毫米，乘以3.333
                    m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "300", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // f 转米，除以300
                    dm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "30", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // f 转分米，除以30
                    cm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // f 转厘米，除以3
                    lkm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "300000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // f 转 lkm，除以300000
                    km_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "300000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // f 转千米，除以300000
                    c_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // f 转 c，除以10
                    r_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // f 转 l，乘以10
                } else {
                    mm_et?.setText("0")
                    m_et?.setText("0")
                    dm_et?.setText("0")
                    cm_et?.setText("0")
                    lkm_et?.setText("0")
                    km_et?.setText("0")
                    c_et?.setText("0")
                    r_et?.setText("0")
                }
            }
        })

        // l 文本监听器
        r_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (r_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 300 typed here: mm_et 300 × 0.3333 = 99.99, m_et 0.1,
                    // dm_et 1, cm_et 10, lkm_et and km_et 0.0001, c_et 3, f_et 30.
                    mm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "0.3333", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // l 转毫米，乘以0.3333
                    m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // l 转米，除以3000
                    dm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "300", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // l 转分米，除以300
                    cm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "30", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // l 转厘米，除以30
                    lkm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // l 转 lkm，除以3000000
                    km_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // l 转千米，除以3000000
                    c_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "0.01", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // l 转 c，乘以0.01
                    f_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "0.1", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // l 转 f，乘以0.1
                } else {
                    mm_et?.setText("0")
                    m_et?.setText("0")
                    dm_et?.setText("0")
                    cm_et?.setText("0")
                    lkm_et?.setText("0")
                    km_et?.setText("0")
                    c_et?.setText("0")
                    f_et?.setText("0")
                }
            }
        })

        // 摄氏度 (ssd) 文本监听器
        ssd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (ssd_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    // Temperature watchers parse the text once into a BigDecimal and apply the
                    // formulas to it directly.
                    val input = BigDecimal(s.toString())
                    // Computes input × 1.8 + 32, rounds away from zero to two decimals, strips
                    // trailing zeros and prints plain digits. For 100, 212.00 becomes "212"; for
                    // 36.6 the result is "97.88". toPlainString keeps the stripped 212 from
                    // printing as "2.12E+2".
                    hsd_et?.setText((input * BigDecimal("1.8") + BigDecimal(32)).setScale(2, RoundingMode.UP).stripTrailingZeros().toPlainString())
                    // Adds 273.15 and keeps two decimals without stripping: 25 gives "298.15", and
                    // -273.15 gives "0.00".
                    ksd_et?.setText((input + BigDecimal("273.15")).setScale(2, RoundingMode.UP).toString())
                    // Computes (input + 273.15) × 1.8, rounded away from zero to one decimal. For
                    // 0, 491.67 becomes "491.7"; for 100, 671.67 becomes "671.7".
                    lsd_et?.setText(((input + BigDecimal("273.15")) * BigDecimal("1.8")).setScale(1, RoundingMode.UP).toString())
                    // Goes through convertValue, so the result is truncated to four decimals
                    // rather than rounded: 25 gives 20, and 36.6 gives 29.28. The parsed
                    // BigDecimal is turned back into text for calculateConversion to parse again.
                    lsds_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input.toString(), "0.8", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString())
                } else {
                    // Invalid or empty text zeroes the other four temperature fields; the typed
                    // field keeps its text.
                    hsd_et?.setText("0")
                    ksd_et?.setText("0")
                    lsd_et?.setText("0")
                    lsds_et?.setText("0")
                }
            }
        })

        // 华氏度 (hsd) 文本监听器
        hsd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (hsd_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = BigDecimal(s.toString())
                    // Divides by 1.8 at ten decimals (HALF_UP), then rounds away from zero to two
                    // decimals. For 100, 37.7777777778 becomes "37.78"; for -40, the result is
                    // "-40.00".
                    ssd_et?.setText((input - BigDecimal(32)).divide(BigDecimal("1.8"), 10, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP).toString())
                    // Computes (input + 459.67) / 1.8 in the same two rounding steps. For 100,
                    // 310.9277… becomes "310.93"; for 32, 491.67 / 1.8 gives exactly "273.15".
                    ksd_et?.setText((input + BigDecimal("459.67")).divide(BigDecimal("1.8"), 10, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP).toString())
                    // Adds 459.67 and keeps two decimals: 100 gives "559.67".
                    lsd_et?.setText((input + BigDecimal("459.67")).setScale(2, RoundingMode.UP).toString())
                    // Computes (input − 32) / 2.25 with the same two-step rounding. For 100,
                    // 30.2222222222 becomes "30.23", because UP pushes any nonzero remainder away
                    // from zero.
                    lsds_et?.setText((input - BigDecimal(32)).divide(BigDecimal("2.25"), 10, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP).toString())
                } else {
                    ssd_et?.setText("0")
                    ksd_et?.setText("0")
                    lsd_et?.setText("0")
                    lsds_et?.setText("0")
                }
            }
        })

        // 开氏度 (ksd) 文本监听器
        ksd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (ksd_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = BigDecimal(s.toString())
                    // Subtracts 273.15, rounds away from zero to two decimals, strips and prints
                    // plain: 300 gives "26.85", and 373.15 gives "100".
                    ssd_et?.setText((input - BigDecimal("273.15")).setScale(2, RoundingMode.UP).stripTrailingZeros().toPlainString())
                    // Multiplies by 1.8 with the same rounding and plain printing: 300 gives
                    // "540", and 273.15 gives "491.67".
                    lsd_et?.setText((input * BigDecimal("1.8")).setScale(2, RoundingMode.UP).stripTrailingZeros().toPlainString())
                    // Computes input × 1.8 − 459.67: 273.15 gives 32.00, shown as "32", and 0
                    // gives "-459.67".
                    hsd_et?.setText((input * BigDecimal("1.8") - BigDecimal("459.67")).setScale(2, RoundingMode.UP).stripTrailingZeros().toPlainString())
                    // Computes (input − 273.15) × 0.8: 373.15 gives "80".
                    lsds_et?.setText(((input - BigDecimal("273.15")) * BigDecimal("0.8")).setScale(2, RoundingMode.UP).stripTrailingZeros().toPlainString())
                } else {
                    ssd_et?.setText("0")
                    ksd_et?.setText("0")
                    hsd_et?.setText("0")
                    lsds_et?.setText("0")
                }
            }
        })

        // 兰氏度 (lsd) 文本监听器
        lsd_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (lsd_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = BigDecimal(s.toString())
                    // Computes (input − 491.67) / 1.8 at ten decimals, then two decimals rounded
                    // away from zero, without stripping. For 671.67 the result is "100.00"; for
                    // 491.67 it is "0.00".
                    ssd_et?.setText((input - BigDecimal("491.67")).divide(BigDecimal("1.8"), 10, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP).toString())
                    // Divides by 1.8: 491.67 gives "273.15", and 0 gives "0.00".
                    ksd_et?.setText(input.divide(BigDecimal("1.8"), 10, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP).toString())
                    // Subtracts 459.67 and keeps two decimals: 671.67 gives "212.00".
                    hsd_et?.setText((input - BigDecimal("459.67")).setScale(2, RoundingMode.UP).toString())
                    // Computes (input − 491.67) / 2.25 with the same two-step rounding: 671.67
                    // gives "80.00".
                    lsds_et?.setText((input - BigDecimal("491.67")).divide(BigDecimal("2.25"), 10, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP).toString())
                } else {
                    ssd_et?.setText("0")
                    ksd_et?.setText("0")
                    hsd_et?.setText("0")
                    lsds_et?.setText("0")
                }
            }
        })

        // 列氏度 (lsds) 文本监听器
        lsds_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (lsds_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = BigDecimal(s.toString())
                    // Multiplies by 1.25 through convertValue, so the result is truncated to four
                    // decimals: 80 gives 100, and 0.01 gives 0.0125.
                    ssd_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input.toString(), "1.25", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString())
                    // Computes input × 1.25 + 273.15 with two decimals: 80 gives "373.15".
                    ksd_et?.setText((input * BigDecimal("1.25") + BigDecimal("273.15")).setScale(2, RoundingMode.UP).toString())
                    // Computes input × 2.25 + 32 with two decimals: 80 gives "212.00".
                    hsd_et?.setText((input * BigDecimal("2.25") + BigDecimal(32)).setScale(2, RoundingMode.UP).toString())
                    // Computes input × 2.25 + 491.67 with two decimals: 80 gives "671.67".
                    lsd_et?.setText((input * BigDecimal("2.25") + BigDecimal("491.67")).setScale(2, RoundingMode.UP).toString())
                } else {
                    ssd_et?.setText("0")
                    ksd_et?.setText("0")
                    hsd_et?.setText("0")
                    lsd_et?.setText("0")
                }
            }
        })

        // 秒 (s) 文本监听器（时间转换）
        time_s_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (time_s_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 90 typed here: time_m_et 1.5, time_h_et 0.025, time_t_et
                    // 0.001 (from 0.0010416…), time_z_et 0.0001, time_n_et 0, time_hm_et 90000,
                    // time_wm_et 90000000, time_pm_et 90000000000000.
                    time_m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "60", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 秒转分钟，除以60
                    time_h_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3600", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 秒转小时，除以3600
                    time_t_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "86400", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 秒转天，除以86400
                    time_z_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "604800", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 秒转周，除以604800
                    // The divisor 31536000 equals 365 × 86400, the same 365-day year the time_t_et
                    // watcher uses.
                    time_n_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "31536000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 秒转年，除以31536000
                    time_hm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 秒转毫秒，乘以1000
                    time_wm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 秒转微秒，乘以1000000
                    time_pm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000000000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 秒转皮秒，乘以1000000000000
                } else {
                    // The other eight time fields reset to "0" while time_s_et keeps the typed
                    // text. Each reset fires that field's watcher, which returns on its focus
                    // check.
                    time_m_et?.setText("0")
                    time_h_et?.setText("0")
                    time_t_et?.setText("0")
                    time_z_et?.setText("0")
                    time_n_et?.setText("0")
                    time_hm_et?.setText("0")
                    time_wm_et?.setText("0")
                    time_pm_et?.setText("0")
                }
            }
        })

        // 分钟 (m) 文本监听器（时间转换）
        time_m_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (time_m_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 90 typed here: time_s_et 5400, time_h_et 1.5, time_t_et
                    // 0.0625, time_z_et 0.0089 (from 0.008928…), time_n_et 0.0001, time_hm_et
                    // 5400000, time_wm_et 5400000000, time_pm_et 5400000000000000.
                    time_s_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "60", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 分钟转秒，乘以60
                    time_h_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "60", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 分钟转小时，除以60
                    time_t_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1440", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 分钟转天，除以1440
                    time_z_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10080", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 分钟转周，除以10080
                    time_n_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "525600", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 分钟转年，除以525600
                    time_hm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "60000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 分钟转毫秒，乘以60000
                    time_wm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "60000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 分钟转微秒，乘以60000000
                    time_pm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "60000000000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 分钟转皮秒，乘以60000000000000
                } else {
                    time_s_et?.setText("0")
                    time_h_et?.setText("0")
                    time_t_et?.setText("0")
                    time_z_et?.setText("0")
                    time_n_et?.setText("0")
                    time_hm_et?.setText("0")
                    time_wm_et?.setText("0")
                    time_pm_et?.setText("0")
                }
            }
        })

        // 小时 (h) 文本监听器（时间转换）
        time_h_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (time_h_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 36 typed here: time_s_et 129600, time_m_et 2160,
                    // time_t_et 1.5, time_z_et 0.2142 (from 0.214285…), time_n_et 0.0041,
                    // time_hm_et 129600000.
                    time_s_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3600", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 小时转秒，乘以3600
                    time_m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "60", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 小时转分钟，乘以60
                    time_t_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "24", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 小时转天，除以24
                    time_z_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "168", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 小时转周，除以168
                    time_n_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "8760", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 小时转年，除以8760
                    time_hm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3600000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 小时转毫秒，乘以3600000
                    time_wm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3600000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 小时转微秒，乘以3600000000
                    time_pm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3600000000000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 小时转皮秒，乘以3600000000000000
                } else {
                    time_s_et?.setText("0")
                    time_m_et?.setText("0")
                    time_t_et?.setText("0")
                    time_z_et?.setText("0")
                    time_n_et?.setText("0")
                    time_hm_et?.setText("0")
                    time_wm_et?.setText("0")
                    time_pm_et?.setText("0")
                }
            }
        })

        // 天 (t) 文本监听器（时间转换）
        time_t_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (time_t_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 10 typed here: time_s_et 864000, time_m_et 14400,
                    // time_h_et 240, time_z_et 1.4285 (from 1.428571…), time_n_et 0.0273,
                    // time_hm_et 864000000.
                    time_s_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "86400", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 天转秒，乘以86400
                    time_m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1440", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 天转分钟，乘以1440
                    time_h_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "24", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 天转小时，乘以24
                    time_z_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "7", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 天转周，除以7
                    time_n_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "365", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 天转年，除以365
                    time_hm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "86400000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 天转毫秒，乘以86400000
                    time_wm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "86400000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 天转微秒，乘以86400000000
                    time_pm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "86400000000000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 天转皮秒，乘以86400000000000000
                } else {
                    time_s_et?.setText("0")
                    time_m_et?.setText("0")
                    time_h_et?.setText("0")
                    time_z_et?.setText("0")
                    time_n_et?.setText("0")
                    time_hm_et?.setText("0")
                    time_wm_et?.setText("0")
                    time_pm_et?.setText("0")
                }
            }
        })

        // 周 (z) 文本监听器（时间转换）
        time_z_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (time_z_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 1 typed here: time_s_et 604800, time_m_et 10080,
                    // time_h_et 168, time_t_et 7, time_n_et 0.0191 (1 / 52.14 truncated). Entering
                    // 52.14 gives exactly 1 in time_n_et.
                    time_s_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "604800", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 周转秒，乘以604800
                    time_m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "10080", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 周转分钟，乘以10080
                    time_h_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "168", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 周转小时，乘以168
                    time_t_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "7", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 周转天，乘以7
                    time_n_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "52.14", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 周转年，除以52.14
                    time_hm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "604800000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 周转毫秒，乘以604800000
                    time_wm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "604800000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 周转微秒，乘以604800000000
                    time_pm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "604800000000000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 周转皮秒，乘以604800000000000000
                } else {
                    time_s_et?.setText("0")
                    time_m_et?.setText("0")
                    time_h_et?.setText("0")
                    time_t_et?.setText("0")
                    time_n_et?.setText("0")
                    time_hm_et?.setText("0")
                    time_wm_et?.setText("0")
                    time_pm_et?.setText("0")
                }
            }
        })

        // 年 (n) 文本监听器（时间转换）
        time_n_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (time_n_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 2 typed here: time_s_et 63072000, time_m_et 1051200,
                    // time_h_et 17520, time_t_et 730, time_z_et 104.28, time_hm_et 63072000000.
                    // All of these come from multiplication, so only fractional inputs are cut.
                    time_s_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "31536000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 年转秒，乘以31536000
                    time_m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "525600", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 年转分钟，乘以525600
                    time_h_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "8760", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 年转小时，乘以8760
                    time_t_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "365", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 年转天，乘以365
                    time_z_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "52.14", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 年转周，乘以52.14
                    time_hm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "31536000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 年转毫秒，乘以31536000000
                    time_wm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "31536000000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 年转微秒，乘以31536000000000
                    time_pm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "31536000000000000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 年转皮秒，乘以31536000000000000000
                } else {
                    time_s_et?.setText("0")
                    time_m_et?.setText("0")
                    time_h_et?.setText("0")
                    time_t_et?.setText("0")
                    time_z_et?.setText("0")
                    time_hm_et?.setText("0")
                    time_wm_et?.setText("0")
                    time_pm_et?.setText("0")
                }
            }
        })

        // 毫秒 (hm) 文本监听器（时间转换）
        time_hm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (time_hm_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Large quotients switch branches inside calculateConversion. For 123456789
                    // typed here, the one-decimal probe "123456.7" is 8 characters long, so
                    // time_s_et gets one decimal rounded up, "123456.8". time_m_et stays on the
                    // four-decimal path: 2057.61315 becomes 2057.6131.
                    time_s_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 毫秒转秒，除以1000
                    time_m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "60000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 毫秒转分钟，除以60000
                    time_h_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3600000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 毫秒转小时，除以3600000
                    time_t_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "86400000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 毫秒转天，除以86400000
                    time_z_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "604800000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 毫秒转周，除以604800000
                    time_n_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "31536000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 毫秒转年，除以31536000000
                    time_wm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 毫秒转微秒，乘以1000
                    time_pm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 毫秒转皮秒，乘以1000000000
                } else {
                    time_s_et?.setText("0")
                    time_m_et?.setText("0")
                    time_h_et?.setText("0")
                    time_t_et?.setText("0")
                    time_z_et?.setText("0")
                    time_n_et?.setText("0")
                    time_wm_et?.setText("0")
                    time_pm_et?.setText("0")
                }
            }
        })

        // 微秒 (wm) 文本监听器（时间转换）
        time_wm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (time_wm_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 2500 typed here: time_s_et 0.0025, time_hm_et 2.5,
                    // time_pm_et 2500000000. time_m_et and the larger units fall below 0.0001 and
                    // show "0".
                    time_s_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 微秒转秒，除以1000000
                    time_m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "60000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 微秒转分钟，除以60000000
                    time_h_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3600000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 微秒转小时，除以3600000000
                    time_t_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "86400000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 微秒转天，除以86400000000
                    time_z_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "604800000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 微秒转周，除以604800000000
                    time_n_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "31536000000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 微秒转年，除以31536000000000
                    time_hm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 微秒转毫秒，除以1000
                    time_pm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000000", UnitConvertActivity.getOperationMultiply(this@UnitConvertActivity)).toString()) // 微秒转皮秒，乘以1000000
                } else {
                    time_s_et?.setText("0")
                    time_m_et?.setText("0")
                    time_h_et?.setText("0")
                    time_t_et?.setText("0")
                    time_z_et?.setText("0")
                    time_n_et?.setText("0")
                    time_hm_et?.setText("0")
                    time_pm_et?.setText("0")
                }
            }
        })

        // 皮秒 (pm) 文本监听器（时间转换）
        time_pm_et?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (time_pm_et?.hasFocus() == false) {
                    return
                }
                if (isValidInput(s)) {
                    val input = s.toString()
                    // Worked example with 1500000000 typed here: time_s_et 0.0015, time_hm_et 1.5,
                    // time_wm_et 1500. time_m_et and the larger units truncate to "0".
                    time_s_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000000000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 皮秒转秒，除以1000000000000
                    time_m_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "60000000000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 皮秒转分钟，除以60000000000000
                    time_h_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "3600000000000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 皮秒转小时，除以3600000000000000
                    time_t_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "86400000000000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 皮秒转天，除以86400000000000000
                    time_z_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "604800000000000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 皮秒转周，除以604800000000000000
                    time_n_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "31536000000000000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 皮秒转年，除以31536000000000000000
                    time_hm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 皮秒转毫秒，除以1000000000
                    time_wm_et?.setText(UnitConvertActivity.convertValue(this@UnitConvertActivity, input, "1000000", UnitConvertActivity.getOperationDivide(this@UnitConvertActivity)).toString()) // 皮秒转微秒，除以1000000
                } else {
                    time_s_et?.setText("0")
                    time_m_et?.setText("0")
                    time_h_et?.setText("0")
                    time_t_et?.setText("0")
                    time_z_et?.setText("0")
                    time_n_et?.setText("0")
                    time_hm_et?.setText("0")
                    time_wm_et?.setText("0")
                }
            }
        })
    }

    /**
     * Returns true only when s is non-null, non-empty and Kotlin's toFloatOrNull can parse it.
     * Text such as "", "-", "." or "1-" gives false, and the caller then writes "0" into the
     * sibling fields.
     */
    private fun isValidInput(s: Editable?): Boolean {
        val input = s?.toString()
        // The parsed Float only decides validity and is then discarded. Callers parse the same
        // text again as BigDecimal, so Float precision never reaches a result.
        val parsedNumber = if (s != null && input != null) input.toFloatOrNull() else null
        return s != null && s.toString().length > 0 && parsedNumber != null
    }

    /**
     * Input and factor are both decimal strings parsed with BigDecimal, so factors such as "0.03"
     * or "52.14" stay exact and never pass through binary floating point.
     */
    private fun calculateConversion(input: String, factor: String, operation: String): BigDecimal {
        // An operation string other than the two constants reaches the else arm and yields zero;
        // BigDecimal(0.0) is exactly zero.
        return when (operation) {
            OPERATION_MULTIPLY -> {
                // Truncates toward zero to four decimals, strips zeros, then rebuilds from
                // toPlainString so the result has no negative scale and toString() prints plain
                // digits. Examples: 1500 × 1000 goes 1500000.0000 → 1.5E+6 → "1500000"; 2 × 0.03
                // gives 0.06; −1.23456 × 1 gives −1.2345.
                BigDecimal(BigDecimal(input).multiply(BigDecimal(factor)).setScale(4, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
            }
            OPERATION_DIVIDE -> {
                // The probe quotient has one decimal, rounded down. Its string counts digits, the
                // point and any minus sign, so a length above 7 means at least six integer digits
                // for a positive value (100000.0) or five for a negative one (−12345.6). Such
                // quotients keep one decimal; smaller ones get four.
                if (BigDecimal(input).divide(BigDecimal(factor), 1, RoundingMode.DOWN).toString().length > 7) {
                    // Large-quotient branch: one decimal, rounded away from zero, so 123456789 /
                    // 1000 = 123456.789 becomes 123456.8.
                    BigDecimal(input).divide(BigDecimal(factor), 1, RoundingMode.UP).stripTrailingZeros()
                } else {
                    // Small-quotient branch: four decimals rounded down, stripped and rebuilt the
                    // same way as the multiply path. For example, 5 / 1000 becomes 0.005, 1 / 3
                    // becomes 0.3333, and 90 / 31536000 becomes 0.
                    BigDecimal(BigDecimal(input).divide(BigDecimal(factor), 4, RoundingMode.DOWN).stripTrailingZeros().toPlainString())
                }
            }
            else -> BigDecimal(0.0)
        }
    }

    // ==================== 启动入口 ====================
    
    companion object {
        /**
         * 启动长度转换页面
         * @param context 上下文
         * @param layoutResID 布局资源ID，可为空
         * @param adType 广告类型
         * @param darkID 放入 Intent 的 darkID 值
         * @param title 标题名称，默认"长度转换"
         */
        fun startLengthConverter(context: Context, @androidx.annotation.LayoutRes layoutResID: Int? = null, adType: Int = 0, darkID: Boolean = false, title: String = "长度转换") {
            // The extra keys must match the reads elsewhere: "type" and "title" in initView,
            // "ad_type" in onResume.
            val intent = Intent(context, UnitConvertActivity::class.java).apply {
                // The "layoutResID" extra is added only when a non-null id is passed, so its
                // absence means the caller gave none.
                layoutResID?.let { putExtra("layoutResID", it) }
                putExtra("ad_type", adType)
                putExtra("darkID", darkID)
                putExtra("title", title)
                // Type 0 makes initView reveal the length section.
                putExtra("type", 0)
            }
            // Starts the activity with whatever Context the caller supplies; the new screen's
            // behaviour depends only on the extras above.
            context.startActivity(intent)
        }

        /**
         * 启动温度转换页面
         * @param context 上下文
         * @param layoutResID 布局资源ID，可为空
         * @param adType 广告类型
         * @param darkID 放入 Intent 的 darkID 值
         * @param title 标题名称，默认"温度转换"
         */
        fun startTemperatureConverter(context: Context, @androidx.annotation.LayoutRes layoutResID: Int? = null, adType: Int = 0, darkID: Boolean = false, title: String = "温度转换") {
            // Carries the same extras as startLengthConverter, differing only in the title default
            // and the type.
            val intent = Intent(context, UnitConvertActivity::class.java).apply {
                layoutResID?.let { putExtra("layoutResID", it) }
                putExtra("ad_type", adType)
                putExtra("darkID", darkID)
                putExtra("title", title)
                // Type 1 makes initView reveal the temperature section.
                putExtra("type", 1)
            }
            context.startActivity(intent)
        }

        /**
         * 启动时间转换页面
         * @param context 上下文
         * @param layoutResID 布局资源ID，可为空
         * @param adType 广告类型
         * @param darkID 放入 Intent 的 darkID 值
         * @param title 标题名称，默认"时间转换"
         */
        fun startTimeConverter(context: Context, @androidx.annotation.LayoutRes layoutResID: Int? = null, adType: Int = 0, darkID: Boolean = false, title: String = "时间转换") {
            val intent = Intent(context, UnitConvertActivity::class.java).apply {
                layoutResID?.let { putExtra("layoutResID", it) }
                putExtra("ad_type", adType)
                putExtra("darkID", darkID)
                putExtra("title", title)
                // Type 2 makes initView reveal the time section.
                putExtra("type", 2)
            }
            context.startActivity(intent)
        }

        // 监听器中使用的转换辅助方法
        @JvmStatic
        private fun convertValue(activity: UnitConvertActivity, input: String, factor: String, operation: String): BigDecimal = activity.calculateConversion(input, factor, operation)
        
        /**
         * Companion helpers have no activity instance, so each takes the activity as a parameter.
         * Inside the anonymous watchers `this` is the TextWatcher, which is why the listeners pass
         * this@UnitConvertActivity. The companion may use the activity's private members, such as
         * calculateConversion in convertValue and the operation strings here.
         */
        @JvmStatic
        private fun getOperationDivide(activity: UnitConvertActivity): String = activity.OPERATION_DIVIDE
        
        /**
         * Pairs with getOperationDivide; the two returned strings are the only values
         * calculateConversion treats as real operations.
         */
        @JvmStatic
        private fun getOperationMultiply(activity: UnitConvertActivity): String = activity.OPERATION_MULTIPLY
    }
}
