/*
 * Decrypts a Base64 AES reply with the given key, and passes text that already looks like JSON
 * through unchanged.
 */
package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 接口返回解密：密文为 Base64 编码的 AES/ECB/PKCS5Padding 数据；明文 JSON 原样返回
 */
object CryptoUtils {
    fun decrypt(data: String, key: String): String {
        val text = data.trim()
        // The check uses trimmed text, but the original untrimmed data is returned.
        if (text.startsWith("{") || text.startsWith("[")) return data
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The key's bytes are cut or zero-padded to 16; a 20-byte key keeps its first 16, giving
        // AES-128.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray().copyOf(16), "AES"))
        // If the key does not match, doFinal throws because of the padding check.
        return String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)))
    }
}
