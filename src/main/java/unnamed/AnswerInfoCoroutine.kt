/*
 * Wraps one getAnswerInfo request as a suspend function object, so callers can invoke it like a
 * lambda.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.AnswerInfoBean

internal class AnswerInfoCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<AnswerInfoBean> {
    override suspend fun invoke(): BaseResponse<AnswerInfoBean> {
        return RetrofitClient.service().getAnswerInfo(map)
    }
}
