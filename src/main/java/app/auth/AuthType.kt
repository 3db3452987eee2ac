/*
 * Authorization schemes, each holding the header name used in the auth parameters.
 */
package app.auth

enum class AuthType(
    val value: String,
){
    BASIC("Basic"),
    BEARER("Bearer"),
}
