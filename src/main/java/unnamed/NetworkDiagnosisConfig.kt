/*
 * Holds, as one Serializable object, the fixed settings a network-diagnosis feature reads: layout
 * and drawable resource ids, colors converted from hex strings with toColor, Chinese UI strings
 * and format templates, and the option and speed-test target lists. Every property is a val
 * assigned at its declaration, so no method here changes a value after construction; only the
 * contents of the ArrayList properties can still be mutated by whoever holds a reference. Section
 * comments group the values by page or purpose.
 */
package unnamed

import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.tools.R
import java.io.Serializable

/**
 * When an instance is restored by Java deserialization, this class's constructor and the
 * initializers below do not run; each field takes the value written in the stream, so an object
 * serialized before a default changed keeps its old value.
 */
class NetworkDiagnosisConfig : Serializable {


    // ==================== UI 控制/通用 ====================

    val hasResult: Boolean = false

    /**
     * listSpacing, animated and the index and count fields after it all start at zero or false
     * and, being vals without setters, keep that value for the life of the instance.
     */
    val listSpacing: Int = 0

    val animated: Boolean = false

    /**
     * previousIndex, currentIndex and startIndex all start at 0, so their initial values do not
     * tell them apart.
     */
    val previousIndex: Int = 0

    val currentIndex: Int = 0

    val startIndex: Int = 0

    val visible: Boolean = false

    val selectedCount: Int = 0

    /** 列表列数 */
    val columnCount: Int = 3

    /** 主页面的背景颜色 */
    val mainBackgroundColor = "#00000000".toColor()

    /** 主列表的 Item 布局 */
    val mainItemLayout: Int = R.layout.item_remove_obstacles_main

