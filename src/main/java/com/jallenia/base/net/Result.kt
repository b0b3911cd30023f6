package com.jallenia.base.net

/**
 * 网络请求结果：与 start-over 库的同一个（Success、Failure、Error）
 */
typealias Result<T> = com.jallenia.startover_lib.net.Result<T>
