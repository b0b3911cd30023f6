/*
 * Packages a skill-video fetch as a suspend lambda whose response body is a list of
 * SkillVideoBean.
 */
package unnamed

import com.jallenia.base.net.BaseResponse
import com.jallenia.drivingtest.repository.bean.SkillVideoBean

import java.util.HashMap

internal class SkillVideoContinuation(
    private val params: HashMap<String, Any>
) : suspend () -> BaseResponse<List<SkillVideoBean>> {
    /**
     * Nothing is cached: each invoke fetches the service again and repeats the call.
     */
    override suspend fun invoke(): BaseResponse<List<SkillVideoBean>> =
        ApiClient.getApiService().getSkillVideo(params)
}
