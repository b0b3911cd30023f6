/*
 * Calls vipComboList with the stored map when invoked, and the response data is a mutable list of
 * VipComboModel entries.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.VipComboModel

internal class VipListCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<MutableList<VipComboModel>> {
    override suspend fun invoke(): BaseResponse<MutableList<VipComboModel>> {
        return RetrofitClient.service().vipComboList(map)
    }
}
