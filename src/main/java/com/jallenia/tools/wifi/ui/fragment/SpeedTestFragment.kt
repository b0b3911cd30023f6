/*
 * Drives a network speed-test screen: it wires buttons to actions, shows live download, upload and
 * ping readings on a dial and labels, and keeps a history list fed from the view model. Four of
 * the seven buttons hand an action object to startRewardVideo, and the testing flag blocks three
 * of those while a test runs. startSpeedTest sets testing, then the SpeedTestManager callback
 * updates views per numeric state and clears the flag on failure or completion, where a history
 * row is stored and the list refreshed. Permission requests return at once and continue inside
 * their PermissionX callbacks.
 */
package com.jallenia.tools.wifi.ui.fragment

import android.Manifest
import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.tools.R
import com.jallenia.tools.activity.NetWorkLibActivity
import com.jallenia.tools.activity.ScanningInternetLibActivity
import com.jallenia.tools.base.BaseFragment
import com.jallenia.tools.customview.dashboard.ArcProgressView
import com.jallenia.tools.util.LocationUtil
import com.jallenia.tools.util.LogUtil2
import com.jallenia.tools.model.PermissionTypeEnum
import com.jallenia.tools.util.NetworkCheckUtil
import com.jallenia.tools.util.PermissionDialogs
import com.jallenia.tools.util.RouteScanner
import com.jallenia.tools.util.SettingsJumpUtil
import com.jallenia.tools.util.SpeedTestManager
import com.jallenia.tools.wifi.ui.adapter.SpeedTestFragmentHistoryAdapter
import com.jallenia.tools.wifi.ui.adapter.SptFHHistoryModel
import com.jallenia.tools.wifi.vm.SpeedTestFragmentViewModel
import com.didichuxing.doraemonkit.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import java.util.concurrent.atomic.AtomicReference

import com.core.util.DensityUtils
import unnamed.DrawableHelper
import unnamed.clearDrawables
import unnamed.ToastUtil

class SpeedTestFragment : BaseFragment<SpeedTestFragmentViewModel>() {
    companion object
    /**
     * Stays null until initView assigns it, so the safe calls in the history observer drop any
     * list that arrives before then.
     */
    internal var historyAdapter: SpeedTestFragmentHistoryAdapter? = null
    /**
     * Set only by startSpeedTest and cleared on a failure or finish state; while true, the start,
     * scanning, ping and network buttons show a toast instead of acting.
     */
    internal var testing = false
    /**
     * Each text keeps the latest formatted reading of its phase; if a phase never reports, the
     * default is what ends up in the history row.
     */
    internal var downloadSpeedText = "--"
    internal var uploadSpeedText = "--"
    internal var pingText = "0"
    internal var maxDownloadSpeed = 0L
    internal var maxUploadSpeed = 0L
    override fun getLayoutId(): Int {
        return R.layout.fragment_speed_test
    }

