package unnamed

/**
 * 信号检测的一条记录：WiFi 名称与信号强度
 */
data class WifiAnalysisItem(val name: String, val signal: String)
