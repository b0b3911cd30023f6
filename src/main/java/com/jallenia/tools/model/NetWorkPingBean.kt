/*
 * Mutable holder for one ping result: loss rate, tx, rx and delay.
 */
package com.jallenia.tools.model

data class NetWorkPingBean(
    var lossRate: Float,//丢包率
    var tx: Int,
    var rx: Int,
    var netDelay: Long,//延迟
)
