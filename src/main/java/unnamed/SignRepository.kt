/*
 * Coordinates ad startup in stages. It waits until the network is connected, then requests the ad
 * switch config once, stores its fields in MMKV and sets the ready flag. A second timer waits for
 * that flag and runs the consent check on the main thread, which either calls runInit or asks the
 * listener to show the privacy prompt. runInit sets up the ad SDK and initUmeng, then reuses or
 * fetches the OAID; a newly fetched OAID is reported to get the black id and refresh the ad
 * config. The ready and configRequested flags are shared by timer threads, coroutines and the main
 * handler, and release cancels both timers and queued main-thread posts.
 */
package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.startover_lib.AdInitManager
import com.jallenia.startover_lib.StartOverConfigHolder
import com.jallenia.startover_lib.net.failedAndError
import com.jallenia.startover_lib.net.success
import com.jallenia.startover_lib.repository.ReportRepository
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class SignRepository {

    /**
     * Checks connectivity every 100 ms until a connection appears; it is created only when
     * initWhenNetworkReady starts while offline.
     */
    private var pollTimer: Timer? = null
    /**
     * Checks the ready flag every 100 ms after the config request; its own task cancels it once
     * ready is true.
     */
    private var initTimer: Timer? = null
    private val logTag = "AdHelperTag"

    private fun fetchOaid(application: Application, accessPem: String) {
        // If MMKV already holds an OAID, it goes straight to SQAdManager and no black id request
        // is made; only a freshly fetched OAID goes through onOaidResult.
        val appOaid: String = MMKVUtil.get("appOaid", "") as String
        val businessId = MMKVUtil.get("businessId", "") as String
        if (!TextUtils.isEmpty(appOaid)) {
            AppLogger.log(logTag, "存在oaid:上报")
            SQAdManager.onOAIDReady(appOaid)
        } else {
            AppLogger.log(logTag, "不存在oaid:开始获取")
            OaidHelper { oaid: String? -> onOaidResult(businessId, this, application, oaid) }.getDeviceIds(
                application,
                accessPem
            )
        }
    }

    /**
     * A null or empty oaid ends here without saving or reporting; otherwise the oaid is cached and
     * passed to SQAdManager, then sent with businessId and any non-empty stored blackType and
     * isBlack to fetchServiceBlackId.
     */
    private fun onOaidResult(
        businessId: String,
        signRepository: SignRepository,
        application: Application,
        oaid: String?
    ) {
        if (oaid != null) {
            AppLogger.print("dev-oaid:$oaid")
            if (!TextUtils.isEmpty(oaid)) {
                MMKVUtil.save("appOaid", oaid)
                SQAdManager.onOAIDReady(oaid)

                val map = hashMapOf<String, Any>()
                map.put("oaid", oaid)
                map.put("businessId", businessId)
                // The safe cast plus orEmpty turns a missing or non-string value into "", and the
                // key is then left out of the request.
                val blackType = (MMKVUtil.get("blackType", "") as? String).orEmpty()
                val isBlack = (MMKVUtil.get("isBlack", "") as? String).orEmpty()
                if (blackType.isNotEmpty()) map.put("blackType", blackType)
                if (isBlack.isNotEmpty()) map.put("isBlack", isBlack)

                signRepository.fetchServiceBlackId(application,map)
            }
        }
    }
    /**
     * Written by fetchAppConfig's coroutine and read by the initTimer task on a timer thread.
     */
    private var ready = false
    /**
     * Limits fetchAppConfig to one request per initWhenNetworkReady call.
     */
    private var configRequested = false
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun release() {
        // Passing null removes every pending callback on the main handler, including queued
        // checkConsent and runInit posts.
        mainHandler.removeCallbacksAndMessages(null)
        pollTimer?.cancel()
        initTimer?.cancel()
    }

    private fun startAdInitPolling(application: Application, accessPem: String, adListener: AdInitListener) {
        initTimer = Timer()
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // fetchAppConfig sets ready on both success and failure, so this loop ends once
                // the request finishes either way.
                if (isReady()) {
                    this.cancel()
                    //取消定时器
                    initTimer?.cancel()
                    // A delay of 0 moves checkConsent off the timer thread and onto the main
                    // thread.
                    mainHandler.postDelayed({
                        //执行协议 逻辑
                        checkConsent(application, accessPem, adListener)
                    }, 0L)
                }
            }
        }
        initTimer?.schedule(timerTask, 0, 100L)
    }

    fun initWhenNetworkReady(application: Application, accessPem: String, adListener: AdInitListener) {
        // Resetting both flags first means a repeated call requests the config again, and the init
        // poll waits for the new result instead of an earlier ready value.
        configRequested = false
        setReady(false)
        var isConnected = NetworkUtils.isConnected()
        if (!isConnected) {
            pollTimer = Timer()
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    // The captured isConnected var is reassigned on the timer thread each tick.
                    isConnected = NetworkUtils.isConnected()

                    if (isConnected) {
                        this.cancel()
                        //取消定时器
                        pollTimer?.cancel()
                        mainHandler.postDelayed({
                            fetchConfigAndPoll(application, accessPem, adListener)
                        }, 0L)
                    }
                }
            }
            pollTimer?.schedule(timerTask, 0, 100L)
        } else {
            mainHandler.postDelayed({
                fetchConfigAndPoll(application, accessPem, adListener)
            }, 0L)
        }
    }

    private fun fetchConfigAndPoll(
        application: Application,
        accessPem: String,
        adListener: AdInitListener
    ) {
        // The request is launched before polling starts; since ready was reset in
        // initWhenNetworkReady, the poll waits for this request's result.
        fetchAppConfig()
        // 开始串联逻辑
        startAdInitPolling(application,accessPem,adListener)
    }

    fun isReady(): Boolean = ready

    fun setReady(value: Boolean) {
        ready = value
    }

    private fun fetchAppConfig() {
        if (configRequested) return
        configRequested = true
        // The coroutine runs in GlobalScope, so release does not cancel it; it can still save
        // values and set ready afterwards.
        GlobalScope.launch {
            val oaid = AdInitManager.getOaid()
            val businessId = AdInitManager.getBusinessId()
            val map = hashMapOf<String, Any>()
            map.put("oaid", oaid)
            map.put("businessId", businessId)
            // 调用网络接口，获取广告配置
            ReportRepository.getAdSwitchV4(map).success { adConfig ->
                val businessId = adConfig.businessId
                val blackType = adConfig.blackType
                val isBlack = adConfig.isBlack
                val isCompliantInit = adConfig.compliantAdInit
                val isCompliant = adConfig.isCompliant
                // 保存广告配置
                MMKVUtil.save("businessId", businessId.toString())
                MMKVUtil.save("blackType", blackType.toString())
                MMKVUtil.save("isBlack", isBlack.toString())
                MMKVUtil.save("compliantAdInit", isCompliantInit.toString())
                MMKVUtil.save("isCompliant", isCompliant.toString())
                setReady(true)
            }.failedAndError {
                // Failure defaults are an empty businessId, blackType and isBlack "0",
                // compliantAdInit "1" and isCompliant "0"; with isCompliant "0", checkConsent goes
                // straight to runInit instead of the privacy prompt.
                MMKVUtil.save("businessId", "")
                MMKVUtil.save("blackType", "0")
                //非黑，默认0
                MMKVUtil.save("isBlack", "0")
                //默认1
                MMKVUtil.save("compliantAdInit", "1")
                //非合规，默认为0
                MMKVUtil.save("isCompliant", "0")
                setReady(true)
            }
        }
    }

    /**
     * 上报oaid并获取BlackId
     */
    private fun fetchServiceBlackId(application: Application,map: HashMap<String, Any>) {
        GlobalScope.launch {
            AppLogger.log(logTag, "获取BlackId")
            // Both outcomes call updateAdConfig with a new config from StartOverConfigHolder, so
            // the ad config is refreshed whether or not isBlack was updated.
            ReportRepository.getBlackId(map).success { blackBean ->
                MMKVUtil.save("isBlack", blackBean.isBlack.toString())
                AppLogger.log(logTag, "获取BlackId成功：${Gson().toJson(blackBean)}")
                SQAdManager.updateAdConfig(StartOverConfigHolder.config.getAdConfig(application))


            }.failedAndError {
                AppLogger.log(logTag, "获取BlackId失败")
                SQAdManager.updateAdConfig(StartOverConfigHolder.config.getAdConfig(application))

            }
        }
    }

    /**
     * 初始化广告sdk
     */
    private fun initSdk(application: Application, adListener: AdInitListener) {
        val config = StartOverConfigHolder.config.getAdConfig(application)
        SQAdManager.init(application, config)
        // Listener callbacks arrive in this order across runInit: onAdSdkInit, onUmengInit, then
        // onInitComplete.
        adListener.onAdSdkInit()
        AdInitManager.agreePrivacy()
    }

    /**
     * 初始化um
     */
    private fun initUmeng(application: Application, adListener: AdInitListener) {
        AppLogger.log(logTag, "初始化um")
        UmengHelper.init(application)
        adListener.onUmengInit()
    }

    private fun runInit(application: Application, accessPem: String, adListener: AdInitListener) {
        initSdk(application, adListener)
        initUmeng(application, adListener)
        fetchOaid(application, accessPem)
        // Called as soon as fetchOaid returns, without waiting on the coroutine in
        // fetchServiceBlackId.
        adListener.onInitComplete()
    }

    /**
     * Skips the network wait, the config fetch and the consent check, and runs runInit directly.
     */
    fun start(application: Application, accessPem: String, adListener: AdInitListener) {
        runInit(application, accessPem, adListener)
    }

    private fun checkConsent(application: Application, accessPem: String, adListener: AdInitListener) {
        // When isDebug is true, init runs directly whatever compliance value is stored.
        val isAgree = StartOverConfigHolder.config.isDebug
        // Defaults to "0" when unset, and the config failure path also stores "0".
        val isCompliant = MMKVUtil.get("isCompliant", "0")
            if (isAgree) {
                AppLogger.log(logTag, "isAgree:true")
                mainHandler.postDelayed({
                    runInit(application, accessPem, adListener)
                }, 0L)
            } else {
                AppLogger.log(logTag, "isAgree:false")
                // For "1", nothing is initialised here; only onShowPrivacy is called.
                if (isCompliant == "1") { //**内
                    AppLogger.log(logTag, "**内，showYinSi")
                    adListener.onShowPrivacy()
                } else { //**外
                    AppLogger.log(logTag, "**外，初始化")
                    mainHandler.postDelayed({
                        runInit(application, accessPem, adListener)
                    }, 0L)
                }
            }
    }

}
