/*
 * Steps a chain can hold: interstitial ads, a red packet dialog, and listener-handled types.
 */
package com.jallenia.startover_lib.taskchain

import androidx.annotation.Keep

/**
 * 任务类型
 */
@Keep
enum class TaskType {
    // 插屏广告01
    INTERSTITIAL_1,
    // 插屏广告02
    INTERSTITIAL_2,
    // 插屏广告03
    INTERSTITIAL_3,


    PRIVACY,
    RED_PACKET,

    CUSTOM_1,
    CUSTOM_2,
    CUSTOM_3,
    CUSTOM_4
}
