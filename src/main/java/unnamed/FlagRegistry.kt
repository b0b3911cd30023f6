/*
 * Keeps the last registered FlagProvider; provider stays null until register is called.
 */
package unnamed

import android.app.Application

/**
 * 登记工具库的开关提供者
 */
object FlagRegistry {
    var provider: FlagProvider? = null
        private set

    /**
     * Each call replaces the earlier provider.
     */
    fun register(app: Application, provider: FlagProvider) {
        this.provider = provider
    }
}
