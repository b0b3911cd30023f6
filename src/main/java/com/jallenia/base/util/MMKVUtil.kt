package com.jallenia.base.util

/**
 * 按默认值类型取值的 MMKV 存取
 */
object MMKVUtil {

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T): T =
        com.jallenia.ad.util.MMKVUtil.get(key, defaultValue as Any) as T

    fun save(key: String, value: Any) = com.jallenia.ad.util.MMKVUtil.save(key, value)

    fun delete(key: String) = com.jallenia.ad.util.MMKVUtil.delete(key)
}
