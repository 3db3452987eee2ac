/*
 * Watches the offline repository, shows or hides a Snackbar describing the connection state, and
 * publishes a Boolean offline flag as LiveData. Two LiveData observers bound to the owner drive
 * it: one maps a numeric code to an OfflineMode and applies it, and the other starts a sync when
 * the code is 1. The BannerHost supplies the snackbar's parent view and decides whether a message
 * may be shown. The snackbar and withLink fields together track the single banner on screen and
 * are reset when it is dismissed. Sync calls run on the io scheduler and their outcome is ignored.
 */
package app.offline

import es.belbefen.yomvi.R
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.room.EmptyResultSetException
import app.repository.CommonValuesRepository
import app.repository.OfflineRepository
import app.util.AppUtils
import com.google.android.material.snackbar.Snackbar
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OfflineBanner(
    private val context: Context,
    owner: LifecycleOwner,
    helper: BannerHost,
    private val offlineRepo: OfflineRepository,
    private val commonValuesRepo: CommonValuesRepository
) {
    /**
     * Starts as false and changes only when a mode is applied.
     */
    private val offlineStateData = MutableLiveData(false)
    /**
     * applyOfflineMode and showSnackbar return early when this is null.
     */
    private var host: BannerHost? = helper
    private var snackbar: Snackbar? = null
    /**
     * True only while a snackbar created with the link option is alive; isBannerShown needs both
     * this flag and the snackbar.
     */
    private var withLink = false

    init {
        // Null values are ignored, and fromId treats unknown ids as ONLINE.
        offlineRepo.observeCountLiveData().observe(
            owner,
            Observer { connected ->
                connected?.let {
                    applyOfflineMode(OfflineMode.fromId(it))
                }
            }
        )
        // For code 1 this syncs with mustGo 0 only if the host asks for it, then calls
        // onOfflineHandled either way; it uses the constructor's helper rather than the host
        // field.
        offlineRepo.observeCount().observe(
            owner,
            Observer { code ->
                if (code == 1) {
                    if (helper.needsOfflineSync()) {
                        syncOfflineData(0)
                    }
                    helper.onOfflineHandled()
                }
            }
        )
    }

    interface BannerHost {
        fun getSnackbarParent(): View
        fun needsOfflineSync(): Boolean
        fun canShowOfflineMessage(): Boolean
        fun isOfflineMessageShown(): Boolean
        fun onOfflineHandled()
    }

    fun getOfflineState(): LiveData<Boolean> = offlineStateData

    val isBannerShown: Boolean
        get() = snackbar != null && withLink

    private fun applyOfflineMode(mode: OfflineMode) {
        val hostRef = host ?: return
        AppUtils.getNetworkType(context)
        val offline = mode != OfflineMode.ONLINE
        offlineStateData.value = offline
        // Cases are checked in order. For example, NO_INTERNET with no host message shown and
        // canShowOfflineMessage false reaches showSnackbar(NO_INTERNET). An ONLINE mode, or a host
        // that can show its own message, dismisses the snackbar.
        when {
            offline && hostRef.isOfflineMessageShown() -> {
                dismissSnackbar()
                syncOfflineData(1)
            }
            offline && !hostRef.canShowOfflineMessage() -> showSnackbar(mode)
            else -> dismissSnackbar()
        }
    }

    private fun dismissSnackbar() {
        // Clearing the reference lets the next showSnackbar call build a new snackbar.
        snackbar?.let { existing ->
            existing.dismiss()
            withLink = false
            snackbar = null
        }
    }

    /**
     * mustGo is passed unchanged; shown callers pass 0 from the count observer and 1 from mode
     * handling and retry.
     */
    fun syncOfflineData(mustGo: Int) {
        offlineRepo.updateOfflineItem(mustGo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SilentCompletableObserver())
    }

    /**
     * A one-shot read that applies the mode once; errors are dropped.
     */
    fun observeCommonValues() {
        offlineRepo.countSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ conn -> applyOfflineMode(OfflineMode.fromId(conn)) }, { })
    }

    fun showSnackbar(offlineMode: OfflineMode, withLink: Boolean = true) {
        // ONLINE maps to -1, so no snackbar is built for it.
        val messageId = when (offlineMode) {
            OfflineMode.NO_CONNECTION -> R.string.offline_mode_no_connection
            OfflineMode.NO_INTERNET -> R.string.offline_mode_no_internet
            OfflineMode.GEOBLOCK -> R.string.offline_mode_geoblock
            else -> -1
        }
        val currentHost = host ?: return
        // Only one snackbar exists at a time; a call while one exists does nothing.
        if (snackbar == null && messageId != -1) {
            val duration = if (withLink) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_SHORT
            snackbar = Snackbar.make(currentHost.getSnackbarParent(), messageId, duration)
            this.withLink = withLink
            snackbar!!.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // The identity check stops a late dismissal of an older snackbar from clearing
                    // a newer one.
                    if (snackbar === transientBottomBar) {
                        snackbar = null
                        this@OfflineBanner.withLink = false
                    }
                }
            })
            // A linked snackbar is shown only after the common values request finishes; the value
            // is ignored and the error, null on success, is forwarded.
            if (withLink) {
                commonValuesRepo.commonValues
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _, error -> onCommonValuesError(error) }
            } else {
                snackbar!!.show()
            }
        }
    }

    // The retry action is only offered when the common values could be read
    private fun onCommonValuesError(error: Throwable?) {
        // If the snackbar was dismissed while the request ran, nothing is shown.
        val current = snackbar ?: return
        // The action is added on success, where error is null, and on any error other than
        // EmptyResultSetException.
        if (error !is EmptyResultSetException) {
            current.setAction(R.string.connection_error_retry_button) { onRetryClick(it) }
        }
        current.show()
    }

    /**
     * Retry syncs with mustGo 1, the same as the path where the host's offline message is already
     * shown.
     */
    private fun onRetryClick(view: View) {
        syncOfflineData(1)
    }

    /**
     * Drops completion and errors so the sync calls need no handlers.
     */
    private class SilentCompletableObserver : CompletableObserver {
        override fun onSubscribe(d: Disposable) = Unit
        override fun onComplete() = Unit
        override fun onError(e: Throwable) = Unit
    }
}
