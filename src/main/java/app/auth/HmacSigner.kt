/*
 * Computes an HMAC-SHA1 over the UTF-8 bytes of value, keyed by the UTF-8 bytes of key, and
 * returns it as single-line Base64, since NO_WRAP adds no line breaks.
 */
package app.auth

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HmacSigner {
    private const val ALGORITHM = "HmacSHA1"

    @JvmStatic
    fun hmacSha1Base64(
        value: String,
        key: String
    ): String {
        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val secretKey = SecretKeySpec(keyBytes, ALGORITHM)
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(secretKey)
        val bytes = mac.doFinal(value.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
