/*
 * Holds a request map and, when invoked, passes it to the service's getCleanCollect call.
 */
package unnamed

import com.jallenia.base.net.BaseResponse

internal class CleanCollectCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<Any> {
    override suspend fun invoke(): BaseResponse<Any> {
        return RetrofitClient.service().getCleanCollect(map)
    }
}
