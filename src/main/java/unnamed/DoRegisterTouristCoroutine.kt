/*
 * Passes the stored map to loginRegisterTourist when invoked and hands back the response typed
 * with LoginInfoModel.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.LoginInfoModel

internal class DoRegisterTouristCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<LoginInfoModel> {
    override suspend fun invoke(): BaseResponse<LoginInfoModel> {
        return RetrofitClient.service().loginRegisterTourist(map)
    }
}
