/*
 * Invoking this wrapper forwards the stored map to sendVerifyCode and returns the response without
 * inspecting it.
 */
package unnamed

import com.jallenia.base.net.BaseResponse

import java.util.HashMap

internal class SendVerifyCodeContinuation(
    private val params: HashMap<String, Any>
) : suspend () -> BaseResponse<Any?> {
    override suspend fun invoke(): BaseResponse<Any?> =
        ApiClient.getApiService().sendVerifyCode(params)
}
