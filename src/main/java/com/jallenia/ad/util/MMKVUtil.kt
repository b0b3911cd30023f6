/*
 * Saves and reads String, Int, Boolean and Long values in MMKV's default instance, which is
 * created lazily on first access. The read method is picked from the runtime type of defaultValue,
 * so callers must pass a default of the type they saved.
 */
package com.jallenia.ad.util

import com.tencent.mmkv.MMKV

object MMKVUtil {

    private val mmkv by lazy { MMKV.defaultMMKV() }

    fun delete(key: String) {
        mmkv.remove(key)
    }

    /**
     * Any other default type returns null without reading; with no default, the key is read as a
     * String.
     */
    fun get(key: String, defaultValue: Any = ""): Any? {
        return when (defaultValue) {
            is String -> mmkv.decodeString(key, defaultValue)
            is Int -> mmkv.decodeInt(key, defaultValue)
            is Boolean -> mmkv.decodeBool(key, defaultValue)
            is Long -> mmkv.decodeLong(key, defaultValue)
            else -> null
        }
    }

    fun save(key:String, value: Any){
        // Values of any other type are ignored and not stored.
        when(value){
            is String -> {
                mmkv.encode(key, value)
            }
            is Int -> {
                mmkv.encode(key, value)
            }
            is Boolean -> {
                mmkv.encode(key, value)
            }
            is Long -> {
                mmkv.encode(key, value)
            }
        }
    }
}
