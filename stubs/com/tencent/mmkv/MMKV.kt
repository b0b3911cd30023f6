// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library cannot load under Robolectric:
// the members this app calls, storing for real in SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

enum class MMKVLogLevel { LevelError }

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
    fun decodeLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()
    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()
    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()
    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun remove(key: String) {
        prefs.edit().remove(key).commit()
    }

    companion object {
        private var context: Context? = null
        private var default: MMKV? = null

        /**
         * The log level is ignored in this stub, unlike MMKV, which applies it to its own logging.
         */
        @JvmStatic
        fun initialize(context: Context, logLevel: MMKVLogLevel): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV = default ?: MMKV(
            checkNotNull(context) { "MMKV.initialize() was not called" }.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)
        ).also { default = it }
    }
}
