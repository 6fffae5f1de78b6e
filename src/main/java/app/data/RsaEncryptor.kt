/*
 * Encrypts a UTF-8 string with a fixed RSA public key stored as Base64, using PKCS#1 v1.5 padding,
 * and returns the ciphertext Base64-encoded; no state is kept between calls.
 */
package app.data

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import java.nio.charset.StandardCharsets

object RsaEncryptor {
    const val PUBLIC_KEY =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCPd58Jmyz4JN1cqBvHaYuTdusaN5N4NNvBYzPB49XsgDYTwFeSs2pBbhfHwT9S9vZMtf+AIXEDzDqfsxIH13Ux34xYQ2RUYe+sSppQaSPf/GVBRhlka/E+fqt65Rg63qEWqcQtZc1l8AQRup6o6pQgRLfZS/pxDr7K+/lbtPSJEQIDAQAB"

    fun encrypt(data: String): String {
        // PKCS#1 v1.5 padding takes 11 bytes, so with a 1024-bit (128-byte) key one RSA block
        // holds at most 117 bytes of UTF-8 input.
        val publicKey = EncodeUtils.base64Decode(PUBLIC_KEY)
        // keySize 为 RSA 密钥长度
        val encrypted = EncryptUtils.encryptRSA(
            data.toByteArray(StandardCharsets.UTF_8),
            publicKey,
            1024,
            "RSA/ECB/PKCS1Padding"
        )
        return EncodeUtils.base64Encode2String(encrypted)
    }
}
