package app.repository

import app.util.tryComplete
import app.util.tryError

import io.reactivex.CompletableEmitter
import io.reactivex.observers.DisposableCompletableObserver

/**
 * Passes completion or failure of an inner Completable on to the emitter.
 */
class CompletableObserver(private val emitter: CompletableEmitter) : DisposableCompletableObserver() {

  override fun onComplete() {
    emitter.tryComplete()
  }

  override fun onError(e: Throwable) {
    // e.cause is kept, or e itself when it has no cause.
    emitter.tryError(RuntimeException(e.cause ?: e))
  }

}
