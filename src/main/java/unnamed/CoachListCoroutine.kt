/*
 * Runs the getCoachList request as a suspend function object, and the map given at construction
 * becomes the call's parameters.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.DriverCoachBean

internal class CoachListCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<DriverCoachBean> {
    override suspend fun invoke(): BaseResponse<DriverCoachBean> {
        return RetrofitClient.service().getCoachList(map)
    }
}
