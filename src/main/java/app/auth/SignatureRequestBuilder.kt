/*
 * Builds a Base64 signature token from a list of pairs. The list holds a time key, a random
 * string, the current Unix seconds and a version, among others. The request data and these pairs
 * are signed with HMAC-SHA1 using a time-derived secret. The signature is then added to the list,
 * which is joined and encoded.
 */
package app.auth

import app.util.TimeKeyUtils
import es.belbefen.yomvi.MockDateConverter

class SignatureRequestBuilder internal constructor(
    private val converter: MockDateConverter
) {

    fun buildSignature(httpData: SignatureHTTPData): String {
        val authParams = mutableListOf(
            Pair("".decodeBase64(), TimeKeyUtils.getTimeKey(converter)),
            Pair("".decodeBase64(), generateRandomString()),
            Pair("".decodeBase64(), "".decodeBase64()),
            Pair(
                "".decodeBase64(),
                (System.currentTimeMillis() / 1000).toString()
            ),
            Pair("".decodeBase64(), TimeKeyUtils.getVersion())
        )
        val secretKey = TimeKeyUtils.getTimeValue(converter)
        val signature = signRequest(httpData, authParams, secretKey)
        // The signature is inserted only after signing, so it is not part of its own input. Index
        // 3 places it after the first three pairs and ahead of the seconds timestamp.
        authParams.add(
            3,
            Pair(
                "".decodeBase64(),
                signature
            )
        )
        return authParams.joinPairs().encodeBase64()
    }

    private fun signRequest(
        httpData: SignatureHTTPData,
        authParameters: MutableList<Pair<String, String>>,
        secretKey: String
    ): String {
        val baseSignature = buildSignatureBase(
            httpData,
            buildSignatureParams(httpData, authParameters)
        )
        return HmacSigner.hmacSha1Base64(baseSignature, secretKey)
    }

}
