/*
 * Opens the SharedPreferences file only on first get or put, so a BasePreferences can be
 * constructed before the application is available.
 */
package unnamed

import android.content.Context
import com.didichuxing.doraemonkit.util.Utils

/**
 * 按名称分文件的键值存储
 */
open class BasePreferences(name: String) {
    private val prefs by lazy { Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE) }

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    fun putString(key: String, value: String) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        prefs.edit().putString(key, value).apply()
    }
}
