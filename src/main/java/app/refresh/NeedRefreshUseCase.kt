/*
 * Decides, through checkNeedRefresh, whether the app must reload everything or only refresh its
 * init data, and answers with one NeedRefreshModel. It compares the stored background timestamp
 * with now minus a timeout in seconds, taken from the stored service context or else a string
 * resource. A full reload is chosen only when that timeout has passed and the check is not for an
 * orientation change. Otherwise refreshInitData runs, unless skipNextRefresh suppresses it once.
 */
package app.refresh

import app.offline.RefreshInitDataManager
import app.repository.ServiceDirectoryRepository
import app.util.AppUtils
import app.util3.PreferencesManager
import app.util3.awaitValue
import app.util3.launchLogged
import com.callarix.android.App
import com.callarix.android.R
import io.reactivex.Single
import io.reactivex.SingleEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import java.util.Calendar
import java.util.Date

/**
 * Check if we need to refresh the data after times
 */
class NeedRefreshUseCase(
    private val sharedPreference: PreferencesManager,
    private val sdRepository: ServiceDirectoryRepository,
    private val initDataManager: RefreshInitDataManager
) {

    /**
     * When set, skips one init data refresh; refreshInitData then clears it.
     */
    var skipNextRefresh = false

    /** Calculates a timeout to be compared with resetTime
     */
    private fun minusSeconds(currentDate: Date, freshTimeoutInSeconds: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        // A negative offset moves the date back; for example, 12:00:00 with 300 seconds gives
        // 11:55:00.
        calendar.add(Calendar.SECOND, -freshTimeoutInSeconds)
        return calendar.time
    }

    private fun emitRefreshCheck(isOrientationChange: Boolean, emitter: SingleEmitter<NeedRefreshModel>) {
        try {
            var defaultTimeout = App.appContext.resources.getString(R.string.defaultRecarga)
            Timber.d("---> needAllDataRefresh()")
            val timeOut = sdRepository.getStoredContext()
            val resetTime = Date(sharedPreference.getLastBackground())
            if (timeOut?.recarga != null) {
                defaultTimeout = timeOut.recarga!!
            }
            // toInt throws on non-numeric text, and the catch then falls back to refreshInitData.
            val recarga = defaultTimeout.toInt()
            val timeout = minusSeconds(Date(), recarga)
            Timber.d("isOrientationChange: %b", isOrientationChange)
            // A stored time of 0 never forces a full reload.
            val refresh = timeout.after(resetTime) && resetTime.time > 0
            Timber.d("refresh: %b", refresh)
            if (refresh && !isOrientationChange) {
                Timber.d("Refresh App")
                // Storing now restarts the timeout, so the next check does not reload again at
                // once.
                saveRefreshTimestamp()
                emitter.onSuccess(NeedRefreshModel(RefreshStatus.RefreshAll))
            } else {
                refreshInitData(emitter)
            }
        } catch (e: Exception) {
            Timber.d(e)
            refreshInitData(emitter)
        }
    }

    private fun refreshInitData(
        emitter: SingleEmitter<NeedRefreshModel>
    ) {
        if (!skipNextRefresh) {
            if (AppUtils.getNetworkType(App.appContext) != AppUtils.NETWORK_NONE) {
                // The emitter completes inside this coroutine, so the Single resolves only once
                // the refresh result arrives.
                CoroutineScope(Dispatchers.Default).launchLogged {
                    val data = initDataManager.refresh(false, true)
                    val value = data.awaitValue()
                    Timber.d(" Result iniData AppForeground")
                    val returnedValue = if (value != null) {
                        NeedRefreshModel(RefreshStatus.RequestedInitDigest, value)
                    } else {
                        // A null result yields the default Anonymous status with no data.
                        NeedRefreshModel()
                    }
                    emitter.onSuccess(returnedValue)
                }
            } else {
                emitter.onSuccess(NeedRefreshModel())
            }
        } else {
            skipNextRefresh = false
            emitter.onSuccess(NeedRefreshModel())
        }
    }

    /**
     * Checks if the app needs all data refresh
     */
    fun checkNeedRefresh(isOrientationChange: Boolean) = Single.create<NeedRefreshModel> { e ->
        emitRefreshCheck(isOrientationChange, e)
    }

    fun saveRefreshTimestamp() {
        sharedPreference.setLastBackground(Date().time)
    }
}
