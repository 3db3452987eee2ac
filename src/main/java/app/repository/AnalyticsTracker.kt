/*
 * Declares analytics calls for user identity, suspending event tracking, errors, flushing, session
 * clearing and last sync time.
 */
package app.repository

interface AnalyticsTracker {
    fun setUser(userId: String, userType: String)
    suspend fun trackEvent(name: String, parameters: Map<String, String>)
    fun trackError(errorType: String)
    fun flush()
    fun clearUserSession()
    fun getLastSyncTime(): Long
}
