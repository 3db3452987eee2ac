/*
 * Resets a stored reference date on a background executor once it is older than a timeout.
 * scheduleRefresh hands the check to the executor. The check reads the timeout from the endpoint
 * store's context, compares it with the preference timestamp, and on expiry writes the current
 * time to both the preference and App.
 */
package app.repository

import app.database.dao.EndpointStore
import app.util3.PreferencesManager

import com.callarix.android.App
import com.callarix.android.models.database.entities.sDModel.Context

import java.util.Calendar
import java.util.Date
import java.util.concurrent.Executor

import timber.log.Timber

class CacheRefresher(
    private val sdDao: EndpointStore,
    private val preferenceHandler: PreferencesManager,
    private val executor: Executor,
) {
    /**
     * Builds a new Date that many seconds earlier through Calendar.
     */
    private fun Date.minusSeconds(freshTimeoutInSeconds: Int): Date = Calendar.getInstance().run {
        time = this@minusSeconds
        add(Calendar.SECOND, -freshTimeoutInSeconds)
        time
    }

    /**
     * cacheLogos counts hours, e.g. 2 gives 7200 seconds; a missing context or field falls back to
     * 144000 seconds (40 hours).
     */
    private fun cacheTimeoutSeconds(sdContext: Context?) = if (sdContext?.cacheLogos != null) {
        val timeInSeconds = sdContext.cacheLogos.toInt() * 3600
        val os = arrayOf<Any>(timeInSeconds)
        Timber.d("timeInSeconds: %s", *os)
        timeInSeconds
    } else {
        60 * 60 * 40
    }

    private fun refreshIfExpired() {
        val timeoutInSeconds = cacheTimeoutSeconds(sdDao.getContext())
        val lastDateChecked = preferenceHandler.lastChannelLogo
        val lastDate = Date(lastDateChecked)
        val minusDate = Date().minusSeconds(timeoutInSeconds)
        // The check refreshes when the last date is before now minus the timeout, or when zero
        // marks it as never stored. For example, with a 7200 s timeout, a date set 3 hours ago
        // triggers a refresh.
        if (minusDate.after(lastDate) || lastDate.time == 0L) {
            val signature = Date()
            preferenceHandler.lastChannelLogo = signature.time
            val os = arrayOf<Any>(signature.time)
            Timber.d("Signature: %d", *os)
            App.setReferenceDate(signature)
        }
    }

    fun scheduleRefresh() {
        executor.execute {
            refreshIfExpired()
        }
    }
}
