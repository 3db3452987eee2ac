package app.util

import io.reactivex.CompletableEmitter
import io.reactivex.SingleEmitter

/*
 * Extension forms of the EmitterExtensions helpers, as the repositories call them
 * (emitter.trySuccess(..), emitter.tryError(..), emitter.tryComplete()): each event is dropped
 * once the downstream is disposed.
 */

fun <T : Any> SingleEmitter<T>.trySuccess(value: T) {
    if (!isDisposed) onSuccess(value)
}

fun SingleEmitter<*>.tryError(error: Throwable) {
    if (!isDisposed) onError(error)
}

fun CompletableEmitter.tryComplete() {
    if (!isDisposed) onComplete()
}

fun CompletableEmitter.tryError(error: Throwable) {
    if (!isDisposed) onError(error)
}
