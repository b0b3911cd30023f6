/*
 * Shows a URL in a WebView that is built in code and added to a layout, and lets the user step
 * back through the pages or close the screen. initVar reads the url and two flags from intent
 * extras, and initView relies on those fields already being set. The companion launchers write
 * those extras under the same keys. Page titles reported by the chrome client pass through
 * setTitle, and the two flags only change the header's look and whether an interstitial is
 * started.
 */
package com.jallenia.drivingtest.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obsadex.drivingtest.databinding.ActivityWebviewBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.FixedWebView
import com.jallenia.drivingtest.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.core.util.DensityUtils
import unnamed.fontBold

class WebViewActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityWebviewBinding>() {

    /**
     * Built in initView with the application context rather than inflated, so it exists only after
     * initView has run.
     */
    private lateinit var webView: FixedWebView
    private lateinit var mPageLayout: LinearLayout
    private lateinit var ivClose: ImageView
    private lateinit var gobackBtn: ImageView
    private lateinit var mTitleView: TextView
    private var isBlackHead: Boolean = false
    private var isAdInterstitial: Boolean = false
    private var url: String? = null


    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Steps back one page in the WebView's history, and finishes the screen only once there is no
     * earlier page.
     */
    private fun onGoBackClick(view: View) {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    private fun setTitle(title: String) {
        if (TextUtils.isEmpty(title) || title.startsWith("http") || title.startsWith("www.")) {
            mTitleView.text = ""
        } else {
            mTitleView.text = title
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewSetting(webView: WebView) {
        webView.requestFocusFromTouch()
        val settings: WebSettings = webView.settings
        settings.setSupportZoom(true) //设置支持缩放
        // Keeps page text at 100 percent, independent of page zoom.
        settings.textZoom = 100
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        // With overview mode, the page is laid out at its viewport width and then zoomed out to
        // fit the screen.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.supportMultipleWindows()
        // With multiple windows off, links that ask for a new window load in this same view.
        settings.setSupportMultipleWindows(false)
        settings.allowFileAccess = true
        settings.setNeedInitialFocus(true)
        settings.loadsImagesAutomatically = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.setLayerType(View.LAYER_TYPE_NONE, null)
        settings.setAppCacheEnabled(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webView.webViewClient = object : WebViewClient() {
            // Returning true means the app handled the URL and the WebView does not load it. For
            // "tel:123" an ACTION_VIEW intent is started. If startActivity throws, control falls
            // through to false and the WebView tries the URL itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    if (!url.startsWith("http")) {
                        // non-http schemes are handed to an external app
                        val viewIntent = Intent("android.intent.action.VIEW")
                        val uri: Uri = Uri.parse(url)
                        viewIntent.data = uri
                        startActivity(viewIntent)
                        return true
                    }
                } catch (e: java.lang.Exception) {
                }
                return false
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            // Sends each title the page reports to setTitle.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                setTitle(title)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun initVar() {
        // Null when the launcher gave no url, and then nothing is loaded.
        url = intent.getStringExtra("url")
        isBlackHead = intent.getBooleanExtra("isBlackHead", false)
        isAdInterstitial = intent.getBooleanExtra("isAdInterstitial", false)
    }

    override fun initView() {
        // Keeps fl_title_bar clear of the status bar and makes the status bar icons dark.
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.fl_title_bar))
            .statusBarDarkFont(true).init()

        mPageLayout = findViewById(R.id.ll_adpage)
        webView = FixedWebView(applicationContext)
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        }
        ivClose = findViewById(R.id.iv_web_close)
        ivClose.setOnClickListener { v -> onCloseClick(v) }
        // -1 is MATCH_PARENT, so the WebView fills ll_adpage in both directions.
        mPageLayout.addView(webView, LinearLayout.LayoutParams(-1, -1))

        gobackBtn = findViewById(R.id.iv_sgad_back)
        mTitleView = findViewById(R.id.tv_sgad_title)
        gobackBtn.setOnClickListener { v -> onGoBackClick(v) }
        // The settings and clients are applied before loadUrl, so the first page already uses them
        // and its title reaches setTitle.
        setWebViewSetting(webView)
        url?.let { webView.loadUrl(it) }
        // Only when this flag is set are the dark icons, the 5dp side padding and the bold dark
        // title applied. Otherwise the layout's defaults stay.
        if (isBlackHead) {
            ivClose.setImageResource(R.drawable.ic_black_h5_close)
            gobackBtn.setImageResource(R.drawable.ic_black_h5_back)
            ivClose.setPadding(DensityUtils.dp(5), 0, DensityUtils.dp(5), 0)
            gobackBtn.setPadding(DensityUtils.dp(5), 0, DensityUtils.dp(5), 0)
            mTitleView.setTextColor(Color.parseColor("#1E1E35"))
            mTitleView.fontBold()
        }
        if (isAdInterstitial) {
            // Runs only when the screen was opened through launchWithOptions with isAdInterstitial
            // true.
            adStartInterstitial()
        }
    }

    override fun initDataObserver() {
    }

    /**
     * launch writes only "url", so both flags read as false in initVar. launchWithOptions writes
     * all three extras. These keys must match the ones initVar reads.
     */
    companion object WebViewLauncher {
        fun launch(
            context: Context,
            url: String
        ) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
            }
            context.startActivity(intent)
        }
        fun launchWithOptions(
            context: Context,
            url: String,
            isBlackHead: Boolean,
            isAdInterstitial: Boolean
        ) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("isBlackHead", isBlackHead)
                putExtra("isAdInterstitial", isAdInterstitial)
            }
            context.startActivity(intent)
        }
    }
}
