/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 X.509 bytes, using OAEP padding
 * with SHA-1, and returns the ciphertext as Base64.
 */
package app.p97

import io.ktor.util.decodeBase64Bytes
import io.ktor.util.encodeBase64
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class RsaEncryptor {
    fun encrypt(message: String, publicKey: String): String {
        try {
            val keyBytes = publicKey.decodeBase64Bytes()
            val spec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            val key = keyFactory.generatePublic(spec)
            val cipher = Cipher.getInstance(
                "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"
            )
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val encrypted = cipher.doFinal(
                message.toByteArray(Charset.forName("UTF-8"))
            )
            val result = encrypted.encodeBase64()
            return result
        } catch (e: Exception) {
            // A malformed key, bad Base64 or a message too long for the key all end here, so an
            // empty result means failure.
            return ""
        }
    }
}
