/*
 * Defers getTrafficSignList until it is invoked, and the result body is a list of
 * TrafficSignResult.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.TrafficSignResult

import java.util.HashMap

internal class TrafficSignListContinuation(
    private val params: HashMap<String, Any>
) : suspend () -> BaseResponse<List<TrafficSignResult>> {
    /**
     * There is no error handling here, so exceptions from the service propagate to the caller.
     */
    override suspend fun invoke(): BaseResponse<List<TrafficSignResult>> =
        ApiClient.getApiService().getTrafficSignList(params)
}
