/*
 * Opens a WebView page with a title bar. The companion builds an Intent carrying url, title and
 * darkID extras, and initView reads them back. A WebViewEnum becomes a fixed page path and a
 * Chinese title. A bare url gets an empty title, which the page's own title then fills through
 * onReceivedTitle. darkID is read by BaseLibActivity.isDarkMode to pick dark status-bar text.
 */
package com.jallenia.tools.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.WebViewEnum
import com.jallenia.tools.util.clickNoRepeat
import com.jallenia.tools.view.FixedWebView

/**
 * 工具库的网页：天气网页（空气质量、温度降雨、台风）或给定地址
 */
class WebViewActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        fun startActivity(context: Context, webViewEnum: WebViewEnum, darkID: Boolean) {
            // Maps each enum value to a page path and a title; because the when is an expression,
            // a new WebViewEnum value stops compilation until it gets a pair here.
            val (page, title) = when (webViewEnum) {
                WebViewEnum.AIR -> "airQuality" to "空气质量"
                WebViewEnum.TEMPERATURE -> "temperatureRain" to "温度降雨"
                WebViewEnum.TYPHOON -> "typhoon" to "台风"
            }
            start(context, "https://common-h5.example/$page", title, darkID)
        }

        fun startActivity(context: Context, url: String, darkID: Boolean) {
            // The empty title is what lets onReceivedTitle replace it with the page's document
            // title.
            start(context, url, "", darkID)
        }

        private fun start(context: Context, url: String, title: String, darkID: Boolean) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_web_util

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.must_title_bar_any)).statusBarDarkFont(isDarkMode()).init()
        val titleTv = findViewById<TextView>(R.id.must_title_tv)
        titleTv.text = intent.getStringExtra("title")
        val webView = findViewById<FixedWebView>(R.id.fixedWebView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Only an empty title is filled, so a title passed in the Intent is never
                // overwritten by the page.
                if (titleTv.text.isNullOrEmpty()) titleTv.text = title
            }
        }
        findViewById<View>(R.id.must_back_any).clickNoRepeat { finish() }
        // A missing url extra loads an empty string.
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun initDataObserver() {
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java
}
