/*
 * Pairs a secured key with its secured data; visible only inside this module.
 */
package app.push.data

internal data class KeyExchange(
    val securedKey: String,
    val securedData: String
)
