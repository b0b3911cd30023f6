/*
 * Fixed display settings for the traffic calendar and traffic classroom screens, Serializable so
 * an instance can travel as an intent extra.
 */
package com.jallenia.tools.wifi.bean

import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.tools.R
import java.io.Serializable

/**
 * 流量日历与流量课堂的设置
 */
class TrafficCalendarConfig : Serializable {
    // ==================== 流量日历 ====================
    val datePattern: String = "MM月dd日"
    /**
     * Increase and decrease records each get a text color and a background drawable.
     */
    val increaseColor: Int = "#FF2828".toColor()
    val increaseBackground: Int = R.drawable.bg_traffic_record_greater
    val decreaseColor: Int = "#1FBB22".toColor()
    val decreaseBackground: Int = R.drawable.bg_traffic_record_less

    // ==================== 流量课堂：布局、广告类型、状态栏深色字体 ====================
    val classroomLayout: Int = R.layout.activity_traffic_classroom
    val classroomBackground: Int = 1
    val classroomTextColor: Boolean = true
    val exceptionTitle: String = "流量异常怎么办"
    val conversionTitle: String = "流量单位换算"
    val problemTitle: String = "流量常见问题"
}
