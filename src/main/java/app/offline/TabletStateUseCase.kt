/*
 * Records whether the device is a tablet and, when that flag changes, refreshes content and clears
 * the repository cache before completing. observeTabletChange wraps the work in a Completable, so
 * it runs once per subscription. A failed cache clear is logged and reported as completion, so
 * subscribers do not see it as an error.
 */
package app.offline

import logging.Logger
import app.repository.ContentRepository
import app.util3.PreferencesManager
import app.util3.ReactiveEmissionUtils
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TabletStateUseCase(
    private val preferenceHandler: PreferencesManager,
    private val contentRepository: ContentRepository
) {

    /**
     * The stored value is read before it is overwritten. For example, stored false and current
     * true leads to a refresh and a cache clear, while equal values complete at once.
     */
    private fun updateTabletState(isTablet: Boolean, emit: CompletableEmitter) {
        val previous = preferenceHandler.isTablet()
        Logger.debug("previousIsTablet: $previous, currentIsTablet: $isTablet")
        preferenceHandler.setTablet(isTablet)
        if (previous != isTablet) {
            contentRepository.refresh()
            val completable = contentRepository.clearCache()
            completable?.apply {
                subscribeOn(Schedulers.io())
                    .subscribe(TabletStateObserver(emit))
            }
        } else {
            ReactiveEmissionUtils.emitCompletableComplete(emit)
        }
    }

    fun observeTabletChange(currentIsTablet: Boolean): Completable = Completable.create { emitter ->
        updateTabletState(currentIsTablet, emitter)
    }

    private class TabletStateObserver(
        private val emit: CompletableEmitter
    ) : CompletableObserver {

        override fun onSubscribe(d: Disposable) = Unit

        override fun onComplete() {
            ReactiveEmissionUtils.emitCompletableComplete(emit)
        }

        /**
         * Turns the failure into completion after logging it.
         */
        override fun onError(error: Throwable) {
            Logger.error(error)
            ReactiveEmissionUtils.emitCompletableComplete(emit)
        }
    }
}
