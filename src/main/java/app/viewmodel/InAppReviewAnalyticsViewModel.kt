/*
 * Passes review analytics through to a ReviewAnalyticsFacade: error and event sends are launched
 * with launchLogged on viewModelScope, while flush and the start time are forwarded directly. A
 * single pending duration is kept between setPendingDuration and takePendingDuration.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import app.offline.ReviewAnalyticsFacade
import app.util3.launchLogged

class InAppReviewAnalyticsViewModel(
    private val analytics: ReviewAnalyticsFacade,
) : ViewModel() {
    private var pendingDuration: Long = 0L

    init {
        Logger.info("InAppReviewAnalyticsViewModel created")
    }

    fun getTimestamp(): Long = analytics.startTime

    /**
     * Reads and clears in one call, so a second take returns 0 until a new value is set.
     */
    fun takePendingDuration(): Long {
        val d = pendingDuration
        pendingDuration = 0L
        return d
    }

    fun setPendingDuration(v: Long) {
        pendingDuration = v
    }

    fun sendError(errorType: String) {
        viewModelScope.launchLogged { analytics.logError(errorType) }
    }

    fun sendEvent(name: String, params: Map<String, String>) {
        viewModelScope.launchLogged { analytics.sendEvent(name, params) }
    }

    fun flush() = analytics.flush()
}
