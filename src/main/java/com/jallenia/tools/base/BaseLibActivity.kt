/*
 * Base for tools pages that fixes the startup order: bind the ad helper, set the layout, create
 * the view model, call initView, initDataObserver and loadData, and finally show an interstitial
 * if enterLoadInterstitialAd says so. Every AdManager method forwards to one AdHelper bound to
 * this activity. Coroutines started through the MainScope delegate are cancelled in onDestroy.
 */
package com.jallenia.tools.base

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.jallenia.tools.ad.AdConfig
import com.jallenia.tools.ad.AdHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import unnamed.AdManager

/**
 * 工具库页面的基类：布局可由 Intent 的 layoutResID 替换，darkID 决定状态栏深色字体
 */
abstract class BaseLibActivity<VM : BaseViewModel<*>> : AppCompatActivity(),
    AdManager, CoroutineScope by MainScope() {

    private lateinit var mViewModel: VM
    private val adHelper = AdHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound before any subclass hook runs, so initView may already request ads.
        adHelper.bindActivity(this)
        val layoutResID = intent.getIntExtra("layoutResID", 0)
        // 0 is the default passed here for a missing extra, and it keeps getLayoutId(); any other
        // value is used as the layout.
        setContentView(if (layoutResID != 0) layoutResID else getLayoutId())
        // Created before initView so subclasses can call getViewModel there; ViewModelProvider
        // scopes it to this activity.
        mViewModel = ViewModelProvider(this)[getViewModelClass()]
        initView()
        initDataObserver()
        loadData()
        if (enterLoadInterstitialAd()) {
            adStartInterstitial()
        }
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initDataObserver()

    protected abstract fun getViewModelClass(): Class<VM>

    protected open fun loadData() {}

    /** 进入页面时是否展示插屏 */
    protected open fun enterLoadInterstitialAd(): Boolean = false

    fun getViewModel(): VM = mViewModel

    /** 状态栏是否用深色字体 */
    fun isDarkMode(): Boolean = intent.getBooleanExtra("darkID", false)

    fun showToast(msg: String) {
        // Posted to the UI thread so it can be called from background coroutines.
        runOnUiThread { Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
    }

    override fun onDestroy() {
        // Cancels every coroutine launched from this activity's scope before the activity is torn
        // down.
        cancel()
        super.onDestroy()
    }

    override fun loadBanner(
        adFl: ViewGroup?,
        adConfig: AdConfig?,
        from: String,
        needTest: Boolean,
        needTestFull: Boolean
    ) {
        adHelper.loadBanner(adFl, adConfig, from, needTest, needTestFull)
    }

    override fun startRewardVideo(
        isLoadNewVideo: Boolean,
        onShow: () -> Unit,
        onReward: () -> Unit,
        inValid: () -> Unit,
        always: () -> Unit,
        preloadNext: Boolean
    ) {
        adHelper.startRewardVideo(isLoadNewVideo, onShow, onReward, inValid, always, preloadNext)
    }

    override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit) {
        adHelper.adStartInterstitial(onShow, onClose, onLoaded)
    }

    /** 全屏视频广告 */
    fun adStartFull(onShow: () -> Unit = {}, onClose: () -> Unit = {}, onLoaded: () -> Unit = {}) {
        adHelper.adStartFull(onShow, onClose, onLoaded)
    }
}
