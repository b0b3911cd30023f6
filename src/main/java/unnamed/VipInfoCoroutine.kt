/*
 * Calls vipInfo with the constructor's map on each invoke, returning a response holding a mutable
 * list of MemberInfo.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.MemberInfo

internal class VipInfoCoroutine(private val map: HashMap<String, Any?>) : suspend () -> BaseResponse<MutableList<MemberInfo>> {
    override suspend fun invoke(): BaseResponse<MutableList<MemberInfo>> {
        return RetrofitClient.service().vipInfo(map)
    }
}
