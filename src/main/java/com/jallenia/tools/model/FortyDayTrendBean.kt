/*
 * Serializable holder of mutable Int weather tallies, each starting at zero.
 */
package com.jallenia.tools.model

import java.io.Serializable

class FortyDayTrendBean : Serializable{
    var dropTempDay :Int = 0 //降温天数
    var rainDay :Int = 0     //下雨天数
    var upTempDay :Int= 0     //升温天数
    var avgTemp :Int= 0       //平均气温
}
