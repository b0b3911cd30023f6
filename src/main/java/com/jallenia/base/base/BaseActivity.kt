/*
 * Base activity that inflates its layout through data binding, creates the VM from the generic
 * type and sets up a transparent status bar with ImmersionBar before running subclass hooks.
 * onCreate runs in a fixed order: binding, lifecycle owner, ViewModel, status bar, initVar and
 * initView, initDataObserver, loadData, then optional EventBus registration. onDestroy undoes the
 * registration, closes the loading dialog and clears the handler. The activity also forces font
 * scale to 1.0 and drops repeated launches of the same target within 500 ms.
 */
package com.jallenia.base.base

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.jallenia.base.extension.getClazz
import com.jallenia.base.util.LoadingUtils
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var mViewModel: VM
    protected lateinit var mDataBinding: DB

    /**
     * Handler on the main looper; its pending callbacks are removed in onDestroy so they never run
     * after the activity is gone.
     */
    protected val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    //记录startActivity的第一次点击时间
    private var mStartActivityTime: Long = 0
    /**
     * The last launched target's class name or action, compared against the next launch in
     * startActivitySelfCheck.
     */
    private var mStartActivityTag: String? = null

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initDataObserver();

    protected open fun initVar() {

    }

    protected open fun loadData() {

    }

    //是否需要EventBus
    open fun regEvent(): Boolean {
        return false
    }

    /**
     * When this returns a view it takes precedence, and statusBarMarginTopView is then ignored.
     */
    open fun statusBarView(): View? = null

    open fun statusBarMarginTopView(): View? = null

    //状态栏是否为深色，默认为 true
    open fun statusBarIsDark(): Boolean {
        return true
    }

    protected open fun init() {
        initVar()
        initView()
    }

    // 500ms 内重复启动同一目标时忽略本次启动
    private fun startActivitySelfCheck(intent: Intent): Boolean {
        // The tag is the component class name, else the intent action; with neither, the launch is
        // allowed and the tag and time stay unchanged.
        val tag: String = intent.component?.let {
            intent.component!!.className
        } ?: intent.action ?: return true
        // Example: same tag at 1000 ms, then 1300 ms gives 1000 < 800, false, so it is blocked; at
        // 1600 ms, 1000 < 1100 allows it. The time is recorded even when blocked, so taps every
        // 300 ms keep blocking.
        val shouldMainStartup = tag != mStartActivityTag || mStartActivityTime < SystemClock.uptimeMillis() - 500
        mStartActivityTag = tag
        mStartActivityTime = SystemClock.uptimeMillis()
        return shouldMainStartup
    }

    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        val configuration: Configuration = resources.configuration
        // Pins text size against the system font setting; the configuration is only rewritten when
        // the scale differs.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        // ViewModelProvider scopes the ViewModel to this activity, so it survives configuration
        // changes.
        val vm = ViewModelProvider(this).get(getClazz<VM>(this))
        mViewModel = vm
        //状态栏修改
        val immersionBar = ImmersionBar.with(this)
            .transparentStatusBar()

        if (statusBarView() != null) {
            immersionBar.titleBar(statusBarView())
        } else if (statusBarMarginTopView() != null) {
            immersionBar.titleBarMarginTop(statusBarMarginTopView())
        }

        immersionBar.statusBarDarkFont(statusBarIsDark())
            .init()

        // Hooks run only after mDataBinding and mViewModel are set, because both are lateinit.
        init()

        initDataObserver()

        loadData()

        //注册eventbus
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    override fun onDestroy() {
        if (regEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        LoadingUtils.closeDialog()
        // A null token removes every pending callback and message.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy()
    }

    open fun requireActivity(): BaseActivity<VM, DB> = this

    open fun requireContext(): BaseActivity<VM, DB> = requireActivity()

    /**
     * Plain startActivity calls also end here; launches refused by the check are silently dropped.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }
}
