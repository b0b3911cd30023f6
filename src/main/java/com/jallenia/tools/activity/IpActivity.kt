/*
 * Looks up where a phone number or an IP address belongs. select switches between the two modes,
 * restyling the tabs, hint and input and hiding the last result. query validates the input, calls
 * the matching API and shows a one-line place description. The launching intent chooses the
 * starting mode and the phone tab icon.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.CheckEnum
import com.jallenia.tools.net.apiLib
import com.jallenia.tools.util.RouteScanner
import com.jallenia.tools.util.WifiUtils
import kotlinx.coroutines.launch

/**
 * 归属地查询：手机号归属地与 IP 归属地，两栏切换
 */
class IpActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * Set by select, which initView calls before any click can reach query, so query never reads
     * it uninitialised.
     */
    private lateinit var checkType: CheckEnum

    override fun getLayoutId(): Int = R.layout.activity_lib_ip_new

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()
        findViewById<View>(R.id.must_back_any)?.setOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_phone)?.apply {
            setImageResource(intent.getIntExtra("phoneIcon", R.drawable.ic_ip_phone_new))
            setOnClickListener { select(CheckEnum.PHONE) }
        }
        findViewById<View>(R.id.iv_ip)?.setOnClickListener { select(CheckEnum.IP) }
        findViewById<View>(R.id.tv_search)?.setOnClickListener { query() }
        // checkType must be in the intent as a CheckEnum, otherwise this cast fails.
        select(intent.getSerializableExtra("checkType") as CheckEnum)
    }

    override fun initDataObserver() {}

    private fun select(type: CheckEnum) {
        checkType = type
        findViewById<View>(R.id.iv_phone)?.setBackgroundResource(if (type == CheckEnum.PHONE) R.drawable.shape_ip_check_blue else R.drawable.shape_ip_check)
        findViewById<View>(R.id.iv_ip)?.setBackgroundResource(if (type == CheckEnum.IP) R.drawable.shape_ip_check_blue else R.drawable.shape_ip_check)
        findViewById<TextView>(R.id.tv_ip_tips)?.text = if (type == CheckEnum.PHONE) "请输入手机号" else "请输入IP地址"
        findViewById<EditText>(R.id.must_edittext_et)?.setText(
            if (type == CheckEnum.IP) RouteScanner.getIpAddress(WifiUtils.getConnectionInfo2().ipAddress).takeIf { it != "0.0.0.0" }.orEmpty() else ""
        )
        findViewById<View>(R.id.ll_ip)?.visibility = View.GONE
    }

    private fun query() {
        val input = findViewById<EditText>(R.id.must_edittext_et)?.text?.toString()?.trim().orEmpty()
        // A phone number must be 1 followed by ten digits: 13800000000 passes and 23800000000
        // fails. IP input is sent unchecked.
        if (checkType == CheckEnum.PHONE && !input.matches(Regex("1\\d{10}"))) return showToast("请输入正确的手机号")
        // No dispatcher is given, so the request and the view updates run in the activity scope's
        // own context.
        launch {
            // Each branch yields the response code paired with the built text, with null text when
            // data is null; a thrown error turns the whole result into null.
            val result = runCatching {
                if (checkType == CheckEnum.PHONE) {
                    apiLib.getMobileInfo(hashMapOf("mobile" to input)).let { r ->
                        r.code to r.data?.let { "${it.province} ${it.city} ${it.company}" }
                    }
                } else {
                    apiLib.ipGetCity(hashMapOf("ip" to input)).let { r ->
                        r.code to r.data?.let { "${it.country} ${it.province} ${it.city} ${it.isp}" }
                    }
                }
            }.getOrNull()
            // Non-200 codes, null data and thrown errors all end in the same toast and leave the
            // result panel hidden.
            if (result?.first != 200 || result.second == null) return@launch showToast("查询失败，请稍后重试")
            findViewById<View>(R.id.ll_ip)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_ip)?.text = result.second
        }
    }

    companion object {
        fun startActivity(
            context: Context,
            checkType: CheckEnum,
            @LayoutRes layoutResID: Int?,
            phoneIcon: Int = R.drawable.ic_ip_phone_new,
            darkID: Boolean = false
        ) {
            context.startActivity(Intent(context, IpActivity::class.java).apply {
                layoutResID?.let { putExtra("layoutResID", it) }
                putExtra("checkType", checkType)
                putExtra("phoneIcon", phoneIcon)
                putExtra("darkID", darkID)
            })
        }
    }
}
