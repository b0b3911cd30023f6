/*
 * Holds the ad module's process-wide state and runs its startup on the main process. init stores
 * the config and Application once, then either stops early in compliant mode (only saving the OAID
 * and requesting a report plan) or builds the mediation SDK config and starts the SDK. The other
 * accessors read MMKV-stored thresholds and CPM totals to gate the withdraw steps. getAdConfig and
 * app throw if read before init has assigned them.
 */
package com.jallenia.ad

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.jallenia.ad.config.AdConfig
import com.jallenia.ad.config.LocalAdConfig
import com.jallenia.ad.util.AdReportUtil
import com.jallenia.ad.util.AdUtil
import com.jallenia.ad.util.LogUtil
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.ad.util.TimeUtil
import com.didichuxing.doraemonkit.util.ProcessUtils

/**
 * 广告管理类
 */
object SQAdManager {
    const val TAG_PREFIX = "SQAd."

    private const val TAG = TAG_PREFIX + "Manager"
    private const val REGISTER_TIME = "ad:register_time"

    const val KEY_AD_SWITCH = "ad_switch"
    const val KEY_BLACK_AD_SWITCH = "black_ad_switch"


    /**
     * 用于标识此进程初始化时间戳
     */
    val appAttachTime: Long by lazy {
        SystemClock.uptimeMillis()
    }

    /** 主线程 handler **/
    internal val mHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * sAdConfig is lateinit, so calling this before init or updateAdConfig throws
     * UninitializedPropertyAccessException.
     */
    fun getAdConfig() = sAdConfig


    /**
     * 提现所需观看视频次数
     */
    fun getDailyWithdrawVideoCounts() = MMKVUtil.get("withdrawLookVideoNum", 3) as Int

    /**
     * 提现视频广告间隔
     */
    fun getDailyWithdrawVideoTimeGap() = MMKVUtil.get("withdrawCountDown", 480) as Int

    /**
     * 首次提现所需观看视频次数
     */
    fun getFirstWithdrawVideoCounts() = MMKVUtil.get("firstWithdrawLookVideoNum", 3) as Int

    /**
     * 首次提现视频广告间隔
     */
    fun getFirstWithdrawVideoTimeGap() = MMKVUtil.get("firstWithdrawCountDown", 480) as Int


    private lateinit var _app: Application
    val app get() = _app

    /**
     * Volatile so a config swapped by updateAdConfig on one thread is seen by readers on other
     * threads.
     */
    @Volatile
    private lateinit var sAdConfig: AdConfig

    /**
     * 用户注册时间，首次获取时记录
     */
    val registerTime: String
        get() {
            // An empty string means no time has been stored yet.
            val registerTimeSP = MMKVUtil.get(REGISTER_TIME, "") as String
            return if (registerTimeSP == "") {
                 // The first read stores the current epoch milliseconds, and later reads return
                 // that same string.
                 System.currentTimeMillis().toString().also {
                    MMKVUtil.save(REGISTER_TIME, it)
                }
            } else {
                registerTimeSP
            }
        }

    fun init(context: Application, adConfig: AdConfig) {
        // Read before the process check, so the registration time is recorded even when init is
        // called from a secondary process.
        registerTime
        LogUtil.d(TAG, "init enter")
        // Only the process whose name equals the package name, compared case-insensitively, goes
        // on with setup.
        if (!context.packageName.equals(ProcessUtils.getCurrentProcessName(), true)) {
            LogUtil.e(TAG, "init useless in proc ${ProcessUtils.getCurrentProcessName()}")
            return
        }
        // A second call on the main process is ignored; updateAdConfig is the way to replace the
        // config afterwards.
        if (::sAdConfig.isInitialized) {
            LogUtil.e(TAG, "init repeated")
            return
        }
        sAdConfig = adConfig
        _app = context

        LocalAdConfig.getServiceVideoLoopPlay()

        ReSplashHelper.init()

        // 处于合规中且未开启广告初始化
        if (adConfig.isCompliant && !adConfig.compliantAdInit) {
            onOAIDReady(adConfig.oaid)
            return
        }

        LogUtil.d(TAG, "init start($appAttachTime): $adConfig")

        LogUtil.e("xcy-thirdSdk-gromore")
        LogUtil.e("xcy-adParam-appId:${adConfig.pangolinId},splashId:${adConfig.splash.id}" +
                ",videoId:${adConfig.reward.id},insertId:${adConfig.interstitial.id}" +
                ",fullId:${adConfig.full.id},feedId:${adConfig.feed.id}")

        initGromore(context,adConfig)
        LogUtil.i(TAG, "init initialized")
    }

