/*
 * Request method, host-and-path, parameter pairs and auth entries for signing.
 */
package app.auth

data class SignatureHTTPData(
    var httpMethod: String,
    var url: String,
    var requestParams: List<Pair<String, String>> = emptyList(),
    var authParameters: Map<String, String> = emptyMap()
)
