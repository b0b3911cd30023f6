/*
 * Wraps getDriverSchoolRoomList as a parameterless suspend function, and this class neither copies
 * nor alters the request map before passing it on each invoke.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.DriverSchoolRoomBean

internal class DriverSchoolRoomListCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<DriverSchoolRoomBean> {
    override suspend fun invoke(): BaseResponse<DriverSchoolRoomBean> {
        return RetrofitClient.service().getDriverSchoolRoomList(map)
    }
}
