/*
 * Captures parameters for getSchoolClassTypeList and runs that call whenever the suspend function
 * is invoked, returning a single DriverSchoolClassBean.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.DriverSchoolClassBean

import java.util.HashMap

internal class SchoolClassTypeListContinuation(
    private val params: HashMap<String, Any>
) : suspend () -> BaseResponse<DriverSchoolClassBean> {
    override suspend fun invoke(): BaseResponse<DriverSchoolClassBean> =
        ApiClient.getApiService().getSchoolClassTypeList(params)
}
