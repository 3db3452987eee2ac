/*
 * Shows, hides and wires up a snackbar announcing offline mode, driven by two counts observed from
 * OfflineService while the given LifecycleOwner is alive. A change in the available count, or a
 * one-off query through observeCommonValues, is combined with the device's network type to decide
 * whether to request offline mode, show the snackbar or dismiss it. The snackbar reference and
 * snackbarShown are shared state that this class and the snackbar's own dismiss callback always
 * clear together. Offline-mode requests go through updateOffline on the IO scheduler, and their
 * outcome is ignored.
 */
package app.startup

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.EmptyResultSetException
import app.repository.CommonValuesFacade
import app.repository.OfflineService
import app.util.AppUtils
import com.google.android.material.snackbar.Snackbar
import com.callarix.android.models.database.entities.commonValuesModel.CommonValuesModel
import es.belbefen.yomvi.R
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Administra el estado y la interacción de la snackbar de "modo offline".
 */
class OfflineSnackbarController(
    private val context: Context,
    owner: LifecycleOwner,
    private val helper: SnackbarHost,
    private val offlineRepo: OfflineService,
    private val commonValuesRepo: CommonValuesFacade,
) {

    /**
     * Starts as false and is exposed only read-only through getOfflineState.
     */
    private val offlineState = MutableLiveData(false)
    private var snackbar: Snackbar? = null
    /**
     * True only for an indefinite snackbar; a short one leaves it false, so isSnackbarVisible
     * reports only the offline-mode bar.
     */
    private var snackbarShown = false

    /**
     * Supplies the view the snackbar is anchored to and the host state checks: handleOfflineState
     * uses isAttached and hasPendingAction, and onOfflineEvent uses isResumed.
     */
    interface SnackbarHost {
        fun getRootView(): View
        fun isResumed(): Boolean
        fun hasPendingAction(): Boolean
        fun isAttached(): Boolean
        fun resetOfflineState()
    }

    /**
     * Observers are registered at construction and tied to owner, so LiveData delivers values only
     * while the owner is active and drops the observers when it is destroyed.
     */
    init {
        // Monitorea el estado offline disponible y el conteo de eventos offline.
        offlineRepo.observeAvailableCount().observe(owner) { integer ->
            integer?.let { onOfflineStateChanged(it) }
        }
        offlineRepo.observeOfflineCount().observe(owner) { offlineCount ->
            offlineCount?.let { onOfflineEvent(helper, it) }
        }
    }

    private fun onOfflineStateChanged(state: Int) {
        handleOfflineState(state)
    }

    private fun onOfflineEvent(helper: SnackbarHost, offlineCount: Int) {
        // Acts only when the count is exactly 1: counts of 0 or 2 are ignored, while 1 requests
        // offline value 0 if the host is resumed and always resets the host's offline state.
        if (offlineCount == 1) {
            // Solo si el host sigue en primer plano.
            if (helper.isResumed()) {
                requestOfflineMode(0)
            }
            // Se restablece el estado offline en cualquier caso.
            helper.resetOfflineState()
        }
    }

    private fun handleOfflineState(offlineValue: Int) {
        val offlineInfoHelper = helper ?: return

        val noNetwork = AppUtils.getNetworkType(context) == AppUtils.noneType
        // Offline mode needs both no network and a state of 1; e.g. a state of 1 with a connection
        // present falls to the else branch and dismisses the snackbar.
        val offlineMode = noNetwork && offlineValue.toInt() == 1

        when {
            // Branch order matters: an attached host always takes the first branch, so the
            // snackbar is shown only to a host that is not attached and has no pending action.
            offlineMode && offlineInfoHelper.isAttached() -> {
                // Sin conexión: oculta la snackbar y solicita el modo offline.
                dismissSnackbar()
                requestOfflineMode(1)
            }
            offlineMode && !offlineInfoHelper.hasPendingAction() -> showOfflineSnackbar()
            else -> dismissSnackbar()
        }
    }

    private fun dismissSnackbar() {
        // With no snackbar present nothing happens, so repeated calls have no further effect.
        snackbar?.let { bar ->
            bar.dismiss()
            snackbarShown = false
            snackbar = null
        }
    }

    private fun onStateUpdate(integer: Int) {
        handleOfflineState(integer)
    }

    /**
     * Runs on both success and failure of getCommonValues; on success e is null, so the retry
     * action is added unless the failure was an empty result, and the bar is shown only if it
     * still exists when the result arrives.
     */
    private fun onCommonValuesError(commonValuesModel: CommonValuesModel?, e: Throwable?) {
        val bar = snackbar ?: return
        if (e !is EmptyResultSetException) {
            bar.setAction(R.string.offline_mode_action) { view -> this.onRetryClick(view) }
        }
        bar.show()
    }

    private fun onRetryClick(view: View) {
        requestOfflineMode(1)
    }

    fun getOfflineState(): LiveData<Boolean> = offlineState

    fun isSnackbarVisible(): Boolean = snackbar != null && snackbarShown

    /**
     * Only 1 and 0 are sent from this class: 1 from the retry action and the attached no-network
     * path, 0 from onOfflineEvent.
     */
    fun requestOfflineMode(value: Int) {
        // Actualiza el modo offline; el resultado se ignora.
        offlineRepo.updateOffline(value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(EmptyCompletableObserver())
    }

    /**
     * Errors reach an empty handler, so a failed query leaves the snackbar as it was.
     */
    fun observeCommonValues() {
        // Consulta el estado offline y actualiza la snackbar.
        offlineRepo.getOfflineCountAsync()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ integer -> this.onStateUpdate(integer) }, { })
    }

    fun showOfflineSnackbar(indefinite: Boolean = true) {
        val offlineInfoHelper = helper ?: return
        // An existing snackbar is kept, so a second call neither replaces it nor changes its
        // duration.
        if (snackbar == null) {
            val duration = if (indefinite) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_SHORT
            snackbar = Snackbar.make(
                offlineInfoHelper.getRootView(),
                R.string.offline_mode_message,
                duration
            )
            snackbarShown = indefinite

            snackbar?.addCallback(object : Snackbar.Callback() {
                // Clears both fields however the bar goes away, including a swipe or a timeout, so
                // isSnackbarVisible stays accurate.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    snackbar = null
                    snackbarShown = false
                }
            })

            // The indefinite bar is shown later by onCommonValuesError, once common values load;
            // the short bar is shown at once.
            if (indefinite) { // offline mode
                commonValuesRepo.getCommonValues()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { commonValuesModel, e -> onCommonValuesError(commonValuesModel, e) }
            } else {
                snackbar?.show()
            }
        }
    }

    /**
     * Discards both completion and errors of updateOffline.
     */
    private class EmptyCompletableObserver : CompletableObserver {
        override fun onComplete() {}
        override fun onError(e: Throwable) {}
        override fun onSubscribe(d: Disposable) {}
    }
}
