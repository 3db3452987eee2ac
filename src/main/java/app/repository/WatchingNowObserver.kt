/*
 * Forwards the outcome of a retried watching-now Completable to the original emitter, wrapping any
 * error in a RuntimeException.
 */
package app.repository

import app.util3.ReactiveEmissionUtils
import io.reactivex.CompletableEmitter
import io.reactivex.observers.DisposableCompletableObserver

class WatchingNowObserver internal constructor(
    private val emitter: CompletableEmitter,
) : DisposableCompletableObserver() {

    override fun onComplete() {
        ReactiveEmissionUtils.emitCompletableComplete(emitter)
    }

    override fun onError(e: Throwable) {
        ReactiveEmissionUtils.emitCompletableError(emitter, RuntimeException(e))
    }
}
