/*
 * Defers the info-update call until it is invoked, then returns the service's response with an
 * Any? payload.
 */
package unnamed

import com.jallenia.base.net.BaseResponse

import java.util.HashMap

internal class CenterUpdateInfoContinuation(
    private val params: HashMap<String, Any>
) : suspend () -> BaseResponse<Any?> {
    override suspend fun invoke(): BaseResponse<Any?> =
        ApiClient.getApiService().doCenterUpdateInfo(params)
}
