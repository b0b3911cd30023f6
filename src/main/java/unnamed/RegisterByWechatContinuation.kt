/*
 * A registration wrapper routed to doRegisterByWechat, which returns a BaseResponse carrying a
 * LoginInfoModel, the same type as the mobile registration path.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.LoginInfoModel

import java.util.HashMap

internal class RegisterByWechatContinuation(
    private val params: HashMap<String, Any>
) : suspend () -> BaseResponse<LoginInfoModel> {
    override suspend fun invoke(): BaseResponse<LoginInfoModel> =
        ApiClient.getApiService().doRegisterByWechat(params)
}
