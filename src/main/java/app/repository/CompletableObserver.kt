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
    // Only e.cause is kept, and it may be null.
    emitter.tryError(RuntimeException(e.cause))
  }

}
