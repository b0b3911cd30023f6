package com.jallenia.startover_lib.net

/**
 * 网络请求返回的基类
 */
data class BaseResponse<out T>(
    val code: Int,
    var msg: String,
    val time: String,
    val data: T
)
