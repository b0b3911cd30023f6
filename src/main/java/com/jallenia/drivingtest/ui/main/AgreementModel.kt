/*
 * One agreement row: an icon handed to Glide as is, and its text.
 */
package com.jallenia.drivingtest.ui.main

import androidx.annotation.Keep

@Keep
data class AgreementModel(
    val icon:Any, //图标
    val content:String //内容
)
