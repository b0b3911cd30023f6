/*
 * A suspend wrapper for getTrafficSignCategory that forwards the map given at construction, as is,
 * on every invoke.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.TrafficSignBean

import java.util.HashMap

internal class TrafficSignCategoryContinuation(
    private val params: HashMap<String, Any>
) : suspend () -> BaseResponse<List<TrafficSignBean>> {
    override suspend fun invoke(): BaseResponse<List<TrafficSignBean>> =
        ApiClient.getApiService().getTrafficSignCategory(params)
}
