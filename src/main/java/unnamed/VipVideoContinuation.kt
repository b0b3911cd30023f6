/*
 * Wraps getVipVideo so it can be run later as a suspend function that yields a list of VipBean.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.VipBean

import java.util.HashMap

internal class VipVideoContinuation(
    private val params: HashMap<String, Any>
) : suspend () -> BaseResponse<List<VipBean>> {
    override suspend fun invoke(): BaseResponse<List<VipBean>> =
        ApiClient.getApiService().getVipVideo(params)
}
