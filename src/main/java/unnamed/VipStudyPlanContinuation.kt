/*
 * A suspend lambda that calls getVipStudyPlan with its map and returns a single VipStudyPlanBean
 * response.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.VipStudyPlanBean

import java.util.HashMap

internal class VipStudyPlanContinuation(
    private val params: HashMap<String, Any>
) : suspend () -> BaseResponse<VipStudyPlanBean> {
    override suspend fun invoke(): BaseResponse<VipStudyPlanBean> =
        ApiClient.getApiService().getVipStudyPlan(params)
}
