package unnamed

import com.jallenia.base.config.Config
import com.jallenia.base.config.ProjectConfig
import com.jallenia.drivingtest.R
import com.jallenia.startover_lib.AppConfig
import com.jallenia.startover_lib.StartOverConfigHolder
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * What App sets up for the data layer, while App is not in the build: the replacement server, the api_host setting as
 * AppConfig.baseUrl, and App's request params (the token) and response decryption as Config.
 */
object TestApp {
    private inline fun <reified T> stand(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: arrayOf()) } as T

    @Suppress("UNCHECKED_CAST")
    fun init() {
        val app = RuntimeEnvironment.getApplication()
        server.Server.start()
        StartOverConfigHolder.init(app, stand<AppConfig> { name, _ -> if (name == "getBaseUrl") app.getString(R.string.api_host) else null })
        ProjectConfig.init(stand<Config> { name, args ->
            when (name) {
                "requestCommonParams" -> (args[0] as HashMap<String, Any>).apply { put("token", UserInfoManager.getToken()) }
                "beforeResponse" -> CryptoUtils.decrypt(args[0] as String, "YOUR_RESPONSE_KEY")
                "beforeRequest" -> args[0]
                else -> null
            }
        })
    }
}
