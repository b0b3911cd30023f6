/*
 * Shared network layer for repositories. It builds the two Retrofit services, runs a request block
 * on the IO dispatcher and maps its BaseResponse to Result.Success, Failure or Error. Each Result
 * extension acts on one outcome and returns the same Result, so calls can be chained, e.g. request
 * { ... }.success { }.failed { }.error { }. The default variants only log, and a 200 code with
 * non-null data is the only route to Success.
 */
package com.jallenia.startover_lib.net

import com.jallenia.startover_lib.repository.api.ReportApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import unnamed.AppLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

private const val API_HOST = "https://ring-api.example"

private const val REPORT_API = "https://report-api.example"

/**
 * Both services are created through RetrofitFactory.instance, each with its own host.
 */
val apiService: ApiService = RetrofitFactory.instance.create(API_HOST, ApiService::class.java)

val reportApi: ReportApi = RetrofitFactory.instance.create(REPORT_API, ReportApi::class.java)

const val SUCCESS_CODE = 200

/**
 * Local code used when the server reports success but sends no data.
 */
const val DATA_NULL_CODE = -10001

//处理默认的错误

fun <T : Any> Result<T>.defaultError(): Result<T> {
    if (this is Result.Error) {
        when (val e = throwable) {
            is HttpException -> {
                AppLogger.d("startover_http",e.code().toString())
            }
            is RuntimeException -> {
                AppLogger.d("startover_http","运行异常,$e")
            }
            is ConnectException -> {
                AppLogger.d("startover_http","服务器请求超时")
            }
            is SocketTimeoutException -> {
                AppLogger.d("startover_http","服务器响应超时")
            }
            is SSLHandshakeException -> {
                AppLogger.d("startover_http","安全证书异常")
            }
            is UnknownHostException -> {
                AppLogger.d("startover_http","未知的主机或服务器")
            }
            else -> {
                AppLogger.d("startover_http","网络出现点问题")
            }
        }

    }
    return this
}


//处理默认的 失败

fun <T : Any> Result<T>.defaultFailed(): Result<T> {
    if (this is Result.Failure) {
        AppLogger.e("startover_http ： $errorMsg")
    }
    return this
}

//处理默认的 失败 和 错误

fun <T : Any> Result<T>.defaultFailedAndError(): Result<T> {
    // Both calls return this, so the result is the receiver; only their logging side effects
    // matter.
    this.defaultFailed().defaultError()
    return this
}

suspend fun <T : Any> Result<T>.error(
    onError: suspend (e: Throwable) -> Unit
): Result<T> {
    if (this is Result.Error) onError.invoke(throwable)
    return this
}

suspend fun <T : Any> Result<T>.failed(
    onFailed: suspend (code: Int, msg: String) -> Unit
): Result<T> {
    if (this is Result.Failure) onFailed.invoke(code, errorMsg)
    return this
}

suspend fun <T : Any> Result<T>.failedAndError(
    onFailedAndError: suspend () -> Unit
): Result<T> {
    // Runs the callback once for either non-success outcome, without passing its details.
    if (this is Result.Failure || this is Result.Error) onFailedAndError.invoke()
    return this
}

suspend fun <T : Any> Result<T>.success(
    onSuccess: suspend (data: T) -> Unit
): Result<T> {
    if (this is Result.Success) onSuccess.invoke(data)
    return this
}

/**
 * 项目请求Api repo层统一请求处理;

 * @param block: 函数参数：请求体  返回值：BaseResponse<T>
 * @return Result<T> 对象
 */
suspend fun <T : Any> request(
    block: suspend () -> BaseResponse<T>
): Result<T> {
    // Any throwable from the block or the dispatcher switch becomes Result.Error instead of being
    // rethrown.
    val baseResponse = kotlin.runCatching {
        withContext(Dispatchers.IO) {
            block.invoke()
        }
    }.getOrElse {
        AppLogger.e("网络流程出现问题 : ${it.localizedMessage ?: ""}")
        return Result.Error(it)
    }

    return if (baseResponse.code == SUCCESS_CODE) {
        // Gson can leave data null despite T : Any. For example, code 200 with null data gives
        // Failure(-10001, ...), while code 500 gives Failure(500, msg).
        baseResponse.data?.let { Result.Success(it) } ?: Result.Failure(DATA_NULL_CODE, "返回数据错误")
    } else {
        Result.Failure(baseResponse.code, baseResponse.msg)
    }
}
