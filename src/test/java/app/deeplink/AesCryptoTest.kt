/*
 * Checks AesCrypto.decryptHex against text encrypted here with the platform's "AES" transformation
 * and hex-encoded, including input with one extra trailing hex digit.
 */
package app.deeplink

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Test

class AesCryptoTest {
    private fun encryptHex(plain: String): String {
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(ByteArray(16), "AES"))
        return cipher.doFinal(plain.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    @Test
    fun decryptsHexCipherTextAndIgnoresTrailingOddCharacter() {
        val hex = encryptHex("org=42&batch=ABC")
        assertEquals("org=42&batch=ABC", AesCrypto.decryptHex(hex))
        // An odd-length hex string cannot form whole bytes, and the expected result shows the last
        // digit is ignored rather than failing.
        assertEquals("org=42&batch=ABC", AesCrypto.decryptHex(hex + "f"))
    }
}
