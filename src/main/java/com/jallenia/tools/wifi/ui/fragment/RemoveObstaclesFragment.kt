/*
 * Shows two grids of diagnosis entries taken from a NetworkDiagnosisConfig and opens the matching
 * tool screen when an entry is tapped. initView loads a banner, copies the config's main and
 * secondary options into the item lists, then builds one adapter and grid per list, and both grids
 * report clicks to this fragment. A tap must pass a synchronous connection check and then an
 * asynchronous availability check. After that, entries function1 to function9 go through
 * AdGateHelper and an interstitial before handleItemClick, while other entries go straight there.
 * handleItemClick can defer to adGateCallback, and launchTarget maps each ScanFunction to its
 * activity and start arguments.
 */
package com.jallenia.tools.wifi.ui.fragment

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jallenia.tools.R
import com.jallenia.tools.activity.IpActivity
import com.jallenia.tools.activity.NetWorkLibActivity
import com.jallenia.tools.activity.ScanningInternetLibActivity
import com.jallenia.tools.activity.TestSpeedLibActivity
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.CheckEnum
import com.jallenia.tools.model.TestSpeedEnum
import com.jallenia.tools.view.GridDividerItemDecoration
import com.jallenia.tools.wifi.ui.activity.RemoveObstaclesActivity
import com.jallenia.tools.wifi.ui.activity.WifiAnalysisActivity
import com.jallenia.tools.wifi.ui.adapter.RemoveObstaclesAdapter
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdGateHelper
import com.core.util.DensityUtils
import unnamed.NetworkDiagnosisConfig
import unnamed.RemoveObstaclesItem
import unnamed.ScanFunction

/**
 * 描述: 排除障碍页面，展示主、次两组功能列表，点击后检查网络并打开对应功能
 */
class RemoveObstaclesFragment : BaseFragment<BaseViewModel<*>>(), OnItemClickListener {


    /**
     * Main-grid entries, refilled by loadItems before setupRecyclerViews builds mAdapterMain over
     * them, so that order in initView matters.
     */
    private val mainItems = arrayListOf<RemoveObstaclesItem>()
    /**
     * Set only in setupRecyclerViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapterMain: RemoveObstaclesAdapter


    /**
     * Secondary-grid entries, filled the same way as mainItems but from settings.secondaryOptions.
     */
    private val secondaryItems = ArrayList<RemoveObstaclesItem>()
    private lateinit var mAdapterSecondary: RemoveObstaclesAdapter

    // --- 回调类型（可选） ---
    private var adGateCallback: ((ScanFunction, (Boolean) -> Unit) -> Unit)? = null
    // --- 设置对象 ---
    private var settings: NetworkDiagnosisConfig = NetworkDiagnosisConfig()

    override fun initDataObserver() {
    }


    override fun getLayoutId(): Int =
        R.layout.fragment_remove_obstacles

    /**
     * Banner first, then items, then grids: setupRecyclerViews hides a grid whose list is empty,
     * so loadItems must run before it.
     */
    override fun initView() {
        // The banner is loaded only when the layout has this container; otherwise the step is
        // skipped.
        view?.findViewById<FrameLayout>(R.id.must_ad_fl)?.let {
            loadBanner(it)
        }
        loadItems()
        setupRecyclerViews()
    }

    /**
     * Status-bar styling is reapplied on every resume, so it is in place again after returning
     * from a launched activity.
     */
    override fun onResume() {
        super.onResume()
        val statusBarView = view?.findViewById<View>(R.id.must_top_any)
        val immersionBar = ImmersionBar.with(this)
        // The status-bar placeholder view is attached only when the layout provides it.
        if (statusBarView != null) {
            immersionBar.statusBarView(statusBarView)
        }
        immersionBar.statusBarDarkFont(isDark())
        immersionBar.init()

    }


