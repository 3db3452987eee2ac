/*
 * Bundles an HTTP method, URL, request-parameter pairs and auth-parameter map into one value.
 */
package app.auth

data class SignatureHttpData(
    val httpMethod: String,
    val url: String,
    val requestParams: List<Pair<String, String>>,
    val authParameters: Map<String, String>
)
