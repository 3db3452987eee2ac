/*
 * Produces the authorization for a request. authorize first flattens the method, lowercased host
 * plus path, query parameters and extra params into SignatureHTTPData. It then picks Bearer when a
 * token is given and Basic otherwise. Either branch adds its token to the data's auth parameters
 * before the injected SignatureRequestBuilder signs it, so the signature also covers the token.
 * The result pairs that token with its signature and the chosen AuthType.
 */
package app.auth

import android.net.Uri
import app.util.AppUtils
import timber.log.Timber
import java.util.UUID

class AuthorizationBuilder(
    private val signatureProvider: SignatureRequestBuilder
) {
    fun authorize(
        authToken: String?,
        audData: String?,
        verb: String,
        uri: Uri,
        params: Map<String, String>?
    ): SignatureAuthorization {
        val httpData = buildHttpData(verb, uri, params)
        return buildAuthorization(authToken, audData, httpData)
    }

    private fun buildHttpData(
        httpMethod: String,
        url: Uri,
        params: Map<String, String>?
    ): SignatureHTTPData {
        val requestParams = mutableListOf<Pair<String, String>>()
        val queryNames = url.queryParameterNames
        // Query pairs come first, in the order Uri reports their names, and params follow.
        // Duplicate names are kept as separate pairs. For a repeated query name, getQueryParameter
        // gives only its first value.
        if (!queryNames.isNullOrEmpty()) {
            queryNames.forEach { parameterName ->
                Timber.i(
                    " parameterName/parameterValue: $parameterName / ${
                        url.getQueryParameter(
                            parameterName
                        ) ?: ""
                    }"
                )
                requestParams.add(Pair(parameterName, url.getQueryParameter(parameterName) ?: ""))
            }
        }

        if (!params.isNullOrEmpty()) {
            for (param in params) {
                Timber.i(
                    " bodyName/bodyValue: ${param.key} / ${
                        param.value.urlEncode()
                    }"
                )
                // The log shows the URL-encoded value, but the pair keeps the raw one.
                requestParams.add(Pair(param.key, param.value))
            }
        }

        return SignatureHTTPData(
            httpMethod = httpMethod,
            url = "${url.host?.lowercase()}${url.path}",
            requestParams = requestParams
        )
    }

    private fun buildAuthorization(
        authToken: String?,
        audData: String?,
        httpData: SignatureHTTPData
    ): SignatureAuthorization {
        // Any non-null token, even an empty one, selects Bearer, and audData is then ignored.
        return if (authToken != null) {
            bearerAuthorization(authToken, httpData, AuthType.BEARER)
        } else {
            basicAuthorization(audData, httpData, AuthType.BASIC)
        }
    }

    private fun bearerAuthorization(
        authToken: String,
        httpData: SignatureHTTPData,
        type: AuthType
    ): SignatureAuthorization {
        val authHttpData = httpData.withAuthorization(authToken, type)
        val signature = signatureProvider.buildSignature(authHttpData)
        return SignatureAuthorization(
            token = authToken,
            signature = signature,
            type = type
        )
    }

    private fun basicAuthorization(
        audData: String?,
        httpData: SignatureHTTPData,
        type: AuthType
    ): SignatureAuthorization {
        // Without audData a fresh random UUID is used, so each call yields a different Basic
        // token.
        val basicAuth = if (audData.isNullOrEmpty()) {
            "${UUID.randomUUID()}:${AppUtils.getDeviceValue()}".encodeBase64()
        } else {
            "${audData}:${AppUtils.getDeviceValue()}".encodeBase64()
        }

        val authHttpData = httpData.withAuthorization(basicAuth, type)
        val signature = signatureProvider.buildSignature(authHttpData)

        return SignatureAuthorization(
            token = basicAuth,
            signature = signature,
            type = type
        )
    }
}
