package app.util3

import io.reactivex.CompletableEmitter
import io.reactivex.ObservableEmitter
import io.reactivex.SingleEmitter

/**
 * Emits to an Rx emitter only while its downstream is still subscribed, so a late result after
 * disposal is dropped instead of reaching RxJava's global error handler. Java callers reach it
 * through [instance] or the static methods.
 */
object ReactiveEmissionUtils {

    @JvmField
    val instance: ReactiveEmissionUtils = this

    @JvmStatic
    fun <T : Any> emitSingleSuccess(emitter: SingleEmitter<T>, value: T) {
        if (!emitter.isDisposed) emitter.onSuccess(value)
    }

    @JvmStatic
    fun emitSingleError(emitter: SingleEmitter<*>, error: Throwable) {
        if (!emitter.isDisposed) emitter.onError(error)
    }

    @JvmStatic
    fun <T : Any> emitSuccess(emitter: SingleEmitter<T>, value: T) = emitSingleSuccess(emitter, value)

    @JvmStatic
    fun emitError(emitter: SingleEmitter<*>, error: Throwable) = emitSingleError(emitter, error)

    @JvmStatic
    fun emitCompletableComplete(emitter: CompletableEmitter) {
        if (!emitter.isDisposed) emitter.onComplete()
    }

    @JvmStatic
    fun emitCompletableError(emitter: CompletableEmitter, error: Throwable) {
        if (!emitter.isDisposed) emitter.onError(error)
    }

    @JvmStatic
    fun <T : Any> emitObservableNext(emitter: ObservableEmitter<T>, value: T) {
        if (!emitter.isDisposed) emitter.onNext(value)
    }

    @JvmStatic
    fun emitObservableError(emitter: ObservableEmitter<*>, error: Throwable) {
        if (!emitter.isDisposed) emitter.onError(error)
    }

    @JvmStatic
    fun emitObservableComplete(emitter: ObservableEmitter<*>) {
        if (!emitter.isDisposed) emitter.onComplete()
    }
}