    // --- 双RecyclerView配置 ---
    private fun setupRecyclerViews() {
        // Each adapter gets its own item layout from settings, but both use this fragment as click
        // listener, so onItemClick serves both grids.
        mAdapterMain = RemoveObstaclesAdapter(settings.mainItemLayout, mainItems)
        mAdapterSecondary = RemoveObstaclesAdapter(settings.secondaryItemLayout, secondaryItems)
        mAdapterMain.setOnItemClickListener(this)
        mAdapterSecondary.setOnItemClickListener(this)

        val mainRv = view?.findViewById<RecyclerView>(R.id.must_main_rv)
        val secondaryRv = view?.findViewById<RecyclerView>(R.id.must_secondary_rv)

        // Each grid is configured only if its RecyclerView exists in the layout, and a grid with
        // no entries is hidden.
        mainRv?.let { rv ->
            rv.layoutManager = GridLayoutManager(requireContext(), settings.columnCount)
            // The settings values previousIndex and currentIndex are converted with
            // DensityUtils.dp and passed to GridDividerItemDecoration together with
            // mainBackgroundColor.
            rv.addItemDecoration(
                GridDividerItemDecoration(
                    DensityUtils.dp(settings.previousIndex),
                    DensityUtils.dp(settings.currentIndex),
                    settings.mainBackgroundColor
                )
            )
            rv.adapter = mAdapterMain
            if (mainItems.isEmpty()) rv.visibility = View.GONE
        }
        secondaryRv?.let { rv ->
            rv.layoutManager = GridLayoutManager(requireContext(), settings.gridColumns)
            rv.addItemDecoration(
                GridDividerItemDecoration(
                    DensityUtils.dp(settings.defaultLimit),
                    DensityUtils.dp(settings.maxLimit),
                    settings.secondaryBackgroundColor
                )
            )
            rv.adapter = mAdapterSecondary
            if (secondaryItems.isEmpty()) rv.visibility = View.GONE
        }
    }

