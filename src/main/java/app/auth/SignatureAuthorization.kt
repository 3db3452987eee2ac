/*
 * Outcome of authorization: the sent token, its signature and scheme.
 */
package app.auth

data class SignatureAuthorization(
    val token: String,
    val signature: String,
    val type: AuthType
)
