/*
 * Suspend function object that calls getGradeList with its map and returns the response typed as
 * TranscriptsBean.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.TranscriptsBean

internal class GradeListCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<TranscriptsBean> {
    override suspend fun invoke(): BaseResponse<TranscriptsBean> {
        return RetrofitClient.service().getGradeList(map)
    }
}
