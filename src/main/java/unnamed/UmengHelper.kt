/*
 * Initializes UMConfigure for the phone device type, with the app key from the project config and
 * the app's channel.
 */
package unnamed

import android.app.Application
import com.jallenia.base.config.AppInfo
import com.jallenia.base.config.ProjectConfig
import com.umeng.commonsdk.UMConfigure

/**
 * 友盟统计初始化（用户同意隐私协议后）
 */
object UmengHelper {
    fun init(application: Application) {
        UMConfigure.init(application, ProjectConfig.config.umengAppKey(), AppInfo.channel, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
