package com.jallenia.tools.net

import com.jallenia.startover_lib.net.RetrofitFactory

/**
 * Built on first access; by lazy synchronizes that access, so concurrent callers share one
 * instance.
 */
val apiLib: ToolsApiService by lazy {
    RetrofitFactory.instance.create("https://account-api-cdn.example/", ToolsApiService::class.java)
}

// Runs the request; code 200 gives Success, any other code Failure, a thrown error Error.
suspend fun <T> execute(block: suspend () -> BaseResponse<T>): ToolsResult<T> {
    // Exactly one of onSuccess and onFailure runs, so result is set before return.
    lateinit var result: ToolsResult<T>
    runCatching {
        block.invoke()
    }.onSuccess { response ->
        result = if (response.code == 200) {
            ToolsResult.Success(response.data)
        } else {
            ToolsResult.Failure(response.msg)
        }
    }.onFailure { e ->
        result = ToolsResult.Error(e)
    }
    return result
}