    /**主页面网格选项（默认内置 9 项）。 */
    val mainOptions: ArrayList<RemoveObstaclesItem> = arrayListOf(
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_1,
            ScanFunction.function1.label,
            ScanFunction.function1,
            isHot = true
        ),
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_2,
            ScanFunction.function2.label,
            ScanFunction.function2,
            isHot = true
        ),
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_3,
            ScanFunction.function3.label,
            ScanFunction.function3
        ),
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_4,
            ScanFunction.function4.label,
            ScanFunction.function4
        ),
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_5,
            ScanFunction.function5.label,
            ScanFunction.function5
        ),
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_6,
            ScanFunction.function6.label,
            ScanFunction.function6
        ),
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_7,
            ScanFunction.function7.label,
            ScanFunction.function7
        ),
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_8,
            ScanFunction.function8.label,
            ScanFunction.function8
        ),
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_9,
            ScanFunction.function9.label,
            ScanFunction.function9
        ),
    )


    /** 网格列数 */
    val gridColumns: Int = 2

    /** 初始默认选择上限 */
    val defaultLimit: Int = 10

    /** 初始最大选择上限 */
    val maxLimit: Int = 10

    /** 二级页面的背景颜色 */
    val secondaryBackgroundColor: Int = "#00000000".toColor()

    /**
     * Like every R.* value here this is a generated int id resolved at build time, so renaming or
     * deleting the resource breaks compilation. The secondaryOptions list that follows is ordered
     * 10, 11, 13, 15, 12, 14, not by number.
     */
    val secondaryItemLayout: Int = R.layout.item_remove_obstacles_secondary

    /**二级页面网格选项（默认内置 6 项）。 */
    val secondaryOptions: ArrayList<RemoveObstaclesItem> = arrayListOf(
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_10,
            ScanFunction.function10.label,
            ScanFunction.function10
        ),
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_11,
            ScanFunction.function11.label,
            ScanFunction.function11
        ),
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_13,
            ScanFunction.function13.label,
            ScanFunction.function13
        ),
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_15,
            ScanFunction.function15.label,
            ScanFunction.function15
        ),
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_12,
            ScanFunction.function12.label,
            ScanFunction.function12
        ),
        RemoveObstaclesItem(
            R.drawable.ic_remove_obstacles_function_14,
            ScanFunction.function14.label,
            ScanFunction.function14
        )
    )


    /**
     * An int resource id, not an inflated view.
     */
    val mainLayout: Int = R.layout.activity_remove_obstacles

    /**
     * Unlike hasResult, animated and visible, which start false, this flag starts true.
     */
    val startEnabled: Boolean = true


    // ==================== 颜色/状态色 ====================


    val excellentColor: Int = "#426DFF".toColor()
    /**
     * poorColor and dangerColor are converted from the same hex string.
     */
    val poorColor: Int = "#FF2828".toColor()
    val fastColor: Int = "#3BD021".toColor()
    /**
     * goodColor and badColor have no matching speedText entry: the speed labels below name six
     * tiers while eight tier colors are defined here.
     */
    val goodColor: Int = "#21CC62".toColor()
    val normalColor: Int = "#3085FF".toColor()
    val slowColor: Int = "#FF501E".toColor()
    val badColor: Int = "#E40D0D".toColor()
    val worstColor: Int = "#880E0E".toColor()
    val successColor: Int = "#1FBB22".toColor()
    val warningColor: Int = "#FF8A35".toColor()
    val dangerColor: Int = "#FF2828".toColor()
    /**
     * The yes/no check icons form a pair of drawable ids for a two-state check.
     */
    val checkYesIcon: Int = R.drawable.ic_remove_obstacles_check_yes
    val checkNoIcon: Int = R.drawable.ic_remove_obstacles_check_no
    val removeObstaclesTestItemLayout: Int = R.layout.item_remove_obstacles_test_speed


    /**
     * startLevel starts at 1 while the index fields above start at 0.
     */
    val startLevel: Int = 1
    /**
     * maxItems has the same value, 10, as defaultLimit and maxLimit.
     */
    val maxItems: Int = 10
    /**
     * The main, secondary and scan background colors all come from the same hex string, so
     * changing one does not change the others.
     */
    val scanBackgroundColor: Int = "#00000000".toColor()

    /**
     * The six speed labels run from best to worst: excellent, fast, normal, slow, poor, worst.
     */
    val speedTextExcellent: String = "极好"
    val speedTextFast: String = "很快"
    val speedTextNormal: String = "正常"
    val speedTextSlow: String = "较慢"
    val speedTextPoor: String = "很差"
    val speedTextWorst: String = "极差"


    // ==================== 网络诊断 - 标签与页面 ====================
    val noNetworkHelp: String = "上不了网怎么办？"
    /**
     * Each problem title in this section is followed by its in-progress message, in the same
     * order: no network, slow network, slow download and page load failure, then game, video and
     * live lag.
     */
    val checkingNoNetworkText: String = "正在帮您检测上不了网的问题"
    val slowNetworkHint: String = "网速太慢，经常卡顿"
    val checkingSlowNetworkText: String = "正在帮您检测上网慢的问题"
    val slowDownloadLabel: String = "下载文件慢"
    val checkingDownloadText: String = "正在帮您检测下载慢的问题"
    val pageLoadFailTitle: String = "打不开网页"
    val checkingPageLoadText: String = "正在帮您检测打不开网页的问题"


    /**
     * Contains one %s. With String.format, a single argument fills it; extra arguments are
     * ignored, and none throws MissingFormatArgumentException.
     */
    val speedTestHintSites: String = "您的网络连接正常，%s将对热门网站进行测速，请稍等…"
    val gameLagTitle: String = "玩游戏卡顿"
    val checkingGameLagText: String = "正在帮您检测玩游戏卡顿的问题"
    /**
     * Same one-placeholder template as speedTestHintSites, with only the target category changed.
     */
    val speedTestHintGames: String = "您的网络连接正常，%s将对热门游戏进行测速，请稍等…"
    val videoStutterTitle: String = "看视频卡顿"
    val checkingVideoStutterText: String = "正在帮您检测看视频卡顿的问题"
    val speedTestHintVideos: String = "您的网络连接正常，%s将对热门视频进行测速，请稍等…"
    val liveStutterTitle: String = "看直播卡顿"
    val checkingLiveStutterText: String = "正在帮您检测看直播卡顿的问题"
    val speedTestHintLive: String = "您的网络连接正常，%s将对热门直播进行测速，请稍等…"


    val optimizeQuestion: String = "我的网络需要优化吗？"
    val startDetectText: String = "开始检测您的网络"


    /**
     * Each of these four entries is built from a drawable id, a name string and a domain string.
     */
    val speedTestSites: ArrayList<SpeedTestItem> = arrayListOf(
        SpeedTestItem(R.drawable.icon_web_sina, "新浪微博", "terraria.org"),
        SpeedTestItem(R.drawable.icon_web_zh, "知乎", "zhihu.com"),
        SpeedTestItem(R.drawable.icon_video_tencent, "腾讯视频", "v.qq.com"),
        SpeedTestItem(R.drawable.icon_video_aqy, "爱奇艺", "iqiyi.com")
    )


    /**
     * Four entries, built the same way as speedTestSites.
     */
    val gameSites: ArrayList<SpeedTestItem> = arrayListOf(
        SpeedTestItem(R.drawable.icon_game_king, "王者荣耀", "pvp.qq.com"),
        SpeedTestItem(R.drawable.icon_game_lol, "英雄联盟手游", "terraria.org"),
        SpeedTestItem(R.drawable.icon_game_cf, "穿越火线", "cfm.qq.com"),
        SpeedTestItem(R.drawable.icon_game_ys, "原神", "terraria.org")
    )


    /**
     * Two entries here are built with the same arguments as two entries of speedTestSites, but
     * they are separate instances.
     */
    val videoSites: ArrayList<SpeedTestItem> = arrayListOf(
        SpeedTestItem(R.drawable.icon_video_tencent, "腾讯视频", "v.qq.com"),
        SpeedTestItem(R.drawable.icon_video_youku, "优酷", "youku.com"),
        SpeedTestItem(R.drawable.icon_video_aqy, "爱奇艺", "iqiyi.com"),
        SpeedTestItem(R.drawable.icon_video_watermelon, "西瓜视频", "ixigua.com")
    )


    /**
     * Four entries, built the same way as the other target lists.
     */
    val streamSites: ArrayList<SpeedTestItem> = arrayListOf(
        SpeedTestItem(R.drawable.icon_stream_dy, "抖音", "douyin.com"),
        SpeedTestItem(R.drawable.icon_stream_ks, "快手", "kuaishou.com"),
        SpeedTestItem(R.drawable.icon_stream_huya, "虎牙直播", "huya.com"),
        SpeedTestItem(R.drawable.icon_stream_douyu, "斗鱼", "douyu.com")
    )


    // ==================== 网络诊断 - 文案/提示 ====================
    val wifiDisconnectedText: String = "WiFi网络未连接。"
    val networkNormalText: String = "网络连接正常，可以正常上网。"
    val weakSignalAdvice: String = "信号强度较差，建议将上网设备移动至光猫/路由器附近(1米内最佳)，重新进行检测。"
    val speedFactorsAdvice: String = "网速与周边网络使用人数、您的终端、路由器、网线均有关系，建议检查这些硬件设备。"
    /**
     * Takes two %s arguments, filled in order. With String.format, passing only one throws
     * MissingFormatArgumentException.
     */
    val openSpeedFormat: String = "%s打开速度%s，建议优化网络后重试。"
    /**
     * Takes one %s argument.
     */
    val openSpeedLabel: String = "打开速度：%s"
    /**
     * The page texts cover five tiers (fast, normal, slow, poor, worst) plus fastPageDetail as a
     * second line for the fast tier; no text exists for the excellent tier.
     */
    val fastPageText: String = "你的网速太棒了，网页蹭的一下就打开了"
    val fastPageDetail: String = "哇塞，你打开的网页秒开，可以畅享上网冲浪自由的感觉"
    val normalPageText: String = "你打开网页速度正常，和大部分小伙伴速度一致"
    val slowPageText: String = "你打开网页速度较慢，需要你耐心等候"
    val poorPageText: String = "你打开网页速度很差，可能存在无法访问的情况"
    val worstPageText: String = "你打开网页速度极差，请优化网络后重试"


    // ==================== WiFi 分析 ====================
    val wifiAnalysisLayout: Int = R.layout.activity_wifi_analysis
    /**
     * wifiInitialState, startLevel, defaultScanState and testSpeedState all start at 1.
     */
    val wifiInitialState: Int = 1
    val wifiAutoStart: Boolean = true
    val wifiHistoryItemLayout: Int = R.layout.item_wifi_analysis_history
    val wifiStepCount: Int = 1
    /**
     * The only background color here built from a six-digit string; the other three share one
     * eight-digit string.
     */
    val wifiBackgroundColor: Int = "#F1F1F1".toColor()


    // ==================== 扫描互联网（Scanning Internet） ====================
    val initialState: Int = 1
    val scanActivityLayout: Int = R.layout.activity_scanning_internet_new
    val scanItemLayout: Int = R.layout.item_scanning_internet_new
    val defaultScanState: Int = 1
    /**
     * The scan icons form a pair: one for the current device, one for other devices.
     */
    val myselfScanIcon: Int = R.drawable.scanning_myself_new
    val otherScanIcon: Int = R.drawable.scanning_other_new
    val primaryColor: Int = "#365EEC".toColor()
    val secondaryTextColor: Int = "#36383E".toColor()
    /**
     * Fallback labels for a general device and an unknown device, plus one for the device running
     * the scan.
     */
    val generalDeviceLabel: String = "通用设备"
    val unknownDeviceLabel: String = "未知"
    val currentDeviceLabel: String = "当前设备"


    // ==================== 测试网速（Test Speed） ====================
    val testSpeedLayout: Int = R.layout.activity_test_speed_new
    /**
     * The layout for the speed-test page and the layout for its list items.
     */
    val testSpeedItemLayout: Int = R.layout.item_test_speed_new
    val testSpeedState: Int = 1
    val testSpeedEnabled: Boolean = true
    val pendingText: String = ""


    // ==================== 其他页面 ====================
    val netWorkLayout: Int = R.layout.activity_net_work_new_v2
    /**
     * Layout and icon ids for pages outside the sections above.
     */
    val ipLibLayout: Int = R.layout.activity_lib_ip_new
    val ipPhoneIcon: Int = R.drawable.ic_ip_phone_new

}
