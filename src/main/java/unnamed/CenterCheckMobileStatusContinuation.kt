/*
 * Wraps a mobile-status check as a suspend lambda that returns a RegisterBean response and passes
 * the given parameter map through unchanged.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.RegisterBean

import java.util.HashMap

internal class CenterCheckMobileStatusContinuation(
    private val params: HashMap<String, Any>
) : suspend () -> BaseResponse<RegisterBean> {
    /**
     * Failures from the service call are not caught here, so they reach whoever invokes this.
     */
    override suspend fun invoke(): BaseResponse<RegisterBean> =
        ApiClient.getApiService().doCenterCheckMobileStatus(params)
}
