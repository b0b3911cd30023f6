/*
 * Caches at init whether the stored agreement flag is set; isAgreed returns false until init runs
 * and does not see later changes.
 */
package unnamed

import android.app.Application
import com.jallenia.ad.util.MMKVUtil

/**
 * 隐私政策：启动时记下用户此前是否已同意过协议
 */
object PolicyChecker {
    private var agreed = false

    fun init(application: Application) {
        agreed = MMKVUtil.get("has_show_agreement", false) as Boolean
    }

    fun isAgreed(): Boolean = agreed
}
