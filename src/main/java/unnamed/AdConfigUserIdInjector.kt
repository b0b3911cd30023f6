/*
 * Gives the ad SDK the user id from UserInfoManager; ctx is ignored.
 */
package unnamed

import android.content.Context
import com.jallenia.ad.config.AdCfgInject

internal class AdConfigUserIdInjector : AdCfgInject {
    override fun getUserId(ctx: Context): String {
        return UserInfoManager.getUserId()
    }
}
