/*
 * Invoking this object calls getDrivingLicense with the stored map and returns a response whose
 * data is a mutable list of DrivingLicenseBean.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.DrivingLicenseBean

internal class DrivingLicenseCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<MutableList<DrivingLicenseBean>> {
    override suspend fun invoke(): BaseResponse<MutableList<DrivingLicenseBean>> {
        return RetrofitClient.service().getDrivingLicense(map)
    }
}