    override fun initDataObserver() {
        // An empty list shows the empty layout; a non-empty one replaces the adapter's rows with
        // the new list.
        mViewModel.getHistory().observe(this, Observer { list: List<SptFHHistoryModel> ->
            if (list.isEmpty()) {
                 historyAdapter?.setEmptyView(R.layout.empty_spt_fragment)
            } else {
                historyAdapter?.setList(list)
            }
        })
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).titleBar(R.id.stateBar).init()
        view?.findViewById<RecyclerView>(R.id.must_spt_rcv)?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // A transparent 10 dp divider only adds vertical spacing between history cards.
            val divider = HorizontalDividerItemDecoration.Builder(requireContext())
                .size(DensityUtils.dp(10))
                .color(Color.TRANSPARENT)
                .build()
            recyclerView.addItemDecoration(divider)
            historyAdapter = SpeedTestFragmentHistoryAdapter()
            recyclerView.adapter=historyAdapter
        }
        bindClickListeners()
        // Asks the view model to reload history so the observer from initDataObserver gets a first
        // list.
        mViewModel.refreshHistory()
    }

    override fun loadData() {
        // The banner loads only when the view exists and holds the ad container.
        view?.findViewById<FrameLayout>(R.id.must_ad_any)?.let {
            loadBanner(it)
        }
        super.loadData()
    }

    /**
     * 绑定所有点击事件
     */
    private fun bindClickListeners() {
        // The start label is captured here and read at click time, because the speed-test callback
        // rewrites it as a test runs.
        val startBtn = view?.findViewById<TextView>(R.id.must_start_spt_tv)

        view?.findViewById<View>(R.id.must_start_spt_rl)?.setOnClickListener { onStartClicked(startBtn,it) }
        view?.findViewById<View>(R.id.must_spt_game_ll)?.setOnClickListener { onGameClicked(it) }
        view?.findViewById<View>(R.id.must_spt_socializ_ll)?.setOnClickListener { onSocializClicked(it) }
        view?.findViewById<View>(R.id.must_spt_video_ll)?.setOnClickListener { onVideoClicked(it) }
        view?.findViewById<View>(R.id.must_scanning_test_tv)?.setOnClickListener { onScanningClicked(it) }
        view?.findViewById<View>(R.id.must_ping_test_tv)?.setOnClickListener { onPingClicked(it) }
        view?.findViewById<View>(R.id.must_net_test_tv)?.setOnClickListener { onNetClicked(it) }
    }

    // region === Click Handlers ===
    private fun onStartClicked(startBtn: TextView?,view:View) {
        // Without a connection nothing else runs, not even the label check.
        if (!NetworkCheckUtil.isConnected) {
            ToastUtil.show("")
            return
        }
        // The label, rewritten by the callback on progress, failure and finish, selects which
        // action object is passed to startRewardVideo; this branch skips the testing check.
        if (startBtn?.text == "") {
            startRewardVideo(false, {}, NetAccelerationStarter(this,startBtn), {}, {}, false)
        } else {
            // A running test blocks the retry path and only shows a toast.
            if (!testing) {
                startRewardVideo(false, {}, RetryCheckAction(this), {}, {}, false)
            } else {
                ToastUtil.show("网络测速中，请耐心等候")
            }
        }
    }

    private fun onGameClicked(view: View) {
        // Category taps only start an animation and a ping; they ignore the testing flag.
        playTypeAnimation("GAME")
    }

    private fun onSocializClicked(view: View) {
        playTypeAnimation("SOCIALISM")
    }

    private fun onVideoClicked(view: View) {
        playTypeAnimation("VIDEO")
    }

    private fun onScanningClicked(view: View) {
        if (!testing) {
            startRewardVideo(false, {}, ScanningStateAction(this), {}, {}, false)
        } else {
            ToastUtil.show("正在网络测速中，请耐心等候")
        }
    }

    private fun onPingClicked(view: View) {
        if (!testing) {
            startRewardVideo(false, {}, StartPingAction(this), {}, {}, false)
        } else {
            ToastUtil.show("正在网络测速中，请耐心等候")
        }
    }

    private fun onNetClicked(view: View) {
        if (!testing) {
            startRewardVideo(false, {}, NetworkStateAction(this), {}, {}, false)
        } else {
            ToastUtil.show("正在网络测速中，请耐心等候")
        }
    }
    /**
     * Returns true when fine location is already granted; false means a request was started and
     * navigation for s happens later in onLocationPermissionResult.
     */
    internal fun requestLocationPermission(s: String): Boolean {
        val permissions = arrayListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Only the fine-location grant is checked, though both location permissions are requested.
        return if (!PermissionX.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The tip dialog stays up during the system prompt and is dismissed first in the
            // result handler.
            val loadingDialog = PermissionDialogs.showPermissionTip(requireActivity(), PermissionTypeEnum.LOCATION)
            PermissionX.init(requireActivity())
                .permissions(permissions)
                .request { allGranted, grantedList, deniedList ->
                    onLocationPermissionResult(loadingDialog, s, allGranted, grantedList, deniedList)
                }
            false
        } else {
            true
        }
    }
    private fun onLocationPermissionResult(
        dialog: Dialog,
        s: String,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        dialog.dismiss()
        if (allGranted) {
            navigateByType(s)
        } else {
            // After a denial, a false rationale flag means the system will not show the prompt
            // again, so the app settings page is opened instead.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                SettingsJumpUtil.openAppSettings(requireContext())
            }
        }
    }

    internal fun requestStoragePermission(): Boolean {
        val permissions = arrayListOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Both storage permissions must be held; missing either starts a request for the pair.
        val hasPermission = PermissionX.isGranted(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                PermissionX.isGranted(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (!hasPermission) {
            PermissionX.init(requireActivity())
                .permissions(permissions)
                .request { allGranted, grantedList, deniedList ->
                    onStoragePermissionResult(allGranted, grantedList, deniedList)
                }
        }

        // Returns the state from before the request, so a caller should start the test only on
        // true; a later grant starts it from onStoragePermissionResult.
        return hasPermission
    }

    private fun onStoragePermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (allGranted) startSpeedTest() else ToastUtil.show("")
    }

    /**
     * True puts the ad icon on the start label; false strips all compound drawables from it.
     */
    internal fun setStartButtonState(enableAd: Boolean) {
        view?.findViewById<TextView>(R.id.must_start_spt_tv)?.apply {
            if (enableAd) {
                DrawableHelper.setDrawable(
                    this,
                    R.drawable.ic_spt_ad
                )
            } else {
                clearDrawables()
            }
        }
    }


    internal fun navigateByType(type: String) {
        // Both targets need Wi-Fi and enabled GPS; otherwise a toast is shown and nothing opens.
        if (!NetworkCheckUtil.isWifi || !LocationUtil.isGpsEnabled()) {
            ToastUtil.show("")
            return
        }
        // Only "SCANNING" and "NETWORK" open a screen; any other type does nothing.
        when (type) {
            "SCANNING" -> ScanningInternetLibActivity.startActivity(
                context = requireContext(),
                layoutResID = R.layout.activity_scanning_internet_fspt,
                itemLayoutResID = R.layout.item_scanning_internet_fspt,
                adType = 0,
                darkID = true,
                mode = 1,
                myselfIcon = R.drawable.scanning_myself,
                activeColor = "".toColor(),
                currentLabel = ""
            )
            "NETWORK" -> NetWorkLibActivity.startActivity(
                requireContext(),
                R.layout.activity_net_work_new_fspt,
                0,
                true
            )
        }
    }
    // endregion

    // region === Speed Test Logic ===
    internal fun startSpeedTest() {
        ToastUtil.show("")
        // Set before starting so the button guards are active by the first callback; the callback
        // first returns early if the activity is null or destroyed, which keeps it off a dead
        // view.
        testing = true
        SpeedTestManager.getInstance().startTestSpeed { result, state ->
            if (activity?.isDestroyed != false) return@startTestSpeed

            when (state) {
                // download progress
                1 -> {
                    val logMessage = "startTestSpeed: $result"
                    view?.findViewById<TextView>(R.id.must_start_spt_tv)?.text = ""
                    setStartButtonState(false)

                    // Uses the newest sample, the last list element; maxDownloadSpeed only grows,
                    // so it keeps the peak of this and earlier runs.
                    val dlSpeed = result.listDownloadingSpeed[result.listDownloadingSpeed.size - 1]
                    if (dlSpeed > maxDownloadSpeed) maxDownloadSpeed = dlSpeed
                    downloadSpeedText = ConvertUtils.byte2FitMemorySize(dlSpeed, 2)

                    view?.findViewById<TextView>(R.id.must_speed_tv)?.text = downloadSpeedText
                    view?.findViewById<TextView>(R.id.must_spt_dl_tv)?.text = downloadSpeedText
                    // The byte rate goes twice through 1024 to megabytes before mapping to an
                    // angle, e.g. 5,242,880 becomes 5.0 and angle 5.
                    view?.findViewById<ArcProgressView>(R.id.must_dash_board_view)?.setAngle(angleForSpeed(dlSpeed / 1024f / 1024f))
                }

                // upload progress
                4 -> {
                    // Mirrors the download branch with the upload list, label and dial.
                    val upSpeed = result.listUploadSpeed[result.listUploadSpeed.size - 1]
                    if (upSpeed > maxUploadSpeed) maxUploadSpeed = upSpeed
                    uploadSpeedText = ConvertUtils.byte2FitMemorySize(upSpeed, 2)

                    view?.findViewById<TextView>(R.id.must_speed_tv)?.text = uploadSpeedText
                    view?.findViewById<TextView>(R.id.must_spt_up_tv)?.text = uploadSpeedText
                    view?.findViewById<ArcProgressView>(R.id.must_dash_board_view)?.setAngle(angleForSpeed(upSpeed / 1024f / 1024f))
                }

                // ping result
                8 -> {
                    // The delay is kept as text, and the finish branch later parses it with toInt.
                    pingText = result.netDelay.toString()
                    view?.findViewById<TextView>(R.id.must_spt_ping_tv)?.text = pingText
                }

                // upload failed
                6 -> {
                    LogUtil2.log("测试上传速度: 失败")
                    ToastUtil.show("网络超时，请重试")
                    // Both failure states stop the manager, clear testing and reset the label, ad
                    // icon, speed text and dial to zero, so the start button can retry.
                    SpeedTestManager.getInstance().stopTestSpeed()
                    testing = false
                    view?.findViewById<TextView>(R.id.must_start_spt_tv)?.text = ""
                    setStartButtonState(true)
                    view?.findViewById<TextView>(R.id.must_speed_tv)?.text="0"
                    view?.findViewById<ArcProgressView>(R.id.must_dash_board_view)?.setAngle(0f)
                }

                // download failed
                3 -> {
                    LogUtil2.log("测试下载速度: 失败")
                    ToastUtil.show("网络超时，请重试")
                    SpeedTestManager.getInstance().stopTestSpeed()
                    testing = false
                    view?.findViewById<TextView>(R.id.must_start_spt_tv)?.text = ""
                    setStartButtonState(true)
                    view?.findViewById<TextView>(R.id.must_speed_tv)?.text="0"
                    view?.findViewById<ArcProgressView>(R.id.must_dash_board_view)?.setAngle(0f)
                }

                // test finished
                9 -> {
                    LogUtil2.log("网络测速完成: $result")
                    // After a failure testing is already false, so a finish state arriving later
                    // neither toasts nor writes a history row.
                    if (testing) {
                        ToastUtil.show("测速已完成，您可点击立即进行网络加速")
                        testing = false
                        view?.findViewById<TextView>(R.id.must_start_spt_tv)?.text = ""
                        setStartButtonState(true)
                        view?.findViewById<TextView>(R.id.must_speed_tv)?.text="0"
                        view?.findViewById<ArcProgressView>(R.id.must_dash_board_view)?.setAngle(0f)
                        // The row stores the last upload, download and ping texts with the current
                        // time; refreshHistory then reloads the list through the observer.
                        mViewModel.addHistory(
                            SptFHHistoryModel(
                                System.currentTimeMillis(),
                                uploadSpeedText,
                                downloadSpeedText,
                                pingText.toInt()
                            )
                        )
                        mViewModel.refreshHistory()
                    }
                }
            }
        }
    }
    // endregion

    internal fun angleForSpeed(speedMb: Float): Float {
        val speed = speedMb.toDouble()
        // Ranges overlap at 10 and when takes the first match: 5 gives 5, 10 gives 10, 20 gives
        // 40, 30 gives 60, while 31, negatives and NaN give 100.
        val angle = when {
            speed in 0.0..10.0 -> speedMb
            speed in 10.0..30.0 -> speedMb * 2
            else -> 100f
        }
        LogUtil2.logWithTag("", "speed = $speedMb    angle = $angle")
        return angle
    }

    private fun playTypeAnimation(type: String) {
        // Holders let the same view references be filled per type here and read later by
        // PingResultCallback.
        val mustLottieAnimationView = AtomicReference<LottieAnimationView?>(null)
        val mustSptTV = AtomicReference<TextView?>(null)
        // An unknown type leaves both holders null, so no view changes, but the ping below still
        // runs.
        when (type) {
            "GAME" -> {
                mustLottieAnimationView.set(view?.findViewById<LottieAnimationView>(R.id.must_lottie_animation_view))
                mustSptTV.set(view?.findViewById<TextView>(R.id.must_spt_game_tv))
            }

            "SOCIALISM" -> {
                mustLottieAnimationView.set(view?.findViewById<LottieAnimationView>(R.id.must_lottie_animation_view2))
                mustSptTV.set(view?.findViewById<TextView>(R.id.must_spt_socializ_tv))
            }

            "VIDEO" -> {
                mustLottieAnimationView.set(view?.findViewById<LottieAnimationView>(R.id.must_lottie_animation_view3))
                mustSptTV.set(view?.findViewById<TextView>(R.id.must_spt_video_tv))
            }
        }

        // The animation loops until something else stops it; the label beside it is hidden while
        // it plays.
        mustLottieAnimationView.get()?.apply {
            visibility = View.VISIBLE
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        mustSptTV.get()?.apply {
            visibility = View.INVISIBLE
        }

        // The callback gets the same holders, giving it the exact animation view and label this
        // call changed.
        RouteScanner.ping("", 1, PingResultCallback(mustSptTV,mustLottieAnimationView))
    }

}