    //点击事件
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both adapters hold RemoveObstaclesItem entries, so the cast holds for either grid;
        // position indexes the tapped adapter's own data.
        val item = adapter.data[position] as RemoveObstaclesItem
        // The synchronous check runs first: with no connection at all, the user gets a toast and
        // no async probe starts.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("请先开启网络")
            return
        }
        // Availability is probed asynchronously, and the result reaches onNetworkChecked later,
        // possibly after the fragment is gone.
        NetworkUtils.isAvailableAsync { isAvailable ->
            onNetworkChecked(item, this, isAvailable)
        }
    }

    private fun onNetworkChecked(
        bean: RemoveObstaclesItem,
        fragment: RemoveObstaclesFragment,
        isAvailable: Boolean
    ) {
        // The result can arrive after the fragment is detached, when requireActivity would throw,
        // so in that case the tap is dropped.
        if (!fragment.isAdded) return
        if (!isAvailable) {
            ToastUtils.showShort("网络正在开小差，请稍后重试")
            return
        }
        // For function1 to function9, AdGateHelper.checkAndRun must succeed, then an interstitial
        // plays, and only its onClose continues to handleItemClick. Any other function, such as
        // function10, goes directly to handleItemClick.
        when (bean.function) {
            ScanFunction.function1,
            ScanFunction.function2,
            ScanFunction.function3,
            ScanFunction.function4,
            ScanFunction.function5,
            ScanFunction.function6,
            ScanFunction.function7,
            ScanFunction.function8,
            ScanFunction.function9 -> {
                AdGateHelper.checkAndRun(fragment.requireActivity(), onSuccess = {
                    fragment.adStartInterstitial(
                        onClose = {
                            fragment.handleItemClick(bean)
                        }
                    )
                })
            }
            else -> handleItemClick(bean)
        }
    }

    /**
     * When the callback is set, adGateCallback?.invoke returns Unit, so the elvis fallback
     * launches directly only when the callback is null. With a callback, launching waits for it to
     * pass true.
     */
    private fun handleItemClick(item: RemoveObstaclesItem) {
        // 如果设置了拦截回调，就走拦截；否则直接打开
        adGateCallback?.invoke(item.function) { canNavigate ->
            if (canNavigate) launchTarget(item)
        } ?: launchTarget(item)
    }

    // 统一的打开逻辑
    private fun launchTarget(item: RemoveObstaclesItem) {
        // Maps the entry's function to a screen and its start arguments taken from settings; any
        // value not listed opens nothing.
        when (item.function) {
            ScanFunction.function1 -> NetWorkLibActivity.startActivity(
                requireActivity(),
                settings.netWorkLayout, settings.listSpacing, settings.animated
            )

            // function2 to function9 all open RemoveObstaclesActivity with the same settings
            // arguments; only item.function, passed along with the whole settings object, tells
            // them apart.
            ScanFunction.function2 -> RemoveObstaclesActivity.startActivity(
                requireActivity(),
                settings.mainLayout, settings.selectedCount, settings.startEnabled, item.function,settings
            )

            ScanFunction.function3 -> RemoveObstaclesActivity.startActivity(
                requireActivity(),
                settings.mainLayout, settings.selectedCount, settings.startEnabled, item.function,settings
            )

            ScanFunction.function4 -> RemoveObstaclesActivity.startActivity(
                requireActivity(),
                settings.mainLayout, settings.selectedCount, settings.startEnabled, item.function,settings
            )

            ScanFunction.function5-> RemoveObstaclesActivity.startActivity(
                requireActivity(),
                settings.mainLayout, settings.selectedCount, settings.startEnabled, item.function,settings
            )
            ScanFunction.function6 -> RemoveObstaclesActivity.startActivity(
                requireActivity(),
                settings.mainLayout, settings.selectedCount, settings.startEnabled, item.function,settings
            )

            ScanFunction.function7 ->     RemoveObstaclesActivity.startActivity(
                requireActivity(),
                settings.mainLayout, settings.selectedCount, settings.startEnabled, item.function,settings
            )

            ScanFunction.function8 ->     RemoveObstaclesActivity.startActivity(
                requireActivity(),
                settings.mainLayout, settings.selectedCount, settings.startEnabled, item.function,settings
            )
            ScanFunction.function9 -> RemoveObstaclesActivity.startActivity(
                requireActivity(),
                settings.mainLayout, settings.selectedCount, settings.startEnabled, item.function,settings
            )

            // function10 opens the IP check in CheckEnum.PHONE mode.
            ScanFunction.function10 -> IpActivity.startActivity(
                requireActivity(),
                CheckEnum.PHONE,
                settings.ipLibLayout,settings.ipPhoneIcon,
                 settings.visible
            )

            // function11, function12 and function13 share every argument except the TestSpeedEnum,
            // which is VIDEO, GAME and STREAM respectively.
            ScanFunction.function11 -> TestSpeedLibActivity.startActivity(
                requireActivity(),
                TestSpeedEnum.VIDEO,
                settings.testSpeedLayout,
                settings.testSpeedItemLayout,
                settings.testSpeedState,
                settings.testSpeedEnabled,
                settings.pendingText
            )

            ScanFunction.function12 -> TestSpeedLibActivity.startActivity(
                requireActivity(),
                TestSpeedEnum.GAME,
                settings.testSpeedLayout,
                settings.testSpeedItemLayout,
                settings.testSpeedState,
                settings.testSpeedEnabled,
                settings.pendingText
            )

            ScanFunction.function13 -> TestSpeedLibActivity.startActivity(
                requireActivity(),
                TestSpeedEnum.STREAM,
                settings.testSpeedLayout,
                settings.testSpeedItemLayout,
                settings.testSpeedState,
                settings.testSpeedEnabled,
                settings.pendingText
            )

            // function14 and function15 take their whole layout, state, icon and label
            // configuration from settings.
            ScanFunction.function14 -> WifiAnalysisActivity.startActivity(
                requireActivity(),
                settings.wifiAnalysisLayout,
                settings.wifiInitialState,
                settings.wifiAutoStart,
                settings.wifiHistoryItemLayout,
                settings.wifiStepCount,
                settings.wifiBackgroundColor
            )
            ScanFunction.function15 -> ScanningInternetLibActivity.startActivity(
            requireActivity(),
                settings.scanActivityLayout,
                settings.scanItemLayout,
                settings.initialState,
                settings.hasResult,
               settings.defaultScanState,
               settings.myselfScanIcon,
               settings.otherScanIcon,
               settings.primaryColor,
               settings.secondaryTextColor,
               settings.generalDeviceLabel,
               settings.unknownDeviceLabel,
               settings.currentDeviceLabel
            )
            else -> {}
        }
    }


    /**
     * Clearing first keeps entries from doubling if initView runs again for a recreated view. An
     * empty option list leaves its grid empty, which setupRecyclerViews then hides.
     */
    private fun loadItems() {
        mainItems.clear()
        secondaryItems.clear()
        if (settings.mainOptions.isNotEmpty()) {
            mainItems.addAll(settings.mainOptions)
        }
        if (settings.secondaryOptions.isNotEmpty()) {
            secondaryItems.addAll(settings.secondaryOptions)
        }
    }

    companion object
}
