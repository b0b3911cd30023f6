package com.jallenia.base.net

/**
 * 请求返回实体
 */
data class BaseResponse<out T>(
    val code: Int,
    var msg: String,
    val data: T,
)
