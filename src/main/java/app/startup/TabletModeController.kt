/*
 * Saves the current tablet flag in AppPreferences and, when it differs from the stored one, clears
 * the catalog and its search data before signalling completion. switchTabletMode is lazy: nothing
 * runs until the returned Completable is subscribed.
 */
package app.startup

import logging.Logger
import app.repository.CatalogRepository
import app.util.AppPreferences
import app.util.EmitterExtensions
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Guarda el modo tablet en preferencias y, si ha cambiado respecto al anterior,
 * limpia los contenidos del repositorio antes de completar.
 */
class TabletModeController(
    private val preferenceHandler: AppPreferences,
    private val contentRepository: CatalogRepository,
) {
    fun switchTabletMode(isTablet: Boolean): Completable {
        // Each subscription repeats the comparison against whatever flag is stored at that moment.
        return Completable.create { emitter -> this.emitTabletChange(isTablet, emitter) }
    }

    private fun emitTabletChange(isTablet: Boolean, emitter: CompletableEmitter) {
        val previousIsTablet = preferenceHandler.isTablet()
        Logger.instance.debug("previousIsTablet: $previousIsTablet, currentIsTablet: $isTablet")

        // The new flag is saved before clearing starts, so a later call treats it as unchanged
        // even while the clear is still running.
        preferenceHandler.setTablet(isTablet)
        if (previousIsTablet != isTablet) {
            contentRepository.clear()
            contentRepository.clearSearch()
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(object : CompletableObserver {
                    override fun onComplete() {
                        EmitterExtensions.tryComplete(emitter)
                    }

                    // A failed search clear is logged and still calls tryComplete rather than
                    // signalling an error, so subscribers see completion either way.
                    override fun onError(e: Throwable) {
                        Logger.instance.error(e)
                        EmitterExtensions.tryComplete(emitter)
                    }

                    override fun onSubscribe(d: Disposable) {}
                })
        } else {
            EmitterExtensions.tryComplete(emitter)
        }
    }
}
