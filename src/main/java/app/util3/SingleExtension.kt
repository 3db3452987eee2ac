/*
 * Turns RxJava Completable and Single into suspend functions by subscribing once and resuming the
 * coroutine with the value or error.
 */
package app.util3

import io.reactivex.Completable
import io.reactivex.Single
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * An error is thrown at the suspension point rather than wrapped, so a returned Result is always a
 * success.
 */
suspend fun Completable.await(): kotlin.Result<Unit> {
    return suspendCoroutine { continuation ->
        subscribe(
            { continuation.resume(kotlin.Result.success(Unit)) },
            { continuation.resumeWithException(it) }
        )
    }
}

suspend fun <T> Single<T>.awaitValue(): T = suspendCoroutine {
    subscribe({value-> it.resume(value) }, {throwable-> it.resumeWithException(throwable) })
}

/**
 * As with await, errors are thrown rather than returned inside the Result.
 */
suspend fun <T> Single<T>.awaitResult(): kotlin.Result<T> = suspendCoroutine {
    subscribe({value-> it.resume(kotlin.Result.success(value)) }, {throwable-> it.resumeWithException(throwable) })
}