    /**
     * The user id and channel go into the segment info so the mediation layer can target by them.
     */
    fun initGromore(context: Application,adConfig: AdConfig) {
        val mediationConfigUserInfoForSegment = MediationConfigUserInfoForSegment()
        mediationConfigUserInfoForSegment.userId = adConfig.inject.getUserId(context)
        mediationConfigUserInfoForSegment.channel = adConfig.channel
        val config = TTAdConfig.Builder()
            //appid
            .appId(adConfig.pangolinId)
            .appName(adConfig.appName)
            //是否开启debug
            .debug(false)
            //使用聚合功能
            .useMediation(true)
            //允许直接下载的网络类型
            .directDownloadNetworkType(2, 3, 5, 4, 1, 6)
            .useTextureView(true)
            .paid(false)
            .titleBarTheme(1)
            .allowShowNotify(true)
            // 聚合配置
            .setMediationConfig(
                MediationConfig.Builder().setMediationConfigUserInfoForSegment(
                    mediationConfigUserInfoForSegment
                )
                    .setOpenAdnTest(false)
                    .setPublisherDid(AdUtil.getAndroidId())
                    .setHttps(true)
                    .build()
            )
        // init registers the configuration, and start then brings the SDK up and reports the
        // outcome through the callback.
        TTAdSdk.init(context, config.build())

        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                // 初始化成功
                LogUtil.e("xcy-gromore-initSuccess")
            }

            override fun fail(code: Int, msg: String) {
                // 初始化失败，重新初始化
                LogUtil.e("xcy-gromore-error:$msg")
                // On failure, another full initGromore call is queued on the main looper with no
                // delay.
                mHandler.postDelayed({
                    initGromore(context, adConfig)
                }, 0)
            }
        })

    }

    val isFromBack: Boolean
        get() {
            // Read-and-clear: the first read returns the helper's flag and resets it, so a second
            // read gives false until the helper sets it again.
            return ReSplashHelper.isFromBack.also { ReSplashHelper.isFromBack = false }
        }

    /**
     * The OAID is saved only when it is non-null, but the report plan is requested either way.
     */
    fun onOAIDReady(oaid: String? = null) {
        oaid?.let { MMKVUtil.save("oaid", it) }
        AdReportUtil.requestReportPlan()
    }

    /**
     * Skips the process and repeat checks that init applies, and can also serve as the first
     * assignment.
     */
    fun updateAdConfig(adConfig: AdConfig) {
        sAdConfig = adConfig
    }


    /**
     * 是否重新展示开屏
     */
    fun isReSplash() = ReSplashHelper.isReSplash


    /**
     * 判断是否可以提现领取
     */
    fun getAccessDailyWithdraw(): Boolean {
        // Needs the guideWithdraw flag first; with a threshold of 50, a today CPM of 50 passes
        // because the test is greater-or-equal.
        return if (!(MMKVUtil.get("guideWithdraw",false) as Boolean)) false else {
            val withdrawNeedTodayCpm = MMKVUtil.get("withdrawNeedTodayCpm",0) as Int
            val todayCpm = AdReportUtil.calculateTodayCpm()
            return todayCpm >= withdrawNeedTodayCpm
        }
    }

    /**
     * 是否可以引导提现
     */
    fun getAccessGuideWithdraw(): Boolean {
        // The stored threshold defaults to 0, so once guideWithdraw is set, any total CPM of at
        // least 0 passes.
        return if (!(MMKVUtil.get("guideWithdraw",false) as Boolean)) false else {
            val guideWithdrawNeedTotalCpm = MMKVUtil.get("guideWithdrawNeedTotalCpm",0) as Int
            val totalCpm = AdReportUtil.getTotalCpm()
            return totalCpm >= guideWithdrawNeedTotalCpm
        }
    }

    /**
     * 提现界面是否展示按钮
     */
    fun getAccessShowDailyWithdraw(): Boolean {
        // Not gated by guideWithdraw. The test is strict, so a yesterday CPM of 0 against the
        // default threshold of 0 gives false.
        return with(TimeUtil) { getYesterdayLocalData() }.let { date ->
            val yesterdayCpm = MMKVUtil.get("cpmDate:$date",0) as Int
            val showWithdrawNeedYesterdayCpm = MMKVUtil.get("showWithdrawNeedYesterdayCpm",0) as Int
            yesterdayCpm > showWithdrawNeedYesterdayCpm
        }
    }

    var isMember = false

    /**
     * Returns true for a blacklisted config, or in compliant mode when ad init is off.
     */
    fun isShowBlackAd() = getAdConfig().isBlack || (getAdConfig().isCompliant && !getAdConfig().compliantAdInit)

}
