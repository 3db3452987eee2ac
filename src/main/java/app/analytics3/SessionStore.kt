/*
 * Contract for persisting a session's last active time and context id.
 */
package app.analytics3

@Suppress("KDocMissingDocumentation")
interface SessionStore {
    fun saveLastActiveTime()
    fun getLastActiveTime(): Long
    fun saveContextId(context: String)
}
