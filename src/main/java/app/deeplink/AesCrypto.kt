/*
 * Turns a hex string into bytes, decrypts them with AES under the fixed key in keyBytes, and reads
 * the result as UTF-8 text. decryptHex runs hexToBytes and then decryptBytes, and the two can also
 * be called on their own.
 */
package app.deeplink

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object AesCrypto {
    // Decrypts hex-encoded AES ciphertext with a fixed 16-byte key.
    // The key below is a placeholder.
    private val keyBytes: ByteArray = byteArrayOf(
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    )

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Any exception from hexToBytes or the cipher is passed straight to the caller. UTF-8 decoding
     * never throws: the String constructor replaces malformed byte sequences with the replacement
     * character.
     */
    fun decryptHex(hex: String): String {
        val cipherBytes = hexToBytes(hex)
        val plainBytes = decryptBytes(cipherBytes)
        return String(plainBytes, Charsets.UTF_8)
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Each call builds a new Cipher, so calls share no cipher state. The mode and padding are
     * those the provider maps to the bare name "AES". Input with bad padding or a wrong length
     * ends in doFinal throwing.
     */
    fun decryptBytes(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES")
        val secretKey = SecretKeySpec(keyBytes, "AES")
        cipher.init(Cipher.DECRYPT_MODE, secretKey)
        return cipher.doFinal(data)
    }

    /**
     * Reads two characters per byte, so "0aff" gives two bytes, 0x0a and 0xff; toByte turns 255
     * into -1. An empty string gives an empty array, and a non-hex pair throws
     * NumberFormatException.
     */
    fun hexToBytes(hex: String): ByteArray {
        val out = ByteArray(hex.length / 2)
        var i = 0
        // A trailing odd character is ignored.
        while (i < out.size * 2) {
            val b = hex.substring(i, i + 2).toInt(16)
            out[i / 2] = b.toByte()
            i += 2
        }
        return out
    }
}
