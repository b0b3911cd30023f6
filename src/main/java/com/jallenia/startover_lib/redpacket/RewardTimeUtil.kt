/*
 * Formats red-packet times, building a new SimpleDateFormat per call: now as month-day
 * hour:minute, and an instant as hour:minute:second.
 */
package com.jallenia.startover_lib.redpacket

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 红包时间：领取记录的时间、倒计时的剩余时间
 */
object RewardTimeUtil {
    fun currentTime(): String = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date())

    /** 倒计时：time 为当天零点加上剩余时长 */
    fun formatRemaining(time: Long): String = SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(Date(time))
}
