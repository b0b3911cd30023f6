/*
 * Returns the MD5 digest of the string's default-charset bytes as 32 lowercase hex characters.
 */
package com.jallenia.ad.util

import java.security.MessageDigest

object Md5Util {
    fun md5(content: String): String {
        val digest = MessageDigest.getInstance("MD5")
        val result = digest.digest(content.toByteArray())
        val builder = StringBuilder(result.size * 2)
        result.forEach { b ->
            var tmp = Integer.toHexString(b.toInt())
            // Negative bytes also pass this test. For example, 0x0a gives "a" then "0a", and -1
            // gives "ffffffff" then "0ffffffff", which is cut to "ff" below.
            if (b < 0x10) {
                tmp = "0$tmp"
            }
            tmp = tmp.substring(tmp.length - 2)

            builder.append(tmp)
        }
        return builder.toString()
    }
}
