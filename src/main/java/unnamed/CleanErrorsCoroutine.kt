/*
 * Holds a request map and, when invoked, passes it to getCleanErrors, returning an untyped
 * response.
 */
package unnamed

import com.jallenia.base.net.BaseResponse

internal class CleanErrorsCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<Any> {
    override suspend fun invoke(): BaseResponse<Any> {
        return RetrofitClient.service().getCleanErrors(map)
    }
}
