/*
 * Nullable user info plus question-set and video favourite counts, with the counts held as
 * strings.
 */
package com.jallenia.drivingtest.repository.bean

import androidx.annotation.Keep

@Keep
data class CenterInfoBean(
    /*
    题集收藏数
     */
    val ringCollectCounts: String?,
    /*
    个人信息实体
     */
    val userInfo: UserInfoBean?,
    /*
    视频收藏数
     */
    val videoCollectCounts: String?
)
