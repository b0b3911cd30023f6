package com.jallenia.ad.util

import com.tencent.mmkv.MMKV

object MMKVUtil {

    private val mmkv by lazy { MMKV.j() }

    fun delete(key: String) {
        mmkv.remove(key)
    }

    fun get(key: String, defaultValue: Any = ""): Any? {
        return when (defaultValue) {
            is String -> mmkv.g(key, defaultValue)
            is Int -> mmkv.d(key, defaultValue)
            is Boolean -> mmkv.c(key, defaultValue)
            is Long -> mmkv.e(key, defaultValue)
            else -> null
        }
    }

    fun save(key:String, value: Any){
        when(value){
            is String -> {
                mmkv.p(key, value)
            }
            is Int -> {
                mmkv.n(key, value)
            }
            is Boolean -> {
                mmkv.r(key, value)
            }
            is Long -> {
                mmkv.o(key, value)
            }
        }
    }
}
