package com.jallenia.tools.model

/**
 * 局域网内应答的一台设备：IP 与主机名
 */
data class NetWorkWifiRouteBean(val ip: String, val name: String)
