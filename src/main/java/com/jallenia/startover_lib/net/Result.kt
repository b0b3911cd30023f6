/*
 * Sealed type, so a when over Success, Failure and Error needs no else branch.
 */
package com.jallenia.startover_lib.net

/**
 * 网络请求结果：成功、业务失败（code 非 200 或无数据）、请求异常
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val code: Int, val errorMsg: String) : Result<Nothing>()
    data class Error(val throwable: Throwable) : Result<Nothing>()
}
