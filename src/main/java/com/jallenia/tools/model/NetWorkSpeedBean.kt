/*
 * Mutable holder pairing Long rx and tx values with Float Mbps readings.
 */
package com.jallenia.tools.model

data class NetWorkSpeedBean(
    var rx: Long,
    var tx: Long,
    var rxMbps: Float,
    var txMbps: Float,
)
