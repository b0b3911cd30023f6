/*
 * Packages a classify-practice request as a suspend () -> BaseResponse lambda whose payload is a
 * list of ClassifyPracticeBean.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeBean

import java.util.HashMap

internal class ClassifyPracticeContinuation(
    private val params: HashMap<String, Any>
) : suspend () -> BaseResponse<List<ClassifyPracticeBean>> {
    /**
     * The map is held by reference, not copied, so edits made to it before invoke are what the
     * service receives.
     */
    override suspend fun invoke(): BaseResponse<List<ClassifyPracticeBean>> =
        ApiClient.getApiService().classifyPractice(params)
}
