/*
 * Suspend function object for getDriverLicenseType, where each invoke reuses the same map passed
 * in at construction.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.DriversBean

internal class DriverLicenseTypeCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<DriversBean> {
    override suspend fun invoke(): BaseResponse<DriversBean> {
        return RetrofitClient.service().getDriverLicenseType(map)
    }
}
