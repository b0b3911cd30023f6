/*
 * Passes the Application to Utils.init, the same Utils class SpeedTestManager reads through
 * getApp.
 */
package unnamed

import android.app.Application
import com.didichuxing.doraemonkit.util.Utils

/**
 * SDK 内部初始化：工具库（网络状态、进程、前台 Activity）绑定 Application
 */
object AdSdkInitializer {
    fun initialize(application: Application) {
        Utils.init(application)
    }
}
