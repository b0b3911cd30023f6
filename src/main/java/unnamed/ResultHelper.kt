/*
 * Helpers around the network Result type. The onSuccess family runs a block on successful non-null
 * data, and the onError family runs on failure. handleFailure shows a Failure's message as a toast
 * or logs an Error's exception. The onSuccess and onError variants return the same result, so
 * calls can be chained; most other names are aliases.
 */
package unnamed

import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.startover_lib.net.Result

/**
 * 接口结果的处理：成功时取数据，业务失败时提示 msg，请求异常时记日志（ResultHandler 是同一个）
 */
object ResultHelper {

    /**
     * The object's forms forward to the Result extensions below; success hands the data over as
     * the block's receiver.
     */
    suspend fun <T : Any> onSuccess(result: Result<T?>, block: suspend (T) -> Unit) = result.onSuccess(block)

    suspend fun <T : Any> onSuccessSuspend(result: Result<T?>, block: suspend (T) -> Unit) = result.onSuccess(block)

    suspend fun <T : Any> success(result: Result<T?>, block: suspend T.() -> Unit) = result.onSuccess(block)

    fun <T> check(result: Result<T>) = result.handleFailure()

    fun <T> handleResult(result: Result<T>) = result.handleFailure()

    fun <T> onFailure(result: Result<T>) = result.handleFailure()

    /**
     * Runs block only for Error, with its throwable; Failure and Success pass through untouched.
     */
    fun <T> onException(result: Result<T>, block: (Throwable) -> Unit): Result<T> {
        if (result is Result.Error) block(result.throwable)
        return result
    }

    /**
     * Runs block only for Failure, with its code and message, unlike the onError extension, which
     * also fires on Error.
     */
    fun <T> onError(result: Result<T>, block: (Int, String) -> Unit): Result<T> {
        if (result is Result.Failure) block(result.code, result.errorMsg)
        return result
    }
}

typealias ResultHandler = ResultHelper

/**
 * Runs block only for Success holding non-null data; a Success holding null runs nothing, and so
 * do Failure and Error.
 */
suspend fun <T : Any> Result<T?>.onSuccess(block: suspend (T) -> Unit): Result<T?> {
    (this as? Result.Success)?.data?.let { block(it) }
    return this
}

suspend fun <T : Any> Result<T?>.onSuccessSuspend(block: suspend (T) -> Unit) = onSuccess(block)

suspend fun <T : Any> Result<T?>.handleSuccess(block: suspend (T) -> Unit) = onSuccess(block)

suspend fun <T : Any> Result<T?>.handleResult(block: suspend (T) -> Unit) = onSuccess(block)

suspend fun <T : Any> Result<T?>.handle(onSuccess: suspend (T) -> Unit) = this.onSuccess(onSuccess)

suspend fun <T : Any> Result<T?>.mapSuspend(onSuccess: suspend (T) -> Unit) = this.onSuccess(onSuccess)

/** 失败（Failure 或 Error）时执行 block */
fun <T> Result<T>.onError(block: () -> Unit): Result<T> {
    // Any non-Success result, which means Failure or Error.
    if (this !is Result.Success) block()
    return this
}

fun <T> Result<T>.handleFail(block: () -> Unit) = onError(block)

/** 业务失败提示 msg，请求异常记日志 */
fun <T> Result<T>.handleFailure() {
    // Success does nothing; an Error's log line carries only the throwable's message.
    when (this) {
        is Result.Failure -> ToastUtils.showShort(errorMsg)
        is Result.Error -> AppLogger.e("请求失败：${throwable.message}")
        is Result.Success -> {}
    }
}

fun <T> Result<T>.handleResult() = handleFailure()

fun <T> Result<T>.handle() = handleFailure()

fun <T> Result<T>.onFailure() = handleFailure()

fun <T> Result<T>.checkResult() = handleFailure()

fun <T> Result<T>.throwIfFailed() = handleFailure()

fun <T> Result<T>.handleException() = handleFailure()

fun <T> Result<T>.handleError() = handleFailure()

fun <T> Result<T>.reportError() = handleFailure()

fun <T> Result<T>.reportFailure() = handleFailure()
