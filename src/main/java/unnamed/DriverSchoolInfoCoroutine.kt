/*
 * Calls getDriverSchoolInfo with the constructor's map each time the object is invoked, returning
 * the response typed as DriverSchoolDetailsBean.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.DriverSchoolDetailsBean

internal class DriverSchoolInfoCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<DriverSchoolDetailsBean> {
    override suspend fun invoke(): BaseResponse<DriverSchoolDetailsBean> {
        return RetrofitClient.service().getDriverSchoolInfo(map)
    }
}
