/*
 * Forwards review analytics calls one-to-one to an AnalyticsTracker: the start time reads its last
 * sync time, and errors, events and flushes pass straight through, with trackEvent suspending.
 */
package app.offline

import app.repository.AnalyticsTracker

class ReviewAnalyticsFacade(private val inAppReviewAnalyticsRepository: AnalyticsTracker) {

    fun getStartTime() = inAppReviewAnalyticsRepository.getLastSyncTime()

    fun logError(errorType: String) {
        inAppReviewAnalyticsRepository.trackError(errorType)
    }

    suspend fun trackEvent(name: String, parameters: Map<String, String>) {
        inAppReviewAnalyticsRepository.trackEvent(name, parameters)
    }

    fun flush() {
        inAppReviewAnalyticsRepository.flush()
    }
}
