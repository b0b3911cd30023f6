/*
 * Typed key-value storage on the default MMKV instance, which is created on first use. The Kotlin
 * type of the default or value picks the decode or encode overload.
 */
package com.jallenia.tools.util

import com.tencent.mmkv.MMKV

/**
 * 基于MMKV的键值存储
 */
object SpManager {
    private val mmkvLazy = lazy {
        MMKV.defaultMMKV()
    }

    private val mmkv: MMKV
        get() = mmkvLazy.value

    /**
     * Only String, Int, Boolean and Long defaults are read; any other type returns null.
     */
    fun get(key: String, default: Any): Any? {
        if (default is String) {
            return mmkv.decodeString(key, default)
        }
        if (default is Int) {
            return mmkv.decodeInt(key, default)
        }
        if (default is Boolean) {
            return mmkv.decodeBool(key, default)
        }
        if (default is Long) {
            return mmkv.decodeLong(key, default)
        }
        return null
    }

    /**
     * Values of any other type are not stored.
     */
    fun put(key: String, pre: Any) {
        if (pre is String) {
            mmkv.encode(key, pre)
        }
        if (pre is Int) {
            mmkv.encode(key, pre)
        }
        if (pre is Boolean) {
            mmkv.encode(key, pre)
        }
        if (pre is Long) {
            mmkv.encode(key, pre)
        }
    }

    fun delete(key: String) {
        mmkv.remove(key)
    }

}
