/*
 * Each constant pairs a dialog title with the text explaining why that permission is requested.
 */
package com.jallenia.tools.model

/**
 * 申请权限时的说明
 */
enum class PermissionTypeEnum(val title: String, val content: String) {
    LOCATION("位置权限使用说明", "用于获取当前连接的WiFi信息，以便进行网络检测"),
    PHONE_STATUS("电话权限使用说明", "用于读取设备的网络状态，以便统计每日流量")
}
