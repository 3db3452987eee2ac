/*
 * Re-signs an outgoing request when its x-signature header parses as true, and otherwise returns
 * it unchanged. It reads the auth token and device id from the headers, and for form-encoded
 * bodies it also collects the still-encoded form fields. It passes these, with the method and URI,
 * to the authorization builder. The Authorization header is then replaced by one of four formats.
 * The choice depends on whether a token header was found and whether the signature flag equals
 * "true" ignoring case; a null flag counts as false.
 */
package app.net2

import android.net.Uri
import app.auth.AuthorizationBuilder
import app.auth.SignatureAuthorization
import app.auth.equalsIgnoreCase
import app.auth.toBearerParam
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Request
import logging.Logger

fun signRequest(
    request: Request,
    signAuthProvider: AuthorizationBuilder,
    signature: String?
): Request {
    var newReq = request
    // parseBoolean accepts only "true" in any letter case; a missing header gives false and leaves
    // the request untouched.
    val withSignature = java.lang.Boolean.parseBoolean(request.header("x-signature"))
    if (withSignature) {
        val headers = request.headers
        val authorizationToken = findAuthHeader(headers)
        val deviceId = extractDeviceId(headers)
        val method = request.method
        // LinkedHashMap keeps the form fields in the order they appear in the body.
        val urlEncodedParams: MutableMap<String, String> = LinkedHashMap()
        val body = request.body
        if (body != null && equalsIgnoreCase("${body.contentType()}", "application/x-www-form-urlencoded")) {
            val formBody = body as FormBody
            val size = formBody.size
            for (i in 0 until size) {
                urlEncodedParams[formBody.encodedName(i)] = formBody.encodedValue(i)
            }
        }
        val uri = Uri.parse(request.url.toUri().toString())

        val signatureAuthorization: SignatureAuthorization =
            signAuthProvider.authorize(authorizationToken, deviceId, method, uri, urlEncodedParams)
        val builder = request.newBuilder()
        // Drops every existing Authorization value, so exactly one is present after the branch
        // below adds its own.
        builder.removeHeader("Authorization")
        if (authorizationToken != null) {
            if (signature.toBoolean()) {
                builder.addHeader(
                    "Authorization",
                    ("OPPlus " + toBearerParam(signatureAuthorization.token) + ", "
                            + "Signature" + "="
                            + signatureAuthorization.signature)
                )
            } else {
                builder.addHeader(
                    "Authorization", signatureAuthorization.token
                )
            }
        } else {
            if (signature.toBoolean()) {
                builder.addHeader(
                    "Authorization",
                    ("OPPlus " + "Basic" + "=" + signatureAuthorization.token + ", "
                            + "Signature" + "="
                            + signatureAuthorization.signature)
                )
            } else {
                builder.addHeader(
                    "Authorization",
                    "Basic" + " " + signatureAuthorization.token
                )
            }
        }
        newReq = builder.build()
    }
    return newReq
}

private fun extractDeviceId(headers: Headers): String? {
    var deviceId: String? = null
    for (headerName in headers.names()) {
        if (headerName == "x-movistarplus-deviceid") {
            deviceId = headers["x-movistarplus-deviceid"]
            break
        }
    }
    return deviceId
}

/**
 * Walks header names in the order names() returns them and takes the first one that is X-HZId or
 * Authorization. Matching is case-sensitive, and null means neither header is present.
 */
private fun findAuthHeader(headers: Headers): String? {
    var authorizationToken: String? = null
    for (headerName in headers.names()) {
        if (headerName == "X-HZId") {
            authorizationToken = headers["X-HZId"]
            break
        } else if (headerName == "Authorization") {
            authorizationToken = headers["Authorization"]
            break
        } else {
            Logger.i(" SignatureInterceptor :: go on with headers ")
        }
    }
    return authorizationToken
}
