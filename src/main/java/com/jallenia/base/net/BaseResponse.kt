package com.jallenia.base.net

/**
 * 网络请求返回的基类：与 start-over 库的同一个
 */
typealias BaseResponse<T> = com.jallenia.startover_lib.net.BaseResponse<T>
