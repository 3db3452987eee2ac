/*
 * Returns a copy with type.value mapped to the token, after stripping a leading "Bearer " in any
 * letter case. An existing entry for that type is replaced.
 */
package app.auth

fun SignatureHTTPData.withAuthorization(
    token: String,
    type: AuthType
): SignatureHTTPData = if (token.startsWith("Bearer ", ignoreCase = true)) {
    copy(
        authParameters = this.authParameters + toAuthHeader(
            token.substring("Bearer ".length),
            type
        )
    )
} else {
    copy(authParameters = this.authParameters + toAuthHeader(token, type))
}

private fun toAuthHeader(
    token: String,
    type: AuthType
): Pair<String, String> = type.value to token
