/*
 * Serializable speed test entry; latency is 0 until assigned.
 */
package unnamed

import java.io.Serializable

/**
 * 排障测速的一项：图标、名称、测速地址，latency 为测得的延时（毫秒）
 */
class SpeedTestItem(val icon: Int, val name: String, val url: String) : Serializable {
    var latency: Long = 0L
}
