/*
 * The opt-in is required for kotlin.io.encoding.Base64. RSAUtils converts short strings with RSA
 * and PKCS#1 padding using one built-in public key. Each call parses that key again and runs on
 * the IO dispatcher, and ciphertext moves in and out as standard Base64.
 */
@file:OptIn(kotlin.io.encoding.ExperimentalEncodingApi::class)

package chat.bithouse.kachi.biz.base.utils

import java.security.KeyFactory
import kotlin.io.encoding.Base64
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RSAUtils {

    /**
     * Strips the PEM armor and whitespace, Base64-decodes the DER bytes and reads them as an X.509
     * SubjectPublicKeyInfo.
     */
    private fun loadPublicKey(): PublicKey {
        val publicKeyPem = """
            -----BEGIN PUBLIC KEY-----
            MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1f9ZcifeMNMKieY1XHuy
            PfA71jlTWOqYjuUSIxqpIBsVNsObLXHhz1aoTACs46Q1xOJp3Ux5vLtQWh9wwD4A
            Bk5jabVbC+DV9ZKTIg1arw51s7tMv55I/Q//oyrxuLNeNlt635dB5q3mAWEq7tkb
            zn8ud+YeYowvazR+G0c9FwqlU97ZNl6xD+c2C+3CPdWNIPTb4nZmJZVQ9qXAfkS2
            q0FN7m5QxULcQzEHEndNLost/t46UzccXnGC251ZM9zOnfIyA1/VT92WdrP6FNNb
            CtVeZNMkO07rAqWHu8tfWTXdO9TKSjRaUzY+Xq7+VzDmavvY0Z5n8+DOM8YqcqRx
            VwIDAQAB
            -----END PUBLIC KEY-----
            """.trimIndent()
        // trimIndent keeps the line breaks, and the strict decoder throws on any non-alphabet
        // character, so every whitespace character must be removed.
        val cleanedKey = publicKeyPem
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("\\s+".toRegex(), "")

        val decoded = Base64.decode(cleanedKey)
        val keySpec = X509EncodedKeySpec(decoded)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }

    /**
     * Bad Base64 throws IllegalArgumentException, and a padding mismatch makes doFinal throw. The
     * recovered bytes are read as UTF-8.
     */
    suspend fun rsaDecrypt(strToDecrypt: String): String = withContext(Dispatchers.IO) {
        val publicKey = loadPublicKey()
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, publicKey)
        val bytes = Base64.decode(strToDecrypt)
        val decryptedBytes = cipher.doFinal(bytes)
        String(decryptedBytes, Charsets.UTF_8)
    }

    /**
     * The UTF-8 input may be at most the modulus size minus 11 bytes, or doFinal throws. Random
     * padding makes each output different for the same input.
     */
    suspend fun rsaEncrypt(strToEncrypt: String): String = withContext(Dispatchers.IO) {
        val publicKey = loadPublicKey()
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val bytes = strToEncrypt.toByteArray(Charsets.UTF_8)
        val encryptedBytes = cipher.doFinal(bytes)
        Base64.encode(encryptedBytes)
    }

}
