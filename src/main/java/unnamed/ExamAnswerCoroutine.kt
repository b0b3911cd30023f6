/*
 * Passes the stored map to examAnswer when invoked and returns the untyped response.
 */
package unnamed

import com.jallenia.base.net.BaseResponse

internal class ExamAnswerCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<Any> {
    override suspend fun invoke(): BaseResponse<Any> {
        return RetrofitClient.service().examAnswer(map)
    }
}
