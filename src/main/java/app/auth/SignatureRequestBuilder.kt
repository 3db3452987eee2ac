package app.auth

import app.util.TimeKeyUtils
import es.belbefen.yomvi.MockDateConverter

class SignatureRequestBuilder(
    private val converter: MockDateConverter
) {

    fun buildSignature(httpData: SignatureHTTPData): String {
        val authParams = mutableListOf(
            Pair(AuthUtils.decodeBase64(""), TimeKeyUtils.getTimeKey(converter)),
            Pair(AuthUtils.decodeBase64(""), AuthUtils.generateRandomString()),
            Pair(AuthUtils.decodeBase64(""), AuthUtils.decodeBase64("")),
            Pair(
                AuthUtils.decodeBase64(""),
                (System.currentTimeMillis() / 1000).toString()
            ),
            Pair(AuthUtils.decodeBase64(""), TimeKeyUtils.getVersion())
        )
        val secretKey = TimeKeyUtils.getTimeValue(converter)
        val signature = signRequest(httpData, authParams, secretKey)
        authParams.add(
            3,
            Pair(
                AuthUtils.decodeBase64(""),
                signature
            )
        )
        return AuthUtils.encodeBase64(
            AuthUtils.joinPairs(authParams)
        )
    }

    private fun signRequest(
        httpData: SignatureHTTPData,
        authParameters: MutableList<Pair<String, String>>,
        secretKey: String
    ): String {
        val baseSignature = AuthUtils.buildSignatureBase(
            httpData,
            AuthUtils.buildSignatureParams(httpData, authParameters)
        )
        return HmacSigner.hmacSha1Base64(baseSignature, secretKey)
    }

}
