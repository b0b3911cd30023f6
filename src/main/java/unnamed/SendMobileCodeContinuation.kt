/*
 * Wraps sendMobileCode as a suspend function whose response type is CenterInfoBean rather than an
 * untyped body.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.CenterInfoBean

import java.util.HashMap

internal class SendMobileCodeContinuation(
    private val params: HashMap<String, Any>
) : suspend () -> BaseResponse<CenterInfoBean> {
    override suspend fun invoke(): BaseResponse<CenterInfoBean> =
        ApiClient.getApiService().sendMobileCode(params)
}
