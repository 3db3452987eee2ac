/*
 * Bridges RxJava Completable and Single into suspending calls by subscribing and then resuming the
 * coroutine with the first success or error signal. In all three functions an error is rethrown at
 * the call site, including awaitResult, whose kotlin.Result therefore only ever holds a success.
 */
package app.util

import io.reactivex.Completable
import io.reactivex.Single
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun awaitCompletable(d: Completable): kotlin.Result<Unit> {
    return suspendCoroutine<kotlin.Result<Unit>> { c ->
        d.subscribe({
            c.resume(kotlin.Result.success(Unit))
        }, {
            c.resumeWithException(it)
        })
    }
}

suspend fun <T> awaitSingle(s: Single<T>): T {
    return suspendCoroutine { c ->
        s.subscribe({
            c.resume(it)
        }, {
            c.resumeWithException(it)
        })
    }
}


suspend fun <T> awaitResult(d: Single<T>): kotlin.Result<T> {
    return suspendCoroutine<kotlin.Result<T>> { c ->
        d.subscribe({
            c.resume(kotlin.Result.success(it))
        }, {
            c.resumeWithException(it)
        })
    }
}
