/*
 * Calls getDriverSchoolList with the stored map when invoked; the map is kept by reference, so
 * changes made to it before invoke are seen by the call.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.DriverSchoolData

internal class DriverSchoolListCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<DriverSchoolData> {
    override suspend fun invoke(): BaseResponse<DriverSchoolData> {
        return RetrofitClient.service().getDriverSchoolList(map)
    }
}
