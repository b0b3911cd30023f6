/*
 * decodeBuffer returns the decoded bytes from java.util.Base64's MIME decoder.
 */
package unnamed

import java.util.Base64

/**
 * Base64解码（忽略换行等非编码字符）
 */
class BASE64Decoder {
    fun decodeBuffer(text: String): ByteArray = Base64.getMimeDecoder().decode(text)
}
