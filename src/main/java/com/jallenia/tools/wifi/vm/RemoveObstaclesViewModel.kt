/*
 * Supplies the data for a network-troubleshooting screen: question texts, speed advice, site
 * latency results and Wi-Fi connection details. Each one is handed back through a callback rather
 * than a return value. All wording and site lists come from the held NetworkDiagnosisConfig, so
 * setConfig must run before the builders if non-default texts are wanted. The list
 * fetchTestResults hands back carries the latencies that buildSpeedAdvice reads, so it can be
 * passed straight in. Network type, HTTP delay, IP formatting and connection info are delegated to
 * RouteScanner and WifiUtils.
 */
package com.jallenia.tools.wifi.vm

import android.content.Context
import com.jallenia.tools.base.BaseUiState
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.util.RouteScanner
import com.jallenia.tools.util.WifiUtils
import unnamed.NetworkDiagnosisConfig
import unnamed.ScanFunction
import unnamed.SpeedTestItem
import kotlin.math.abs

class RemoveObstaclesViewModel : BaseViewModel<BaseUiState<*>>() {

    /**
     * Replaced wholesale by setConfig; every text and site list below is read from here at call
     * time.
     */
    private var config = NetworkDiagnosisConfig()

    fun setConfig(config: NetworkDiagnosisConfig) {
        this.config = config
    }



    //检查网络类型
    fun checkNetworkType(context: Context, callback: (Boolean) -> Unit) {
        // Reports true only when RouteScanner.getNetworkType returns exactly 1; any other value
        // gives false.
        callback(RouteScanner.getNetworkType(context) == 1)
    }

    //组装问题选项
    fun buildQuestionAnswers(appName: String, type: ScanFunction, callback: (Map<String, String>) -> Unit) {
        // Keys are "question" and "answer1", plus "answer2" for function5 through function8, where
        // appName is formatted into a template; any ScanFunction not listed here leaves the map
        // empty.
        val questionAnswers = mutableMapOf<String, String>()
        when (type) {
            ScanFunction.function2 -> {
                questionAnswers["question"] = config.noNetworkHelp
                questionAnswers["answer1"] = config.checkingNoNetworkText
            }
            ScanFunction.function3 -> {
                questionAnswers["question"] = config.slowNetworkHint
                questionAnswers["answer1"] = config.checkingSlowNetworkText
            }
            ScanFunction.function4 -> {
                questionAnswers["question"] = config.slowDownloadLabel
                questionAnswers["answer1"] = config.checkingDownloadText
            }
            ScanFunction.function5 -> {
                questionAnswers["question"] = config.pageLoadFailTitle
                questionAnswers["answer1"] = config.checkingPageLoadText
                questionAnswers["answer2"] = String.format(config.speedTestHintSites, appName)
            }
            ScanFunction.function6 -> {
                questionAnswers["question"] = config.gameLagTitle
                questionAnswers["answer1"] = config.checkingGameLagText
                questionAnswers["answer2"] = String.format(config.speedTestHintGames, appName)
            }
            ScanFunction.function7 -> {
                questionAnswers["question"] = config.videoStutterTitle
                questionAnswers["answer1"] = config.checkingVideoStutterText
                questionAnswers["answer2"] = String.format(config.speedTestHintVideos, appName)
            }
            ScanFunction.function8 -> {
                questionAnswers["question"] = config.liveStutterTitle
                questionAnswers["answer1"] = config.checkingLiveStutterText
                questionAnswers["answer2"] = String.format(config.speedTestHintLive, appName)
            }
            ScanFunction.function9 -> {
                questionAnswers["question"] = config.optimizeQuestion
                questionAnswers["answer1"] = config.startDetectText
            }
            else -> {

            }
        }


        callback(questionAnswers)
    }

    //网络测速建议
    fun buildSpeedAdvice(
        speedTested: Boolean = false,
        rssi: Int = 0,
        packetLoss: Int = 0,
        testSpeedResult: ArrayList<SpeedTestItem> = arrayListOf(),
        callback: (String) -> Unit
    ) {

        // Entries are numbered by i and separated by newlines; e.g. rssi -60 and packetLoss 20
        // give "1.<weak signal>\n2.<speed factors>", and a site with latency 150 then becomes item
        // 3.
        var content = ""
        var i = 0
        if (speedTested) {
            // Uses the magnitude, so -55 and 55 both count as weak.
            if (abs(rssi) >= 55) {
                if (content.isNotEmpty()) content += "\n"
                i++
                content += "$i." + config.weakSignalAdvice
            }
            if (packetLoss >= 15) {
                if (content.isNotEmpty()) content += "\n"
                i++
                content += "$i." + config.speedFactorsAdvice
            }
            if (testSpeedResult.isNotEmpty()) {
                for (item in testSpeedResult) {
                    // Only latencies above 100 get a line; e.g. 150 maps to speedTextSlow, 300 to
                    // speedTextPoor, and the 9999 that fetchTestResults stores for a failed probe
                    // maps to speedTextWorst.
                    if (item.latency > 100) {
                        if (content.isNotEmpty()) content += "\n"
                        i++
                        val speedText = when {
                            item.latency <= 30 -> config.speedTextExcellent
                            item.latency in 31..50 -> config.speedTextFast
                            item.latency in 51..100 -> config.speedTextNormal
                            item.latency in 101..200 -> config.speedTextSlow
                            item.latency in 201..500 -> config.speedTextPoor
                            else -> config.speedTextWorst
                        }
                        content += "$i." + String.format(config.openSpeedFormat, item.name, speedText)
                    }
                }
            }
            // nothing to advise: report the network as normal
            if (content.isEmpty()) {
                if (content.isNotEmpty()) content += "\n"
                i++
                content += "$i." + config.networkNormalText
            }
        } else {
            // Without a speed test the advice is only the disconnected text, whatever the other
            // arguments hold.
            content += "1." + config.wifiDisconnectedText
        }
        callback(content)
    }

    //各项网络测试结果
    fun fetchTestResults(type: ScanFunction, callback: (ArrayList<SpeedTestItem>) -> Unit) {
        // Only function5 to function8 have site lists; for other types the list is empty, no probe
        // runs and the callback is never called.
        val list = when (type) {
            ScanFunction.function5 -> {
                config.speedTestSites
            }

            ScanFunction.function6 -> {
                config.gameSites
            }

            ScanFunction.function7 -> {
                config.videoSites
            }

            ScanFunction.function8 -> {
                config.streamSites
            }

            else -> {
                arrayListOf()
            }
        }

        val results = arrayListOf<SpeedTestItem>()

        list.forEach { item ->
            RouteScanner.getHttpDelay(item.url, 1) { delay ->
                item.latency = if (delay == -1L) {
                    9999L
                } else {
                    delay
                }
                results.add(item)

                // Fires once, when the last probe returns; results are in completion order, not
                // list order.
                if (results.size == list.size) {
                    callback(results)
                }
            }

        }
    }

    //获取wifi信息
    fun reportWifiInfo(callback: (String, Int, String, String) -> Unit) {
        WifiUtils.getConnectionInfo2().run {
            // Link speed gets an Mbps suffix (72 becomes "72Mbps"), and the integer address is
            // converted by RouteScanner.getIpAddress.
            callback(ssid, rssi, "${linkSpeed}Mbps", RouteScanner.getIpAddress(ipAddress))
        }
    }
}
