/*
 * Wraps RxJava emitter calls so a signal is sent only while the emitter is not disposed, which
 * lets callers emit after the subscriber has gone without the signal reaching RxJava. Overloads
 * cover Completable, Observable and Single emitters. Only some are @JvmStatic, so Java callers
 * reach the others through INSTANCE.
 */
package app.util

import io.reactivex.CompletableEmitter
import io.reactivex.ObservableEmitter
import io.reactivex.SingleEmitter

object EmitterExtensions {
    @JvmStatic
    fun tryError(emitter: CompletableEmitter, e: Exception) {
        if (!emitter.isDisposed) {
            emitter.onError(e)
        }
    }

    @JvmStatic
    fun tryComplete(emitter: CompletableEmitter) {
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }

    fun <T> tryComplete(emitter: ObservableEmitter<T>) {
        if (!emitter.isDisposed) emitter.onComplete()
    }

    fun <T> tryError(emitter: ObservableEmitter<T>, e: Throwable) {
        if (!emitter.isDisposed) emitter.onError(e)
    }

    /**
     * The T : Any bound keeps null out, because RxJava rejects null values in onNext.
     */
    fun <T : Any> tryNext(emitter: ObservableEmitter<T>, t: T) {
        if (!emitter.isDisposed) emitter.onNext(t)
    }

    @JvmStatic
    fun <T : Any> trySuccess(emitter: SingleEmitter<T>, result: T) {
        if (!emitter.isDisposed) emitter.onSuccess(result)
    }

    @JvmStatic
    fun <T> tryError(emitter: SingleEmitter<T>, e: Exception) {
        if (!emitter.isDisposed) emitter.onError(e)
    }
}
