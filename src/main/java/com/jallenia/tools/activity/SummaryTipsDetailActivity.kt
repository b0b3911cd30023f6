/*
 * Shows a tips web page whose type, title and subtitle arrive as intent extras written by
 * startActivity. initView reads those extras, sets the status bar font, makes the back view finish
 * the screen and fills both title views. It then lets the web view accept third-party cookies,
 * applies the settings in setupWebView and loads a remote page with the tips type as a query
 * parameter. The ViewModel and the data observer add no behaviour here.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.ViewClickUtil
import com.jallenia.tools.view.FixedWebView
import com.gyf.immersionbar.ImmersionBar

class SummaryTipsDetailActivity : BaseLibActivity<BaseViewModel<*>>(){


    companion object {

        /**
         * layoutResID is only put into the intent when it is non-null. The three KEY_TIPS_* keys
         * must match the ones initView reads back, or the page falls back to its defaults.
         */
        fun startActivity(context: Context, @LayoutRes layoutResID: Int?, darkID: Boolean?, title: String, fuTitle: String, type: String) {
            val intent = Intent(context, SummaryTipsDetailActivity::class.java)
            layoutResID?.let {
                intent.putExtra("layoutResID", it)
            }
            intent.putExtra("darkID", darkID)//自定义标题栏字体颜色
            intent.putExtra("KEY_TIPS_TYPE", type)
            intent.putExtra("KEY_TIPS_TITLE", title)
            intent.putExtra("KEY_TIPS_FUTITLE", fuTitle)
            context.startActivity(intent)
        }
    }

    /**
     * Nullable because it is only looked up in initView; every later call on it goes through ?.,
     * so if the layout lacks fixedWebView the setup and the load are skipped instead of crashing.
     */
    private var webView: FixedWebView? = null

    /**
     * Only has an effect after initView has assigned webView; called earlier, every line here is
     * skipped by the null-safe calls.
     */
    private fun setupWebView() {
        // 作用是getfocus如果有必要
        webView?.requestFocusFromTouch()

        val wSet = webView?.getSettings()
        // 支持缩放
        wSet?.setSupportZoom(true)
        wSet?.setTextZoom(100) //文字缩放比例(百分比)
        wSet?.setBuiltInZoomControls(true) // 设置出现缩放工具
        // zoom缩放控制
        wSet?.setDisplayZoomControls(false) // 不显示webview缩放按钮

        wSet?.setJavaScriptEnabled(true) // 启用JavaScript
        wSet?.setJavaScriptCanOpenWindowsAutomatically(true) //支持通过js打开新的窗口。
        wSet?.setUseWideViewPort(true) // 支持viewport
        wSet?.setLoadWithOverviewMode(true) // 缩放至屏幕的大小
        wSet?.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN) // 单列布局

        wSet?.supportMultipleWindows() //查询是否支持多窗口

        // 不支持多页面
        wSet?.setSupportMultipleWindows(false) //多窗口页面
        wSet?.setAllowFileAccess(true) // 设置可以访问文件
        wSet?.setNeedInitialFocus(true) // 当webview调用requestFocus时为webview设置节点
        wSet?.setLoadsImagesAutomatically(true) // 自动加载图片

        // 启用数据库
        wSet?.setDatabaseEnabled(true)
        wSet?.setDomStorageEnabled(true) // 启用DOM存储 (localStorage)

        // 缓存模式
        wSet?.setCacheMode(WebSettings.LOAD_DEFAULT) // 根据cache-control决定是否从网络上取数据。

        // 不使用额外的图层
        webView?.setLayerType(View.LAYER_TYPE_NONE,null)

        wSet?.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW) //兼容https和http
    }


    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init()
        val ivTitleBack = findViewById<View>(R.id.must_back_any)
        ViewClickUtil.click(ivTitleBack) {
            finish()
        }

        val tvTitle = findViewById<TextView>(R.id.must_title_tv)//标题
        val tvTitlFu = findViewById<TextView>(R.id.must_tips_fu_title)//副标题

        // Missing extras fall back to the tipJob type and empty titles, so the page still loads.
        val tipsType = intent.getStringExtra("KEY_TIPS_TYPE") ?: "tipJob"
        val tipsTitle = intent.getStringExtra("KEY_TIPS_TITLE") ?:  ""
        val tipsFuTitle = intent.getStringExtra("KEY_TIPS_FUTITLE") ?: ""

        webView = findViewById(R.id.fixedWebView)

        tvTitle?.text = tipsTitle
        tvTitlFu?.text = tipsFuTitle

        val cookieManager = CookieManager.getInstance()
        // Cookies are configured before the first load so the page's own requests already carry
        // them.
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // setSafeBrowsingEnabled exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= 26) {
            webView?.settings?.setSafeBrowsingEnabled(false)
        }
        // Settings are applied before loadUrl so the first page load already uses them.
        setupWebView()
        // Only the type part varies; for example, the default tipJob yields a URL ending in
        // type=tipJob&projectId=3.
        webView?.loadUrl("https://h5.example/netTips?appClient=10003&type=$tipsType&projectId=3")
    }

    override fun initDataObserver() {
    }

    override fun getLayoutId()= R.layout.activity_summary_tips_detail

    override fun getViewModelClass() = BaseViewModel::class.java
}
