package com.jallenia.tools.model

/**
 * 当前 WiFi：名称与信号强度（dBm）
 */
data class NetWorkWifiBean(val name: String, val intensity: Int)
