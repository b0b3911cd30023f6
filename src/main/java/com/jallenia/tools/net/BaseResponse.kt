package com.jallenia.tools.net

/**
 * 工具库接口返回的基类
 */
data class BaseResponse<out T>(
    val code: Int,
    val msg: String,
    val time: String,
    val data: T
)
